/*
 * The factory method of rejects null with a NullPointerException. Otherwise get returns the same
 * stored instance on every call.
 */
package di;

public final class InstanceProvider<T> implements ScopedProvider<T> {
	public final T instance;

	public InstanceProvider(T t) {
		this.instance = t;
	}

	public static <T>InstanceProvider of(T t) {
		if (t == null) {
			throw new NullPointerException("instance cannot be null");
		}
		return new InstanceProvider(t);
	}

	@Override
	public T get() {
		return this.instance;
	}
}
