// Stand-in for the BidMachine SDK's rewarded request (see RewardedAd).
package io.bidmachine.rewarded;

public class RewardedRequest {
    public static class Builder {
        public RewardedRequest build() {
            return new RewardedRequest();
        }
    }
}
