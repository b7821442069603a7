/*
 * Declares an empty package-private class with no members.
 */
package androidx.app.reflect;

class Lazies {
}
