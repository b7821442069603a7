/*
 * Memoizes one computed value per key in a concurrent map.
 */
package androidx.app.reflect;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function0;

public final class LazyCache<K, V> {
    private final ConcurrentHashMap<K, V> values = new ConcurrentHashMap<>();

    public V getOrCompute(K key, Function0<? extends V> loader) {
        // The loader runs only when the key is absent, and a null result is not stored.
        return values.computeIfAbsent(key, k -> loader.invoke());
    }
}
