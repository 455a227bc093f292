/*
 * Handles clicks for two screens and picks the action by the kind fixed at construction. Kind 0
 * treats the fragment as a consent request fragment and asks its view model to set up the screen.
 * Any other kind treats the fragment as a partners fragment and navigates back, but only while its
 * view model still allows navigation.
 */
package app.consentrequest;

import android.view.View;

import base.BaseFragment;
import base.BaseViewModel;

import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment;

import consent.navigation.ConsentNavigator;

import partners.PartnersViewModel;

public final class ConsentClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;

    public ConsentClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BaseFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // If kind 0 was paired with a fragment of another type, this cast throws
                // ClassCastException.
                ConsentRequestFragment consentRequestFragment = (ConsentRequestFragment) fragment;
                consentRequestFragment.getViewModel().initScreen();
                return;
            default:
                // Kotlin's Lazy builds the view model on first use and returns that same instance
                // on every later call.
                PartnersViewModel partnersViewModel = (PartnersViewModel) ((PartnersFragment) fragment).lazyViewModel.getValue();
                BaseViewModel viewModel = partnersViewModel;
                // The flag is cleared before going back, so repeated clicks go back once.
                if (viewModel.getCanNavigate()) {
                    viewModel.setCanNavigate(false);
                    ((ConsentNavigator) viewModel.getNavigator()).goBack();
                    return;
                }
                return;
        }
    }
}
