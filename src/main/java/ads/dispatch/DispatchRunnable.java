package ads.dispatch;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import common.AdErrorCodes;

import mediation.AdCallbacks;

import ads.admanager.AdRequestHolder;

/**
 * Posted by an interstitial's load callback (action 1) to report its load failure.
 */
public final class DispatchRunnable
    implements Runnable {
  public final int action;
  public final Object argument;
  public final Object target;

  /**
   * The first object becomes the target and the second the argument.
   */
  public DispatchRunnable(int paramInt, Object paramObject1, Object paramObject2) {
    this.action = paramInt;
    this.target = paramObject1;
    this.argument = paramObject2;
  }

  @Override
  public void run() {
    switch (this.action) {
      // Case 1 has no body and leaves the switch, so it runs the load-failure report below.
      case 1:
    }
    AdRequestHolder.LoadCallback callback = (AdRequestHolder.LoadCallback)this.target;
    AdError error = (LoadAdError)this.argument;
    AdCallbacks.AdEventListener listener = callback.listener;
    AdRequestHolder holder = callback.holder;
    AdErrorCodes template = AdErrorCodes.LOAD_FAILED;
    listener.onLoadFailed(holder, new AdErrorCodes(template, error.getCode(), error.getMessage()));
  }
}
