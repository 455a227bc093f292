/*
 * Forwards a click on its view to the fragment's view model by calling onEnter; the listener holds
 * no state besides that fragment.
 */
package app.consentrequest;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ConsentRequestFragment fragment;

    public ActionClickListener(ConsentRequestFragment consentRequestFragment) {
        this.fragment = consentRequestFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getViewModel().onEnter();
    }
}
