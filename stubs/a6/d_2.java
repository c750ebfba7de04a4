// Stand-in for commonmark's node class org.commonmark.node.Code (R8-renamed a6.d_2).
package a6;

public class d_2 extends org.commonmark.node.Code {
}
