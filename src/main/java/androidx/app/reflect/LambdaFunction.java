package androidx.app.reflect;

public interface LambdaFunction<R> {
}
