// Stand-in for commonmark's node class org.commonmark.node.Heading (R8-renamed a6.i).
package a6;

public class i extends org.commonmark.node.Heading {
}
