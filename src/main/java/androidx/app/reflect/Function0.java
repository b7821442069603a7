package androidx.app.reflect;

public interface Function0<R> {
    R invoke();
}
