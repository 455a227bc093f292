package deleter

/**
 * Deletes what a consent screen's choice no longer allows to keep.
 */
interface DataDeleter
