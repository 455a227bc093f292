/*
 * Picks one of two fixed texts by kind.
 */
package adn.messages;

import java.util.List;

import platform.PlatformData;

import suppliers.MessageSupplier;

public final class PlatformDataMessage
    implements MessageSupplier {
  public final int kind;

  public PlatformDataMessage(int paramInt) {
    this.kind = paramInt;
  }

  @Override
  public final Object get() {
    // Kind 0 gives the context-color text; every other kind gives the platform-data text.
    switch (this.kind) {
      case 0:
        return "ColorSource don't found. Can't parse context color";
      default:
        // Touches PlatformData so that its static state is initialised.
        List entries = PlatformData.entries;
        return "Access to platform data before init";
    }
  }
}
