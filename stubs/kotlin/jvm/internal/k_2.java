// Stand-in for the obfuscated Kotlin runtime type kotlin.jvm.internal.k_2: only a cast target in copied library code.
package kotlin.jvm.internal;

public interface k_2 {
}
