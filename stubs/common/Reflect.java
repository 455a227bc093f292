// Stand-in for the waterfall mediation SDK's reflection helper (see network.BaseAdapter).
package common;

import java.lang.reflect.Field;

public final class Reflect {
    private Reflect() {
    }

    /** Follows the field path from the object; null where a step is null. Throws where a field is missing. */
    public static Object find(Object object, String[] path) throws ReflectiveOperationException {
        Object current = object;
        for (String name : path) {
            if (current == null) {
                return null;
            }
            current = get(current, current.getClass(), name);
        }
        return current;
    }

    /** The named field of the object, declared in the class or a superclass. */
    public static Object get(Object object, Class<?> type, String name) throws ReflectiveOperationException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException ignored) {
                // Look in the superclass.
            }
        }
        throw new NoSuchFieldException(name);
    }
}
