// Stand-in for two R8-merged commonmark classes: kind 10 the inline parser context (InlineParserContextImpl), kind 13 the HtmlRenderer builder.
package c1;

import java.util.List;
import java.util.Map;

public class c_2 {
    public final int kind;
    /** Builder (13): the attribute provider factories. */
    public List b;
    /** Builder (13): the node renderer factories. */
    public List c;
    /** Context (10): the link reference definitions, by label. */
    public Map definitions;
    /** Context (10): the custom delimiter processors. */
    public List delimiterProcessors;

    public c_2(int kind) {
        this.kind = kind;
    }

    public c_2(int kind, Map definitions, List delimiterProcessors) {
        this.kind = kind;
        this.definitions = definitions;
        this.delimiterProcessors = delimiterProcessors;
    }
}
