package bridge.command;

/**
 * Where a JS command may run: a handler's scope is ALL, or the one placement type it serves.
 */
public final class JsCommandPolicy {
    public enum Scope {
        ALL,
        INLINE,
        INTERSTITIAL
    }
}
