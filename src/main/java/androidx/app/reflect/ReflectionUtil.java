/*
 * Reflective lookup and invocation helpers built on three per-class caches of constructors, fields
 * and methods. Each find method scans the cached array for the first entry a predicate accepts,
 * makes it accessible and returns it, or returns null on a miss. The require methods turn that
 * null into an IllegalStateException whose message lists what was asked for. createInstance,
 * invokeMethod and readField sit on the require layer and take argument types from
 * ParamTypeMatcher.typesOf. Errors from invokeMethod and readField leave through rethrow
 * unchanged, checked ones included.
 */
package androidx.app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.apache.commons.lang3.ClassUtils;

public final class ReflectionUtil {
    /**
     * Keyed by class and read only through getCachedConstructors, getCachedFields and
     * getCachedMethods, which pass a loader to getOrCompute.
     */
    private static final LazyCache<Class<?>, Constructor<?>[]> constructorCache = new LazyCache<>();
    private static final LazyCache<Class<?>, Field[]> fieldCache = new LazyCache<>();
    private static final LazyCache<Class<?>, Method[]> methodCache = new LazyCache<>();

    /**
     * The constructor is chosen from the types ParamTypeMatcher.typesOf reports for args.
     * requireConstructor throws IllegalStateException when none matches. Errors from newInstance
     * propagate to the caller, including an InvocationTargetException that wraps the constructor's
     * own exception.
     */
    public static final <T> T createInstance(Class<T> cls, Object... args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Pair<Class<?>[], Boolean> types = ParamTypeMatcher.typesOf(Arrays.copyOf(args, args.length));
        Class<?>[] argTypes = types.getFirst();
        boolean hasClassKey = types.getSecond();
        Constructor<?> constructor = requireConstructor(cls, Arrays.copyOf(argTypes, argTypes.length));
        // Only when the typesOf flag is set is args replaced. The lookup above has already used
        // the types derived from the original arguments.
        if (hasClassKey) {
            args = unwrapAll(Arrays.copyOf(args, args.length));
        }
        return (T) constructor.newInstance(Arrays.copyOf(args, args.length));
    }

    /**
     * A constructor is accepted when ClassUtils.isAssignable, with autoboxing, lets each requested
     * type be passed to the parameter at the same index. The lengths must be equal. Integer
     * matches an int parameter and String matches Object, and per commons-lang a null entry
     * matches any non-primitive parameter. If several constructors match, the first in
     * getDeclaredConstructors order wins, and the JDK does not specify that order.
     */
    public static final Constructor<?> findConstructor(Class<?> cls, Class<?>... argTypes) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final class ConstructorPredicate extends Lambda<Boolean> implements Function1<Constructor<?>, Boolean> {
            ConstructorPredicate() {
                super(1);
            }

            @Override
            public final Boolean invoke(Constructor<?> constructor) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                Class<?>[] parameterTypes = constructor.getParameterTypes();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return ClassUtils.isAssignable(argTypes, parameterTypes, true);
            }
        }
        return findConstructorWith(cls, new ConstructorPredicate());
    }

    /**
     * Scans the declared constructors linearly and stops at the first one the predicate accepts.
     * It returns null when the predicate rejects them all.
     */
    public static final Constructor<?> findConstructorWith(Class<?> cls, Function1<? super Constructor<?>, Boolean> predicate) {
        Constructor<?> found;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Constructor<?>[] cachedConstructors = getCachedConstructors(cls);
        int length = cachedConstructors.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                found = null;
                break;
            }
            Constructor<?> candidate = cachedConstructors[i];
            if (predicate.invoke(candidate).booleanValue()) {
                found = candidate;
                break;
            }
            i++;
        }
        if (found != null) {
            // This lets newInstance in createInstance call private or package-private
            // constructors. Under module restrictions it can throw SecurityException or
            // InaccessibleObjectException.
            found.setAccessible(true);
            return found;
        }
        return null;
    }

    /**
     * Same lookup as findConstructor, but a miss throws IllegalStateException. The message names
     * the class and then lists one entry per argument type with its zero-based index, or a fixed
     * fragment when argTypes is empty.
     */
    public static final Constructor<?> requireConstructor(Class<?> cls, Class<?>... argTypes) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Constructor<?> constructor = findConstructor(cls, Arrays.copyOf(argTypes, argTypes.length));
        if (constructor != null) {
            return constructor;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getName() + "\n");
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!(argTypes.length == 0)) {
            int i = 0;
            for (Class<?> argType : argTypes) {
                int next = i + 1;
                StringBuilder entry = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null entry in argTypes is written with a fixed placeholder instead of a type
                // name. For example, argTypes {String.class, null} gives index 0 with
                // java.lang.String and index 1 with the placeholder.
                String typeName = argType != null ? argType.getName() : null;
                if (typeName == null) {
                    typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    Intrinsics.checkNotNull(typeName);
                }
                sb.append(entry.append(typeName).toString());
                i = next;
            }
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String message = sb.toString();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new IllegalStateException(message.toString());
    }

    /**
     * For an interface, getSuperclass returns null, so findMethodWith cannot climb to
     * superinterfaces. getMethods therefore supplies the public methods inherited from them. For a
     * class, getDeclaredMethods supplies the class's own methods at every access level, and
     * inherited ones are reached by the superclass walk.
     */
    public static final Method[] getCachedMethods(Class<?> cls) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final class MethodsLoader extends Lambda<Method[]> implements Function0<Method[]> {
            MethodsLoader() {
                super(0);
            }

            @Override
            public final Method[] invoke() {
                if (cls.isInterface()) {
                    Method[] methods = cls.getMethods();
                    Intrinsics.checkNotNull(methods);
                    return methods;
                }
                Method[] declaredMethods = cls.getDeclaredMethods();
                Intrinsics.checkNotNull(declaredMethods);
                return declaredMethods;
            }
        }
        return methodCache.getOrCompute(cls, new MethodsLoader());
    }

    /**
     * Only the class's own constructors at every access level; findConstructorWith never walks
     * superclasses.
     */
    public static final Constructor<?>[] getCachedConstructors(Class<?> cls) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final class ConstructorsLoader extends Lambda<Constructor<?>[]> implements Function0<Constructor<?>[]> {
            ConstructorsLoader() {
                super(0);
            }

            @Override
            public final Constructor<?>[] invoke() {
                Constructor<?>[] declaredConstructors = cls.getDeclaredConstructors();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return declaredConstructors;
            }
        }
        return constructorCache.getOrCompute(cls, new ConstructorsLoader());
    }

    /**
     * Only fields declared by cls itself; findField reaches inherited fields by stepping through
     * getSuperclass.
     */
    public static final Field[] getCachedFields(Class<?> cls) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final class FieldsLoader extends Lambda<Field[]> implements Function0<Field[]> {
            FieldsLoader() {
                super(0);
            }

            @Override
            public final Field[] invoke() {
                Field[] declaredFields = cls.getDeclaredFields();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return declaredFields;
            }
        }
        return fieldCache.getOrCompute(cls, new FieldsLoader());
    }

    /**
     * Checks cls first and, when searchSuper is true, each superclass in turn until getSuperclass
     * returns null. The nearest level that holds an accepted method wins, so a subclass override
     * is chosen over the superclass version. With searchSuper false only the list for cls is
     * scanned.
     */
    public static final Method findMethodWith(Class<?> cls, boolean searchSuper, Function1<? super Method, Boolean> predicate) {
        Method found;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Class<?> current = cls;
        do {
            Method[] cachedMethods = getCachedMethods(current);
            int i = 0;
            int length = cachedMethods.length;
            while (true) {
                if (i < length) {
                    Method method = cachedMethods[i];
                    if (predicate.invoke(method).booleanValue()) {
                        found = method;
                        break;
                    }
                    i++;
                } else {
                    found = null;
                    break;
                }
            }
            if (found != null) {
                found.setAccessible(true);
                return found;
            } else if (!searchSuper) {
                return null;
            } else {
                // For an interface or Object this yields null, which ends the loop and returns
                // null.
                current = current.getSuperclass();
            }
        } while (current != null);
        return null;
    }

    /**
     * Filters by exact name first, then applies the same per-index assignability rule as
     * findConstructor. For example, argTypes {Integer.class} accepts foo(int), foo(long) and
     * foo(Object), and the first of these in the cached array is returned.
     */
    public static final Method findMethod(Class<?> cls, String name, Class<?>[] argTypes, boolean searchSuper) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final class MethodPredicate extends Lambda<Boolean> implements Function1<Method, Boolean> {
            MethodPredicate() {
                super(1);
            }

            @Override
            public final Boolean invoke(Method method) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!Intrinsics.areEqual(name, method.getName())) {
                    return false;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return ClassUtils.isAssignable(argTypes, parameterTypes, true);
            }
        }
        return findMethodWith(cls, searchSuper, new MethodPredicate());
    }

    /**
     * A miss throws IllegalStateException whose message holds the class name, the searchSuper
     * value, the method name and the argument types, listed as in requireConstructor.
     */
    public static final Method requireMethod(Class<?> cls, String name, Class<?>[] argTypes, boolean searchSuper) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Method method = findMethod(cls, name, Arrays.copyOf(argTypes, argTypes.length), searchSuper);
        if (method != null) {
            return method;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + searchSuper + "\n");
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!(argTypes.length == 0)) {
            int i = 0;
            for (Class<?> argType : argTypes) {
                int next = i + 1;
                StringBuilder entry = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String typeName = argType != null ? argType.getName() : null;
                if (typeName == null) {
                    typeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    Intrinsics.checkNotNull(typeName);
                }
                sb.append(entry.append(typeName).toString());
                i = next;
            }
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String message = sb.toString();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new IllegalStateException(message.toString());
    }

    /**
     * At least one of name and type must be non-null, otherwise IllegalStateException. A null name
     * accepts any field name. A non-null type accepts a field whose declared type it is assignable
     * to with autoboxing, so Integer.class matches fields of type int, Integer, Number or Object.
     * The first field in getDeclaredFields order that passes both tests is made accessible and
     * returned.
     */
    public static final Field findField(Class<?> cls, String name, Class<?> type, boolean searchSuper) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (name == null && type == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}).toString());
        }
        Class<?> current = cls;
        do {
            Field[] cachedFields = getCachedFields(current);
            int length = cachedFields.length;
            int i = 0;
            while (i < length) {
                Field field = cachedFields[i];
                i++;
                boolean typeMatches = true;
                boolean nameMatches = name == null || Intrinsics.areEqual(name, field.getName());
                boolean hasType = type != null;
                if (hasType) {
                    Class<?> fieldType = field.getType();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (!ClassUtils.isAssignable(type, fieldType, true)) {
                        typeMatches = false;
                    }
                }
                if (nameMatches && typeMatches) {
                    field.setAccessible(true);
                    return field;
                }
            }
            // With searchSuper true the scan moves up one class per pass until getSuperclass
            // returns null. With searchSuper false the loop ends after cls and returns null.
            current = current.getSuperclass();
            if (current == null) {
                return null;
            }
        } while (searchSuper && cls.getSuperclass() != null);
        return null;
    }

    /**
     * Throws IllegalStateException instead of returning null. The message includes the requested
     * name and type only when each is non-null. The exception findField throws when both are null
     * passes through unchanged.
     */
    public static final Field requireField(Class<?> cls, String name, Class<?> type, boolean searchSuper) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Field field = findField(cls, name, type, searchSuper);
        if (field != null) {
            return field;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (name != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (type != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + sb);
        String message = sb.toString();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new IllegalStateException(message);
    }

    /**
     * A null result becomes IllegalStateException. This covers every void method, since
     * Method.invoke returns null for them. The cast to T is unchecked, so a wrong T fails only
     * where the caller uses the value, with ClassCastException.
     */
    public static final <T> T invokeNonNull(Object target, String name, Object[] args, boolean searchSuper) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Object result = invokeMethod(target, name, Arrays.copyOf(args, args.length), searchSuper);
        Object value = (result == null ? null : result);
        if (value != null) {
            return (T) value;
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}).toString());
    }

    public static Object invokeNonNull$default(Object target, String name, Object[] args, boolean searchSuper, int mask, Object unused) {
        // Only bit value 4 of mask is read; when it is set, searchSuper becomes true whatever was
        // passed, and unused is ignored.
        if ((mask & 4) != 0) {
            searchSuper = true;
        }
        Object result = invokeNonNull(target, name, args, searchSuper);
        return result;
    }

    /**
     * A Class target is searched as that class, not as java.lang.Class, which allows static calls;
     * any other target is searched by its runtime class. Static methods get a null receiver. Every
     * throwable is rethrown unchanged, including IllegalStateException from requireMethod,
     * NullPointerException for a null target and InvocationTargetException wrapping the method's
     * own exception.
     */
    public static final Object invokeMethod(Object target, String name, Object[] args, boolean searchSuper) {
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Pair<Class<?>[], Boolean> types = ParamTypeMatcher.typesOf(Arrays.copyOf(args, args.length));
            Class<?>[] argTypes = types.getFirst();
            boolean hasClassKey = types.getSecond();
            Method method = requireMethod(target instanceof Class ? (Class) target : target.getClass(), name, Arrays.copyOf(argTypes, argTypes.length), searchSuper);
            if (hasClassKey) {
                args = unwrapAll(Arrays.copyOf(args, args.length));
            }
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target, Arrays.copyOf(args, args.length));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static Object invokeMethod$default(Object target, String name, Object[] args, boolean searchSuper, int mask, Object unused) {
        // Same mask rule as invokeNonNull$default: bit value 4 forces searchSuper to true.
        if ((mask & 4) != 0) {
            searchSuper = true;
        }
        Object result = invokeMethod(target, name, args, searchSuper);
        return result;
    }

    /**
     * Uses the same target rule as invokeMethod, and a static field is read with a null receiver.
     * Field.get returns primitive values boxed, such as an int field read as Integer.
     */
    public static final Object readField(Object target, String name, Class<?> type, boolean searchSuper) {
        Class<?> cls;
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (target instanceof Class) {
                cls = (Class) target;
            } else {
                cls = target.getClass();
            }
            Field field = requireField(cls, name, type, searchSuper);
            Object receiver = null;
            if (!Modifier.isStatic(field.getModifiers())) {
                receiver = target;
            }
            return field.get(receiver);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * With type null, findField matches on name alone and returns the first field with that name,
     * starting at cls.
     */
    public static final Object readFieldByName(Object target, String name, boolean searchSuper) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return readField(target, name, null, searchSuper);
    }

    public static Object readFieldByName$default(Object target, String name, boolean searchSuper, int mask, Object unused) {
        // Here bit value 2 of mask, not 4, forces searchSuper to true.
        if ((mask & 2) != 0) {
            searchSuper = true;
        }
        return readFieldByName(target, name, searchSuper);
    }

    /**
     * Builds a new array of the same length. Each ClassKey becomes null, while a null stays null
     * and every other value is kept in place, so positions still line up with the resolved
     * parameter types.
     */
    private static final Object[] unwrapAll(Object... args) {
        int length = args.length;
        Object[] unwrapped = new Object[length];
        for (int i = 0; i < length; i++) {
            Object arg = args[i];
            unwrapped[i] = arg != null ? unwrapValue(arg) : null;
        }
        return unwrapped;
    }

    private static final Object unwrapValue(Object arg) {
        if (arg instanceof ClassKey) {
            return null;
        }
        return arg;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as is.
        // Callers write throw rethrow(th) so the compiler sees the catch block end, and no return
        // value is ever produced.
        throw (T) th;
    }
}
