package settings

/**
 * The consent settings screen's purposes list and what acts on it.
 */
internal class SettingsInteractor(val listState: ListState)

/**
 * The items of a list screen; a change to them is told to its listeners.
 */
internal class ListState(val items: List<Any>) {

    private val listeners = mutableListOf<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun notifyChanged() = listeners.forEach { it() }
}

/** A purpose of the list; one with legitimate interest can be opened to show it. */
internal class PurposeItem(val hasLegitimateInterest: Boolean, var isExpanded: Boolean = false)

/** A group of purposes, opened or closed as a whole. */
internal class PurposeGroupItem(val children: List<PurposeItem>, var isExpanded: Boolean = false)
