// Stand-in for commonmark's node class org.commonmark.node.HtmlBlock (R8-renamed a6.j_2).
package a6;

public class j_2 extends org.commonmark.node.HtmlBlock {
}
