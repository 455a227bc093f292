/*
 * Holds a consent activity and a type code as a no-argument action that closes that activity when
 * run.
 */
package app.consent.factories;

import com.lorrafen.consent2.ui.consent.ConsentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final int type;
    public final Object element;
    public ActivityAction(Object element, int type) {
        this.type = type;
        this.element = element;
    }
    @Override
    public final Object invoke() {
        // Type 0 closes the activity and returns Unit.
        switch (this.type) {
            // The switch has only a default branch, so every type value closes the activity; an
            // element that is not a ConsentActivity throws ClassCastException.
            default:
                ConsentActivity consentActivity = (ConsentActivity) this.element;
                consentActivity.close();
                return Unit.INSTANCE;
        }
    }
}
