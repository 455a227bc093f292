package l6

/** Whether a config update changed a tracked value. */
enum class ConfigChangeState { STATE_CHANGED, STATE_SAME }
