// Stand-in for commonmark's DocumentParser (org.commonmark.internal.DocumentParser): takes the input line by line and parses it with the real one.
package W5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.commonmark.internal.BlockQuoteParser;
import org.commonmark.internal.DocumentParser;
import org.commonmark.internal.FencedCodeBlockParser;
import org.commonmark.internal.HeadingParser;
import org.commonmark.internal.HtmlBlockParser;
import org.commonmark.internal.IndentedCodeBlockParser;
import org.commonmark.internal.ListBlockParser;
import org.commonmark.internal.ThematicBreakParser;
import org.commonmark.node.Block;
import org.commonmark.node.BlockQuote;
import org.commonmark.node.Document;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.ListBlock;
import org.commonmark.node.ThematicBreak;
import org.commonmark.parser.IncludeSourceSpans;
import org.commonmark.parser.block.BlockParserFactory;

public class i {
    /** The core block types, in the order their factories are tried. */
    public static final Set<Class<? extends Block>> r = DocumentParser.getDefaultBlockParserTypes();
    /** The factory of each core block type. */
    public static final Map<Class<? extends Block>, BlockParserFactory> s = new LinkedHashMap<>();

    static {
        s.put(BlockQuote.class, new BlockQuoteParser.Factory());
        s.put(Heading.class, new HeadingParser.Factory());
        s.put(FencedCodeBlock.class, new FencedCodeBlockParser.Factory());
        s.put(HtmlBlock.class, new HtmlBlockParser.Factory());
        s.put(ThematicBreak.class, new ThematicBreakParser.Factory());
        s.put(ListBlock.class, new ListBlockParser.Factory());
        s.put(IndentedCodeBlock.class, new IndentedCodeBlockParser.Factory());
    }

    /** The document's block parser; n.b is the document once f has closed it. */
    public final c6.a_2 n = new c6.a_2();
    /** The open block parsers, the document's first. */
    public final ArrayList p = new ArrayList();
    /** The block parsers whose inlines are still to parse: none, the real parser parses them in f. */
    public final ArrayList q = new ArrayList();
    /** The link reference definitions, by label (the real parser keeps and uses its own). */
    public final LinkedHashMap l = new LinkedHashMap();
    /** The custom delimiter processors. */
    public final List o;

    private final List blockParserFactories;
    private final w4.e inlineParserFactory;
    private final StringBuilder input = new StringBuilder();

    public i(List blockParserFactories, List delimiterProcessors, w4.e inlineParserFactory) {
        this.blockParserFactories = blockParserFactories;
        this.o = delimiterProcessors;
        this.inlineParserFactory = inlineParserFactory;
        p.add(n);
    }

    /** incorporateLine: takes one line of input, without its terminator. */
    public void i(String line) {
        // The line is only buffered here. Commonmark's parser opens and continues blocks as each
        // line arrives.
        input.append(line).append('\n');
    }

    /** closeBlockParsers: closes the last count open blocks; closing the document parses the whole input. */
    public void f(int count) {
        for (int k = 0; k < count; k++) {
            // Closing any other parser only drops it from the list here. Commonmark's parser
            // finalizes each block it closes.
            if (p.remove(p.size() - 1) == n) {
                Document parsed = new DocumentParser(blockParserFactories, inlineParserFactory, Collections.emptyList(),
                        o, Collections.emptyList(), Collections.emptySet(), IncludeSourceSpans.NONE).parse(input.toString());
                a6.e document = new a6.e();
                while (parsed.getFirstChild() != null) {
                    document.appendChild(parsed.getFirstChild());
                }
                n.b = document;
            }
        }
    }
}
