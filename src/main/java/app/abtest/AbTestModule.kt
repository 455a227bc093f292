/*
 * Provides one shared AbTestModule instance, a LogChannel created with a fixed name.
 */
package app.abtest

import logutils.LogChannel

class AbTestModule(
    name: String,
    packageName: String
) : LogChannel(name) {
    companion object {
        @JvmField
        val ABTEST_MODULE = AbTestModule(
            "AbTestModule", "com.example.abtest"
        )
    }
}
