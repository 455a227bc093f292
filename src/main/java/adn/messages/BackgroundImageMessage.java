/*
 * Supplies the fixed text used when a missing background source prevents an image.
 */
package adn.messages;

import suppliers.MessageSupplier;

public final class BackgroundImageMessage
    implements MessageSupplier {
  @Override
  public final Object get() {
    return "BackgroundSource don't found. Can't create Image";
  }
}
