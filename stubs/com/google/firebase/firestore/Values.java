/*
 * plain() turns caller values into stored form, resolve() works out FieldValues against old
 * values, and toObject() maps stored maps back onto classes.
 */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Cloud Firestore (value mapping): stored values are Long, Double, String, Boolean, Timestamp, List, Map or null.
final class Values {
    private Values() {
    }

    /** A caller's value in stored form, FieldValues left for resolve(); plain objects go through their getters and public fields. */
    static Object plain(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Timestamp || v instanceof FieldValue) return v;
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put(String.valueOf(e.getKey()), plain(e.getValue()));
            return map;
        }
        if (v instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) v) list.add(plain(o));
            return list;
        }
        // Enums and arrays end up here as maps of their getters and fields, whereas Cloud
        // Firestore stores an enum by its name and rejects arrays.
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            // Annotations such as @Exclude and @PropertyName are ignored, unlike Cloud Firestore's
            // mapper.
            for (Field f : v.getClass().getFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m)) map.put(f.getName(), plain(f.get(v)));
            }
            for (Method g : v.getClass().getMethods()) {
                String n = g.getName();
                boolean get = n.startsWith("get") && n.length() > 3 && !n.equals("getClass");
                boolean is = n.startsWith("is") && n.length() > 2
                        && (g.getReturnType() == boolean.class || g.getReturnType() == Boolean.class);
                if ((get || is) && g.getParameterCount() == 0 && !Modifier.isStatic(g.getModifiers())
                        && g.getReturnType() != void.class) {
                    map.put(property(n.substring(get ? 3 : 2)), plain(g.invoke(v)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + v.getClass().getName(), e);
        }
        return map;
    }

    /** A fresh copy of a plain value, each FieldValue worked out against the matching old value. */
    @SuppressWarnings("unchecked")
    static Object resolve(Object v, Object old) {
        if (v instanceof FieldValue) return ((FieldValue) v).apply(old);
        if (v instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                map.put(e.getKey(), resolve(e.getValue(), old instanceof Map ? ((Map<?, ?>) old).get(e.getKey()) : null));
            }
            return map;
        }
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) v) list.add(resolve(o, null));
            return list;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> data) {
        return data == null ? null : (Map<String, Object>) resolve(data, null);
    }

    /** Writes src into dst (a private copy), keeping what src does not name, nested maps included. */
    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> dst, Map<String, Object> src) {
        for (Map.Entry<String, Object> e : src.entrySet()) {
            Object old = dst.get(e.getKey());
            if (e.getValue() instanceof Map && old instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, Object>) e.getValue());
            } else {
                dst.put(e.getKey(), resolve(e.getValue(), old));
            }
        }
    }

    /** Builds cls through its no-argument constructor and fills each stored property by setter, else by field. */
    static <T> T toObject(Map<String, Object> data, Class<T> cls) {
        try {
            Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            T obj = c.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                Method setter = null;
                for (Method m : cls.getMethods()) {
                    if (m.getName().startsWith("set") && m.getName().length() > 3 && m.getParameterCount() == 1
                            && !Modifier.isStatic(m.getModifiers()) && property(m.getName().substring(3)).equals(e.getKey())) {
                        setter = m;
                    }
                }
                if (setter != null) {
                    Class<?> t = setter.getParameterTypes()[0];
                    if (e.getValue() != null || !t.isPrimitive()) setter.invoke(obj, convert(e.getValue(), t));
                    continue;
                }
                // Falls back to any declared field, private ones included, where Cloud Firestore's
                // mapper uses only setters and public fields.
                for (Class<?> k = cls; k != null && k != Object.class; k = k.getSuperclass()) {
                    Field f;
                    try {
                        f = k.getDeclaredField(e.getKey());
                    } catch (NoSuchFieldException ignored) {
                        continue;
                    }
                    if (Modifier.isStatic(f.getModifiers())) break;
                    f.setAccessible(true);
                    if (e.getValue() != null || !f.getType().isPrimitive()) f.set(obj, convert(e.getValue(), f.getType()));
                    break;
                }
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize object of class " + cls.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object v, Class<?> t) {
        if (v == null) return null;
        if (v instanceof Number) {
            Number n = (Number) v;
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
            if (t == float.class || t == Float.class) return n.floatValue();
        }
        if (v instanceof Timestamp && t == Date.class) return ((Timestamp) v).toDate();
        if (v instanceof Map && t != Object.class && !Map.class.isAssignableFrom(t)) return toObject((Map<String, Object>) v, t);
        // A stored string is not turned into an enum here, though Cloud Firestore's mapper does
        // that.
        if (t == boolean.class ? v instanceof Boolean : t.isInstance(v)) return v;
        throw new IllegalArgumentException("Could not convert " + v.getClass().getName() + " to " + t.getName());
    }

    private static String property(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /** Equality as queries see it: numbers by value. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return a == null ? b == null : a.equals(b);
    }

    /** Order of values: null, booleans, numbers by value, timestamps, strings by text, then the rest. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        // Lists and maps all rank equal here, whereas Cloud Firestore orders arrays and maps by
        // their contents.
        if (ra != rb || ra == 0 || ra == 5) return Integer.compare(ra, rb);
        if (ra == 2) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
