/*
 * Names the thread that work is to run on; MAIN is its only value.
 */
package threading

enum class ThreadType { MAIN }
