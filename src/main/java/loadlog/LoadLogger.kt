package loadlog

import logutils.LogChannel
import preload.PreloadController

/** Logs an ad type's loads on [log], each line tagged. */
class LoadLogger(private val log: LogChannel, private val tag: String, private val preloadController: PreloadController)
