/*
 * Delivers an interstitial load failure as a Runnable. It unpacks the load callback's listener and
 * holder, then hands the listener a LOAD_FAILED error code built from the library error.
 */
package ads.dispatch;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import common.AdErrorCodes;

import mediation.AdCallbacks;

import ads.admanager.InterstitialAdWrapper;

/**
 * Posted by an interstitial's load callback (action 1) to report its load failure.
 */
public final class InterstitialLoadFailedTask
    implements Runnable {
  public final int action;
  public final Object argument;
  public final Object target;

  public InterstitialLoadFailedTask(int action, Object target, Object argument) {
    this.action = action;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public void run() {
    switch (this.action) {
      case 1:
    }
    // target must be a LoadCallback and argument a LoadAdError, otherwise these casts throw
    // ClassCastException.
    InterstitialAdWrapper.LoadCallback callback = (InterstitialAdWrapper.LoadCallback)this.target;
    AdError error = (LoadAdError)this.argument;
    AdCallbacks.AdEventListener listener = callback.listener;
    InterstitialAdWrapper holder = callback.holder;
    // The library error's code and message are carried over unchanged beside the LOAD_FAILED
    // category.
    listener.onLoadFailed(holder, new AdErrorCodes(AdErrorCodes.LOAD_FAILED, error.getCode(), error.getMessage()));
  }
}
