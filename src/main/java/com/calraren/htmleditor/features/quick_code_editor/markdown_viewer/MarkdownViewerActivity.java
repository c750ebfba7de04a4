/*
 * Renders a stored Markdown file to HTML and shows it in a WebView. onCreate sets up the toolbar
 * and banner, reads the file, then assembles the parser configuration. That configuration has
 * block factories taken from i.s for each class in i.r, delimiter processors for '*' and '_',
 * inline handlers keyed by '\\', '`', '&' and '<', and a BitSet of special characters. The input
 * is fed to an i instance one line at a time. At the end of the input the parse is finished and
 * every block parser receives one shared W5.n_2. The resulting document is rendered through c1.i
 * into a StringBuilder, wrapped in html and body tags, and loaded into the WebView.
 */
package com.calraren.htmleditor.features.quick_code_editor.markdown_viewer;

import helpers.StringUtils;

import W5.i;

import X5.c_2;
import X5.d_2;
import X5.g_2;

import a6.j_2;
import a6.k_2;
import a6.l_2;
import a6.m_2;
import a6.q_2;
import a6.s_2;
import a6.t_2;
import a6.u_2;
import a6.w_2;
import a6.x_2;
import a6.y_2;

import app.selrevio.template.CompositeCallbackHandler;
import app.core.AdRequestBuilder;
import app.core.TaggedDelegate;
import app.selrevio.template.ActivityTagResolver;

import theme.ThemeApplier;

import androidx.core.view.ViewCompat;

import storage.AssetStorage;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import state.AppStateHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class MarkdownViewerActivity extends AppCompatActivity {
    public static int defaultValue;

    public ImageButton backButton;
    public WebView markdownWebView;
    public AppStateHelper prefsHelper;
    public AssetStorage assetStorage;

    public final String toolbarTitleText = "Markdown Viewer";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35) {
            EdgeToEdge.a(this);
        }
        super.onCreate(savedInstanceState);

        assetStorage = new AssetStorage(this, 0);

        prefsHelper = new AppStateHelper(this);
        prefsHelper.init();

        setContentView(R.layout.activity_markdown_viewer);
        g.n_2.init();

        ActionBar actionBar = getAppBar();
        getWindow();

        new ThemeApplier(this).apply(actionBar, false);

        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(toolbarTitleText);

        backButton = findViewById(R.id.backButton);
        if (prefsHelper.isPremiumSync()) {
            backButton.setVisibility(View.GONE);
        }

        AdView bannerAdView = findViewById(R.id.bannerAdView);

        if (prefsHelper.isPremiumSync()) {
            bannerAdView.setVisibility(View.GONE);
        } else {
            bannerAdView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(10));
            com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), bannerAdView);
        }

        View rootLayout = findViewById(R.id.main);
        CompositeCallbackHandler windowInsetsManager = new CompositeCallbackHandler(14);
        ViewCompat.attach(rootLayout, windowInsetsManager);

        markdownWebView = findViewById(R.id.webView);

        markdownWebView.getSettings().setJavaScriptEnabled(true);

        String markdownInput;
        markdownInput = assetStorage.readFile("AloaskUtilities/MarkdownEditor/file.md");

        // Set up the markdown parser
        ArrayList extraBlockFactories = new ArrayList<>();
        ArrayList delimiterProcessors = new ArrayList<>();
        ArrayList postProcessors = new ArrayList<>();
        Set coreBlockTypes = i.r;
        ArrayList blockFactories = new ArrayList<>();
        // extraBlockFactories is empty, so the list holds only the core factories, one per class
        // in i.r, in that set's iteration order.
        blockFactories.addAll(extraBlockFactories);
        for (Class blockType : (Set<Class>) coreBlockTypes) {
            blockFactories.add(i.s.get(blockType));
        }
        w4.e inlineParserFactory = new w4.e();
        new LinkedHashMap<>();
        HashMap delimiterMap = new HashMap<>();
        // Registers the '*' and '_' processors into delimiterMap, keyed by character. The custom
        // ones from delimiterProcessors follow, and that list is empty here.
        W5.n_2.b((List) Arrays.asList(new d6.a_2[]{new X5.a_2('*'), new X5.a_2('_')}), delimiterMap);
        W5.n_2.b(delimiterProcessors, delimiterMap);
        HashMap inlineParsers = new HashMap<>();
        inlineParsers.put('\\', Collections.singletonList(new c_2()));
        inlineParsers.put('`', Collections.singletonList(new d_2()));
        inlineParsers.put('&', Collections.singletonList(new X5.e()));
        // '<' maps to two handlers in this order; each other key has exactly one.
        inlineParsers.put('<', Arrays.asList(new g_2[]{new X5.b_2(), new X5.f_2()}));
        Set delimiterChars = delimiterMap.keySet();
        Set inlineParserChars = inlineParsers.keySet();
        // Gets a bit for every key of delimiterMap and inlineParsers, plus the four fixed codes
        // set below.
        BitSet specialChars = new BitSet();
        for (Character character : (Set<Character>) delimiterChars) {
            specialChars.set(character.charValue());
        }
        for (Character character : (Set<Character>) inlineParserChars) {
            specialChars.set(character.charValue());
        }
        specialChars.set(91);
        specialChars.set(93);
        specialChars.set(33);
        specialChars.set(10);
        // A null input stops onCreate with this message before any line is fed. An empty string
        // feeds no lines but still goes through finishing and rendering.
        if (markdownInput == null) {
            throw new NullPointerException("input must not be null");
        }
        i documentParser = new i(blockFactories, delimiterProcessors, inlineParserFactory);
        // Feed the input to the parser one line at a time
        int lineStart = 0;
        while (true) {
            int length = markdownInput.length();
            int lineEnd = lineStart;
            // Scans from lineStart to the next '\n' or '\r'. Reaching the end without one sets
            // lineEnd to -1, which marks the last line.
            while (true) {
                if (lineEnd >= length) {
                    lineEnd = -1;
                    break;
                }
                char current = markdownInput.charAt(lineEnd);
                if (current == '\n' || current == '\r') {
                    break;
                }
                lineEnd++;
            }
            if (lineEnd == -1) {
                // Feeds the remaining text only when some is left. For "a\nb" the loop has fed
                // "a", lineStart is 2 and "b" is fed here. For "a\n", lineStart equals the length
                // (2), so no empty trailing line is added.
                if (markdownInput.length() > 0 && (lineStart == 0 || lineStart < markdownInput.length())) {
                    documentParser.i(markdownInput.substring(lineStart));
                }
                // Finishing runs once, after every line has been fed, and before documentParser.l,
                // .o and .q are read below.
                documentParser.f(documentParser.p.size());
                c1.c_2 inlineContext = new c1.c_2(10, documentParser.l, documentParser.o);
                W5.n_2 inlineParser = new W5.n_2(inlineContext);
                ArrayList blockParsers = documentParser.q;
                int blockCount = blockParsers.size();
                int blockIndex = 0;
                // Every block parser in q is handed the same W5.n_2 instance, built from
                // documentParser.l and documentParser.o.
                while (blockIndex < blockCount) {
                    Object blockParser = blockParsers.get(blockIndex);
                    blockIndex++;
                    ((c6.a_2) blockParser).g(inlineParser);
                }
                // The document root is taken from documentParser.n only after every block parser
                // has received the inline parser.
                a6.e document = (a6.e) documentParser.n.b;
                Iterator postProcessorIterator = postProcessors.iterator();
                // postProcessors must stay empty, because any element reaches the throw. As a
                // result, the document is rendered exactly as parsed.
                if (postProcessorIterator.hasNext()) {
                    throw StringUtils.unexpectedElement(postProcessorIterator);
                }

                // Render the parsed document to HTML
                c1.c_2 rendererBuilder = new c1.c_2(13);
                List schemes = Arrays.asList(new String[]{"http", "https", "mailto"});
                new HashSet<>(schemes);
                rendererBuilder.b = new ArrayList<>();
                rendererBuilder.c = new ArrayList<>();
                c1.e renderer = new c1.e(rendererBuilder);
                StringBuilder html = new StringBuilder("<html><body>");
                StringBuilder body = new StringBuilder();
                e6.d_2 writer = new e6.d_2(body);
                c1.i renderContext = new c1.i();
                renderContext.d = renderer;
                // The target of this TaggedDelegate is used as a HashMap from node class to
                // renderer, and the loop below fills it.
                renderContext.c = new TaggedDelegate(14);
                renderContext.a_3 = writer;
                ArrayList attributeProviders = (ArrayList) renderer.b;
                int providerCount = attributeProviders.size();
                renderContext.b = new ArrayList<>(providerCount);
                Iterator providerIterator = attributeProviders.iterator();
                // As with postProcessors, any attribute provider present here leads to the throw.
                // renderContext.b is only sized to the provider count.
                if (providerIterator.hasNext()) {
                    throw StringUtils.unexpectedElement(providerIterator);
                }
                ArrayList rendererFactories = (ArrayList) renderer.c;
                // Walks the factories from last to first, and each pass puts a new e6.b_2 for all
                // twenty node classes into the same map. The pass for index 0 therefore runs last
                // and its renderer wins: with two entries, index 1 registers first and index 0
                // overwrites every class.
                for (int factoryIndex = rendererFactories.size() - 1; factoryIndex >= 0; factoryIndex--) {
                    e6.b_2 coreRenderer = new e6.b_2(renderContext);
                    TaggedDelegate nodeRenderers = (TaggedDelegate) renderContext.c;
                    List<Class> nodeTypes = Arrays.asList(new Class[]{a6.e.class, a6.i.class, t_2.class, a6.b_2.class,
                            a6.c_2.class, a6.g_2.class, j_2.class, y_2.class, m_2.class, a6.n_2.class, q_2.class,
                            s_2.class, l_2.class, a6.f_2.class, w_2.class, x_2.class, a6.d_2.class, k_2.class,
                            u_2.class, a6.h.class});
                    // The twenty classes are distinct, so each becomes exactly one map key; the
                    // HashSet only changes the insertion order.
                    for (Class nodeType : new HashSet<>(nodeTypes)) {
                        ((HashMap) nodeRenderers.target).put(nodeType, coreRenderer);
                    }
                }
                // Rendering writes through writer into body. html holds only the opening tags
                // until body is appended on the next line.
                renderContext.o(document);
                String page = html.append(body.toString()).append("</body></html>").toString();
                // loadDataWithBaseURL takes the page inline; the UTF-8 encoding argument keeps
                // non-ASCII text intact.
                markdownWebView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
                // This return inside the line loop is the method's only normal exit, so release
                // has to sit here rather than after the loop.
                prefsHelper.release();
                return;
            }
            documentParser.i(markdownInput.substring(lineStart, lineEnd));
            // Moves past the break character, and a "\r\n" pair counts as one break. For "a\r\nb",
            // lineEnd is 1 and lineStart becomes 2 and then 3, so "b" is fed next with no empty
            // line between.
            lineStart = lineEnd + 1;
            if (lineStart < markdownInput.length() && markdownInput.charAt(lineEnd) == '\r' && markdownInput.charAt(lineStart) == '\n') {
                lineStart = lineEnd + 2;
            }
        }
    }
}
