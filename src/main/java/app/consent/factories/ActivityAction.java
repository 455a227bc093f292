package app.consent.factories;

import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;

import com.lorrafen.consent2.ui.consent.ConsentActivity;

import core.ResultHolder;

import functions.NullaryFunction;

public final class ActivityAction implements NullaryFunction {
    public final int type;
    public final Object element;
    public ActivityAction(Object element, int type) {
        this.type = type;
        this.element = element;
    }
    @Override
    public final Object invoke() {
        // Type 0 closes the activity and returns the shared ResultHolder. Any other type requires
        // a ContextMenuState element.
        switch (this.type) {
            case 0:
                ConsentActivity consentActivity = (ConsentActivity) this.element;
                int flags = ConsentActivity.stableFlags;
                consentActivity.close();
                return ResultHolder.INSTANCE;
            default:
                return CommonContextMenuAreaKt.h((ContextMenuState) this.element);
        }
    }
}
