/*
 * Supplies the text for an empty detector algorithm list, and as a callback casts the listener and
 * calls its a().
 */
package adn.messages;

public final class BrokenCreativeMessage
    implements suppliers.MessageSupplier, com.adsurge.adn.d.j {

  @Override
  public void a(Object listener) {
      ((com.adsurge.adn.m.f_2.a_2) listener).a();
  }

  @Override
  public Object get() {
    return "BrokenCreativeDetector algorithms is empty";
  }
}
