/*
 * Supplies the fixed text used when neither a color nor a gradient background source is set.
 */
package adn.messages;

import suppliers.MessageSupplier;

public final class BackgroundSourceMessage
    implements MessageSupplier {
  @Override
  public final Object get() {
    return "BackgroundSource don't found. Set one of: color, gradient";
  }
}
