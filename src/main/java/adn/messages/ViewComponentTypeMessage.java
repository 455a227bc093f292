/*
 * Describes a view component type the renderer does not support, for diagnostic logging.
 */
package adn.messages;

import io.bidmachine.protobuf.rendering.Rendering;

import suppliers.MessageSupplier;

public final class ViewComponentTypeMessage
    implements MessageSupplier {
  public final Rendering.Phase.ViewComponent.ViewComponentType componentType;

  public ViewComponentTypeMessage(Rendering.Phase.ViewComponent.ViewComponentType paramViewComponentType) {
    this.componentType = paramViewComponentType;
  }

  @Override
  public final Object get() {
    // componentType must be non-null, because name() is called on it.
    return "Unsupported ViewComponentType - " + this.componentType.name();
  }
}
