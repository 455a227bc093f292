// Stand-in for the waterfall mediation SDK's repackaged protobuf wrapper (see network.BaseAdapter).
package com.explorestack.protobuf;

public final class StringValue {
    private final String value;

    private StringValue(String value) {
        this.value = value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getValue() {
        return value;
    }

    public static final class Builder {
        private String value;

        /**
         * Accepts null, unlike protobuf's builder, which throws NullPointerException.
         */
        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public StringValue build() {
            return new StringValue(value);
        }
    }
}
