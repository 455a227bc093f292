/*
 * Relays each video event from a Vungle native ad to the b member of the held VungleRtbNativeAd,
 * one forwarding call per event, with no state of its own beyond that reference.
 */
package ads.vungle;

import com.google.ads.mediation.vungle.rtb.VungleRtbNativeAd;
import com.vungle.ads.nativead.NativeVideoListener;

/** Callback to receive video events from a Vungle Native Ad. */
public final class VungleNativeVideoListener implements NativeVideoListener {

  public final VungleRtbNativeAd nativeAd;

  public VungleNativeVideoListener(VungleRtbNativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }

  @Override
  public final void onVideoPlay() {
    nativeAd.b.onVideoPlay();
  }

  @Override
  public final void onVideoPause() {
    nativeAd.b.onVideoPause();
  }

  @Override
  public final void onVideoUnmute() {
    nativeAd.b.onVideoUnmute();
  }

  @Override
  public final void onVideoMute() {
    nativeAd.b.onVideoMute();
  }

  @Override
  public final void onVideoEnd() {
    // The end event is forwarded under a different name, onVideoComplete, so this is the one
    // callback whose name does not match.
    nativeAd.b.onVideoComplete();
  }
}
