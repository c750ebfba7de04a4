// Stand-in for commonmark's node class org.commonmark.node.BlockQuote (R8-renamed a6.b_2).
package a6;

public class b_2 extends org.commonmark.node.BlockQuote {
}
