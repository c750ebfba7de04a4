// Stand-in for commonmark's block parser (org.commonmark.parser.block.AbstractBlockParser): b is the block it builds.
package c6;

import org.commonmark.node.Block;

public class a_2 {
    public Block b;

    /** parseInlines: the real parser behind W5.i has already parsed the inline content of each block. */
    public void g(W5.n_2 inlineParser) {
    }
}
