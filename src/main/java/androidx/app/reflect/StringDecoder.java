/*
 * Forwards each decode call to one shared static StringCipher instance.
 */
package androidx.app.reflect;

public final class StringDecoder {
    private static final StringCipher decoder = new StringCipher();
    
    public static String decode(byte[] data, byte[] key) {
        return decoder.decode(data, key);
    }
}
