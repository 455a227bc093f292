/*
 * Describes an event name the renderer does not support.
 */
package adn.messages;

import io.bidmachine.protobuf.rendering.Rendering;

import suppliers.MessageSupplier;

public final class EventNameMessage
    implements MessageSupplier {
  public final Rendering.Phase.Event.EventName eventName;

  public EventNameMessage(Rendering.Phase.Event.EventName paramEventName) {
    this.eventName = paramEventName;
  }

  @Override
  public final Object get() {
    // eventName must not be null, since calling name() on null throws.
    return "Unsupported EventName - " + this.eventName.name();
  }
}
