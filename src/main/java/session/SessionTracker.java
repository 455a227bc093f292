package session;

/**
 * The app's current session. Java, so that Kotlin callers may read it as {@code session} or
 * {@code getSession()}.
 */
public interface SessionTracker {
    Session getSession();
}
