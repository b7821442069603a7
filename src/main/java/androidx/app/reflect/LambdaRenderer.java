package androidx.app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.StringJoiner;

public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(ArityLambda<?> lambda) {
        for (Type type : lambda.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType) {
                return render(((ParameterizedType) type).getActualTypeArguments());
            }
        }
        return lambda.getClass().getName();
    }

    private static String render(Type[] typeArgs) {
        StringJoiner params = new StringJoiner(", ", "(", ")");
        for (int i = 0; i < typeArgs.length - 1; i++) {
            params.add(typeArgs[i].getTypeName());
        }
        return params + " -> " + typeArgs[typeArgs.length - 1].getTypeName();
    }
}
