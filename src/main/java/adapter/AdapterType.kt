package adapter

/**
 * The analytics services the app's events go to, each behind its adapter.
 */
internal enum class AdapterType { FAIRFAX }
