// Stand-in for commonmark's code-span parser org.commonmark.internal.inline.BackticksInlineParser.
package X5;

public class d_2 extends org.commonmark.internal.inline.BackticksInlineParser implements g_2 {
}
