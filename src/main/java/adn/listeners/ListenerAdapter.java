/*
 * Adapts one target object to three listener interfaces. Each callback casts target to the type it
 * needs, so an instance only works for the callback that matches the object it was built with.
 */
package adn.listeners;

import com.adsurge.adn.a.y_2;
import com.adsurge.adn.d.o;
import com.adsurge.adn.j.A;
import com.adsurge.adn.j.n_2;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.ng.NextGen;

import events.EventDispatcher;

import player.PlayerEvents;

import playback.PlayerState;

public final class ListenerAdapter
    implements NextGen.InitialisationListener, o.a_2, EventDispatcher.EventListener {
  /**
   * The runtime type decides which callback may be used; any other callback fails with
   * ClassCastException.
   */
  public final Object target;

  public ListenerAdapter(Object param1Object) {
    this.target = param1Object;
  }

  @Override
  public void invoke(Object paramObject) {
    PlayerState localPlayerState = (PlayerState)this.target;
    ((PlayerEvents.PlayerEventSink)paramObject).onPlayerStateChanged(localPlayerState.playWhenReady, localPlayerState.playbackState);
  }

  @Override
  public void a(Object paramObject) {
    n_2.g((A)this.target, (y_2.c_2)paramObject);
  }

  @Override
  public void onInitialisationFinished(boolean paramBoolean) {
    SmaatoSdk.a((SmaatoSdk.SmaatoSdkInitialisationListener)this.target, paramBoolean);
  }
}
