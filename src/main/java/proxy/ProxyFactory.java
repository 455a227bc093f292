/*
 * Creates a dynamic proxy for an interface and forwards its calls by reflection to a target
 * object. For each call the handler looks up the method again, by name and parameter types, on the
 * declaring class as loaded through the target's class loader, and then invokes it on the target.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {

    public static final class DelegatingInvocationHandler implements InvocationHandler {
        public final Object target;

        public DelegatingInvocationHandler(Object target) {
            this.target = target;
        }

        /**
         * A handler equals another handler with an equal target, and also equals any object that
         * equals its target; hashCode uses the target's hash to match.
         */
        @Override public final boolean equals(Object other) {
            if (other == null) {
                return false;
            }
            if (other instanceof DelegatingInvocationHandler) {
                other = ((DelegatingInvocationHandler) other).target;
            }
            return this.target.equals(other);
        }

        @Override public final int hashCode() {
            return this.target.hashCode();
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader classLoader = this.target.getClass().getClassLoader();
            try {
                // Resolve the method on the declaring class as seen by the target's class loader
                Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                Class<?>[] parameterTypes = method.getParameterTypes();
                // getDeclaredMethod finds only methods declared on that class itself, not
                // inherited ones; Method.invoke accepts the null args of a no-argument call.
                return declaringClass.getDeclaredMethod(method.getName(), parameterTypes).invoke(this.target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the exception the target method threw, not the reflective wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    public static <T> T create(Class<T> cls, InvocationHandler invocationHandler) {
        // A null handler yields a null result instead of an exception.
        if (invocationHandler == null) {
            return null;
        }
        return (T) cls.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }
}
