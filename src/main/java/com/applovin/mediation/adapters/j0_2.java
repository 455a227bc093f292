/*
 * Holds two objects that each callback interface reads in its own way, so an instance only works
 * in the role its creator meant; mismatched stored types fail with a ClassCastException.
 */
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.unity3d.ads.IUnityAdsTokenListener;

public final class j0_2 implements IUnityAdsTokenListener, ListenerSet.Event
{
    public final Object b;
    public final Object c;

    public j0_2(Object first, Object second) {
        this.b = first;
        this.c = second;
    }

    /**
     * ExoPlayer's listener set calls this once per registered listener, passing the stored event
     * time and playback parameters to each.
     */
    @Override
    public void invoke(Object listener) {
        DefaultAnalyticsCollector.Z((AnalyticsListener.EventTime)this.b, (PlaybackParameters)this.c, (AnalyticsListener)listener);
    }

    /**
     * Forwards the ready token with the stored adapter and signal-collection listener.
     */
    @Override
    public void onUnityAdsTokenReady(String token) {
        UnityAdsMediationAdapter.a((UnityAdsMediationAdapter)this.b, (MaxSignalCollectionListener)this.c, token);
    }
}
