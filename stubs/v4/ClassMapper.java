// Stand-in for com.google.firebase.database.core.utilities.encoding.CustomClassMapper (Firebase
// Realtime Database is not served here; the code names it v4.ClassMapper): converts a plain value
// read from the database to a class: a Map fills a new instance (no-arg constructor) through its
// setters or public fields, numbers are narrowed to the property type.
package v4;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public final class ClassMapper {

    private ClassMapper() {
    }

    public static <T> T convert(Object value, Class<T> type) {
        try {
            return type.cast(convertValue(value, type));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Failures surface here as a plain RuntimeException, unlike Firebase, which throws
            // DatabaseException.
            throw new RuntimeException("Could not deserialize object. " + e.getMessage(), e);
        }
    }

    private static Object convertValue(Object value, Class<?> type) throws Exception {
        if (value == null) {
            return type.isPrimitive() ? convertValue(0L, type) : null;
        }
        if (type == Object.class || (!type.isPrimitive() && type.isInstance(value) && !(value instanceof Number))) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            // Narrowing here wraps silently without a range check, so 3000000000L to int gives
            // -1294967296, unlike Firebase, which throws for values outside the 32-bit range.
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == String.class) return String.valueOf(n);
            if (type.isInstance(value)) return value;
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        if ((type == boolean.class || type == Boolean.class) && value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                setProperty(bean, String.valueOf(entry.getKey()), entry.getValue());
            }
            return bean;
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
    }

    private static void setProperty(Object bean, String name, Object value) throws Exception {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                method.invoke(bean, convertValue(value, method.getParameterTypes()[0]));
                return;
            }
        }
        // A key with no matching setter or field is dropped here without the warning Firebase
        // logs.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(bean, convertValue(value, field.getType()));
                    return;
                }
            }
        }
    }
}
