/*
 * Lifecycle observer that forwards every state change, together with the dispatcher and activity
 * captured at construction, to ComponentActivity.a.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class g_2 implements LifecycleEventObserver {
    public final OnBackPressedDispatcher b;
    public final ComponentActivity c;

    public g_2(ComponentActivity componentActivity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.b = onBackPressedDispatcher;
        this.c = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ComponentActivity.a(this.b, this.c, lifecycleOwner, event);
    }
}
