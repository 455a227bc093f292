package ads.dispatch;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter;

import java.lang.ref.WeakReference;

import aderrors.AdErrorCodes;

import callbacks.AdCallbacks;

import ads.admanager.AdRequestHolder;

import adview.AdClickListener;
import adview.AdViewHolder;

/**
 * One Runnable for three posted tasks. The action decides how target and argument are cast, so
 * each action must be paired with matching objects.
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
      // Any action other than 0 or 1 adds the argument view to the holder's container, keeps only
      // a weak reference to it and makes it clickable.
      default:
        View localView = (View)this.argument;
        ((AdViewHolder)this.target).container.addView(localView);
        ((AdViewHolder)this.target).viewRef = new WeakReference(localView);
        localView.setOnClickListener(new AdClickListener((AdViewHolder)this.target));
        return;
      case 0:
        PangleRewardedAdapter.b((PangleRewardedAdapter)this.target, (Activity)this.argument);
        return;
      // Case 1 has no body and leaves the switch, so it runs the load-failure report below.
      case 1:
    }
    AdRequestHolder.LoadCallback callback = (AdRequestHolder.LoadCallback)this.target;
    AdError error = (LoadAdError)this.argument;
    AdCallbacks.LoadListener listener = callback.listener;
    AdRequestHolder holder = callback.holder;
    AdErrorCodes template = AdErrorCodes.LOAD_FAILED;
    listener.onLoadFailed(holder, new AdErrorCodes(template, error.getCode(), error.getMessage()));
  }
}
