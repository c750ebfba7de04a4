// Stand-in for commonmark's entity parser org.commonmark.internal.inline.EntityInlineParser.
package X5;

public class e extends org.commonmark.internal.inline.EntityInlineParser implements g_2 {
}
