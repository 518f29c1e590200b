// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served by Maven Central): an unchanging copy of the value at one path, readable as plain data or as typed objects.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /**
     * Returns the plain value: a Map, List, String, Long, Double or Boolean, or null.
     */
    public Object getValue() {
        return ValueMapper.copy(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(ValueMapper.convert(value, valueType));
    }

    /**
     * Builds a value of the type that the indicator's subclass names, e.g. a Map of Lists of objects.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        Type superType = typeIndicator.getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new DatabaseException("GenericTypeIndicator must be subclassed with a type argument");
        }
        Type target = ((ParameterizedType) superType).getActualTypeArguments()[0];
        return (T) ValueMapper.convert(value, target);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
