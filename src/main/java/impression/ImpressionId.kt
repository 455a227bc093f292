package impression

/** The id of one ad impression, which its auction and its events share. */
data class ImpressionId(val id: String)
