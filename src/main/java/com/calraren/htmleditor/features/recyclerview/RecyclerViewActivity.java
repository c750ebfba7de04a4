/*
 * Shows a vertical list of HTML learning content chosen by an intent extra, with the rows drawn by
 * a ProjectAdapter over one shared list of ProjectInfo items. The constructor first fills a fixed
 * list of 109 HTML tag entries. onCreate then works out the content type, sets the screen title
 * and API path, and hands the first page (page 0, size 10) to a background task:
 * LocalContentLoader on a single-thread executor for one type, or FetchContentTask on a new thread
 * for the others after a connectivity check. Both tasks receive the activity itself, so they can
 * reach its public fields instead of returning results. parseItems turns a JSON array into
 * ProjectInfo objects, appends them to that shared list and rebinds the adapter. Premium state
 * hides the close button and the ad banner.
 */
package com.calraren.htmleditor.features.recyclerview;

import app.recyclerview.FetchContentTask;
import app.recyclerview.LocalContentLoader;

import app.projects.ProjectAdapter;
import app.projects.ProjectInfo;

import theme.ThemeApplier;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomErrorView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;


import state.AppStateHelper;

import app.core.AdRequestBuilder;

import app.selrevio.template.ActivityTagResolver;

import listeners.ScrollListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerViewActivity extends AppCompatActivity {
    
    /**
     * The value 0 matches no case of the two switches below, because they test contentType - 1
     * against 1 to 5. A contentType of 0 therefore leaves apiPath empty and the default title in
     * place.
     */
    public static final int NO_TYPE = 0;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    /**
     * Shared list that the adapter is built over and that parseItems appends to. Nothing in this
     * class removes entries from it, so each parsed page is added after the entries already
     * present.
     */
    public final ArrayList items = new ArrayList<>();
    public ProjectAdapter adapter;
    public ProgressBar progressBar;
    public CustomErrorView errorView;
    /**
     * page starts at 0, and onCreate passes it with pageSize to the first load. contentType holds
     * the int taken from the intent; only the values 2 to 6 select a specific screen and JSON
     * layout.
     */
    public int page = 0,contentType;
    public final int pageSize = 10;
    public String query = "";
    /**
     * Fixed category value, passed only to FetchContentTask and never to the local loader.
     */
    public final String categoryId = "1";
    public TextView titleView;
    public ImageButton closeButton;
    public AppStateHelper appState;
    /**
     * screenTitle keeps its default, and apiPath stays empty, when contentType matches no case in
     * onCreate's switch.
     */
    public String screenTitle = "Online Contents", apiPath = "";
    /**
     * A single-thread executor runs the tasks it is given one at a time, in the order they were
     * submitted, so local loads never overlap.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Handler bound to the main looper. Background work can post code through it back to the UI
     * thread, which is the only thread allowed to change views and the adapter.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Built-in HTML tag reference entries
    public final ArrayList htmlTags;

    /**
     * Android creates an activity through its no-argument constructor before it calls onCreate.
     * This means htmlTags is already filled when any loader started from onCreate runs.
     */
    public RecyclerViewActivity() {
        ArrayList list = new ArrayList<>();
        // Each entry is built from an int id, a tag name and a description. The ids run from 1 to
        // 109 with no gaps, in alphabetical order of tag name; for example, "a" is 1, "h1" is 39
        // and "wbr" is 109.
        list.add(new ProjectInfo(1, "a",
                "Defines a hyperlink used to link from one page to another. The 'href' attribute specifies the destination URL. This tag is vital for navigation on the web, allowing users to move from one resource to another. The hyperlink can also contain images, buttons, or text, making it interactive for the user."));
        list.add(new ProjectInfo(2, "abbr",
                "Represents an abbreviation or acronym. The 'title' attribute is often used to define the full expansion or description of the abbreviation, providing further clarity and accessibility. For example, 'HTML' can be expanded as 'Hypertext Markup Language' in the 'title' attribute."));
        list.add(new ProjectInfo(3, "address",
                "Defines the contact information for the author, owner, or publisher of a document. It is commonly used to include details like physical addresses, email addresses, and phone numbers. The content is typically styled in italics to indicate that it\u2019s related to contact information."));
        list.add(new ProjectInfo(4, "area",
                "Defines a clickable region within an image map. It allows users to interact with a specific part of an image, which acts as a hyperlink. The coordinates of each area are defined using the 'coords' attribute, and the shape of the clickable region is defined (rectangular, circular, or polygonal). This is useful for interactive images."));
        list.add(new ProjectInfo(5, "article",
                "Defines independent, self-contained content, such as a blog post, news article, or forum post. This tag is used to structure content that can stand alone and be distributed independently. It's crucial for content like news articles, blog posts, or other parts of the website that need to be categorized as distinct pieces of information."));
        list.add(new ProjectInfo(6, "aside",
                "Represents content that is tangentially related to the main content. Often used for sidebars, advertisements, related links, or additional information that isn't central but enhances the understanding of the main content. It helps structure documents by separating supplementary content from the main content."));
        list.add(new ProjectInfo(7, "audio",
                "Used to embed sound content such as music or audio clips. It can contain one or more 'source' elements to specify different audio file formats. The audio tag also allows users to control playback with built-in features like play, pause, volume, and seek bar. It's commonly used for podcasts, music players, or sound effects on websites."));
        list.add(new ProjectInfo(8, "b",
                "Displays text in boldface. This tag simply changes the visual style of the text without implying any extra importance or semantic meaning, unlike <strong>. It's used for stylistic purposes and is typically applied to text that needs to stand out, like titles, names, or labels."));
        list.add(new ProjectInfo(9, "base",
                "Specifies a base URL for all relative URLs in a document. This tag allows you to set a root URL that all relative links within the document will be based upon. The 'href' attribute of the <base> tag defines the base URL, which can be very helpful for ensuring that all links and resources are correctly referenced, especially in larger websites."));
        list.add(new ProjectInfo(10, "bdi",
                "Isolates part of text that may be formatted in a different direction from other surrounding content. This is particularly useful in documents containing both right-to-left and left-to-right text, such as languages like Arabic and English, where certain parts of the content need to be isolated to prevent layout issues when displayed together."));
        list.add(new ProjectInfo(11, "bdo",
                "Used to override the default text direction of content. It can specify whether the text should be displayed from left-to-right or right-to-left, regardless of the document\u2019s language. The 'dir' attribute of the <bdo> tag controls the directionality of the text, which is helpful for displaying content in languages that are read from right to left."));
        list.add(new ProjectInfo(12, "blockquote",
                "Represents a block of text that is quoted from another source. It is often used to highlight large sections of text, such as quotes from an article or a book. By default, it is indented on both sides to visually separate the quoted content from the rest of the text."));
        list.add(new ProjectInfo(13, "body",
                "Defines the main content of the HTML document. This tag contains all the content that is visible on the page, such as text, images, videos, and links. Everything inside the <body> tag is rendered by the browser, and it's the most important section of an HTML document, defining the content that users interact with."));
        list.add(new ProjectInfo(14, "br",
                "Inserts a line break in the text, causing subsequent content to appear on a new line. It's useful for formatting text, separating lines, and ensuring proper spacing in content like addresses, poems, or addresses. The <br> tag is self-closing and doesn\u2019t require a closing tag."));
        list.add(new ProjectInfo(15, "button",
                "Defines a clickable button that can be used to trigger actions, such as submitting a form or interacting with JavaScript. The content of the button can be text, images, or both. It's commonly used in interactive elements like forms, navigation menus, or pop-up windows."));
        list.add(new ProjectInfo(16, "canvas",
                "Used to draw graphics on the fly via JavaScript. The <canvas> element provides a resolution-dependent grid where graphics can be rendered dynamically. It is widely used for creating interactive graphics such as charts, graphs, or complex animations on the web."));
        list.add(new ProjectInfo(17, "caption",
                "Defines a title or explanatory text for a table. The <caption> element is typically placed as the first child inside a <table> tag and helps provide context for the content of the table. This is particularly useful for accessibility and to make the purpose of a table clear to users."));
        list.add(new ProjectInfo(18, "cite",
                "Represents the title of a work, such as the name of a book, a movie, or an article. It is commonly used for referencing a source of information, such as citing a book title in a research paper. The <cite> tag does not display any special formatting by default, but it is semantically important."));
        list.add(new ProjectInfo(19, "code",
                "Represents a fragment of computer code. This tag is used to display programming code or other technical content on a web page. It is usually displayed in a monospaced font to differentiate it from regular text. The <code> tag is often used in documentation, tutorials, and coding examples."));
        list.add(new ProjectInfo(20, "col",
                "Defines the properties for an individual column within a <colgroup> element in a table. This can be used to set specific styles like width, background color, or other visual properties for a column, allowing more detailed control over the presentation of tables."));
        list.add(new ProjectInfo(21, "colgroup",
                "Specifies a group of one or more columns in a table for formatting purposes. It allows styling to be applied to entire columns, such as background color or width, using the <col> elements inside it."));
        list.add(new ProjectInfo(22, "data",
                "Used to associate a machine-readable value with its human-readable counterpart. Often used in data analytics and applications that rely on structured metadata."));
        list.add(new ProjectInfo(23, "datalist",
                "Defines a list of predefined options for an <input> element. Users can either pick from the dropdown list or type a different value. Useful for autocomplete features."));
        list.add(new ProjectInfo(24, "dd",
                "Represents the description or definition of a term in a description list. It is used inside a <dl> along with <dt> for defining glossary-style lists."));
        list.add(new ProjectInfo(25, "del",
                "Marks a portion of text that has been deleted from a document. Useful in document editing interfaces or when tracking changes visually."));
        list.add(new ProjectInfo(26, "details",
                "Creates an expandable section that users can toggle open or closed to view or hide additional information. Ideal for FAQs or hidden sections."));
        list.add(new ProjectInfo(27, "dfn",
                "Indicates the defining instance of a term within the content. Typically used alongside a definition or glossary explanation."));
        list.add(new ProjectInfo(28, "dialog",
                "Represents a dialog box or popup window, typically used for user notifications, form submissions, or modal interactions within a web application."));
        list.add(new ProjectInfo(29, "div",
                "A generic container for grouping and styling elements using CSS or JavaScript. It plays a crucial role in web layouts and dynamic content rendering."));
        list.add(new ProjectInfo(30, "dl",
                "Defines a description list, often used to display name-value pairs such as terms and their definitions, or other structured data."));
        list.add(new ProjectInfo(31, "dt",
                "Defines a term or name in a description list, which is followed by its description using the <dd> element. Commonly used in glossaries or metadata lists."));
        list.add(new ProjectInfo(32, "em",
                "Applies emphasis to text, usually rendered in italics. Useful for stressing keywords or terms within a paragraph of content."));
        list.add(new ProjectInfo(33, "embed",
                "Embeds an external resource such as audio, video, or another application within the document. It is often used for multimedia content or plugins."));
        list.add(new ProjectInfo(34, "fieldset",
                "Groups related form controls together within a box and provides a visual boundary. Often paired with <legend> for labeling the group."));
        list.add(new ProjectInfo(35, "figcaption",
                "Provides a caption or description for a <figure> element. Useful for annotating diagrams, charts, or images with contextual information."));
        list.add(new ProjectInfo(36, "figure",
                "Represents self-contained content such as images, diagrams, code examples, or illustrations that are referenced within the main text."));
        list.add(new ProjectInfo(37, "footer",
                "Defines the footer section of a page or document. Commonly includes copyright information, contact links, or related metadata."));
        list.add(new ProjectInfo(38, "form",
                "Creates an interactive area where users can submit data to a server. Contains various form elements such as input, select, textarea, and buttons."));
        // The six heading levels take the consecutive ids 39 to 44, from h1 to h6, following the
        // alphabetical ordering of the whole list.
        list.add(new ProjectInfo(39, "h1",
                "Defines the top-level heading and is usually used as the main title of a page. Search engines and assistive technologies give it the highest importance."));
        list.add(new ProjectInfo(40, "h2",
                "Defines a second-level heading used to create a hierarchical structure in the document. Ideal for sub-sections under <h1> headings."));
        list.add(new ProjectInfo(41, "h3",
                "Represents a third-level heading. It\u2019s often used under <h2> sections to further divide content into logical subgroups."));
        list.add(new ProjectInfo(42, "h4",
                "Specifies a fourth-level heading, mainly used to provide more fine-grained structure and organization to web content."));
        list.add(new ProjectInfo(43, "h5",
                "Defines a fifth-level heading, typically used for even more specific subsections under <h4> headings. Rare in short documents."));
        list.add(new ProjectInfo(44, "h6",
                "Represents the smallest heading level. It is rarely used but can be helpful for deeply nested content or outlines."));
        list.add(new ProjectInfo(45, "head",
                "Contains metadata for the document, including <title>, <meta>, <link>, <style>, and <script>. It does not render content directly."));
        list.add(new ProjectInfo(46, "header",
                "Specifies introductory content, usually placed at the top of a document or section. Typically includes headings, logos, or navigation links."));
        list.add(new ProjectInfo(47, "hr",
                "Creates a thematic break or horizontal line between content. It visually separates sections in a document, often used in articles or forms."));
        list.add(new ProjectInfo(48, "html",
                "The root element of an HTML document. All other elements must be descendants of this element. It includes <head> and <body> sections."));
        list.add(new ProjectInfo(49, "i",
                "Renders text in italics, often used for alternate voices, technical terms, foreign words, or stylistic purposes. It does not imply emphasis like <em>."));
        list.add(new ProjectInfo(50, "iframe",
                "Allows you to embed another HTML document within the current page. Commonly used for displaying external content like maps, videos, or widgets."));
        list.add(new ProjectInfo(51, "img",
                "Embeds an image into a document using the 'src' attribute to specify the image file and 'alt' for alternative text when the image cannot be displayed."));
        list.add(new ProjectInfo(52, "input",
                "Defines an input field for user interaction, supporting various types such as text, checkbox, radio, email, password, etc., and used extensively in forms."));
        list.add(new ProjectInfo(53, "ins",
                "Represents text that has been inserted into a document, typically shown with an underline to indicate the addition in document edits."));
        list.add(new ProjectInfo(54, "kbd",
                "Indicates user input typically from a keyboard, often styled in a monospace font to distinguish it from surrounding content."));
        list.add(new ProjectInfo(55, "label",
                "Defines a text label for an <input> element, improving accessibility and user experience by associating the label with a form control using the 'for' attribute."));
        list.add(new ProjectInfo(56, "legend",
                "Provides a caption or title for a <fieldset> grouping in a form, helping users understand related form controls."));
        list.add(new ProjectInfo(57, "li",
                "Defines an individual item in a list, used within <ul>, <ol>, or <menu> tags to structure ordered or unordered lists."));
        list.add(new ProjectInfo(58, "link",
                "Specifies relationships between the current document and external resources, commonly used to link stylesheets with the 'rel' and 'href' attributes."));
        list.add(new ProjectInfo(59, "main",
                "Designates the dominant content of a document that is directly related to or expands upon the central topic, excluding repeated elements like navigation and sidebars."));
        list.add(new ProjectInfo(60, "map",
                "Defines an image map with clickable areas specified by <area> tags, enabling interactive regions within an image for linking."));
        list.add(new ProjectInfo(61, "mark",
                "Highlights or emphasizes specific portions of text by visually marking them, often used to show matches in search results."));
        list.add(new ProjectInfo(62, "meta",
                "Provides metadata about the HTML document, such as character encoding, author, viewport settings, and SEO-related information."));
        list.add(new ProjectInfo(63, "meter",
                "Displays a scalar measurement within a known range, such as a disk usage indicator or skill level, with optional low, high, and optimum attributes."));
        list.add(new ProjectInfo(64, "nav",
                "Defines a section containing navigation links to other parts of the site or document, typically used for menus and table of contents."));
        list.add(new ProjectInfo(65, "noscript",
                "Provides fallback content for users whose browsers do not support JavaScript or have it disabled, ensuring usability and accessibility."));
        list.add(new ProjectInfo(66, "object",
                "Embeds external resources like multimedia, PDFs, or other applications using attributes like 'data', 'type', and 'width'."));
        list.add(new ProjectInfo(67, "ol",
                "Creates an ordered list, where list items are numbered automatically and the order of items is important."));
        list.add(new ProjectInfo(68, "optgroup",
                "Groups related <option> elements within a <select> dropdown menu, enhancing user experience by categorizing available choices."));
        list.add(new ProjectInfo(69, "option",
                "Represents an individual choice in a <select>, <datalist>, or <optgroup> dropdown menu, allowing users to select from predefined options."));
        list.add(new ProjectInfo(70, "output",
                "Displays the result of a calculation or user action, typically used with JavaScript to reflect changes without reloading the page."));
        list.add(new ProjectInfo(71, "p",
                "Defines a paragraph of text, automatically adding spacing before and after to structure written content semantically."));
        list.add(new ProjectInfo(72, "param",
                "Defines parameters for an <object> element, specifying values such as autoplay or source URLs for embedded plugins or media."));
        list.add(new ProjectInfo(73, "picture",
                "Provides a flexible container for responsive images, allowing different image sources for varying screen sizes and resolutions via <source> tags."));
        list.add(new ProjectInfo(74, "pre",
                "Displays preformatted text exactly as written in the HTML source, preserving spaces, line breaks, and indentation, often styled in a monospace font."));
        list.add(new ProjectInfo(75, "progress",
                "Represents the completion progress of a task, displayed as a horizontal progress bar, with attributes like 'value' and 'max' to indicate progress."));
        list.add(new ProjectInfo(76, "q",
                "Represents a short inline quotation, typically rendered with quotation marks around the content by default."));
        list.add(new ProjectInfo(77, "rp",
                "Provides fallback text in browsers that do not support ruby annotations, usually parentheses to enclose pronunciation information."));
        list.add(new ProjectInfo(78, "rt",
                "Defines the pronunciation or annotation part of a ruby text, commonly used in East Asian typography for pronunciation guides."));
        list.add(new ProjectInfo(79, "ruby",
                "Marks up ruby annotations, which are short runs of text associated with a base text, typically used in Japanese and Chinese documents for pronunciation."));
        list.add(new ProjectInfo(80, "s",
                "Indicates text that is no longer correct or relevant, visually styled with a strikethrough line to denote deletion or revision."));
        list.add(new ProjectInfo(81, "samp",
                "Represents sample output from a computer program or system command, often displayed in a monospace font to distinguish it from normal text."));
        list.add(new ProjectInfo(82, "script",
                "Defines embedded client-side JavaScript code or references an external JavaScript file. Commonly used to manipulate HTML content or handle user interactions."));
        list.add(new ProjectInfo(83, "section",
                "Defines a standalone section of content within a document, used for grouping related thematic content together and enhancing document structure."));
        list.add(new ProjectInfo(84, "select",
                "Defines a dropdown list that allows users to choose one or more options from a predefined set. Often used in forms for selecting values."));
        list.add(new ProjectInfo(85, "small",
                "Displays smaller, less prominent text such as fine print, legal disclaimers, or annotations. Visually reduces font size to de-emphasize content."));
        list.add(new ProjectInfo(86, "source",
                "Specifies alternative media sources for media elements like <audio> and <video>, enabling browsers to choose the most compatible or optimal file."));
        list.add(new ProjectInfo(87, "span",
                "Defines an inline container used to mark up a part of a text or document for styling, scripting, or manipulation without affecting layout."));
        list.add(new ProjectInfo(88, "strong",
                "Indicates that the text has strong importance or emphasis. Browsers typically render this text in bold by default to highlight its significance."));
        list.add(new ProjectInfo(89, "style",
                "Embeds CSS style rules either globally or scoped to a particular element, allowing customization of the document\u2019s visual presentation."));
        list.add(new ProjectInfo(90, "sub",
                "Displays subscripted text, which appears slightly below the normal line. Commonly used in chemical formulas or mathematical indices."));
        list.add(new ProjectInfo(91, "summary",
                "Provides a summary or label for a <details> element. When clicked, it toggles the visibility of additional hidden content contained within <details>."));
        list.add(new ProjectInfo(92, "sup",
                "Displays superscripted text, which appears slightly above the normal line. Often used in exponents, footnotes, and ordinal indicators."));
        list.add(new ProjectInfo(93, "table",
                "Creates a data table consisting of rows and columns. Commonly used for presenting structured data in tabular format."));
        list.add(new ProjectInfo(94, "tbody",
                "Groups the main body content of an HTML table. Used along with <thead> and <tfoot> to semantically organize table sections."));
        list.add(new ProjectInfo(95, "td",
                "Defines a single data cell within a table row. Contains data values in the table\u2019s body and aligns with corresponding <th> headers."));
        list.add(new ProjectInfo(96, "template",
                "Defines HTML content that is not rendered when the page loads, but can be cloned and inserted into the document dynamically using JavaScript."));
        list.add(new ProjectInfo(97, "textarea",
                "Creates a multi-line text input field in a form, allowing users to enter longer blocks of text such as comments or descriptions."));
        list.add(new ProjectInfo(98, "tfoot",
                "Defines the footer section of a table. Used along with <thead> and <tbody> to separate table structure and typically contains summary rows."));
        list.add(new ProjectInfo(99, "th",
                "Defines a header cell within a table row. Text is usually bold and centered, and can be associated with corresponding data cells."));
        list.add(new ProjectInfo(100, "thead",
                "Groups the header content in a table, typically containing column titles. Helps browsers render and style the table consistently."));
        list.add(new ProjectInfo(101, "time",
                "Represents a specific time or date, optionally including a machine-readable format via the datetime attribute for better semantic and programmatic use."));
        list.add(new ProjectInfo(102, "title",
                "Specifies the title of the HTML document. This text is displayed in the browser\u2019s title bar or tab and used by search engines for indexing."));
        list.add(new ProjectInfo(103, "tr",
                "Defines a single row within a table, containing one or more <td> (data) or <th> (header) cells."));
        list.add(new ProjectInfo(104, "track",
                "Provides text tracks for <video> or <audio> elements, such as subtitles, captions, or descriptions, improving media accessibility."));
        list.add(new ProjectInfo(105, "u",
                "Renders underlined text, often used to emphasize certain words or indicate links in printed documents, though its use for emphasis is discouraged in modern HTML."));
        list.add(new ProjectInfo(106, "ul",
                "Defines an unordered (bulleted) list of items. Commonly used to display lists of options, links, or any non-sequential content."));
        list.add(new ProjectInfo(107, "var",
                "Indicates a variable name or placeholder in code, mathematical expressions, or formulas. Typically displayed in italic style to distinguish it from normal text."));
        list.add(new ProjectInfo(108, "video",
                "Embeds a video player into the webpage, allowing playback of video content with support for controls, subtitles, and multiple formats."));
        list.add(new ProjectInfo(109, "wbr",
                "Suggests a line break opportunity within text, allowing the browser to break the word at that point if needed, improving text wrapping behavior."));
        // htmlTags is final, so Java requires it to be assigned exactly once, here in the
        // constructor, after all 109 entries have been added to the local list.
        htmlTags = list;
    }
    
    /**
     * The ordering inside this method matters. AppStateHelper is created before any isPremium
     * check, setContentView runs before any findViewById, and the adapter is attached before a
     * background task can add items.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge display is enabled explicitly only below API 35 (Android 15). This call
        // comes before super.onCreate and before the content view is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        
        super.onCreate(savedInstanceState);
        // appState must be created and initialised here, because the premium checks further down,
        // for the close button and the ad view, read it.
        appState = new AppStateHelper(this);
        appState.init();
        
        setContentView(R.layout.activity_recycler_view);
        g.n_2.l();
        
        // The support action bar is passed to ThemeApplier together with the flag false. This
        // happens after setContentView, so the layout and its toolbar already exist.
        ActionBar toolbar=getSupportActionBar();
        getWindow();
        new ThemeApplier(this).apply(toolbar, false);
        
         titleView = findViewById(R.id.toolbar_title);
         closeButton=findViewById(R.id.closeButton);

        // Premium users get the close button removed from the layout with GONE, so it also takes
        // no space.
        if(appState.isPremium()){
            closeButton.setVisibility(View.GONE);
        }
        // query changes from its default empty string only when the intent carries a "query"
        // extra. It is used only by the network task below.
        if (getIntent().hasExtra("query")) 
        query = getIntent().getStringExtra("query");
        
        // The "fetch_data_type" string extra is converted to the int content type. The switch then
        // tests contentType - 1; for example, a contentType of 4 gives 3, which selects
        // "html-questions/" and the title "HTML Questions". Any value outside 2 to 6 hits no case
        // and keeps the defaults.
        contentType = a_2.A(getIntent().getStringExtra("fetch_data_type"));
        switch (contentType - 1) {
            case 1:
            apiPath = "html-examples/";
            screenTitle = "HTML Examples";
            break;
            case 2:
            apiPath = "html-projects/";
            screenTitle = "HTML Projects";
            break;
            case 3:
            apiPath = "html-questions/";
            screenTitle = "HTML Questions";
            break;
            case 4:
            apiPath = "html-tags/";
            screenTitle = "HTML Tags";
            break;
            case 5:
            apiPath = "html-tutorials/";
            screenTitle = "HTML Tutorials";
            break;
        }
        
        // The title is set after the switch, so it shows either the chosen screen name or the
        // default "Online Contents".
        titleView.setText(screenTitle);
        // The ad view comes from the layout and is handled on both branches below. Premium users
        // get it hidden with GONE. For everyone else it is made visible, and the two calls that
        // follow run only in that branch.
        AdView mAdView= findViewById(R.id.adView);
        
        if(appState.isPremium()){
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
           MobileAds.a(this,new ActivityTagResolver(11));
           a_2.r(new AdRequestBuilder(), mAdView);
        }
        
        // These views can only be looked up after setContentView, above. The adapter wraps the
        // same items list that parseItems and the loaders can fill, so the rows reflect whatever
        // that list holds once the adapter is rebound.
        scrollView = findViewById(R.id.main_scroller);
        recyclerView = findViewById(R.id.recyclerview);
        progressBar = findViewById(R.id.progressbar);
        errorView = findViewById(R.id.error_view);
        adapter = new ProjectAdapter(this, items);
        // A vertical LinearLayoutManager that is not reversed, so item 0 appears at the top. It is
        // built with the application context rather than the activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // contentType 5 is the "HTML Tags" case (5 - 1 = 4). It skips the connectivity check
        // entirely and goes to LocalContentLoader on the executor. That loader receives this
        // activity, through which the built-in htmlTags list is reachable.
        if (contentType == 5) {
            executor.execute(new LocalContentLoader(this, page, pageSize));
        } else {
            // getActiveNetworkInfo returns null when there is no active network. Both checks are
            // needed: the null test guards the isConnected call, and isConnected rejects a network
            // that exists but is not connected.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // The network load runs on a new plain thread rather than on the executor. It
                // receives the values of page (0 here), pageSize, query and categoryId as they are
                // at this moment, plus the activity itself.
                Thread thread = new Thread(new FetchContentTask(this, page, pageSize, query, categoryId));
                thread.start();
            } else {
                // With no connection, no request is made. The spinner is hidden and the error view
                // is shown, and nothing in this method retries later.
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        }
      
        // The scroll listener is given the activity and the number 6. Because it holds the
        // activity, it can reach the same page, items and loader state as the code above.
        scrollView.setOnScrollChangeListener(new ScrollListener(this, 6));
        
        // refresh is called last, after every view, the adapter and the first load have been set
        // up.
        appState.refresh();
    }
    
    /**
     * Works on a JSON array of entries for the activity's current contentType. For each element it
     * builds a ProjectInfo, fills it with defaults, overwrites fields according to the type, sets
     * kind and appends it to activity.items. It shows a Toast and changes views and the adapter,
     * so it must be called on the main thread.
     */
    public static void parseItems(RecyclerViewActivity activity, JSONArray response) {
        ProjectInfo project;
        // For an empty array the loop body never runs. In that case nothing is appended, no
        // adapter is rebuilt and no error is shown.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject json = response.getJSONObject(i);
                // Every field gets a value before the switch. Fields that a case does not set,
                // such as code for contentType 6, therefore stay empty strings or 0 instead of
                // null; colorType is 1 and isOwnProject is false for every parsed item.
                project = new ProjectInfo();
                project.id = 0;
                project.title = "";
                project.description = "";
                project.code = "";
                project.subtitle = "";
                project.colorType = 1;
                project.isOwnProject = false;
                // This uses the same contentType - 1 mapping as onCreate, so the type read from
                // the intent decides which JSON keys each element must have. A contentType
                // matching no case reads no keys and still appends an item with only the default
                // values.
                switch (activity.contentType - 1) {
                    case 1:
                    // contentType 2: name becomes the title, code the code and category the
                    // description. getString throws JSONException when a key is missing.
                    // Integer.parseInt throws NumberFormatException for a non-numeric id, which
                    // the catch below does not handle, so it ends the whole method.
                    int i4 = Integer.parseInt(json.getString("id"));
                    String projectID4 = json.getString("name");
                    // String.replace matches literally and replaces every occurrence. Each
                    // appearance of the marker text in the code field becomes a real newline, so a
                    // value with the marker between two statements is stored as two lines.
                    String projectName4 = json.getString("code").replace("<ALOASK-NEW-LINE-TAG>", "\n");
                    String description4 = json.getString("category");
                    project.id = i4;
                    project.title = projectID4;
                    project.code = projectName4;
                    project.description = description4;
                    break;
                    // contentType 3: date becomes the subtitle, name the title, and description
                    // the description. code gets the same marker-to-newline replacement as in the
                    // case above.
                    case 2:
                    int i3 = Integer.parseInt(json.getString("id"));
                    String projectID3 = json.getString("date");
                    String projectName3 = json.getString("name");
                    String description3 = json.getString("description");
                    String code3 = json.getString("code").replace("<ALOASK-NEW-LINE-TAG>", "\n");
                    project.id = i3;
                    project.subtitle = projectID3;
                    project.title = projectName3;
                    project.description = description3;
                    project.code = code3;
                    break;
                    // contentType 4: the name and the description are unescaped, and date becomes
                    // the subtitle. No code field is read, so code stays empty.
                    case 3:
                    String projectName2 = json.getString("name");
                    // Turns the escaped angle brackets back into literal characters, so a name
                    // like "&lt;div&gt;" is stored as "<div>". replaceAll takes a regular
                    // expression, but these patterns contain no special characters, so they match
                    // literally.
                    projectName2 = projectName2.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
                    String description2 = json.getString("description");
                    // The description gets the same treatment as the name. Only the two
                    // angle-bracket entities are turned back; others such as "&amp;" are left as
                    // they are.
                    description2 = description2.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
                    int i2 = Integer.parseInt(json.getString("id"));
                    String date2 = json.getString("date");
                    project.title = projectName2;
                    project.subtitle = date2;
                    project.id = i2;
                    project.description = description2;
                    break;
                    case 4:
                    // contentType 5: the name is unescaped in one chain. A name of "&lt;p&gt;" is
                    // stored as "<p>", while the description goes through the same two
                    // replacements on the next lines.
                    String projectName1 = json.getString("name").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
                    String description1 = json.getString("description");
                    description1 = description1.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
                    int i1 = Integer.parseInt(json.getString("id"));
                    // This content type stores the fixed text "NO DATE" instead of reading a date
                    // field. Later code that reads project.subtitle gets a non-empty value here.
                    String date1 = "NO DATE";
                    project.title = projectName1;
                    project.subtitle = date1;
                    project.id = i1;
                    project.description = description1;
                    break;
                    case 5:
                    // contentType 6: name, description and date are copied as they are, with no
                    // unescaping and no marker replacement. No code field is read, so code stays
                    // empty.
                    int i5 = Integer.parseInt(json.getString("id"));
                    String projectID = json.getString("name");
                    String description = json.getString("description");
                    String date = json.getString("date");
                    project.id = i5;
                    project.title = projectID;
                    project.description = description;
                    project.subtitle = date;
                    break;
                }
                // kind is set from contentType for every appended item, including items whose type
                // matched no case. Appending happens only after every getString for the element
                // has succeeded.
                project.kind = activity.contentType;
                activity.items.add(project);
            } catch (JSONException ignored) {
                Toast.makeText(activity, "JSON Exception", Toast.LENGTH_SHORT).show();
                activity.errorView.setText("Failed to fetch data");
                activity.errorView.setVisibility(View.VISIBLE);
            }
            // This runs once per element, including failing ones, so an array of n elements builds
            // n adapters. Each one wraps the same items list, and setAdapter replaces the previous
            // adapter, making the RecyclerView bind its rows again from the current list.
            activity.adapter = new ProjectAdapter(activity, activity.items);
            activity.recyclerView.setAdapter(activity.adapter);
        }
    }
}
