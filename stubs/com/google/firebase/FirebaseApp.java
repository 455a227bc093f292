// Stand-in for Firebase's app object. Firebase's Android libraries are not served by this
// machine's registry (Maven Central has none of their AARs), so the crash reporting that Firebase
// starts is a plain stand-in: it prints and keeps what it is given.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
            System.out.println("firebase: started");
        }
        return instance;
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }
}
