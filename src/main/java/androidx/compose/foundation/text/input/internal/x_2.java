/*
 * Returns the PackageInfo for the package named "android", using the given flags. If the manager
 * reports no such package, NameNotFoundException propagates to the caller.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class x_2 {

    public static final android.content.pm.PackageInfo a(final PackageManager manager, final PackageManager.PackageInfoFlags flags)
            throws android.content.pm.PackageManager.NameNotFoundException {

        final android.content.pm.PackageInfo info = manager.getPackageInfo("android", flags);

        return info;
    }
}
