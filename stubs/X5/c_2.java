// Stand-in for commonmark's backslash-escape parser org.commonmark.internal.inline.BackslashInlineParser.
package X5;

public class c_2 extends org.commonmark.internal.inline.BackslashInlineParser implements g_2 {
}
