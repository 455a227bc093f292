package androidx.compose.foundation.layout;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The app's outlined log helper: logs a message made of a prefix, an id and a suffix. */
public final class IdLogHelper {
    private IdLogHelper() {}

    public static void logWithId(String prefix, String id, String suffix, Logger logger, Level level) {
        logger.log(level, prefix + id + suffix);
    }
}
