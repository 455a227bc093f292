// Stand-in for Play Billing's BillingClientStateListener: the end of a connection's setup, and a
// dropped connection.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
