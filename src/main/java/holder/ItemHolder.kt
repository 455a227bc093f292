package holder

import model.Item

/** Holds one list item for the place it is shown in. */
class ItemHolder(val item: Item)
