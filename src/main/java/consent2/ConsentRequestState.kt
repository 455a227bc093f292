package consent2

/**
 * Steps of the consent flow; FINISH is the end of it.
 */
enum class ConsentRequestState { FINISH }
