// Stand-in for the waterfall mediation SDK's repackaged protobuf wrapper (see network.BaseAdapter).
package com.explorestack.protobuf;

public final class UInt32Value {
    private final int value;

    private UInt32Value(int value) {
        this.value = value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getValue() {
        return value;
    }

    public static final class Builder {
        private int value;

        public Builder setValue(int value) {
            this.value = value;
            return this;
        }

        public UInt32Value build() {
            return new UInt32Value(value);
        }
    }
}
