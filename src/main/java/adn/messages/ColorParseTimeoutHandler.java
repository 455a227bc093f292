/*
 * Supplies the missing-color-source text and, as a player event listener, reports a release
 * timeout to the sink it is given.
 */
package adn.messages;

import events.EventDispatcher;

import player.PlayerEvents;

import playback.ErrorMessage;
import playback.PlayerErrorEvent;

public final class ColorParseTimeoutHandler
    implements suppliers.MessageSupplier, EventDispatcher.EventListener {

  @Override
  public Object get() {
    return "ColorSource don't found. Can't parse color";
  }

  @Override
  public void invoke(Object eventListener) {
      PlayerEvents.PlayerEventSink playerEventSink = (PlayerEvents.PlayerEventSink) eventListener;
      ErrorMessage error = new ErrorMessage("Player release timed out.");
      // A new ErrorMessage and PlayerErrorEvent are built on each call, so every listener gets its
      // own instance.
      playerEventSink.onPlayerError(new PlayerErrorEvent(2, error, 1003));
  }
}
