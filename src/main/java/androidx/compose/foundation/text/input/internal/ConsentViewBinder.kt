/*
 * Acts as a function that fills a ConsentRequestFragment's bound views from a ConsentRoute. Each
 * optional string resource on the route sets both a view's text and whether that view shows. The
 * toolbar icon falls back to a bundled drawable, and the content's vertical bias is read from a
 * dimension resource chosen by route type.
 */
package androidx.compose.foundation.text.input.internal

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.lorrafen.backgammon.board.games.R
import app.consentrequest.ActionClickListener
import app.consentrequest.SettingsClickListener
import app.consentrequest.ConsentRequestFragment
import app.consentrequest.ConsentRoute
import app.consentrequest.LinkActionHandler
import linktext.LinkedText

/**
 * Binds a ConsentRoute to the fragment's views and returns Unit.
 */
internal class ConsentViewBinder(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            else -> {
                val fragment = target as ConsentRequestFragment
                val route = value as ConsentRoute

                with(fragment.binding) {
                    // A null resource id gives empty text and a hidden view, so nothing from an
                    // earlier route stays visible.
                    titleText.setText(route.textRes?.let(fragment::getString).orEmpty())
                    titleText.isVisible = route.textRes != null

                    subtitleText.setText(route.subtitleRes?.let(fragment::getString).orEmpty())
                    subtitleText.isVisible = route.subtitleRes != null

                    primaryButton.setText(route.primaryButtonRes?.let(fragment::getString).orEmpty())
                    primaryButton.isVisible = route.primaryButtonRes != null

                    secondaryButton.isVisible = route.secondaryButtonRes != null
                    secondaryButton.text = route.secondaryButtonRes?.let(fragment::getString).orEmpty()
                    // Each bind replaces any earlier listener, even while the button is hidden.
                    secondaryButton.setOnClickListener(ActionClickListener(fragment))

                    toolbar.setNavigationIcon(
                        route.navigationIconAttr.let {
                            if (it != null) {
                                val value = TypedValue()
                                toolbar.context.theme.resolveAttribute(
                                    it,
                                    value,
                                    true
                                )
                                // resourceId stays 0 when the attribute is missing or resolves to
                                // a value with no resource behind it, and both cases use
                                // eb_consent_ic_nav_back.
                                if (value.resourceId > 0) {
                                    value.resourceId
                                } else {
                                    R.drawable.eb_consent_ic_nav_back
                                }
                            } else {
                                R.drawable.eb_consent_ic_nav_back
                            }
                        }
                    )
                    toolbar.isVisible = route.toolbarVisible

                    // This reads the visibilities set above, so it must follow them: a route with
                    // neither a primary nor a secondary resource hides the container, and the
                    // tertiary button does not count.
                    buttonsContainer.isVisible = primaryButton.isVisible || secondaryButton.isVisible
                    // The legal text is resolved through the view model's resource provider, and
                    // its links are handled with the fragment and this route.
                    legalTextView.text = LinkedText(
                        route.legalText.resolve(fragment.viewModel.resourceProvider),
                        LinkActionHandler(fragment, route)
                    )

                    tertiaryButton.isVisible = route.tertiaryButtonRes != null
                    tertiaryButton.text = route.tertiaryButtonRes?.let(fragment::getString).orEmpty()
                    tertiaryButton.setOnClickListener(SettingsClickListener(fragment))

                    // The update runs at once if scrollContent is laid out with no layout pending,
                    // and otherwise after its next layout, so the indicators match the new
                    // content.
                    scrollContent.doOnLayout { fragment.updateScrollIndicators() }

                    contentView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        val verticalBiasType = when (route) {
                            is ConsentRoute.Centered -> R.dimen.eb_consent_consentRequest_content_verticalBiasCenter
                            else -> R.dimen.eb_consent_consentRequest_content_verticalBiasDefault
                        }
                        // The chosen dimen is read into a TypedValue and its float is used as the
                        // bias: Centered routes get the center value and all other routes get the
                        // default one.
                        this@updateLayoutParams.verticalBias =
                            TypedValue().also {
                                contentView.context.resources.getValue(
                                    verticalBiasType,
                                    it,
                                    true
                                )
                            }.float
                    }
                }
                Unit
            }

        }
    }
}
