/*
 * Static helper that creates a TextClassificationContext.Builder from a package name and a widget
 * type, without calling build.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextClassificationContext;

public final class l2 {
    public static TextClassificationContext.Builder createBuilder(String packageName,
                                                                  String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
