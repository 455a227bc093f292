// Stand-in for the BidMachine SDK's error (see RewardedAd).
package io.bidmachine.rewarded;

public class BMError {
    public final String message;

    public BMError(String message) {
        this.message = message;
    }
}
