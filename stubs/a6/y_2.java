// Stand-in for commonmark's node class org.commonmark.node.ThematicBreak (R8-renamed a6.y_2).
package a6;

public class y_2 extends org.commonmark.node.ThematicBreak {
}
