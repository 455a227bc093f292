/*
 * Supplies the missing markup source text, offers a logging helper, and as a callback calls c() on
 * the listener.
 */
package adn.messages;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceSourceMarkupMessage implements suppliers.MessageSupplier, com.adsurge.adn.d.j {

    public static void logMessage(String prefix, int value, String suffix, Logger logger, Level level) {
        // The prefix "took ", 5 and " ms" log "took 5 ms" at the given level.
        logger.log(level, (new StringBuilder(prefix)).append(value).append(suffix).toString());
    }

    @Override
    public void a(Object listener) {
        ((com.adsurge.adn.m.f_2.a_2) listener).c();
    }

    @Override
    public Object get() {
        return "ResourceSource don't found. Set one of: html, xml";
    }
}
