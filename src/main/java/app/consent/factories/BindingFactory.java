/*
 * Inflates the consent activity layout and checks its required child views in turn. When all are
 * present it returns a binding holding the root, both splash images and the content binding.
 * Otherwise the first lookup that fails decides which view ID the thrown exception names.
 */
package app.consent.factories;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.lorrafen.backgammon.board.games.R;
import com.lorrafen.consent2.ui.consent.ConsentActivity;

import databinding.ConsentContentBinding;
import databinding.EbConsentActivityBinding;

import kotlin.jvm.functions.Function0;

public final class BindingFactory implements Function0 {
    public final int type;
    public final Object element;
    public BindingFactory(Object element, int type) {
        this.type = type;
        this.element = element;
    }
    @Override
    public final Object invoke() {
        // Type 0 builds the consent activity binding.
        switch (this.type) {
            default:
                ConsentActivity consentActivity = (ConsentActivity) this.element;
                // Inflated with no parent and not attached, so the caller decides where the root
                // view goes.
                View root = consentActivity.getLayoutInflater().inflate(R.layout.eb_consent_activity, null, false);
                // missingId is updated as each lookup passes or fails, so on falling through to
                // the throw it names the first required view not found; for example, if appSplash
                // and content exist but fragmentContainer does not, it ends as fragmentContainer.
                int missingId = R.id.appSplash;
                ImageView appSplash = (ImageView) ViewBindings.findChildViewById(root, R.id.appSplash);
                if (appSplash != null) {
                    missingId = R.id.content;
                    View content = ViewBindings.findChildViewById(root, R.id.content);
                    if (content != null) {
                        // fragmentContainer is looked up inside content, not root, and is only
                        // checked for presence.
                        if (((FragmentContainerView) ViewBindings.findChildViewById(content, R.id.fragmentContainer)) != null) {
                            ConsentContentBinding contentBinding = new ConsentContentBinding(content);
                            ImageView easySplash = (ImageView) ViewBindings.findChildViewById(root, R.id.easySplash);
                            if (easySplash != null) {
                                return new EbConsentActivityBinding((ConstraintLayout) root, appSplash, contentBinding, easySplash);
                            }
                            missingId = R.id.easySplash;
                        }
                        else {
                            missingId = R.id.fragmentContainer;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }
}
