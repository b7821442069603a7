package androidx.app.reflect;

import java.util.Objects;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object obj) {
        Objects.requireNonNull(obj);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
