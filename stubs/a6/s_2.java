// Stand-in for commonmark's node class org.commonmark.node.OrderedList (R8-renamed a6.s_2).
package a6;

public class s_2 extends org.commonmark.node.OrderedList {
}
