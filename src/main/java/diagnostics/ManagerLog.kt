package diagnostics

import logutils.LogChannel

/** Log channel of the banner mediation's manager. */
object ManagerLog {
    val log = LogChannel("Manager")
}
