// Stand-in for the AppLovin MAX mediation SDK, an ad service: initialisation answers at once and
// counts how often it was asked, printing the SDK key.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    /** How many times the SDK was initialised in this process. */
    public int initializations;
    private boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        initializations++;
        initialized = true;
        System.out.println("[MAX] initialize sdkKey=" + configuration.sdkKey + " mediation=" + configuration.mediationProvider);
        listener.onSdkInitialized(configuration);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkInitializationConfiguration configuration);
    }
}
