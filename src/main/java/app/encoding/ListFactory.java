/*
 * Function0 whose kind, fixed at construction, picks what invoke builds. Kind 0 yields a new empty
 * ArrayList, and any other value yields an ExceptionHandler made with
 * CoroutineExceptionHandler.Key.
 */
package app.encoding;

import com.lorrafen.ads.controller.interstitial.ExceptionHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ListFactory implements Function0 {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ArrayList<>();
            default:
                return new ExceptionHandler(CoroutineExceptionHandler.Key);
        }
    }
}
