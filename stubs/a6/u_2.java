// Stand-in for commonmark's node class org.commonmark.node.SoftLineBreak (R8-renamed a6.u_2).
package a6;

public class u_2 extends org.commonmark.node.SoftLineBreak {
}
