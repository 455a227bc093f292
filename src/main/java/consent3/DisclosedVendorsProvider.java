/*
 * Supplies the disclosed-vendors value read from settings storage each time it is invoked.
 */
package consent3;

import kotlin.jvm.functions.Function0;

import prefs.storage.SettingsStorage;

import vendors.DefaultVendors;
import vendors.VendorsSerializer;

public final class DisclosedVendorsProvider implements Function0<Object> {

    public final SettingsStorage store;

    public DisclosedVendorsProvider(SettingsStorage store) {
        this.store = store;
    }

    @Override
    public final Object invoke() {
        DefaultVendors defaultVendors = new DefaultVendors();
        VendorsSerializer serializer = new VendorsSerializer();
        // Each call builds a new DefaultVendors and a new VendorsSerializer and hands both, with
        // the "disclosedVendors" key, to the store.
        return this.store.getObject("disclosedVendors", defaultVendors, serializer);
    }
}
