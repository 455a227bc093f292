/*
 * A log sink that reports itself enabled, active, ready, available and supported in every case. It
 * turns each enqueued index into a LogEntry tagged with the sink's current target. Entries collect
 * in a queue that the caller supplies, and nothing here removes them.
 */
package app.events;

import logging.LogTarget;

import java.util.Queue;

public final class EventLog extends logging.LogSink {

    /**
     * The queue must be assigned before enqueue runs; a null queue makes enqueue throw
     * NullPointerException.
     */
    public Queue<LogEntry> entries;
    public String name;

    public LogTarget target;

    @Override // logging.LogSink
    public final boolean isEnabled() {
        return true;
    }

    @Override // logging.LogSink
    public final boolean isActive() {
        return true;
    }

    @Override // logging.LogSink
    public final boolean isReady() {
        return true;
    }

    @Override // logging.LogSink
    public final boolean isAvailable() {
        return true;
    }

    @Override // logging.LogSink
    public final boolean isSupported() {
        return true;
    }

    @Override // logging.LogSink
    public final String getName() {
        return this.name;
    }

    @Override // logging.LogSink
    public final void enqueue(int index) {
        LogEntry logEntry = new LogEntry();
        // The timestamp and thread name are read but not stored in the entry.
        System.currentTimeMillis();
        logEntry.index = index;
        logEntry.target = this.target;
        Thread.currentThread().getName();
        this.entries.add(logEntry);
    }
}
