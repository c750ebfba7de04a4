/*
 * Shows a post's title and description from intent extras. When a code extra is present and not
 * empty, it renders that code in a CodeView as a highlighted HTML page with numbered lines. It
 * builds the page by hand: it sets the view's fields directly, escapes the code as HTML, splits it
 * on the escaped line breaks into one table row per line and loads the result into the view.
 * Without code, the code view and the close button keep their visibility from the layout, though
 * the close listener is still attached.
 */
package com.calraren.htmleditor.home_section.recyclerview;

import A.StringUtils;

import A0.ToolbarHelper;

import A1.AdInitListener;
import A1.PostClickListener;

import E4.ViewCallback;

import M1.LifecycleHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.o_2;

import br.tiagohm.codeview.CodeView;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.MobileAds;

import g.i;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewPostActivity extends i {
	public LifecycleHelper lifecycleHelper;
	public final String placeholder = "Post";
	public ImageButton backButton;
	public Button closeButton;
	public TextView titleView, descriptionView;
	public CodeView codeView;
	public String postTitle, postDescription, postCode;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT < 35) {
			o_2.a(this);
		}
		super.onCreate(savedInstanceState);
		lifecycleHelper = new LifecycleHelper(this);
		lifecycleHelper.init();

		setContentView(R.layout.activity_view_post);
		g.o_2.k();
		var actionBar = q();
		getWindow();
		new ToolbarHelper((Activity) this).setupToolbar(actionBar);
		((TextView) this.findViewById(R.id.title)).setText(placeholder);

		var sharedPref = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
		var subscribedStatus = sharedPref.getString("subscribed_or_not", "0");
		backButton = (ImageButton) this.findViewById(R.id.backbutton);
		if (subscribedStatus.equals("1")) {
			backButton.setVisibility(View.GONE);
		}
		var mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		if (subscribedStatus.equals("1")) {
			mAdView.setVisibility(View.GONE);
		} else {
			mAdView.setVisibility(View.VISIBLE);
			MobileAds.a(this, new AdInitListener(7));
			com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), mAdView);
		}

		postTitle = getIntent().getStringExtra("title");
		postDescription = getIntent().getStringExtra("description");
		// postCode stays null when the extra is absent, and the check below then skips the whole
		// code branch.
		if (getIntent().hasExtra("code")) {
			postCode = getIntent().getStringExtra("code");
		}
		titleView = (TextView) this.findViewById(2131362587);
		descriptionView = (TextView) this.findViewById(2131362565);
		codeView = (CodeView) this.findViewById(R.id.codeview);
		closeButton = (Button) this.findViewById(R.id.close_button);
		titleView.setText(postTitle);
		descriptionView.setText(postDescription);
		if (postCode != null && !postCode.isEmpty()) {
			// Windows line endings become single newlines, so each line ends with exactly one
			// break before escaping.
			postCode = postCode.replaceAll("\r\n", "\n");
			CodeView view = codeView;
			// Attach the JavaScript bridge when the view gets a new context
			if (view.v != this) {
				view.v = this;
				// The interface name "android" matches the android.onLineClicked call written into
				// each row below.
				view.addJavascriptInterface(new g1.a_2(view), "android");
			}
			view.c = g1.e.b;
			view.d = g1.c_2.HTML;
			String code = postCode;
			if (code == null) {
				code = "";
			}
			view.a = code;
			// b holds the escaped text that the row split reads, while a keeps the raw code.
			view.b = Html.escapeHtml(code);
			view.f = true;
			view.e = 14.0F;
			view.x = true;
			view.y = true;
			view.z = 1;
			// Build the highlighted HTML page with one table row per line
			StringBuilder builder = new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n<link rel='stylesheet' href='");
			builder.append("file:///android_asset/highlightjs/styles/" + view.getTheme().a + ".css");
			builder.append("' />\n<style>\nbody {font-size:");
			builder.append(String.format("%dpx;", Integer.valueOf((int) view.getFontSize())));
			builder.append("margin: 0px; line-height: 1.2;}\n.hljs {}\npre {margin: 0px; position: relative;}\n");
			// f was set true just above, so the wrapping rule is always included here.
			if (view.f) {
				builder.append("td.line {word-wrap: break-word; white-space: pre-wrap; word-break: break-all;}\n");
			}
			StringBuilder document = builder.append("table, td, tr {margin: 0px; padding: 0px;}\ncode > span { display: none; }td.ln { text-align: right; padding-right: 2px; }td.line:hover span {background: #661d76; color: #fff;}td.line:hover {background: #661d76; color: #fff; border-radius: 2px;}td.destacado {background: #ffda11; color: #000; border-radius: 2px;}td.destacado span {background: #ffda11; color: #000;}</style><script src='file:///android_asset/highlightjs/highlight.js'></script><script>hljs.initHighlightingOnLoad();</script></head><body><pre><code class='")
					.append(view.d.a).append("'>");
			String escapedCode = view.b;
			// escapeHtml turns each "\n" into "&#10;", so every match is one line. Text after the
			// last break is given a terminator so it is matched too. For example, "a\nb"
			// yields a row for "a" and a row for "b".
			if (!escapedCode.endsWith("&#10;")) {
				escapedCode = escapedCode + "&#10;";
			}
			// The lazy group stops at the nearest break, and $1 in the replacement puts that
			// line's text back into its row; because escaping leaves no raw newline, the dot never
			// spans two lines.
			Matcher matcher = Pattern.compile("(.*?)&#10;").matcher(escapedCode);
			StringBuffer buffer = new StringBuffer();
			int startLineNumber = view.getStartLineNumber();
			view.A = 0;
			while (matcher.find()) {
				matcher.appendReplacement(buffer,
						StringUtils.concatNumbers(startLineNumber, startLineNumber, "<tr><td line='",
						"' class='hljs-number ln'></td><td line='", "' onclick='android.onLineClicked(")
						.append(startLineNumber).append(", this.textContent);' class='line'>$1 </td></tr>&#10;")
						.toString());
				startLineNumber++;
				view.A++;
			}
			// The added terminator leaves no text after the last match, so the buffer holds every
			// line without appendTail; the rows are trimmed and wrapped in a table before the code
			// and pre tags are closed.
			view.loadDataWithBaseURL("",
					document.append("<table>\n" + buffer.toString().trim() + "</table>\n").append("</code></pre>\n")
					.toString(), "text/html", "UTF-8", "");
			// Both views are made visible only in this branch, so a post without code never shows
			// them from here.
			codeView.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.VISIBLE);
		}

		closeButton.setOnClickListener(new PostClickListener(this, 3));

		lifecycleHelper.release();
	}
	
}
