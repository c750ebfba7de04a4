// Stand-in for commonmark's node class org.commonmark.node.IndentedCodeBlock (R8-renamed a6.m_2).
package a6;

public class m_2 extends org.commonmark.node.IndentedCodeBlock {
}
