// Stand-in for the waterfall mediation SDK's loaded-ad info (see network.BaseAdapter): the price
// the network reported, if any, and its response.
package mediation;

import io.bidmachine.protobuf.Waterfall;

public final class LoadedAdInfo {
    public final Waterfall.Result.EstimatedPrice price;
    public final String response;

    public LoadedAdInfo(Waterfall.Result.EstimatedPrice price, String response) {
        this.price = price;
        this.response = response;
    }
}
