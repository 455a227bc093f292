package app.settings

/**
 * How a content load is to be done.
 */
interface LoadOptions
