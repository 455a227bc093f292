package loading

import impression.AdPlacement

/** What a mediator load is for. */
class LoadContext(val placement: AdPlacement)
