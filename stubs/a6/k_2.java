// Stand-in for commonmark's node class org.commonmark.node.HtmlInline (R8-renamed a6.k_2).
package a6;

public class k_2 extends org.commonmark.node.HtmlInline {
}
