// Stand-in for the cipher that reveals the library's hidden strings. By the project's rule no working
// decoder is written: it returns the data as a plain String and leaves the key unused.
package androidx.app.reflect;

final class StringCipher {
    /**
     * The bytes are turned into text with the platform default charset, so the output can vary
     * between platforms.
     */
    String decode(byte[] data, byte[] key) {
        return new String(data);
    }
}
