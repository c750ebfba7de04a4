// Stand-in for commonmark's node class org.commonmark.node.HardLineBreak (R8-renamed a6.h).
package a6;

public class h extends org.commonmark.node.HardLineBreak {
}
