/*
 * Renders each purpose as a plain text row titled with its id, reusing the recycled TextView when
 * one is passed in.
 */
package purposes

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.lorrafen.backgammon.board.games.R
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData

/**
 * The rows of a purposes list, one purpose each.
 */
internal class PurposesAdapter : BaseAdapter() {
    /**
     * The owning page replaces this list as a whole. Every element must be PurposeData, because
     * getView casts each item.
     */
    var items: List<*> = emptyList<PurposeData>()

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    /**
     * Row ids are positions, so an id does not follow its purpose when the list changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView as TextView? ?: TextView(parent.context)).apply {
            text = context.getString(R.string.eb_consent_purpose_title, (items[position] as PurposeData).id)
        }
}
