// Stand-in for commonmark's node class org.commonmark.node.FencedCodeBlock (R8-renamed a6.g_2).
package a6;

public class g_2 extends org.commonmark.node.FencedCodeBlock {
}
