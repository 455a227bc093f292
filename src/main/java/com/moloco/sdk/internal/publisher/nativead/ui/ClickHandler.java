/*
 * Routes a view click by kind. Kind 0 treats the target as a no-argument function and calls it,
 * and any other kind passes the target and the clicked view to g9_2.a.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.view.View;

import com.chartboost.sdk.impl.g9_2;

import kotlin.jvm.functions.Function0;

// Shared click listener; kind selects the action performed with target.
public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ClickHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 needs a Function0 or a null target; a null target makes the click do nothing.
            case 0:
                Function0 nullaryFunction = (Function0) this.target;
                if (nullaryFunction != null) {
                    nullaryFunction.invoke();
                }
                break;
            // Every kind other than 0 needs a g9_2 target.
            default:
                g9_2.a((g9_2) this.target, view);
                break;
        }
    }
}
