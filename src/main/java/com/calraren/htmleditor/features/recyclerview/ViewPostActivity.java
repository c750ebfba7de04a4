package com.calraren.htmleditor.features.recyclerview;

import app.selrevio.template.ActivityTagResolver;
import app.selrevio.template.ClickListener;

import theme.ThemeApplier;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.core.AdRequestBuilder;

import br.tiagohm.codeview.CodeView;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;


import app.codeview.CodeViewBridge;
import br.tiagohm.codeview.Language;
import br.tiagohm.codeview.Theme;

import state.AppStateHelper;

import strings.StringUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a post's title, description and, when present, its code as a highlighted, line-numbered
 * page.
 */
public class ViewPostActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    public final String headerText = "Post";

    //User session helper
    public AppStateHelper userSession;
    public String postTitle, postDescription, postCode;
    public CodeView codeView;
    public TextView titleView, descriptionView;
    public Button copyButton;
    public ImageButton backButton;

    ////////////////////////////////////////////////////////////
    /////////////////////RUN ON CREATE//////////////////////////
    ////////////////////////////////////////////////////////////

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window setup applies ahead of any view creation;
        // skipped from SDK 35 on.
        if (Build.VERSION.SDK_INT < 35) {
            int defaultScrim = androidx.activity.EdgeToEdge.a;
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);

        //Initialise the user session object
        userSession = new AppStateHelper(this);

        //Load the stored user information
        userSession.beforeLayout();

        //Set the layout for this activity
        setContentView(R.layout.view_post_activity);

        //Update Stored Theme Values
        g.n_2.l();

        //Apply the stored user preferred theme colors to the activity status and action bars
        ActionBar supportBar = getSupportActionBar();
        getWindow();
        new ThemeApplier(this).apply(supportBar, false);


        //Set the text for the header text
        TextView headerTitle = findViewById(R.id.textviewHeadingTitle);
        headerTitle.setText(headerText);

        //Inititalize the buttons view
        backButton = findViewById(R.id.imageButttonBack);

        //Check if user has purchase the upgrade and then update some of the user interface
        if (userSession.isPremium()) {
            //Hide the back button if the user has bought the upgrade
            backButton.setVisibility(View.GONE);
        }
        //Check if user has purchase the upgrade and then load advertisement
        AdView adView = findViewById(R.id.adView);
        if (userSession.isPremium()) {
            //Hide the advertisement if the user has bought the upgrade
            adView.setVisibility(View.GONE);
        } else {
            //Load the advertisement
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(13));
            a_2.r(new AdRequestBuilder(), adView);
        }

        //Get project data
        postTitle = getIntent().getStringExtra("title");
        postDescription = getIntent().getStringExtra("description");
        // postCode stays null when the extra is absent, which hides the code view and copy button
        // below.
        if (getIntent().hasExtra("code")) {
            postCode = getIntent().getStringExtra("code");
        }

        //Initialize the widgets
        titleView = findViewById(R.id.post_title);
        descriptionView = findViewById(R.id.post_description);
        codeView = findViewById(R.id.codeView);
        copyButton = findViewById(R.id.copy);

        //Set title and description
        titleView.setText(postTitle);
        descriptionView.setText(postDescription);

        //Load post HTML Code
        if (postCode != null && !postCode.isEmpty()) {
            // Windows line endings are collapsed so each line ends in a single newline, which
            // escapeHtml then turns into the "&#10;" the line matcher splits on.
            postCode = postCode.replaceAll("\r\n", "\n");
            CodeView view = codeView;
            //Bind the line click interface to this activity once
            if (view.v != this) {
                view.v = this;
                view.addJavascriptInterface(new CodeViewBridge(view), "android");
            }
            view.c = Theme.DEFAULT;
            view.d = Language.HTML;
            String code = postCode;
            // postCode is already known non-null and non-empty here, so this fallback never
            // triggers.
            if (code == null) {
                code = "";
            }
            view.a = code;
            // The escaped copy is what gets split into rows; the raw copy in view.a is kept
            // separately.
            view.b = Html.escapeHtml(code);
            view.f = true;
            view.e = 14.0F;
            view.x = true;
            view.y = true;
            view.z = 1;

            //Build the highlighted page
            StringBuilder builder = new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n<link rel='stylesheet' href='");
            builder.append("file:///android_asset/highlightjs/styles/" + view.getTheme().styleName + ".css");
            builder.append("' />\n<style>\nbody {font-size:");
            // The font size is truncated to whole pixels, so 14.0 becomes "14px;".
            builder.append(String.format("%dpx;", Integer.valueOf((int) view.getFontSize())));
            builder.append("margin: 0px; line-height: 1.2;}\n.hljs {}\npre {margin: 0px; position: relative;}\n");
            // Wrapping rules are added only when view.f is set, which it just was.
            if (view.f) {
                builder.append("td.line {word-wrap: break-word; white-space: pre-wrap; word-break: break-all;}\n");
            }
            StringBuilder page = builder.append("table, td, tr {margin: 0px; padding: 0px;}\ncode > span { display: none; }td.ln { text-align: right; padding-right: 2px; }td.line:hover span {background: #661d76; color: #fff;}td.line:hover {background: #661d76; color: #fff; border-radius: 2px;}td.destacado {background: #ffda11; color: #000; border-radius: 2px;}td.destacado span {background: #ffda11; color: #000;}</style><script src='file:///android_asset/highlightjs/highlight.js'></script><script>hljs.initHighlightingOnLoad();</script></head><body><pre><code class='")
                    .append(view.d.languageName).append("'>");

            //Wrap every line in a numbered table row
            String escapedCode = view.b;
            // Each match is one line ending in "&#10;"; text after the last newline is given a
            // terminator so it is matched too, e.g. "a\nb" gives one row for "a" and one for "b".
            if (!escapedCode.endsWith("&#10;")) {
                escapedCode = escapedCode + "&#10;";
            }
            Matcher matcher = Pattern.compile("(.*?)&#10;").matcher(escapedCode);
            StringBuffer buffer = new StringBuffer();
            // Numbering starts at the view's start line and view.A counts the rows produced.
            int lineNumber = view.getStartLineNumber();
            view.A = 0;
            while (matcher.find()) {
                Locale locale = Locale.ENGLISH;
                // The replacement's "$1" inserts the line text; the onclick reports the line
                // number and text to the "android" bridge.
                matcher.appendReplacement(buffer,
                        StringUtils.concat("<tr><td line='", lineNumber, "' class='hljs-number ln'></td><td line='",
                        lineNumber, "' onclick='android.onLineClicked(").append(lineNumber)
                        .append(", this.textContent);' class='line'>$1 </td></tr>&#10;").toString());
                lineNumber++;
                view.A++;
            }
            // trim drops surrounding whitespace before the rows go into the table; the empty base
            // URL and history string load the page as plain data.
            view.loadDataWithBaseURL("",
                    page.append("<table>\n" + buffer.toString().trim() + "</table>\n").append("</code></pre>\n")
                    .toString(), "text/html", "UTF-8", "");
            codeView.setVisibility(View.VISIBLE);
            copyButton.setVisibility(View.VISIBLE);
        }

        //Copy source code
        copyButton.setOnClickListener(new ClickListener(this, 9));

        // Called last, after every view and listener is in place.
        userSession.afterLayout();
    }
}
