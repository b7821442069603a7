/*
 * Shows the reflection helpers on a nested Greeter. It builds one through its private constructor,
 * calls both a package-visible method and a private method inherited from Base, reads a private
 * field, and prints the IllegalStateException raised for a missing method.
 */
import androidx.app.reflect.ReflectionUtil;

public final class Example {
    static class Base {
        private String secret() {
            return "from a private method of Base";
        }
    }

    static final class Greeter extends Base {
        private final String name;

        private Greeter(String name) {
            this.name = name;
        }

        String greet(String greeting) {
            return greeting + ", " + name;
        }
    }

    public static void main(String[] args) throws Exception {
        // The single argument "Ada" selects the private Greeter(String) constructor.
        Greeter greeter = ReflectionUtil.createInstance(Greeter.class, "Ada");
        System.out.println("createInstance: a Greeter named " + greeter.name);
        System.out.println("invokeMethod greet: " + ReflectionUtil.invokeMethod(greeter, "greet", new Object[]{"hello"}, false));
        // Greeter declares no secret, so true is needed to let the lookup reach Base's private
        // method.
        System.out.println("invokeMethod secret: " + ReflectionUtil.invokeMethod(greeter, "secret", new Object[]{}, true));
        System.out.println("readFieldByName name: " + ReflectionUtil.readFieldByName(greeter, "name", false));
        try {
            ReflectionUtil.requireMethod(Greeter.class, "missing", new Class<?>[0], true);
        } catch (IllegalStateException e) {
            System.out.println("requireMethod missing: " + e);
        }
    }
}
