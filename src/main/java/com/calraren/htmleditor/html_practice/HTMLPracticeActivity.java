/*
 * Sets up an HTML practice screen. A design view shows one of two fixed target designs, picked at
 * random. The user types HTML into an input watched by a listener built with this activity, while
 * the preview view and size label are kept in fields. Two static helpers pull numbers and values
 * out of HTML or CSS text with regular expressions, returning 0 or null when nothing matches.
 */
package com.calraren.htmleditor.html_practice;

import app.selrevio.template.CompositeCallbackHandler;
import app.selrevio.template.ClickListener;

import androidx.core.view.ViewCompat;
import watchers.SearchWatcher;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HTMLPracticeActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;
    public WebView designView, previewView;
    public EditText htmlInput;
    public Button changeDesignButton;
    public String currentDesign;
    public String[] designs;
    public TextView sizeLabel;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.a(this);
        setContentView(R.layout.activity_html_practice);
        ViewCompat.l(findViewById(R.id.main), new CompositeCallbackHandler(22));
        SharedPreferences preferences = getSharedPreferences("app_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        designView = findViewById(R.id.design_view);
        previewView = findViewById(R.id.preview_view);
        htmlInput = findViewById(R.id.html_input);
        sizeLabel = findViewById(R.id.size_label);
        changeDesignButton = findViewById(R.id.change_design_button);
        // JavaScript is enabled only for the design view; this method leaves the preview view's
        // settings untouched.
        designView.getSettings().setJavaScriptEnabled(true);
        designs = new String[]{"<html><head><style>body {background-color: #1e90ff; font-family: Arial;}</style></head><body><div style='width: 200px; height: 200px; background-color: blue;'></div></body></html>",
                "<html><head><style>body {background-color: #1e90ff; font-family: Verdana;}</style></head><body><div style='width: 100px; height: 100px; background-color: red;'></div></body></html>"
        };
        Random random = new Random();
        // nextInt(2) yields 0 or 1, so each design is equally likely; currentDesign keeps the
        // chosen markup, not its index.
        currentDesign = designs[random.nextInt(designs.length)];
        Log.d("editor-log", "Current Design: " + currentDesign);
        // The assets base URL lets relative references in the markup resolve against the app's
        // asset folder.
        designView.loadDataWithBaseURL("file:///android_asset/", currentDesign, "text/html", "UTF-8", null);

        changeDesignButton.setOnClickListener(new ClickListener(this, 11));
        htmlInput.addTextChangedListener(new SearchWatcher(this, 3));
    }
    public static int extractDivSize(String cssContent, String property) {
        // The property name is inserted into the pattern as is, and the pattern needs a div whose
        // quoted style attribute holds property followed by whole-number px. For example,
        // extractDivSize(designs[0], "width") returns 200, and "height" on designs[1] returns 100.
        Pattern pattern = Pattern.compile("<div[^>]*style=['\"][^'\"]*" + property + ":\\s*(\\d+)px[^'\"]*['\"][^>]*>");
        Matcher matcher = pattern.matcher(cssContent);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));  // Return the width or height value
        }
        // Returned when no div matches, for example when the size is given in a unit other than
        // whole px.
        return 0;  // If no width or height is found, return 0
    }
    public static String extractCssValue(String cssContent, String property) {
        // Captures everything after "property:" up to the next semicolon, and the first match
        // wins. For example, extractCssValue(designs[0], "background-color") returns "#1e90ff"
        // from the body rule, not "blue" from the div.
        Pattern pattern = Pattern.compile(property.concat(":\\s*([^;]+);"));  // Match background-color, font-size, etc.
        Matcher matcher = pattern.matcher(cssContent);
        if (matcher.find()) {
            return matcher.group(1).trim();
        }
        // A missing property gives null, not an empty string, so callers must check for null.
        return null;
    }
}
