/*
 * Binds the block screen's layout root by hand. It looks up five child views by ID but keeps only
 * the icon and the close button in the binding. The three text views are only checked for
 * presence.
 */
package consent.ui.block

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lorrafen.backgammon.board.games.R
import databinding.EbConsentBlockAppFragmentBinding

internal object ConsentBlockBinder : (View) -> EbConsentBlockAppFragmentBinding {
    override fun invoke(view: View): EbConsentBlockAppFragmentBinding {
        // id always holds the view currently being sought, so a failed lookup names that exact ID.
        // For example, if hintText is absent, id is still R.id.hintText at the throw.
        var id = R.id.appIcon
        val appIconView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (appIconView != null) {
            id = R.id.closeButton
            val closeButtonView = ViewBindings.findChildViewById<ImageButton>(view, id)
            if (closeButtonView != null) {
                id = R.id.hintText
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.messageText
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.titleText
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            return EbConsentBlockAppFragmentBinding(
                                view as ConstraintLayout, appIconView, closeButtonView
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(id)
            }"
        )
    }
}
