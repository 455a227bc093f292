// Stand-in for the waterfall mediation SDK's ad callbacks (see network.BaseAdapter): the load's
// listener and the callbacks of the ad's request, both given by the SDK's caller.
package mediation;

import common.AdErrorCodes;
import io.bidmachine.protobuf.Waterfall;

public interface AdCallbacks {
    interface AdEventListener {
        void onLoaded(Ad2 ad, LoadedAdInfo info);

        void onLoadFailed(Ad2 ad, AdErrorCodes error);
    }

    interface AdRequestCallbacks {
        void onAdClicked(Ad2 ad);

        void onAdImpression(Ad2 ad);

        void onAdPaid(Ad2 ad, Waterfall.Result.EstimatedPrice price);

        void onAdShowFailed(Ad2 ad, AdErrorCodes error);

        void onAdClosed(Ad2 ad, boolean finished);
    }
}
