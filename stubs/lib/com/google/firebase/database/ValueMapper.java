// Stand-in for com.google.firebase.database (Firebase Realtime Database, not served by Maven Central): turns objects into the plain tree values the database stores, and plain values back into objects.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ValueMapper {
    private ValueMapper() {
    }

    static Object childOf(Object node, String key) {
        if (node instanceof Map) {
            return ((Map<?, ?>) node).get(key);
        }
        if (node instanceof List) {
            List<?> list = (List<?>) node;
            try {
                int index = Integer.parseInt(key);
                return index >= 0 && index < list.size() ? list.get(index) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Deep-copies maps and lists so a snapshot never changes with the tree.
     */
    static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                result.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return result;
        }
        if (node instanceof List) {
            List<Object> result = new ArrayList<>();
            for (Object item : (List<?>) node) {
                result.add(copy(item));
            }
            return result;
        }
        return node;
    }

    /**
     * Returns a map as it is, or a list as a new map keyed by index ("0", "1", ...).
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object node) {
        if (node instanceof Map) {
            return (Map<String, Object>) node;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (node instanceof List) {
            List<?> list = (List<?>) node;
            for (int i = 0; i < list.size(); i++) {
                result.put(String.valueOf(i), list.get(i));
            }
        }
        return result;
    }

    /**
     * Converts a value to be stored: whole numbers to Long, fractions to Double, enums to their
     * names, collections and arrays to lists, maps to String-keyed maps without null entries, and
     * other objects to maps of their getter and public field values.
     */
    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object plain = toPlain(entry.getValue());
                if (plain != null) {
                    // Turns any key into a String, while Firebase throws DatabaseException for
                    // maps whose keys are not Strings.
                    result.put(String.valueOf(entry.getKey()), plain);
                }
            }
            return result.isEmpty() ? null : result;
        }
        // Arrays become lists here, while Firebase throws DatabaseException when asked to store an
        // array and asks for a List instead.
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> result = new ArrayList<>();
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    result.add(toPlain(item));
                }
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    result.add(toPlain(Array.get(value, i)));
                }
            }
            return result.isEmpty() ? null : result;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        // Ignores the @Exclude and @PropertyName annotations, which Firebase honours when it maps
        // a class to stored values.
        for (Method method : value.getClass().getMethods()) {
            String property = propertyOfGetter(method);
            if (property != null) {
                result.put(property, toPlain(invoke(method, value)));
            }
        }
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !result.containsKey(field.getName())) {
                try {
                    result.put(field.getName(), toPlain(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new DatabaseException("Cannot read field " + field.getName(), e);
                }
            }
        }
        result.values().removeIf(item -> item == null);
        return result.isEmpty() ? null : result;
    }

    /**
     * Names the property that a public no-argument getX or isX method reads, or null.
     */
    private static String propertyOfGetter(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        String name = method.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot read property through " + method.getName(), e);
        }
    }

    /**
     * Builds a value of the target type from a stored plain value.
     */
    static Object convert(Object plain, Type type) {
        if (plain == null) {
            return null;
        }
        if (type instanceof WildcardType) {
            return convert(plain, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return copy(plain);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> result = new LinkedHashMap<>();
                for (Map.Entry<String, Object> entry : asMap(plain).entrySet()) {
                    result.put(entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return result;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                List<Object> result = new ArrayList<>();
                for (Object item : asList(plain)) {
                    result.add(convert(item, arguments[0]));
                }
                return result;
            }
            return convert(plain, raw);
        }
        if (type instanceof GenericArrayType) {
            throw new DatabaseException("Arrays are not supported, use Lists instead");
        }
        return convertToClass(plain, (Class<?>) type);
    }

    private static List<?> asList(Object plain) {
        if (plain instanceof List) {
            return (List<?>) plain;
        }
        if (plain instanceof Map) {
            return new ArrayList<>(((Map<?, ?>) plain).values());
        }
        throw new DatabaseException("Expected a List, found " + plain.getClass().getName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convertToClass(Object plain, Class<?> target) {
        if (target == Object.class) {
            return copy(plain);
        }
        if (target == String.class) {
            if (!(plain instanceof String)) {
                throw new DatabaseException("Expected a String, found " + plain.getClass().getName());
            }
            return plain;
        }
        if (target == Boolean.class || target == boolean.class) {
            if (!(plain instanceof Boolean)) {
                throw new DatabaseException("Expected a Boolean, found " + plain.getClass().getName());
            }
            return plain;
        }
        if (target.isPrimitive() || Number.class.isAssignableFrom(target)) {
            if (!(plain instanceof Number)) {
                throw new DatabaseException("Expected a number, found " + plain.getClass().getName());
            }
            Number number = (Number) plain;
            if (target == Long.class || target == long.class) {
                return number.longValue();
            }
            if (target == Integer.class || target == int.class) {
                // Narrows silently, while Firebase throws DatabaseException when a stored number
                // lies outside the int range.
                return number.intValue();
            }
            if (target == Double.class || target == double.class) {
                return number.doubleValue();
            }
            if (target == Float.class || target == float.class) {
                return number.floatValue();
            }
            if (target == Short.class || target == short.class) {
                return number.shortValue();
            }
            return number;
        }
        if (target.isEnum()) {
            // An unknown name throws IllegalArgumentException from Enum.valueOf, while Firebase
            // throws DatabaseException.
            return Enum.valueOf((Class<? extends Enum>) target, String.valueOf(plain));
        }
        if (Map.class.isAssignableFrom(target) || Collection.class.isAssignableFrom(target)) {
            return copy(plain);
        }
        if (!(plain instanceof Map)) {
            throw new DatabaseException("Cannot convert " + plain.getClass().getName() + " to " + target.getName());
        }
        return toBean((Map<String, Object>) plain, target);
    }

    /**
     * Creates the object through its no-argument constructor, then sets each stored key through
     * the matching setter (setX, or setX for an isX key) or else the field of that name; keys with
     * neither are skipped.
     */
    private static Object toBean(Map<String, Object> values, Class<?> target) {
        Object bean;
        try {
            Constructor<?> constructor = target.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + target.getName() + " needs a constructor without arguments", e);
        }
        // Skips keys that have no setter and no field without a word, while Firebase logs a
        // warning for each one.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String key = entry.getKey();
            Method setter = findSetter(target, key);
            try {
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = findField(target, key);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Cannot set property " + key + " on " + target.getName(), e);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> target, String key) {
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        String isName = key.startsWith("is") && key.length() > 2 ? "set" + key.substring(2) : null;
        for (Class<?> type = target; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getParameterTypes().length == 1 && !Modifier.isStatic(method.getModifiers())
                        && (method.getName().equals(name) || method.getName().equals(isName))) {
                    return method;
                }
            }
        }
        return null;
    }

    private static Field findField(Class<?> target, String key) {
        for (Class<?> type = target; type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(key);
                if (!Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            } catch (NoSuchFieldException e) {
                // Looks further up the class hierarchy.
            }
        }
        return null;
    }
}
