// Stand-in for commonmark's node class org.commonmark.node.Image (R8-renamed a6.l_2).
package a6;

public class l_2 extends org.commonmark.node.Image {
}
