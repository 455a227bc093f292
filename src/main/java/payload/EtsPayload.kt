package payload

/**
 * One event in an ETS request, its parameters as JSON.
 */
internal class EtsPayload(val time: Long, val name: String, val params: String, val flag: Boolean)
