package androidx.app.reflect;

public interface Transform<P1, R> {
    R apply(P1 p1);
}
