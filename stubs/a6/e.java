// Stand-in for commonmark's node class org.commonmark.node.Document (R8-renamed a6.e).
package a6;

public class e extends org.commonmark.node.Document {
}
