package preferences

/**
 * The value types a config preference can have.
 */
enum class ValueType { TString, TInt, TDouble }
