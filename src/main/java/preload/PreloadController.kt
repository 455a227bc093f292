package preload

import logutils.LogChannel
import prefs.StoredSetting
import retry.RetryTimerFactory
import sessions.SessionRelayTracker

/** Whether an ad type loads its next ad ahead. */
class PreloadController(
    private val preloadConfig: Boolean,
    private val sessionRelayTracker: SessionRelayTracker,
    private val setting: StoredSetting<Boolean>,
    private val log: LogChannel,
    private val retryTimerFactory: RetryTimerFactory,
    private val mediatorEnabled: Boolean,
)
