package impression

/** Where in the game an ad is shown. */
data class AdPlacement(val id: String)
