/*
 * Sends a click to the exit handler of a consent request fragment's view model.
 */
package app.consentrequest;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ExitClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0: the target is a consent request fragment.
        switch (kind) {
            // The switch has no other case, so every kind value reaches this branch, and the
            // target must be a ConsentRequestFragment or the cast throws.
            default:
                ConsentRequestFragment consentRequestFragment = (ConsentRequestFragment) target;
                consentRequestFragment.getViewModel().onExit();
                return;
        }
    }
}
