/*
 * Builds a mutable state flow on first demand and registers the connection manager for network
 * change callbacks. It implements Function0, so it can serve as a lazy initializer. The flow
 * starts with the network state and type read at once from the manager's ConnectivityManager. API
 * level 30 and above use the default network callback; older levels register a request for any
 * network with internet capability. The kind field is stored, but the switch has only a default
 * branch, so every value takes the same path.
 */
package androidx.window.embedding;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import connection.ConnectionManager;

import connectivity.DefaultNetworkCallback;
import connectivity.InternetNetworkCallback;
import connectivity.NetworkInfoReader;

import firebase.CrashReporter;

import network.NetworkStatus;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The lazy network status of a ConnectionManager (the target); selector kind is fixed at
 * construction.
 */
public final class NetworkStatusSupplier implements Function0<Object> {
    /**
     * Selector value; since invoke has no case labels, it does not change the result.
     */
    public final int kind;
    /**
     * Must be a ConnectionManager, because invoke casts it and fails with ClassCastException
     * otherwise.
     */
    public final Object target;

    public NetworkStatusSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                {
                    ConnectionManager observer = (ConnectionManager) this.target;
                    ConnectivityManager connectivityManager = observer.connectivityManager;
                    // Seeding with a synchronous read means collectors see a status before any
                    // callback fires.
                    MutableStateFlow<NetworkStatus> status = StateFlowKt.MutableStateFlow(new NetworkStatus(NetworkInfoReader.readState(connectivityManager),
                            NetworkInfoReader.readType(connectivityManager)));
                    if (Build.VERSION.SDK_INT >= 30) {
                        connectivityManager.registerDefaultNetworkCallback(new DefaultNetworkCallback(observer));
                    } else {
                        // The callback gets the observer, not the new flow.
                        InternetNetworkCallback callback = new InternetNetworkCallback(observer);
                        try {
                            connectivityManager.registerNetworkCallback(
                                    new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback);
                        } catch (Throwable e) {
                            // The failure is wrapped under a fixed tag with the original as its
                            // cause, so the crash report keeps both, and the original is then
                            // rethrown so the caller still fails.
                            Throwable wrapped = new Exception("AAM-3987");
                            wrapped.initCause(e);
                            CrashReporter.logException(wrapped);
                            throw e;
                        }
                    }
                    // Reached only when callback registration did not throw.
                    return status;
                }
        }
    }
}
