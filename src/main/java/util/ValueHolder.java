package util;

/**
 * Declares no members; implementers have nothing to provide.
 */
public interface ValueHolder<T> {
}
