package consent3;

import functions.NullaryFunction;

import prefs.PreferenceStore;

import vendors.DefaultVendors;
import vendors.VendorsSerializer;

public final class DisclosedVendorsProvider implements NullaryFunction {

    public final PreferenceStore store;

    public DisclosedVendorsProvider(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh default and serializer.
        DefaultVendors defaultVendors = new DefaultVendors(0, 3);
        VendorsSerializer serializer = new VendorsSerializer();
        // The default is used when nothing is stored under "disclosedVendors".
        return this.store.preference("disclosedVendors", defaultVendors, serializer);
    }
}
