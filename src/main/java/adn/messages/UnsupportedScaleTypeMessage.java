package adn.messages;

import io.bidmachine.protobuf.rendering.Rendering;

/**
 * Describes an image scale type the renderer does not support.
 */
public final class UnsupportedScaleTypeMessage
    implements suppliers.MessageSupplier {
  public final Rendering.Image.ScaleType scaleType;

  public UnsupportedScaleTypeMessage(Rendering.Image.ScaleType paramScaleType) {
    this.scaleType = paramScaleType;
  }

  @Override
  public final Object get() {
    // scaleType must be non-null, because name() is called on it.
    return "Unsupported ScaleType - " + this.scaleType.name();
  }
}
