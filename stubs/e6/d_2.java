// Stand-in for commonmark's HtmlWriter (org.commonmark.renderer.html.HtmlWriter) over the page body.
package e6;

import org.commonmark.renderer.html.HtmlWriter;

public class d_2 extends HtmlWriter {
    public final Appendable out;

    public d_2(StringBuilder out) {
        super(out);
        this.out = out;
    }
}
