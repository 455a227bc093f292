/*
 * Zero-argument function that picks one of three results, built from one stored target, by kind:
 * an xi_2.m lookup for a String, a Handler on a held thread's looper, or a flow made from a
 * FlowSource.
 */
package app.bridge;

import android.os.Handler;
import android.os.HandlerThread;

import com.inmobi.media.xi_2;

import functions.NullaryFunction;

import dispatch.Dispatcher;

import flow.FlowFactory;
import flow.FlowSource;

import state.StateValue;

import threading.HandlerThreadHolder;

import androidx.compose.foundation.gestures.q1;

public final class ThreadSwitchSupplier implements NullaryFunction {

    public final int kind;
    public final Object target;

    /**
     * The arguments come in the order target then kind, and the target's type must match the kind,
     * or invoke throws ClassCastException.
     */
    public ThreadSwitchSupplier(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return xi_2.m((String) this.target);
            case 1:
                HandlerThreadHolder owner = (HandlerThreadHolder) this.target;
                // A new Handler is built on each call, tied to the looper of the HandlerThread
                // that the owner holds.
                return new Handler(((HandlerThread) owner.handlerThread.getValue()).getLooper());
            default:
                FlowSource source = (FlowSource) this.target;
                StateValue first = source.primary();
                Dispatcher dispatcher = source.dispatcher;
                StateValue second = source.secondary();
                // When the secondary state is missing, null is passed as the initial value, and
                // the q1 callback is built around the same source.
                return FlowFactory.create(first, dispatcher, second != null ? second.value() : null, new q1(source, 1));
        }
    }
}
