package requests

/**
 * Where a load request loads from.
 */
interface LoadSource
