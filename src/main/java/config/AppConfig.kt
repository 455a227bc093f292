package config

/**
 * The app's configuration, as a ConfigController is built over it (ActionFactory, type 0).
 */
class AppConfig
