// Stand-in for Play Billing's Purchase: a purchase the store reports, of a product, in a state
// (paid or pending). Only a test's own call makes one.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String productId;
    private final int purchaseState;

    public Purchase(String productId, int purchaseState) {
        this.productId = productId;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return List.of(productId);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    @Override
    public String toString() {
        return "Purchase(" + productId + ", state " + purchaseState + ")";
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
