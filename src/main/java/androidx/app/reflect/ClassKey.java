/*
 * Wraps a Class so that a null argument can still carry its parameter type.
 */
package androidx.app.reflect;

public final class ClassKey {
    private final Class<?> type;

    public ClassKey(Class<?> type) {
        this.type = type;
    }

    public Class<?> getType() {
        return type;
    }
}
