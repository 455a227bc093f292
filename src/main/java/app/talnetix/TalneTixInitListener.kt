/*
 * Both init callbacks only log, at FINE on success and at SEVERE on failure, and only when
 * TalneTixLog is enabled.
 */
package app.talnetix

import adqualitylog.TalneTixLog
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

/**
 * Receives TalneTix SDK init callbacks. initialized is the flag the revenue reporter checks
 * before sending.
 */
internal class TalneTixInitListener : ISAdQualityInitListener {

    /**
     * Starts false, so reports are skipped until the flag is set.
     */
    val initialized = AtomicBoolean(false)

    override fun adQualitySdkInitSuccess() {
        if (TalneTixLog.enabled) {
            TalneTixLog.logger.log(Level.FINE, "[TalneTix] initialized")
        }
    }

    override fun adQualitySdkInitFailed(error: ISAdQualityInitError?, message: String?) {
        if (TalneTixLog.enabled) {
            // Either argument may be null, and a null error or message is printed as null in the
            // log.
            TalneTixLog.logger.log(Level.SEVERE, "[TalneTix] init failed: [${error?.name}] $message")
        }
    }
}
