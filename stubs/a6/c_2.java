// Stand-in for commonmark's node class org.commonmark.node.BulletList (R8-renamed a6.c_2).
package a6;

public class c_2 extends org.commonmark.node.BulletList {
}
