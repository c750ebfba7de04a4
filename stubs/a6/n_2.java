// Stand-in for commonmark's node class org.commonmark.node.Link (R8-renamed a6.n_2).
package a6;

public class n_2 extends org.commonmark.node.Link {
}
