/*
 * Turns call arguments into the parameter types used for member lookup, and reports whether any
 * ClassKey replaced a value.
 */
package androidx.app.reflect;

import kotlin.Pair;

public final class ParamTypeMatcher {
    private ParamTypeMatcher() {
    }

    public static Pair<Class<?>[], Boolean> typesOf(Object... args) {
        Class<?>[] types = new Class<?>[args.length];
        boolean hasClassKey = false;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof ClassKey) {
                types[i] = ((ClassKey) arg).getType();
                hasClassKey = true;
            } else {
                // A null argument leaves a null slot, because no class can be read from it; for
                // example, (null, ClassKey(Integer)) gives [null, Integer] and true.
                types[i] = arg != null ? arg.getClass() : null;
            }
        }
        return new Pair<>(types, hasClassKey);
    }
}
