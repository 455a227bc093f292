/*
 * Produces bidding signals from generated query info. generateSignal picks a signal key from the
 * format's ordinal and hands off to generateQuery. generateQuery builds a request, pairs the
 * adapter state with the caller's callback, and starts QueryInfo.generate with a
 * QueryInfoCallback. That callback later records the result under the key and counts down the
 * shared group.
 */
package scar.signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import scartypes.AdFormatType;

import scarcore.ScarCallbackState;
import scarcore.ScarSignalBase;
import scarcore.ScarSignalCallback;

import scarrequest.ScarQueryGenerator;

/**
 * Generate the signal for a GMA SDK ad.
 */
public final class ScarSignalProvider extends ScarSignalBase {

    /**
     * This field must be set before generateQuery runs, because it supplies the request builder.
     */
    public ScarQueryGenerator generator;


    // Ordinals 1, 2 and 3 stand for interstitial, rewarded and banner.
    public final AdFormat toAdFormat(AdFormatType type) {
        // A type with ordinal 3 yields BANNER, while ordinal 0 or any ordinal above 3 falls to
        // UNKNOWN.
        switch (type.ordinal()) {
            case 3:
                return AdFormat.BANNER;
            case 1:
                return AdFormat.INTERSTITIAL;
            case 2:
                return AdFormat.REWARDED;
            default:
                return AdFormat.UNKNOWN;
        }
    }


    /**
     * Generate Query info
     */
    @Override
    public final void generateQuery(
            Context context,
            String signal,
            AdFormatType adFormatType,
            com.unity3d.scar.adapter.common.a_2 scarAdapterState,
            ScarSignalCallback signalCallback) {
        AdRequest.Builder adBuilder = generator.newRequestBuilder();
        AdRequest adRequest = adBuilder.build();
        // The wrapper pairs the group state with the caller's callback, so the query callback can
        // record results and count down the group.
        ScarCallbackState scarCallbackState = new ScarCallbackState<>(scarAdapterState, signalCallback);
        QueryInfoCallback queryInfoCallback = new QueryInfoCallback();
        // Both fields are assigned before generation starts, because the failure and success
        // callbacks read them.
        queryInfoCallback.signalKey = signal;
        queryInfoCallback.signals = scarCallbackState;

        // The result does not come back from this call; it arrives later through
        // queryInfoCallback.
        QueryInfo.generate(
                context,
                toAdFormat(adFormatType),
                adRequest,
                queryInfoCallback);
    }


    @Override
    public final void generateSignal(
            Context context,
            AdFormatType adFormatType,
            com.unity3d.scar.adapter.common.a_2 scarAdapterState,
            ScarSignalCallback signalCallback) {
        String signal = "";
        // Ordinals 1 to 3 choose the interstitial, rewarded and banner keys, matching toAdFormat's
        // mapping for the same ordinals.
        switch (adFormatType.ordinal()) {
            case 1:
                signal = "gmaScarBiddingInterstitialSignal";
                break;
            case 2:
                signal = "gmaScarBiddingRewardedSignal";
                break;
            case 3:
                signal = "gmaScarBiddingBannerSignal";
                break;

        }
        generateQuery(context, signal, adFormatType, scarAdapterState, signalCallback);
    }
}
