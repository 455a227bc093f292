/*
 * Supplies the missing resource source text, offers a logging helper, and as a callback calls b()
 * on the listener.
 */
package adn.messages;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceSourceFormatsMessage implements suppliers.MessageSupplier, com.adsurge.adn.d.j {

    public static void logMessage(String prefix, long value, Logger logger, Level level) {
        // The value is appended in decimal, so the prefix "size=" with 42 logs "size=42" at the
        // given level.
        logger.log(level, (new StringBuilder(prefix)).append(value).toString());
    }

    @Override
    public void a(Object listener) {
        ((com.adsurge.adn.m.f_2.a_2) listener).b();
    }

    @Override
    public Object get() {
        return "ResourceSource don't found. Set one of: base64, url, payload";
    }
}
