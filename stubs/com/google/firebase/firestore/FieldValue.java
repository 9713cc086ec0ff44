package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

// Stand-in for Cloud Firestore (FieldValue): write-time values worked out against the stored field.
public abstract class FieldValue {
    FieldValue() {
    }

    /** The value to store, given the field's current value (null when missing). */
    abstract Object apply(Object old);

    public static FieldValue increment(long l) {
        return add(l);
    }

    public static FieldValue increment(double l) {
        return add(l);
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object apply(Object old) {
                return Timestamp.now();
            }
        };
    }

    private static FieldValue add(Number operand) {
        return new FieldValue() {
            @Override
            Object apply(Object old) {
                if (!(old instanceof Number)) return operand;
                if (old instanceof Long && operand instanceof Long) return (Long) old + (Long) operand;
                return ((Number) old).doubleValue() + operand.doubleValue();
            }
        };
    }
}
