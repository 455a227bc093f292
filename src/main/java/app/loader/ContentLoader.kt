package app.loader

import app.requests.Request

/**
 * Loads content for requests; a request can be loaded again.
 */
abstract class ContentLoader {
    abstract fun reload(request: Request)

    /** Told of what a load of this loader gave. */
    abstract inner class LoadListener {
        val loader: ContentLoader get() = this@ContentLoader

        abstract fun onSuccess(value: Any?)
    }
}
