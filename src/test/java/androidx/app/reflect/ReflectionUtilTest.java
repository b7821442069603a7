/*
 * Checks ReflectionUtil's constructor, method and field lookup against a small Base/Child
 * hierarchy whose members are private, overloaded, static or throwing. Each test calls the helpers
 * directly and asserts the member found, the value returned by a reflective call, or the
 * IllegalStateException raised when nothing matches. The shared child, named ann with size 3,
 * fixes expected strings such as x-ann3. The boolean passed to the find, require, invoke and read
 * helpers decides whether superclasses are searched.
 */
package androidx.app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public final class ReflectionUtilTest {
    /**
     * Members here are private to Base, so from Child they can be found only when superclasses are
     * searched.
     */
    static class Base {
        private static String label = "base";
        private int count = 7;

        private String hidden(String text) {
            return "hidden " + text;
        }
    }

    static final class Child extends Base {
        private final String name;
        private final int size;

        private Child(String name, int size) {
            this.name = name;
            this.size = size;
        }

        String describe(String prefix) {
            return prefix + name + size;
        }

        String pick(String text) {
            return "string " + text;
        }

        /**
         * A ClassKey(Integer) holding no value must pick this overload, which returns "integer
         * null".
         */
        String pick(Integer number) {
            return "integer " + number;
        }

        String nothing() {
            return null;
        }

        void fail() {
            throw new UnsupportedOperationException("boom");
        }

        /**
         * Static and primitive, so it is called through the Class object, and a boxed 4 has to
         * match int.
         */
        static int twice(int n) {
            return 2 * n;
        }
    }

    /**
     * Named inherits invoke from Function1, and the cached method list is expected to include it.
     */
    interface Named extends Function1<String, String> {
        String name();
    }

    private final Child child = new Child("ann", 3);

    @Test
    public void createInstanceUsesTheFittingConstructor() throws Exception {
        Child made = ReflectionUtil.createInstance(Child.class, "bob", 4);
        assertEquals("bob4", made.name + made.size);
        // ClassKey(String) passes null for name while still selecting the (String, int)
        // constructor.
        Child withNull = ReflectionUtil.createInstance(Child.class, new ClassKey(String.class), 5);
        assertNull(withNull.name);
    }

    @Test
    public void constructorLookup() {
        Constructor<?> found = ReflectionUtil.findConstructor(Child.class, String.class, int.class);
        // Finding the private constructor is expected to make it accessible as well.
        assertTrue(found.isAccessible());
        // The predicate form returns null when nothing matches, instead of throwing.
        assertNull(ReflectionUtil.findConstructorWith(Child.class, c -> c.getParameterCount() == 5));
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> ReflectionUtil.requireConstructor(Child.class, Long.class));
        // The failure message must name the class that was searched.
        assertTrue(e.getMessage().contains(Child.class.getName()));
    }

    @Test
    public void methodLookupSearchesSuperclassesOnlyWhenAsked() {
        Class<?>[] text = {String.class};
        // Without superclass search, hidden, which is declared on Base, is not found from Child.
        assertNull(ReflectionUtil.findMethod(Child.class, "hidden", text, false));
        assertEquals(Base.class, ReflectionUtil.findMethod(Child.class, "hidden", text, true).getDeclaringClass());
        assertNotNull(ReflectionUtil.findMethodWith(Child.class, false, m -> m.getName().equals("describe")));
        assertThrows(IllegalStateException.class,
                () -> ReflectionUtil.requireMethod(Child.class, "absent", new Class<?>[0], true));
    }

    @Test
    public void invokeMethodCallsInstancePrivateAndStaticMethods() {
        assertEquals("x-ann3", ReflectionUtil.invokeMethod(child, "describe", new Object[]{"x-"}, false));
        assertEquals("hidden y", ReflectionUtil.invokeMethod(child, "hidden", new Object[]{"y"}, true));
        assertEquals(8, ReflectionUtil.invokeMethod(Child.class, "twice", new Object[]{4}, false));
        // Although false is passed, both bridges must reach Base's hidden, so under mask 4 the
        // flag is not taken from that argument.
        assertEquals("hidden z", ReflectionUtil.invokeMethod$default(child, "hidden", new Object[]{"z"}, false, 4, null));
        assertEquals("hidden w", ReflectionUtil.invokeNonNull$default(child, "hidden", new Object[]{"w"}, false, 4, null));
        // invokeNonNull turns the null returned by nothing into an IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> ReflectionUtil.invokeNonNull(child, "nothing", new Object[0], false));
    }

    @Test
    public void fieldLookupByNameOrType() {
        // A null type means the field is matched by name alone.
        assertNull(ReflectionUtil.findField(Child.class, "count", null, false));
        assertEquals(Base.class, ReflectionUtil.findField(Child.class, "count", null, true).getDeclaringClass());
        // A null name means the field is matched by type; count belongs to Base, so the only int
        // field found on Child is size.
        assertEquals("size", ReflectionUtil.findField(Child.class, null, int.class, false).getName());
        assertThrows(IllegalStateException.class,
                () -> ReflectionUtil.requireField(Child.class, "absent", null, true));
    }

    @Test
    public void readFieldReadsInstanceAndStaticFields() {
        assertEquals("ann", ReflectionUtil.readField(child, "name", null, false));
        assertEquals(7, ReflectionUtil.readFieldByName(child, "count", true));
        // A static field is read by passing the Class itself in place of an instance.
        assertEquals("base", ReflectionUtil.readFieldByName(Base.class, "label", false));
        // Returns 7 from Base's count even though false is passed, because mask 2 keeps the flag
        // argument from being used.
        assertEquals(7, ReflectionUtil.readFieldByName$default(child, "count", false, 2, null));
    }

    @Test
    public void memberCachesKeepTheirArrays() {
        // assertSame requires the same array instance on repeated calls, not an equal copy.
        assertSame(ReflectionUtil.getCachedMethods(Child.class), ReflectionUtil.getCachedMethods(Child.class));
        assertSame(ReflectionUtil.getCachedConstructors(Child.class), ReflectionUtil.getCachedConstructors(Child.class));
        assertSame(ReflectionUtil.getCachedFields(Child.class), ReflectionUtil.getCachedFields(Child.class));
        assertTrue(Arrays.stream(ReflectionUtil.getCachedMethods(Named.class)).map(Method::getName)
                .anyMatch("invoke"::equals));
    }

    @Test
    public void nullArgumentsMatchByTypeClassKeyAndBoxing() {
        // A plain null still matches describe(String), giving "null" followed by ann3.
        assertEquals("nullann3", ReflectionUtil.invokeMethod(child, "describe", new Object[]{null}, false));
        assertEquals("integer null", ReflectionUtil.invokeMethod(child, "pick", new Object[]{new ClassKey(Integer.class)}, false));
        // A null cannot be passed to twice's primitive int, so no method matches.
        assertThrows(IllegalStateException.class,
                () -> ReflectionUtil.invokeMethod(Child.class, "twice", new Object[]{null}, false));
    }

    @Test
    public void findFieldNeedsANameOrAType() {
        // With neither a name nor a type, lookup fails instead of returning an arbitrary field.
        assertThrows(IllegalStateException.class, () -> ReflectionUtil.findField(Child.class, null, null, true));
    }

    @Test
    public void exceptionOfTheInvokedMethodReachesTheCaller() {
        // An exception thrown by the invoked method is not unwrapped: the caller gets
        // InvocationTargetException, with the original exception as its cause.
        InvocationTargetException e = assertThrows(InvocationTargetException.class,
                () -> ReflectionUtil.invokeMethod(child, "fail", new Object[0], false));
        assertTrue(e.getCause() instanceof UnsupportedOperationException);
    }

    @Test
    public void missingMembersFailWithIllegalState() {
        // 1.5 is boxed as a Double, and no constructor takes a single Double.
        assertThrows(IllegalStateException.class, () -> ReflectionUtil.createInstance(Child.class, 1.5));
        assertThrows(IllegalStateException.class,
                () -> ReflectionUtil.invokeMethod(child, "absent", new Object[0], true));
    }
}
