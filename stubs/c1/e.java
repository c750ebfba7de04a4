// Stand-in for commonmark's HtmlRenderer (org.commonmark.renderer.html.HtmlRenderer) built from the builder c1.c_2(13); it renders with the real one.
package c1;

import java.util.ArrayList;
import java.util.List;

import org.commonmark.renderer.html.CoreHtmlNodeRenderer;
import org.commonmark.renderer.html.HtmlNodeRendererFactory;
import org.commonmark.renderer.html.HtmlRenderer;

public class e {
    /** The attribute provider factories. */
    public final List b;
    /** The node renderer factories, the core one last. */
    public final List c;
    public final HtmlRenderer renderer;

    public e(c_2 builder) {
        b = new ArrayList(builder.b);
        c = new ArrayList(builder.c);
        c.add((HtmlNodeRendererFactory) CoreHtmlNodeRenderer::new);
        // Built from defaults, not these factories.
        renderer = HtmlRenderer.builder().build();
    }
}
