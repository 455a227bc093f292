package controller

import config.AppConfig

/**
 * Controls the app's configuration; ActionFactory (type 0) builds it when first needed.
 */
class ConfigController(val config: AppConfig)
