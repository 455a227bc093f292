/*
 * Returns the platform's SDK extension version for SDK level 34.
 */
package com.adjust.sdk;

import android.os.ext.SdkExtensions;

public final class f1_2 {
    public static int a() {
        int extensionVersion;
        extensionVersion = SdkExtensions.getExtensionVersion(34);
        return extensionVersion;
    }
}
