/*
 * Holds one queued log index together with the target it was logged for.
 */
package app.events;

import logging.LogTarget;

public final class LogEntry implements Entry {
    public LogTarget target;
    public int index;

}
