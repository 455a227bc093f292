/*
 * Adds no members. MemoizedProvider.wrap takes this type, and InstanceProvider implements it.
 */
package di;

public interface ScopedProvider<T> extends Provider<T> {
}
