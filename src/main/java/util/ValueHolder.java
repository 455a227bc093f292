package util;

/**
 * Holds one value: a setting's value as it changed, say.
 */
public interface ValueHolder<T> {
    T getValue();
}
