// Stand-in for the waterfall mediation SDK's repackaged protobuf wrapper (see network.BaseAdapter).
package com.explorestack.protobuf;

public final class DoubleValue {
    private final double value;

    private DoubleValue(double value) {
        this.value = value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public double getValue() {
        return value;
    }

    public static final class Builder {
        private double value;

        public Builder setValue(double value) {
            this.value = value;
            return this;
        }

        public DoubleValue build() {
            return new DoubleValue(value);
        }
    }
}
