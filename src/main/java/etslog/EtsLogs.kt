package etslog

import logutils.LogChannel

/**
 * Log channel of ETS.
 */
internal object EtsLogs : LogChannel("ETS")
