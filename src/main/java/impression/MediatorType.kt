package impression

/** The mediation type of an ad, sent as its code ("m_type"). */
data class MediatorType(val code: Int) {
    companion object {
        /** The types whose mediation id names a placement; their id is not sent. */
        val PLACEMENT_MEDIA_TYPES: Set<MediatorType> = emptySet()
    }
}
