package fairfaxlog

import logutils.LogChannel

/**
 * Log channel of FairFax.
 */
internal object FairFaxLogs : LogChannel("FairFax")
