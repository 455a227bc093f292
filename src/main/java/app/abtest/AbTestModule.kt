package app.abtest

import debuglog.DebugLogger

class AbTestModule(
    name: String,
    packageName: String
) : DebugLogger(name, packageName) {
    /**
     * One shared instance; JvmField exposes it to Java as a static field.
     */
    companion object {
        @JvmField
        val ABTEST_MODULE = AbTestModule(
            "AbTestModule", "com.example.abtest"
        )
    }
}
