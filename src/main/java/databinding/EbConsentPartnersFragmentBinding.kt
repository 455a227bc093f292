/*
 * Looks up the partners page's toolbar and list under the given root once, at construction; bind
 * only wraps the constructor.
 */
package databinding

import android.view.View
import android.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.backgammon.board.games.R

/**
 * Views of eb_consent_partners_fragment that the page uses.
 */
class EbConsentPartnersFragmentBinding(val root: View) {
    /**
     * requireViewById throws when no view under root has the id, so a layout lacking it fails at
     * bind.
     */
    val toolbar: Toolbar = root.requireViewById<Toolbar>(R.id.toolbar)
    val recyclerView: RecyclerView = root.requireViewById<RecyclerView>(R.id.recyclerView)

    companion object {
        fun bind(view: View) = EbConsentPartnersFragmentBinding(view)
    }
}
