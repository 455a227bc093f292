package requests

/**
 * What to load: the source, if any, and the options to load it with.
 */
class LoadRequest(@JvmField val source: LoadSource?, @JvmField val options: Any?)
