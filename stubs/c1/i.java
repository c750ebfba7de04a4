// Stand-in for commonmark's HtmlRenderer.RendererContext: a_3 the writer, b the attribute providers, c the node renderer map (a TaggedDelegate of kind 14), d the renderer.
package c1;

import java.util.List;
import java.util.Map;

import app.core.TaggedDelegate;
import org.commonmark.node.Node;

public class i {
    public e6.d_2 a_3;
    public List b;
    public Object c;
    public e d;

    /** render: hands the node to the renderer mapped to its type, if any. */
    public void o(Node node) {
        e6.b_2 nodeRenderer = (e6.b_2) ((Map) ((TaggedDelegate) c).target).get(node.getClass());
        if (nodeRenderer != null) {
            nodeRenderer.render(node);
        }
    }
}
