/*
 * Turns an ad unit's settings into an Ad Manager request, and turns SDK price data into the
 * waterfall's EstimatedPrice message. The banner code calls buildRequest before loading, and the
 * paid-event tasks call toEstimatedPrice. extractEstimatedPrice instead pulls price fields out of
 * an arbitrary object by reflection. All three methods are static and keep no state.
 */
package ads.admanager;

import android.text.TextUtils;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;

import java.util.Map;

import common.Reflect;

public abstract class AdUtils {

    public static AdManagerAdRequest buildRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // The request agent is set only when it is non-empty, so a null or "" value leaves the
        // builder's default in place.
        String requestAgent = adUnit.getRequestAgent();
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }
        for (Map.Entry<String, String> entry : adUnit.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null or empty key or value are skipped rather than sent; for example
            // {"a":"1","b":""} adds only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }

    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue adValue) {
        // The value stays in micro-units, widened from long to double, so 1.5 units arrives as
        // 1500000.0; the currency code and precision type are copied unchanged.
        return Waterfall.Result.EstimatedPrice.newBuilder()
            .setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build())
            .setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
            .setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build())
            .build();
    }

    /**
     * Reads price fields by reflection from the object found by fieldPath. Returns null when nothing
     * is found, when all three fields are null, or when any step throws.
     */
    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(Object object, String[] fieldPath) {
        try {
            Object priceInfo = Reflect.find(object, fieldPath);
            if (priceInfo != null) {
                // Fields named b, c and d are read from the found object; a field of the wrong
                // type fails its cast, and the catch turns that into null.
                Integer precision = (Integer) Reflect.get(priceInfo, priceInfo.getClass(), "b");
                String currency = (String) Reflect.get(priceInfo, priceInfo.getClass(), "c");
                Number value = (Number) Reflect.get(priceInfo, priceInfo.getClass(), "d");
                Double valueMicros = value != null ? value.doubleValue() : null;
                if (precision != null || currency != null || valueMicros != null) {
                    Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();
                    // Only non-null fields are set, so a missing one stays unset in the message
                    // rather than becoming zero or empty.
                    if (valueMicros != null) {
                        builder.setValue(DoubleValue.newBuilder().setValue(valueMicros).build());
                    }
                    if (currency != null) {
                        builder.setCurrency(StringValue.newBuilder().setValue(currency).build());
                    }
                    if (precision != null) {
                        builder.setPrecision(UInt32Value.newBuilder().setValue(precision).build());
                    }
                    return builder.build();
                }
            }
        } catch (Throwable ignore) {
            // Do nothing
        }
        return null;
    }
}
