/*
 * Lets one object act either as a log message supplier or as a toolbar menu listener that scrolls
 * a partners list to a chosen section.
 */
package app.ui2

import android.view.MenuItem
import android.widget.Toolbar
import com.lorrafen.backgammon.board.games.R
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import supplier.MessageSupplier
import partneritems.AnalyticsItem
import partneritems.OtherPartnersItem

/**
 * Adapts one target to two callback interfaces. Each method casts target to a different type, so
 * only the method matching the wrapped object works; the others throw ClassCastException.
 */
class CallbackWrapper(private val target: Any) : MessageSupplier, Toolbar.OnMenuItemClickListener {

    override fun get(): String {
        // The cast checks only that target is a zero-argument function, and its String return type
        // is not checked at this point.
        @Suppress("UNCHECKED_CAST")
        val messageBuilder = target as () -> String
        return messageBuilder.invoke()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as PartnersFragment
        @Suppress("IfCanBeWhen")
        when {
            item.itemId == R.id.scrollToOtherPartners -> {
                fragment.binding.recyclerView.apply {
                    // indexOfFirst returns -1 when the adapter holds no OtherPartnersItem, and
                    // that value is passed to scrollToPosition as it is.
                    val index = fragment.listAdapter.items.indexOfFirst { it is OtherPartnersItem }
                    scrollToPosition(index)
                }
                // Returning true reports the menu click as handled.
                return true
            }

            item.itemId == R.id.scrollToAnalytics -> {
                fragment.binding.recyclerView.apply {
                    // This follows the same lookup as above, so a list without an AnalyticsItem
                    // also yields -1.
                    val index = fragment.listAdapter.items.indexOfFirst { it is AnalyticsItem }
                    scrollToPosition(index)
                }
                return true
            }

            item.itemId == R.id.scrollToTop -> {
                fragment.binding.recyclerView.apply {
                    scrollToPosition(0)
                }
                return true
            }

            else -> return false
        }
    }
}
