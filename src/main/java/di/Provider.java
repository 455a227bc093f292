/*
 * Adds no members to p40.a_2. MemoizedProvider implements this type.
 */
package di;

public interface Provider<T> extends p40.a_2<T> {
}
