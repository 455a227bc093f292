package agate

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app block ("agate") modes the consent server can set.
 */
enum class AgateMode {
    NONE, NPA, BLOCKED;

    companion object {
        fun fromRaw(raw: String?): AgateMode = values().firstOrNull { it.name.equals(raw, ignoreCase = true) } ?: NONE
    }
}

/**
 * The app block parameters of the applies answer.
 */
data class AgateParams(val enabled: Boolean, val mode: AgateMode)

/**
 * The app block as the consent flow sees it.
 */
interface Agate

sealed class AgateAction {
    data class UpdateParams(val params: AgateParams) : AgateAction()

    data class Refresh(val force: Boolean) : AgateAction()

    data class Check(val hot: Boolean) : AgateAction()

    object InitialCheck : AgateAction()

    data class Recheck(val force: Boolean) : AgateAction()
}

internal fun isAgateEnabled(controller: AgateController): Boolean = controller.store.params.get().enabled
