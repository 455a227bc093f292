/*
 * Zero-argument function with no owner. Kind 0 returns SelectionContainerKt.e, kind 1 returns
 * SafeActivityEmbeddingComponentProvider.p, and any other kind builds an EntrySerializer that
 * pairs KeySerializer with Record.RecordSerializer.
 */
package androidx.compose.foundation.text.selection;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import functions.NullaryFunction;

import records.Record;

import serial.EntrySerializer;
import serial.KeySerializer;

public final class n0 implements NullaryFunction {
    public final int kind;

    public n0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionContainerKt.e();
            case 1:
                return SafeActivityEmbeddingComponentProvider.p();
            default:
                // A new serializer instance is created on every call; none is kept.
                return new EntrySerializer<>(KeySerializer.INSTANCE, Record.RecordSerializer.INSTANCE);
        }
    }
}
