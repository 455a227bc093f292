/*
 * Forwards a click on its view to the fragment's view model as a settings request; the fragment is
 * set at construction and never replaced.
 */
package app.consentrequest;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final ConsentRequestFragment fragment;

    public SettingsClickListener(ConsentRequestFragment consentRequestFragment) {
        this.fragment = consentRequestFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getViewModel().onSettingsClicked();
    }
}
