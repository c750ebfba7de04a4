// Stand-in for commonmark's node class org.commonmark.node.StrongEmphasis (R8-renamed a6.w_2).
package a6;

public class w_2 extends org.commonmark.node.StrongEmphasis {
}
