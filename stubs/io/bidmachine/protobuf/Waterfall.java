// Stand-in for the waterfall mediation SDK's waterfall messages (an ad service; see
// network.BaseAdapter): a network's ad unit in the waterfall and the price a network reports.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import java.util.Map;

public final class Waterfall {
    private Waterfall() {
    }

    public static final class Configuration {
        private Configuration() {
        }

        public static final class AdUnit {
            private final String adUnitId;
            private final String requestAgent;
            private final Map<String, String> customTargeting;

            /**
             * Generated protobuf messages are built only through a builder; this AdUnit takes its
             * fields by a public constructor.
             */
            public AdUnit(String adUnitId, String requestAgent, Map<String, String> customTargeting) {
                this.adUnitId = adUnitId;
                this.requestAgent = requestAgent;
                this.customTargeting = customTargeting;
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public String getRequestAgent() {
                return requestAgent;
            }

            public Map<String, String> getCustomTargetingMap() {
                return customTargeting;
            }
        }
    }

    public static final class Result {
        private Result() {
        }

        public static final class EstimatedPrice {
            private final DoubleValue value;
            private final StringValue currency;
            private final UInt32Value precision;

            private EstimatedPrice(Builder builder) {
                value = builder.value;
                currency = builder.currency;
                precision = builder.precision;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            /**
             * An unset field gives null here, while generated protobuf getters give the type's
             * default instance.
             */
            public DoubleValue getValue() {
                return value;
            }

            public StringValue getCurrency() {
                return currency;
            }

            public UInt32Value getPrecision() {
                return precision;
            }

            public static final class Builder {
                private DoubleValue value;
                private StringValue currency;
                private UInt32Value precision;

                /**
                 * Null is stored here, while a generated protobuf builder throws
                 * NullPointerException.
                 */
                public Builder setValue(DoubleValue value) {
                    this.value = value;
                    return this;
                }

                public Builder setCurrency(StringValue currency) {
                    this.currency = currency;
                    return this;
                }

                public Builder setPrecision(UInt32Value precision) {
                    this.precision = precision;
                    return this;
                }

                public EstimatedPrice build() {
                    return new EstimatedPrice(this);
                }
            }
        }
    }
}
