/*
 * Forwards every activity result to the consent view model's onBack, ignoring the result code and
 * any returned data.
 */
package app.consent.factories;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lorrafen.consent2.ui.consent.ConsentViewModel;

/**
 * The target is the ConsentViewModel that activity results go to.
 */
public final class ConsentResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public ConsentResultCallback(Object target) {
        this.target = target;
    }
    @Override
    public void onActivityResult(ActivityResult result) {
        // A target of any other type fails here with ClassCastException when the first result
        // arrives.
        ConsentViewModel consentViewModel = (ConsentViewModel) this.target;
        consentViewModel.onBack();
    }
}
