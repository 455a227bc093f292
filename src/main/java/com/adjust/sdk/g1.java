/*
 * Creates a window context from the given context for window type 1001, with no options bundle.
 */
package com.adjust.sdk;

import android.content.Context;

public final class g1 {
    public static Context a(Context context) {
        Context createWindowContext;
        createWindowContext = context.createWindowContext(1001, null);
        return createWindowContext;
    }
}
