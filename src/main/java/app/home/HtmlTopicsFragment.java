/*
 * Builds a scrolling outline of HTML tutorial topics. The A override inflates tutorials_list,
 * fills a flat list of TutorialItem rows in display order and hands it to a TutorialAdapter on a
 * vertical RecyclerView. The list comes from repeated addSection calls; each appends one header
 * item followed by that section's topics, whose keys join the section folder to the topic file
 * name. The adapter is set up entirely by field assignment, and a margin decoration sized from
 * density-independent values is added to the RecyclerView before the adapter is attached.
 */
package app.home;

import com.calraren.htmleditor.R;
import app.core.AdRequestBuilder;
import app.decoration.MarginItemDecoration;
import tutorial.TutorialAdapter;
import tutorial.TutorialItem;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.prefs.ErrorCallback;
import app.editor.upload.ThemeColors;
import app.state.AppStateHelper;

/**
 * Holds no list state between calls; each A call builds a new item list and a new adapter from
 * scratch.
 */
public class HtmlTopicsFragment extends Fragment {

    /**
     * Assigned on every A call and read back in A only for its context, which supplies the display
     * metrics for the margin conversions below.
     */
    public AppStateHelper contentHelper;

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {

        // Inflated without attaching it to the container; the method returns it to the caller.
        View rootView = inflater.inflate(R.layout.tutorials_list, container, false);

        this.contentHelper = new AppStateHelper(M());
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // A LinearLayoutManager built without an orientation argument stacks rows vertically, one
        // per TutorialItem.
        recyclerView.setLayoutManager(new LinearLayoutManager(M()));

        // Insertion order is screen order, and each section header sits directly before its own
        // topics.
        ArrayList<TutorialItem> itemList = new ArrayList<>();

        // Only this first section uses four-value rows: title, file name, then two strings that
        // addSection parses into the under-development and clickable flags. The first row yields
        // false and false; every row after it yields true and false.
        String[][] topicTree = {
                {"What is HTML", "what_is_html.html", "false", "false"},
                {"History and Evolution of HTML", "history_and_evolution_of_html.html", "true", "false"},
                {"Setting Up an HTML Document", "setting_up_an_html_document.html", "true", "false"},
                {"Basic Structure of an HTML Page", "basic_structure_of_an_html_page.html", "true", "false"},
                {"HTML Editors and Tools", "html_editors_and_tools.html", "true", "false"},
                {"HTML vs. XHTML", "html_vs_xhtml.html", "true", "false"},
                {"HTML Doctype Declarations", "html_doctype_declarations.html", "true", "false"},
                {"HTML Introduction", "html_introduction.html", "true", "false"}
        };

        // Produces a header titled Introduction to HTML and eight topics with keys such as
        // introduction_to_html/what_is_html.html.
        addSection(itemList, "Introduction to HTML", "introduction_to_html", topicTree);
        // From here on every section passes two-value rows, so its topics come from TutorialItem's
        // three-argument constructor and set no flags explicitly.
        addSection(itemList, "HTML Elements and Attributes", "html_elements_and_attributes",
                new String[][]{{"Understanding HTML Elements", "understanding_html_elements.html"},
                        {"Commonly Used HTML Tags", "commonly_used_html_tags.html"},
                        {"HTML Attributes and Their Importance", "html_attributes_and_their_importance.html"},
                        {"Global Attributes in HTML", "global_attributes_in_html.html"},
                        {"HTML Comments and Whitespace", "html_comments_and_whitespace.html"},
                        {"Case Sensitivity in HTML", "case_sensitivity_in_html.html"},
                        {"Self-closing (Void) Elements", "self_closing_void_elements.html"}});
        addSection(itemList, "HTML Text Formatting", "html_text_formatting",
                new String[][]{{"Headings", "headings.html"},
                        {"Paragraphs and Line Breaks", "paragraphs_and_line_breaks.html"},
                        {"Bold and Strong Text", "bold_and_strong_text.html"},
                        {"Italic and Emphasized Text", "italic_and_emphasized_text.html"},
                        {"Underline and Strikethrough", "underline_and_strikethrough.html"},
                        {"Subscript and Superscript", "subscript_and_superscript.html"},
                        {"Preformatted Text", "preformatted_text.html"}, {"Blockquote", "blockquote.html"},
                        {"Horizontal Rules", "horizontal_rules.html"}});
        addSection(itemList, "HTML Lists", "html_lists",
                new String[][]{{"Ordered Lists", "ordered_lists.html"}, {"Unordered Lists", "unordered_lists.html"},
                        {"Definition Lists", "definition_lists.html"}, {"Nested Lists", "nested_lists.html"},
                        {"Customizing List Styles", "customizing_list_styles.html"}});
        addSection(itemList, "HTML Links and Navigation", "html_links_and_navigation",
                new String[][]{{"Creating Hyperlinks", "creating_hyperlinks.html"},
                        {"Absolute vs. Relative Links", "absolute_vs_relative_links.html"},
                        {"Linking to Email and Phone Numbers", "linking_to_email_and_phone_numbers.html"},
                        {"Opening Links in New Tabs", "opening_links_in_new_tabs.html"},
                        {"Creating Navigation Menus", "creating_navigation_menus.html"},
                        {"Bookmarking Within a Page", "bookmarking_within_a_page.html"}});
        addSection(itemList, "HTML Images and Multimedia", "html_images_and_multimedia",
                new String[][]{{"Adding Images", "adding_images.html"}, {"Image Attributes", "image_attributes.html"},
                        {"Image Formats", "image_formats.html"}, {"Adding Audio", "adding_audio.html"},
                        {"Embedding Videos", "embedding_videos.html"}, {"Using iframe", "using_iframe.html"},
                        {"Embedding YouTube Videos", "embedding_youtube_videos.html"},
                        {"Picture Element", "picture_element.html"}});
        addSection(itemList, "HTML Tables", "html_tables",
                new String[][]{{"Creating Basic Tables", "creating_basic_tables.html"},
                        {"Table Headers", "table_headers.html"}, {"Merging Cells", "merging_cells.html"},
                        {"Adding Borders and Styling", "adding_borders_and_styling.html"},
                        {"Responsive Tables", "responsive_tables.html"}, {"Table Caption", "table_caption.html"}});
        addSection(itemList, "HTML Forms and Input", "html_forms_and_input",
                new String[][]{{"Introduction to HTML Forms", "introduction_to_html_forms.html"},
                        {"Input Fields", "input_fields.html"}, {"Labels and Fieldsets", "labels_and_fieldsets.html"},
                        {"Buttons and Submit Forms", "buttons_and_submit_forms.html"},
                        {"Form Validation and Attributes", "form_validation_and_attributes.html"},
                        {"Select Dropdowns", "select_dropdowns.html"}, {"Textarea", "textarea.html"},
                        {"Checkbox and Radio Buttons", "checkbox_and_radio_buttons.html"},
                        {"File Uploads", "file_uploads.html"}});
        addSection(itemList, "HTML Semantic Elements", "html_semantic_elements",
                new String[][]{{"Introduction to Semantic HTML", "introduction_to_semantic_html.html"},
                        {"Header, Nav, Section, Article", "header_nav_section_article.html"},
                        {"Aside, Footer, Main", "aside_footer_main.html"},
                        {"Advantages of Semantic HTML", "advantages_of_semantic_html.html"},
                        {"Accessibility Considerations", "accessibility_considerations.html"}});
        // drag_and_drop_api.html in the APIs section is a different file name from
        // html5_drag_and_drop_api.html here; even a shared name would give distinct keys, because
        // each key starts with its own folder.
        addSection(itemList, "HTML5 Features", "html5_features",
                new String[][]{{"Introduction to HTML5", "introduction_to_html5.html"},
                        {"HTML5 Forms and Input Types", "html5_forms_and_input_types.html"},
                        {"HTML5 Video and Audio Enhancements", "html5_video_and_audio_enhancements.html"},
                        {"Canvas and SVG for Graphics", "canvas_and_svg_for_graphics.html"},
                        {"Local Storage and Web Storage", "local_storage_and_web_storage.html"},
                        {"HTML5 Web Workers", "html5_web_workers.html"},
                        {"HTML5 Drag and Drop API", "html5_drag_and_drop_api.html"}});
        addSection(itemList, "HTML Graphics and Animations", "html_graphics_and_animations",
                new String[][]{{"Introduction to Graphics in HTML", "introduction_to_graphics_in_html.html"},
                        {"The Canvas Element", "the_canvas_element.html"}, {"SVG Basics", "svg_basics.html"},
                        {"Canvas vs. SVG", "canvas_vs_svg.html"}, {"Animating SVG with CSS", "animating_svg_with_css.html"},
                        {"Creating Animations with JavaScript", "creating_animations_with_javascript.html"}});
        addSection(itemList, "HTML APIs and Advanced Features", "html_apis_and_advanced_features",
                new String[][]{{"Introduction to HTML APIs", "introduction_to_html_apis.html"},
                        {"Geolocation API", "geolocation_api.html"}, {"Web Storage API", "web_storage_api.html"},
                        {"WebSockets API", "websockets_api.html"},
                        {"Web Workers for Multithreading", "web_workers_for_multithreading.html"},
                        {"Drag and Drop API", "drag_and_drop_api.html"}, {"Fullscreen API", "fullscreen_api.html"}});
        addSection(itemList, "HTML and CSS Integration", "html_and_css_integration",
                new String[][]{{"Adding CSS to HTML", "adding_css_to_html.html"},
                        {"Class and ID Selectors", "class_and_id_selectors.html"},
                        {"Flexbox and Grid", "flexbox_and_grid.html"}, {"Media Queries", "media_queries.html"},
                        {"Hover Effects and Transitions", "hover_effects_and_transitions.html"},
                        {"Animations with CSS", "animations_with_css.html"}});
        addSection(itemList, "HTML and JavaScript Integration", "html_and_javascript_integration",
                new String[][]{{"Embedding JavaScript in HTML", "embedding_javascript_in_html.html"},
                        {"The Script Tag", "the_script_tag.html"},
                        {"Handling Events with JavaScript", "handling_events_with_javascript.html"},
                        {"DOM Manipulation Basics", "dom_manipulation_basics.html"},
                        {"Modifying HTML Elements", "modifying_html_elements.html"},
                        {"Adding/Removing Elements", "adding_removing_elements.html"}});
        // Lazy Loading here and Lazy Loading Images in the advanced section use different file
        // names under different folders, so their keys cannot clash.
        addSection(itemList, "HTML Best Practices and SEO", "html_best_practices_and_seo",
                new String[][]{{"Clean HTML Code", "clean_html_code.html"},
                        {"Mobile-Friendly Practices", "mobile_friendly_practices.html"}, {"HTML for SEO", "html_for_seo.html"},
                        {"Using Meta Tags", "using_meta_tags.html"}, {"Lazy Loading", "lazy_loading.html"},
                        {"Common HTML Mistakes", "common_html_mistakes.html"}});
        addSection(itemList, "HTML Accessibility (A11Y)", "html_accessibility_a11y",
                new String[][]{{"Web Accessibility Basics", "web_accessibility_basics.html"},
                        {"ARIA Roles and Attributes", "aria_roles_and_attributes.html"},
                        {"Alt Text for Images", "alt_text_for_images.html"},
                        {"Keyboard Navigation", "keyboard_navigation.html"}, {"Accessible Forms", "accessible_forms.html"},
                        {"Screen Reader Optimization", "screen_reader_optimization.html"}});
        addSection(itemList, "HTML Email Development", "html_email_development",
                new String[][]{{"HTML Emails Introduction", "html_emails_introduction.html"},
                        {"HTML Email Structure", "html_email_structure.html"},
                        {"Inline CSS for Emails", "inline_css_for_emails.html"},
                        {"Responsive Email Design", "responsive_email_design.html"},
                        {"Avoiding Spam Filters", "avoiding_spam_filters.html"},
                        {"Email Testing Tools", "email_testing_tools.html"}});
        addSection(itemList, "HTML Security Best Practices", "html_security_best_practices",
                new String[][]{{"Web Security Risks", "web_security_risks.html"},
                        {"Clickjacking Prevention", "clickjacking_prevention.html"},
                        {"Content Security Policy", "content_security_policy.html"},
                        {"Sanitizing User Input", "sanitizing_user_input.html"},
                        {"Secure File Uploads", "secure_file_uploads.html"},
                        {"Mixed Content Warnings", "mixed_content_warnings.html"}});
        addSection(itemList, "Advanced HTML Techniques", "advanced_html_techniques",
                new String[][]{{"Custom Data Attributes", "custom_data_attributes.html"},
                        {"The Template Element", "the_template_element.html"},
                        {"Lazy Loading Images", "lazy_loading_images.html"},
                        {"Server-Side Rendering", "server_side_rendering.html"}, {"PWA Basics", "pwa_basics.html"}});
        // This is the last section, so its seven projects end the list; nothing is appended after
        // it.
        addSection(itemList, "HTML Project Ideas and Exercises", "html_project_ideas_and_exercises",
                new String[][]{{"Personal Portfolio Website", "personal_portfolio_website.html"},
                        {"Responsive Navigation Bar", "responsive_navigation_bar.html"},
                        {"Contact Form with Validation", "contact_form_with_validation.html"},
                        {"To-Do List with JavaScript", "todo_list_with_javascript.html"},
                        {"Simple Blog Layout", "simple_blog_layout.html"},
                        {"Product Landing Page", "product_landing_page.html"}, {"Interactive Quiz", "interactive_quiz.html"}});

        // Configured through public fields rather than constructor arguments; every field below is
        // assigned before the adapter is attached to the RecyclerView.
        TutorialAdapter adapter = new TutorialAdapter();

        // This is a reference assignment, so the adapter works on the same list object built
        // above, not a copy.
        adapter.items = itemList;
        adapter.host = M();
        // Each helper handed to the adapter is a new instance constructed here from M(); none of
        // them is shared with the fragment.
        adapter.navigator = new AdRequestBuilder(M());
        adapter.colors = new ThemeColors(M());
        adapter.prefs = new ErrorCallback(M());
        // A second AppStateHelper, separate from contentHelper, goes to the adapter.
        adapter.stateTracker = new AppStateHelper(M());

        Context context = contentHelper.context;
        // A DIP value becomes pixels by multiplying it by the screen density, and the int cast
        // then truncates toward zero. At density 2.0, -15 gives -30 and 15 gives 30; at density
        // 1.5, -22.5 and 22.5 become -22 and 22.
        int leftMarginPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, -15, context.getResources().getDisplayMetrics());
        int bottomMarginPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

        // Gets the negative value first and the positive value second; swapping the arguments
        // would swap which offset is negative.
        MarginItemDecoration itemDecoration = new MarginItemDecoration(leftMarginPx, bottomMarginPx);
        // The decoration is registered through g on this RecyclerView before the adapter is set,
        // in the same A call.
        recyclerView.g(itemDecoration);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Appends one header and then each child row in array order, changing the list in place and
     * returning nothing. Being static, it touches no fragment state. An empty children array
     * leaves a header with no topics after it.
     */
    public static void addSection(ArrayList<TutorialItem> list, String parentTitle, String folderPrefix, String[][] children) {
        // Add the section header
        list.add(new TutorialItem(0, parentTitle, ""));

        // Add child items
        for (String[] child : children) {
            // Row length alone decides the format. A row of three, five or any other count matches
            // neither branch and adds no item, without raising an error.
            if (child.length == 4) { // if 4 values exist, treat as detailed subtopic
                String subTitle = child[0]; // title
                String subPath = child[1]; // path
                // Boolean.parseBoolean gives true only for "true" in any letter case. Any other
                // text, including "yes" or an empty string, gives false rather than an error.
                boolean isUnderDevelopment = Boolean.parseBoolean(child[2]);
                boolean isChecked = Boolean.parseBoolean(child[3]);
                // Joins folder and file with a slash: introduction_to_html and what_is_html.html
                // give introduction_to_html/what_is_html.html.
                String fullPath = folderPrefix + "/" + subPath;

                // Built with the no-argument constructor and filled field by field, so viewType,
                // title, key and both flags are each set explicitly.
                TutorialItem subItem = new TutorialItem();
                subItem.viewType = 1; // subtopic
                subItem.title = subTitle;
                subItem.key = fullPath;
                subItem.underDevelopment = isUnderDevelopment;
                // The fourth value lands in clickable, so every row of the first section, all
                // ending in "false", is added with clickable false.
                subItem.clickable = isChecked;
                list.add(subItem);
            } else if (child.length == 2) { // fallback if only 2 values
                String subTitle = child[0];
                String subPath = child[1];
                String fullPath = folderPrefix + "/" + subPath;
                // The first argument 1 matches the viewType written in the four-value branch;
                // headers pass 0 and an empty key instead.
                list.add(new TutorialItem(1, subTitle, fullPath)); // subtopic default
            }
        }
    }

}
