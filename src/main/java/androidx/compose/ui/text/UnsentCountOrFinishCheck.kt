/*
 * Kind 1 reports whether a consent request state is FINISH; any other kind counts events rows with
 * immediate_event = 0 over a SQLite connection.
 */
package androidx.compose.ui.text

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import consent2.ConsentRequestState

class UnsentCountOrFinishCheck(
    // Selects the branch that invoke runs
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                val state = value as ConsentRequestState
                return state == ConsentRequestState.FINISH
            }
            else -> {
                val statement: SQLiteStatement = (value as SQLiteConnection)
                    .prepare("SELECT COUNT(*) FROM events WHERE immediate_event = 0")
                try {
                    return if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    // Closed in finally so the prepared statement is released even when step or
                    // getLong throws.
                    statement.close()
                }
            }
        }
    }
}
