/*
 * Finds the fourteen views of the consent request page under one root when the binding is
 * constructed, so every field is set before first use and each lookup runs once per binding.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.lorrafen.backgammon.board.games.R

/**
 * Views of eb_consent_request_fragment, found anywhere under its root.
 */
class EbConsentRequestFragmentBinding(val root: View) {
    /**
     * Each lookup uses requireViewById, which throws when the id is missing, so a layout lacking
     * any of these ids makes construction fail instead of leaving a null field that would break
     * later.
     */
    val toolbar: Toolbar = root.requireViewById<Toolbar>(R.id.toolbar)
    val scroll: NestedScrollView = root.requireViewById<NestedScrollView>(R.id.scroll)
    val scrollContent: ConstraintLayout = root.requireViewById<ConstraintLayout>(R.id.scrollContent)
    val contentView: LinearLayout = root.requireViewById<LinearLayout>(R.id.contentView)
    val titleText: TextView = root.requireViewById<TextView>(R.id.titleText)
    val subtitleText: TextView = root.requireViewById<TextView>(R.id.subtitleText)
    val legalTextView: TextView = root.requireViewById<TextView>(R.id.legalTextView)
    val scrollContentBottomExtraSpace: View = root.requireViewById<View>(R.id.scrollContentBottomExtraSpace)
    val scrollIndicatorUp: ImageView = root.requireViewById<ImageView>(R.id.scrollIndicatorUp)
    val scrollIndicatorDown: ImageView = root.requireViewById<ImageView>(R.id.scrollIndicatorDown)
    val buttonsContainer: LinearLayout = root.requireViewById<LinearLayout>(R.id.buttonsContainer)
    val primaryButton: Button = root.requireViewById<Button>(R.id.primaryButton)
    val secondaryButton: Button = root.requireViewById<Button>(R.id.secondaryButton)
    val tertiaryButton: Button = root.requireViewById<Button>(R.id.tertiaryButton)

    companion object {
        // Adds nothing beyond the constructor, so binding the same view twice repeats all fourteen
        // lookups and gives two separate objects.
        fun bind(view: View) = EbConsentRequestFragmentBinding(view)
    }
}
