package app.consentrequest;

import android.view.View;

import com.smaato.sdk.ng.vpaid.vast.ViewControllerVast;

import kotlin.reflect.KProperty;

public final class VastClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VastClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Only kind 0 means a consent request fragment; every other value treats target as a VAST
        // view controller and passes the clicked view on.
        switch (kind) {
            case 0:
                // A target of the wrong type throws ClassCastException here.
                ConsentRequestFragment consentRequestFragment = (ConsentRequestFragment) target;
                KProperty<Object>[] properties = ConsentRequestFragment.properties;
                consentRequestFragment.getViewModel().onExit();
                return;
            default:
                ViewControllerVast.e((ViewControllerVast) target, view);
                return;
        }
    }
}
