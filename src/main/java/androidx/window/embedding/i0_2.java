package androidx.window.embedding;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import connectivity.ConnectivityObserver;
import connectivity.DefaultNetworkCallback;
import connectivity.InternetNetworkCallback;
import connectivity.NetworkInfoReader;

import firebase.CrashReporter;

import network.NetworkStatus;

import t50.c2;
import t50.d2_2;

/**
 * Selector b is fixed at construction. 0 expects a provider receiver; any other value expects a
 * ConnectivityObserver.
 */
public final class i0_2 implements f50.a_2 {
    public final int b;
    public final Object c;

    public i0_2(Object receiver, int i) {
        this.b = i;
        this.c = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.w((SafeActivityEmbeddingComponentProvider) this.c);
            default:
                {
                    ConnectivityObserver observer = (ConnectivityObserver) this.c;
                    ConnectivityManager connectivityManager = observer.connectivityManager;
                    // The current state is read before any callback is registered. The returned
                    // value therefore holds the state at subscription time, and later changes
                    // arrive through the callback.
                    c2 status = d2_2.a(new NetworkStatus(NetworkInfoReader.readState(connectivityManager),
                            NetworkInfoReader.readType(connectivityManager)));
                    // On API 30 and above, registration happens outside the try block, so a
                    // failure there propagates without being reported.
                    if (Build.VERSION.SDK_INT >= 30) {
                        connectivityManager.registerDefaultNetworkCallback(new DefaultNetworkCallback(observer));
                    } else {
                        InternetNetworkCallback callback = new InternetNetworkCallback(observer);
                        try {
                            // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
                            connectivityManager.registerNetworkCallback(
                                    new NetworkRequest.Builder().addCapability(12).build(), callback);
                        } catch (Throwable e) {
                            // The wrapper carries this call site's stack trace, and the original
                            // throwable is kept as its cause.
                            Throwable wrapped = new Exception("AAM-3987");
                            wrapped.initCause(e);
                            CrashReporter.logException(wrapped);
                            // The original throwable is rethrown unchanged, so callers see the
                            // same failure as without reporting.
                            throw e;
                        }
                    }
                    return status;
                }
        }
    }
}
