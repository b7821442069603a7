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
    private static final LazyCache<Class<?>, Constructor<?>[]> constructorCache = new LazyCache<>();
    private static final LazyCache<Class<?>, Field[]> fieldCache = new LazyCache<>();
    private static final LazyCache<Class<?>, Method[]> methodCache = new LazyCache<>();

    public static final <T> T createInstance(Class<T> cls, Object... objArr) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Pair<Class<?>[], Boolean> typesOf = ParamTypeMatcher.typesOf(Arrays.copyOf(objArr, objArr.length));
        Class<?>[] clsArr = typesOf.getFirst();
        boolean booleanValue = typesOf.getSecond();
        Constructor<?> requireConstructor = requireConstructor(cls, Arrays.copyOf(clsArr, clsArr.length));
        if (booleanValue) {
            objArr = unwrapAll(Arrays.copyOf(objArr, objArr.length));
        }
        return (T) requireConstructor.newInstance(Arrays.copyOf(objArr, objArr.length));
    }

    public static final Constructor<?> findConstructor(Class<?> cls, Class<?>... clsArr) {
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
                return ClassUtils.isAssignable(clsArr, parameterTypes, true);
            }
        }
        return findConstructorWith(cls, new ConstructorPredicate());
    }

    public static final Constructor<?> findConstructorWith(Class<?> cls, Function1<? super Constructor<?>, Boolean> predicate) {
        Constructor<?> constructor;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Constructor<?>[] cachedConstructors = getCachedConstructors(cls);
        int length = cachedConstructors.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                constructor = null;
                break;
            }
            Constructor<?> constructor2 = cachedConstructors[i];
            if (predicate.invoke(constructor2).booleanValue()) {
                constructor = constructor2;
                break;
            }
            i++;
        }
        if (constructor != null) {
            constructor.setAccessible(true);
            return constructor;
        }
        return null;
    }

    public static final Constructor<?> requireConstructor(Class<?> cls, Class<?>... clsArr) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Constructor<?> findConstructor = findConstructor(cls, Arrays.copyOf(clsArr, clsArr.length));
        if (findConstructor != null) {
            return findConstructor;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getName() + "\n");
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!(clsArr.length == 0)) {
            int i = 0;
            for (Class<?> cls2 : clsArr) {
                int i2 = i + 1;
                StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String name = cls2 != null ? cls2.getName() : null;
                if (name == null) {
                    name = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    Intrinsics.checkNotNull(name);
                }
                sb.append(append.append(name).toString());
                i = i2;
            }
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String sb2 = sb.toString();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new IllegalStateException(sb2.toString());
    }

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

    public static final Method findMethodWith(Class<?> cls, boolean z, Function1<? super Method, Boolean> predicate) {
        Method found;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Class<?> cls3 = cls;
        do {
            Method[] cachedMethods = getCachedMethods(cls3);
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
            } else if (!z) {
                return null;
            } else {
                cls3 = cls3.getSuperclass();
            }
        } while (cls3 != null);
        return null;
    }

    public static final Method findMethod(Class<?> cls, String name, Class<?>[] clsArr, boolean z) {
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
                return ClassUtils.isAssignable(clsArr, parameterTypes, true);
            }
        }
        return findMethodWith(cls, z, new MethodPredicate());
    }

    public static final Method requireMethod(Class<?> cls, String name, Class<?>[] clsArr, boolean z) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Method findMethod = findMethod(cls, name, Arrays.copyOf(clsArr, clsArr.length), z);
        if (findMethod != null) {
            return findMethod;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + z + "\n");
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!(clsArr.length == 0)) {
            int i = 0;
            for (Class<?> cls2 : clsArr) {
                int i2 = i + 1;
                StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String name2 = cls2 != null ? cls2.getName() : null;
                if (name2 == null) {
                    name2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    Intrinsics.checkNotNull(name2);
                }
                sb.append(append.append(name2).toString());
                i = i2;
            }
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String sb2 = sb.toString();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new IllegalStateException(sb2.toString());
    }

    public static final Field findField(Class<?> cls, String str, Class<?> cls2, boolean z) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (str == null && cls2 == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}).toString());
        }
        Class<?> cls3 = cls;
        do {
            Field[] cachedFields = getCachedFields(cls3);
            int length = cachedFields.length;
            int i = 0;
            while (i < length) {
                Field field = cachedFields[i];
                i++;
                boolean z2 = true;
                boolean z3 = str == null || Intrinsics.areEqual(str, field.getName());
                boolean z4 = cls2 != null;
                if (z4) {
                    Class<?> type = field.getType();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (!ClassUtils.isAssignable(cls2, type, true)) {
                        z2 = false;
                    }
                }
                if (z3 && z2) {
                    field.setAccessible(true);
                    return field;
                }
            }
            cls3 = cls3.getSuperclass();
            if (cls3 == null) {
                return null;
            }
        } while (z && cls.getSuperclass() != null);
        return null;
    }

    public static final Field requireField(Class<?> cls, String str, Class<?> cls2, boolean z) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Field findField = findField(cls, str, cls2, z);
        if (findField != null) {
            return findField;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (str != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (cls2 != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + sb);
        String sb2 = sb.toString();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        throw new IllegalStateException(sb2);
    }

    public static final <T> T invokeNonNull(Object obj, String str, Object[] objArr, boolean z) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Object invokeMethod = invokeMethod(obj, str, Arrays.copyOf(objArr, objArr.length), z);
        Object obj2 = (invokeMethod == null ? null : invokeMethod);
        if (obj2 != null) {
            return (T) obj2;
        }
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}).toString());
    }

    public static Object invokeNonNull$default(Object obj, String str, Object[] objArr, boolean z, int i, Object obj2) {
        if ((i & 4) != 0) {
            z = true;
        }
        Object invokeNonNull = invokeNonNull(obj, str, objArr, z);
        return invokeNonNull;
    }

    public static final Object invokeMethod(Object target, String str, Object[] objArr, boolean z) {
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Pair<Class<?>[], Boolean> typesOf = ParamTypeMatcher.typesOf(Arrays.copyOf(objArr, objArr.length));
            Class<?>[] clsArr = typesOf.getFirst();
            boolean booleanValue = typesOf.getSecond();
            Method requireMethod = requireMethod(target instanceof Class ? (Class) target : target.getClass(), str, Arrays.copyOf(clsArr, clsArr.length), z);
            if (booleanValue) {
                objArr = unwrapAll(Arrays.copyOf(objArr, objArr.length));
            }
            return requireMethod.invoke(Modifier.isStatic(requireMethod.getModifiers()) ? null : target, Arrays.copyOf(objArr, objArr.length));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static Object invokeMethod$default(Object obj, String str, Object[] objArr, boolean z, int i, Object obj2) {
        if ((i & 4) != 0) {
            z = true;
        }
        Object invokeMethod = invokeMethod(obj, str, objArr, z);
        return invokeMethod;
    }

    public static final Object readField(Object cls, String str, Class<?> cls2, boolean z) {
        Class<?> cls3;
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (cls instanceof Class) {
                cls3 = (Class) cls;
            } else {
                cls3 = cls.getClass();
            }
            Field requireField = requireField(cls3, str, cls2, z);
            Object obj = null;
            if (!Modifier.isStatic(requireField.getModifiers())) {
                obj = cls;
            }
            return requireField.get(obj);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final Object readFieldByName(Object target, String str, boolean z) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return readField(target, str, null, z);
    }

    public static Object readFieldByName$default(Object obj, String str, boolean z, int i, Object obj2) {
        if ((i & 2) != 0) {
            z = true;
        }
        return readFieldByName(obj, str, z);
    }

    private static final Object[] unwrapAll(Object... objArr) {
        int length = objArr.length;
        Object[] objArr2 = new Object[length];
        for (int i = 0; i < length; i++) {
            Object obj = objArr[i];
            objArr2[i] = obj != null ? unwrapValue(obj) : null;
        }
        return objArr2;
    }

    private static final Object unwrapValue(Object obj) {
        if (obj instanceof ClassKey) {
            return null;
        }
        return obj;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
