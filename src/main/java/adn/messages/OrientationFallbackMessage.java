/*
 * Builds a message whose text depends on kind.
 */
package adn.messages;

import io.bidmachine.protobuf.rendering.Rendering;

import suppliers.MessageSupplier;

public final class OrientationFallbackMessage
    implements MessageSupplier, com.adsurge.adn.e0.e_2 {
  public final int kind;
  public final Object source;

  public OrientationFallbackMessage(Object paramObject, int paramInt) {
    this.kind = paramInt;
    this.source = paramObject;
  }

  @Override
  public final Object get() {
    // Kind 0 treats source as an Orientation and names it; any other kind casts source and returns
    // its d() result, so source must match kind.
    switch (this.kind) {
      case 0:
        return "Unsupported Orientation - " + ((Rendering.Orientation)this.source).name();
      default:
        return ((com.adsurge.adn.k0.f_2)this.source).d();
    }
  }
}
