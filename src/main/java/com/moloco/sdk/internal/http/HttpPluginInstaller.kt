/*
 * Runs one of two actions chosen by kind. Kind 0 copies the user agent from the current core
 * config into the receiver's a field. Any other kind logs a detected region change at CONFIG
 * level.
 */
package com.moloco.sdk.internal.http

import app.startup2.Region
import com.moloco.sdk.xenoss.sdkdevkit.android.core.CoreConfig
import gj.SyncLogs
import java.util.logging.Level
import x20.v1_2

class HttpPluginInstaller(
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val config = receiver as v1_2
                config.a = CoreConfig.configValue.value.userAgent.value
            }
            else -> {
                val region = receiver as Region
                val logger = SyncLogs.logger
                val level = Level.CONFIG
                // The message string is built only when the logger is enabled.
                if (logger.isEnabled) {
                    logger.delegate.log(level, "[Sync] region change detected, region=$region")
                }
            }
        }
    }
}
