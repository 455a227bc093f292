/*
 * Supplies the fixed text used when a missing color source prevents a context gradient.
 */
package adn.messages;

import suppliers.MessageSupplier;

public final class ContextGradientColorMessage
    implements MessageSupplier {
  @Override
  public final Object get() {
    return "ColorSource don't found. Can't create context gradient";
  }
}
