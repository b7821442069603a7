package androidx.app.reflect;

import java.io.Serializable;

public abstract class ArityLambda<R> implements LambdaFunction<R>, Serializable {
    private final int arity;
    
    public ArityLambda(int i) {
        this.arity = i;
    }

    @Override
    public String toString() {
        return LambdaRenderer.render(this);
    }
}
