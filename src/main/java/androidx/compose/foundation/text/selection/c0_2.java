/*
 * Stateless four-argument function that casts its arguments to an EventHolder, a Context, a
 * SelectedTextType and a LocaleList, then passes them in that order to
 * PlatformSelectionBehaviors_androidKt.b.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.ui.text.intl.LocaleList;

import async.EventHolder;

import functions.QuaternaryFunction;

public final class c0_2 implements QuaternaryFunction {
    @Override
    public final Object invoke(Object holder, Object context, Object type, Object locales) {
        return PlatformSelectionBehaviors_androidKt.b((EventHolder) holder, (Context) context, (SelectedTextType) type,
                (LocaleList) locales);
    }
}
