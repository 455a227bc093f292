package agateconfig

import agate.AgateMode

/**
 * The app block in force: blocked, ads without personalisation (NPA), or none.
 */
data class AgateConfig(val mode: AgateMode)

fun isBlocked(mode: AgateMode): Boolean = mode == AgateMode.BLOCKED

fun isNpa(mode: AgateMode): Boolean = mode == AgateMode.NPA
