// Stand-in for commonmark's node class org.commonmark.node.Paragraph (R8-renamed a6.t_2).
package a6;

public class t_2 extends org.commonmark.node.Paragraph {
}
