/*
 * Describes an anchor that AnchorMapper could not map, for its diagnostic report.
 */
package adn.messages;

import io.bidmachine.protobuf.rendering.Rendering;

public final class UnsupportedAnchorMessage
    implements suppliers.MessageSupplier {
  public final Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor;

  public UnsupportedAnchorMessage(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor paramAnchor) {
    this.anchor = paramAnchor;
  }

  @Override
  public final Object get() {
    // anchor must be non-null, because name() is called on it.
    return "Unsupported Anchor for SideType - " + this.anchor.name();
  }
}
