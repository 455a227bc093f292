package etsmodel

import android.os.Bundle

/**
 * One event as ETS takes it: when it was sent, its name and parameters, and whether it is a
 * system event.
 */
internal class EtsEventData(val time: Long, val name: String, val params: Bundle, val system: Boolean)

/**
 * What became of one ETS send.
 */
internal enum class EtsSendResult { SUCCESS, ERROR_SKIPPED_NO_CONNECTION, ERROR_SKIPPED_NOT_ALLOWED, ERROR_UNKNOWN }
