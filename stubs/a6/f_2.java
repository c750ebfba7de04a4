// Stand-in for commonmark's node class org.commonmark.node.Emphasis (R8-renamed a6.f_2).
package a6;

public class f_2 extends org.commonmark.node.Emphasis {
}
