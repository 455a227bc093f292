/*
 * Builds a message whose text depends on kind.
 */
package adn.messages;

import io.bidmachine.protobuf.rendering.Rendering;

import suppliers.MessageSupplier;

public final class CacheTypeMessage
    implements MessageSupplier, com.adsurge.adn.e0.e_2 {
  public final int kind;
  public final Object source;

  public CacheTypeMessage(Object paramObject, int paramInt) {
    this.kind = paramInt;
    this.source = paramObject;
  }

  @Override
  public final Object get() {
    // Kind 0 treats source as a CacheType and names it; every other kind casts source and returns
    // its d() result, so the source type must match kind.
    switch (this.kind) {
      case 0:
        return "Unsupported CacheType - " + ((Rendering.CacheType)this.source).name();
      default:
        return ((com.adsurge.adn.k0.d)this.source).d();
    }
  }
}
