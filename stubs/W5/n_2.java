// Stand-in for commonmark's inline parser (org.commonmark.internal.InlineParserImpl) over the context c1.c_2(10, ...).
package W5;

import java.util.List;
import java.util.Map;

import org.commonmark.parser.delimiter.DelimiterProcessor;

public class n_2 {
    public final c1.c_2 context;

    public n_2(c1.c_2 context) {
        this.context = context;
    }

    /** addDelimiterProcessors: maps the opening and closing character of each processor to it. */
    public static void b(List delimiterProcessors, Map delimiterMap) {
        for (Object item : delimiterProcessors) {
            DelimiterProcessor processor = (DelimiterProcessor) item;
            // A repeated character is overwritten here. Commonmark throws or staggers instead.
            delimiterMap.put(processor.getOpeningCharacter(), processor);
            delimiterMap.put(processor.getClosingCharacter(), processor);
        }
    }
}
