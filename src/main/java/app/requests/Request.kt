package app.requests

/**
 * A request for content, as loaders and dispatchers hand it on.
 */
interface Request
