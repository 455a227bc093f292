package consent3;

import functions.UnaryFunction;

import geo.ConsentRegion;

import lang.ResultHolder;

public final class ConsentStatusHandler implements UnaryFunction {

    public final ConsentManager manager;

    public ConsentStatusHandler(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only EU maps to 1; every other region, including null, stores 0.
        int i = (ConsentRegion) obj == ConsentRegion.EU ? 1 : 0;
        ConsentManager consentManager = this.manager;
        consentManager.settings.euRegion().set(i);
        // Refresh runs after the new flag is stored, so it reads the updated value.
        consentManager.refresh();
        return ResultHolder.INSTANCE;
    }
}
