package billinglog

import logutils.LogChannel

/**
 * Log channel of the billing code.
 */
object BillingLog {
    val log: LogChannel = LogChannel("Billing")
}
