/*
 * Zero-argument function over one owner with four behaviours chosen by kind: a selection-container
 * call, mapping a record's value, building a NamedSet from a config entry, and fetching child
 * serializers with an empty fallback.
 */
package androidx.compose.foundation.text.selection;

import config.ConfigEntry;

import functions.NullaryFunction;

import model.NamedSet;

import records.RecordHolder;
import records.RecordMapper;

import serial.ChildSerializerSource;
import serial.EmptySerializers;
import serial.SerializerOwner;

import java.util.Set;

import kotlinx.serialization.KSerializer;

public final class l0 implements NullaryFunction {
    public final int kind;
    public final Object owner;

    public l0(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionContainerKt.h((SelectionManager) this.owner);
            case 1:
                RecordHolder holder = (RecordHolder) this.owner;
                // The holder's value field is mapped, not the holder itself.
                return RecordMapper.map(holder.value);
            case 2:
                ConfigEntry entry = (ConfigEntry) this.owner;
                Set set = entry.values;
                String str = entry.name;
                return new NamedSet<>(str, set);
            default:
                // The generated serializer's child serializers are returned only when both it and
                // its result are non-null. Otherwise the static EmptySerializers.EMPTY array is
                // returned, so this branch never yields null.
                ChildSerializerSource generated = ((SerializerOwner) this.owner).generatedSerializer;
                KSerializer[] serializerArr;
                if (generated != null) {
                    KSerializer[] childSerializers = generated.childSerializers();
                    if (childSerializers != null) {
                        return childSerializers;
                    }
                }
                serializerArr = EmptySerializers.EMPTY;
                return serializerArr;
        }
    }
}
