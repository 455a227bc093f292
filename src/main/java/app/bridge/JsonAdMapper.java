/*
 * One-argument function that casts its input to a JSONObject and returns xi_2.a of it.
 */
package app.bridge;

import com.inmobi.media.xi_2;

import functions.UnaryFunction;

import org.json.JSONObject;

public final class JsonAdMapper implements UnaryFunction {

    @Override
    public final Object invoke(Object obj) {
        return xi_2.a((JSONObject) obj);
    }
}
