// Stand-in for Play Billing's BillingClient (a billing service, not rebuilt here). It answers as
// the store does for a player who has paid nothing: the connection is made, no purchases, details
// for each product id asked, at the price the store lists for it (prices, none unless a test lists
// some). Only a test's own call sets it otherwise: setupResponseCode makes the connection fail,
// purchases holds what the store reports per product type, dropConnection() drops a connection.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    /** The answer to a connection: OK unless a test sets it. */
    public static volatile int setupResponseCode = BillingResponseCode.OK;

    /** The purchases the store reports, per product type: none unless a test puts some. */
    public static final Map<String, List<Purchase>> purchases = new HashMap<>();

    /** The prices the store lists (formatted as the store gives them), per product id. */
    public static final Map<String, String> prices = new HashMap<>();

    private volatile boolean ready;
    private BillingClientStateListener stateListener;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        ready = setupResponseCode == BillingResponseCode.OK;
        listener.onBillingSetupFinished(new BillingResult(setupResponseCode));
    }

    public void endConnection() {
        ready = false;
    }

    /** A test's own call: the billing service drops the connection. */
    public void dropConnection() {
        ready = false;
        stateListener.onBillingServiceDisconnected();
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType, prices.get(product.productId)));
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK),
                new ArrayList<>(purchases.getOrDefault(params.productType, List.of())));
    }

    public static final class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }
}
