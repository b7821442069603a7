/*
 * Empty subclass of Lazies that declares no members of its own.
 */
package androidx.app.reflect;

class ReflectionSupport extends Lazies {
}
