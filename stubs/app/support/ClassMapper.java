// Stand-in for com.google.firebase.firestore.util.CustomClassMapper (Cloud Firestore is not served
// here): maps a document's fields onto a bean (DocumentSnapshot.toObject) by setter or field name.
package app.support;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns document data into an instance of the requested class by recursion. convert casts the
 * result of convertValue, which picks a conversion by the target type: numbers, booleans, enum
 * names, lists, string-keyed maps, and maps that become beans. toBean builds the bean with its
 * no-arg constructor, then sets each entry through a matching setter if there is one, or else
 * through a field.
 */
public final class ClassMapper {
    private ClassMapper() {
    }

    /**
     * The SDK reduces user data to maps, lists and scalars before writing it; the in-memory store is
     * only filled through FirebaseFirestore's seeding hook, so values pass through unchanged.
     */
    public static Object toPlainJavaTypes(Object obj, MapperPath path) {
        // Unlike the Firestore SDK, which turns beans and other supported values into maps and
        // lists and throws on unsupported types, this stub returns its argument unchanged.
        return obj;
    }

    /** Maps document data onto a new instance of type (no-arg constructor, then setters or fields). */
    public static <T> T convert(Object data, Class<T> type) {
        return type.cast(convertValue(data, type, MapperPath.root));
    }

    private static Object convertValue(Object value, Type type, MapperPath path) {
        Class<?> raw = rawClass(type);
        if (value == null) {
            return null;
        }
        if (raw == Object.class) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // Here a long too large for an int is cut down silently by intValue, whereas the SDK
            // throws when the number is outside the 32-bit range.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
            if (raw.isInstance(value)) return value;
        } else if (value instanceof Boolean && (raw == boolean.class || raw == Boolean.class)) {
            return value;
        } else if (value instanceof String && raw.isEnum()) {
            return enumValue(raw, (String) value);
        } else if (value instanceof List && raw.isAssignableFrom(ArrayList.class)) {
            Type element = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            int i = 0;
            for (Object item : (List<?>) value) {
                list.add(convertValue(item, element, path.child(String.valueOf(i++))));
            }
            return list;
        } else if (value instanceof Map && raw.isAssignableFrom(LinkedHashMap.class)) {
            Type element = typeArgument(type, 1);
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put((String) e.getKey(), convertValue(e.getValue(), element, path.child((String) e.getKey())));
            }
            return map;
        } else if (value instanceof Map && !raw.isPrimitive() && !raw.isInterface()
                && !Collection.class.isAssignableFrom(raw)) {
            return toBean((Map<?, ?>) value, raw, path);
        } else if (raw.isInstance(value)) {
            return value;
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + raw.getSimpleName() + " (found in field '" + path + "')");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> raw, String name) {
        return Enum.valueOf((Class) raw, name);
    }

    private static Object toBean(Map<?, ?> data, Class<?> type, MapperPath path) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            String name = (String) entry.getKey();
            MapperPath child = path.child(name);
            try {
                Method setter = findSetter(type, name);
                if (setter != null) {
                    Object value = convertValue(entry.getValue(), setter.getGenericParameterTypes()[0], child);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.setAccessible(true);
                        setter.invoke(bean, value);
                    }
                    continue;
                }
                Field field = findField(type, name);
                if (field != null) {
                    field.setAccessible(true);
                    Object value = convertValue(entry.getValue(), field.getGenericType(), child);
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(bean, value);
                    }
                }
                // Properties the class does not have are skipped, as the SDK does (with a warning).
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not set field '" + child + "'", e);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> type, String name) {
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(setterName) && m.getParameterTypes().length == 1
                        && !Modifier.isStatic(m.getModifiers())) {
                    return m;
                }
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    return f;
                }
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }
}
