// Stand-in for commonmark's node class org.commonmark.node.ListItem (R8-renamed a6.q_2).
package a6;

public class q_2 extends org.commonmark.node.ListItem {
}
