/*
 * Describes an unsupported orientation.
 */
package adn.messages;

import io.bidmachine.protobuf.rendering.Rendering;

import suppliers.MessageSupplier;

public final class OrientationMessage
    implements MessageSupplier {
  public final Object orientation;

  public OrientationMessage(Object paramObject) {
    this.orientation = paramObject;
  }

  @Override
  public Object get() {
    // The cast happens here rather than at construction, so a wrong type fails only when the text
    // is built.
    return "Unsupported Orientation - " + ((Rendering.Orientation)this.orientation).name();
  }
}
