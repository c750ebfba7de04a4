/*
 * Shows one HTML project's title and description from intent extras and keeps its code in
 * projectCode, with the language always shown as HTML. A stored "1" under subscribed_or_not hides
 * the back button and the ad, and it also switches the action attached to the open button. The
 * copy button gets the same action for every user.
 */
package com.calraren.htmleditor.home_section.recyclerview;

import A0.ToolbarHelper;

import A1.AdInitListener;

import E1.ButtonAction;

import E4.ViewCallback;

import M1.LifecycleHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.o_2;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.MobileAds;

import g.i;

public class ViewHTMLProjectActivity extends i {

	public TextView titleView, descriptionView, languageView;
    public Button copyButton;
	public Button openButton;
	public ImageButton backButton;
	public LifecycleHelper lifecycleHelper;
	public String projectTitle, projectDescription, language, projectCode;
	public final String placeholder = "";
	public ViewCallback adListener;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT < 35) {
			o_2.a(this);
		}
		super.onCreate(savedInstanceState);
		adListener = new ViewCallback(this);

		lifecycleHelper = new LifecycleHelper(this);
		// init comes before setContentView and release stays last, the same order the document's
		// other screens use.
		lifecycleHelper.init();

		setContentView(R.layout.activity_view_html_project);
		getApplicationContext();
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
			MobileAds.a(this, new AdInitListener(6));
			com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), mAdView);
		}

		// A missing extra leaves its field null; language is fixed rather than read from the
		// intent.
		projectTitle = getIntent().getStringExtra("project_title");
		projectDescription = getIntent().getStringExtra("project_description");
		language = "HTML";
		projectCode = getIntent().getStringExtra("project_code");
		titleView = (TextView) this.findViewById(2131362579);
		descriptionView = (TextView) this.findViewById(2131362577);
		languageView = (TextView) this.findViewById(R.id.language);
		titleView.setText(projectTitle);
		descriptionView.setText(projectDescription);
		languageView.setText(language);

		copyButton = (Button) this.findViewById(R.id.copy_button);
		openButton = (Button) this.findViewById(R.id.open_button);

		// ButtonAction gets this activity and a mode: 0 goes to the copy button, 1 to the open
		// button for subscribers and 2 to the open button for others, using the subscription value
		// read above.
		copyButton.setOnClickListener(new ButtonAction(this, 0));
		if (subscribedStatus.equals("1")) {
			openButton.setOnClickListener(new ButtonAction(this, 1));
		} else {
			openButton.setOnClickListener(new ButtonAction(this, 2));
		}

		lifecycleHelper.release();
	}

}
