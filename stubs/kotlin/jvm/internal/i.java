// Stand-in for the obfuscated Kotlin runtime type kotlin.jvm.internal.i: only a field type in copied library code.
package kotlin.jvm.internal;

public interface i {
}
