package adjust

/**
 * Adjust's state as FairFax's SDK is given it; nothing here reads it yet.
 */
internal class AdjustStateTracker
