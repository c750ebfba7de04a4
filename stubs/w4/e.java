// Stand-in for commonmark's default inline parser factory (org.commonmark.parser.InlineParserFactory making InlineParserImpl).
package w4;

import org.commonmark.internal.InlineParserImpl;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.InlineParserContext;
import org.commonmark.parser.InlineParserFactory;

public class e implements InlineParserFactory {
    @Override
    public InlineParser create(InlineParserContext context) {
        return new InlineParserImpl(context);
    }
}
