// Stand-in for commonmark's CoreHtmlNodeRenderer: renders the core node types through the real HtmlRenderer.
package e6;

import org.commonmark.node.Document;
import org.commonmark.node.Node;

public class b_2 {
    public final c1.i context;

    public b_2(c1.i context) {
        this.context = context;
    }

    /** A document renders as its blocks in turn, as the core renderer does. */
    public void render(Node node) {
        if (!(node instanceof Document)) {
            context.d.renderer.render(node, context.a_3.out);
            return;
        }
        for (Node child = node.getFirstChild(); child != null; child = child.getNext()) {
            context.d.renderer.render(child, context.a_3.out);
        }
    }
}
