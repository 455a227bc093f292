/*
 * MapFunction that casts each input to RawResult and returns ResultConverter.convert of it; any
 * other input type throws ClassCastException.
 */
package app.mapper;

import com.adsurge.adn.results.RawResult;
import com.adsurge.adn.results.ResultConverter;

import app.functional.MapFunction;

public final class ResultMapper implements MapFunction {
    @Override
    public final Object apply(Object obj) {
        return ResultConverter.convert((RawResult) obj);
    }
}
