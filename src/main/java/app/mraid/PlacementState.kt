package app.mraid

/**
 * The MRAID state of a creative: loading until its page has loaded, hidden once closed.
 */
enum class PlacementState {
    LOADING,
    DEFAULT,
    HIDDEN
}
