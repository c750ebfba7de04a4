// Stand-in for commonmark's node class org.commonmark.node.Text (R8-renamed a6.x_2).
package a6;

public class x_2 extends org.commonmark.node.Text {
}
