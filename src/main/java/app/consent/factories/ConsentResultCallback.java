package app.consent.factories;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lorrafen.consent2.ui.consent.ConsentViewModel;

import io.bidmachine.NetworkAdUnit;

import logging.MessageSupplier;

/**
 * The target's type depends on the role used: ConsentViewModel for activity results, NetworkAdUnit
 * for messages.
 */
public final class ConsentResultCallback implements ActivityResultCallback, MessageSupplier {
    public final Object target;
    public ConsentResultCallback(Object target) {
        this.target = target;
    }
    @Override
    public void onActivityResult(Object result) {
        ConsentViewModel consentViewModel = (ConsentViewModel) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        // The result's content is ignored. Every result, whatever its code, triggers onBack.
        consentViewModel.onBack();
    }
    @Override
    public Object get() {
        return android.support.v4.media.f_2.b("Fail to load interstitial (Can't find reserved GAMAd by network ad unit id - ", ((NetworkAdUnit) this.target).getId(), ")");
    }
}
