/*
 * Shows a list of online HTML content of one type, chosen by the launching intent. onCreate turns
 * the intent's type into an endpoint path and a title. It hides the upgrade button and the ad for
 * subscribers, and puts a ContentAdapter over the shared items list. It then starts a FetchTask on
 * a background thread, but only when a network is connected. The static parseItems takes the
 * activity, appends one RecyclerItem per JSON element to that same items list and installs the
 * adapter again.
 */
package com.calraren.htmleditor.home_section.recyclerview;

import A.StringUtils;

import A0.ToolbarHelper;

import A1.AdInitListener;

import E1.FetchTask;

import E4.ViewCallback;

import F1.ContentAdapter;
import F1.RecyclerItem;

import L2.ScrollListener;

import M1.LifecycleHelper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.o_2;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomErrorView;
import com.google.android.gms.ads.MobileAds;

import g.i;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import v.TypeMapper;

public class RecyclerViewActivity extends i {
	public ContentAdapter adapter;
	public LifecycleHelper lifecycleHelper;
	/**
	 * The adapter from onCreate and parseItems both use this one list, and parseItems appends to
	 * it; nothing here clears it, so repeated parses add to the items already there.
	 */
	public final ArrayList items = new ArrayList();
	/**
	 * startPage, page and pageSize are only passed to FetchTask; page starts at 0 and nothing in
	 * this class changes it.
	 */
	public final String startPage = "1";
	public final int pageSize = 10;
	public int page = 0, fetchType;
	/**
	 * These defaults stay when the type index falls outside 1 to 5, so the screen then reads
	 * "Online Contents" and urlPath keeps its initial value.
	 */
	public String title = "Online Contents", urlPath = "", query = "";
	public TextView titleView;
	public ProgressBar progressBar;
	public CustomErrorView errorView;
	public NestedScrollView scrollView;
	public RecyclerView recyclerView;
	public ImageButton upgradeButton;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT < 35) {
			o_2.a(this);
		}
		super.onCreate(savedInstanceState);
		lifecycleHelper = new LifecycleHelper(this);
		// init runs before the layout is set, and release is the last step of onCreate, so all
		// view setup happens between the two.
		lifecycleHelper.init();

		setContentView(R.layout.activity_recycler_view);
		g.o_2.k();
        var actionBar = q();
		getWindow();
		new ToolbarHelper((Activity) this).setupToolbar(actionBar);

		titleView = (TextView) this.findViewById(R.id.title);
		var sharedPref = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
		// A stored value of "1" marks a subscriber; a missing key reads as "0", so the upgrade
		// button and the ad stay on.
		var subscribedStatus = sharedPref.getString("subscribed_or_not", "0");
		upgradeButton = (ImageButton) this.findViewById(R.id.backbutton);
		if (subscribedStatus.equals("1")) {
			upgradeButton.setVisibility(View.GONE);
		}

		if (getIntent().hasExtra("query")) {
			query = getIntent().getStringExtra("query");
		}
		// The intent string becomes an int code, which TypeMapper.typeIndex maps to the cases 1 to
		// 5; parseItems switches on the same index, so both switches must stay in step.
		fetchType = StringUtils.parseFetchType(getIntent().getStringExtra("fetch_data_type"));

		// Pick the endpoint path and screen title for the requested content type
		switch (TypeMapper.typeIndex(fetchType)) {
			case 1:
				urlPath = "html-examples/";
				title = "HTML Examples";
				break;
			case 2:
				urlPath = "html-projects/";
				title = "HTML Projects";
				break;
			case 3:
				urlPath = "html-questions/";
				title = "HTML Questions";
				break;
			case 4:
				urlPath = "html-tags/";
				title = "HTML Tags";
				break;
			case 5:
				urlPath = "html-tutorials/";
				title = "HTML Tutorials";
				break;
		}
		titleView.setText(title);

		var mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		if (subscribedStatus.equals("1")) {
			mAdView.setVisibility(View.GONE);
		} else {
			mAdView.setVisibility(View.VISIBLE);
			MobileAds.a(this, new AdInitListener(5));
			com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), mAdView);
		}

		scrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		errorView = (CustomErrorView) findViewById(R.id.error_view);

		adapter = new ContentAdapter(RecyclerViewActivity.this, items);
		recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		recyclerView.setAdapter(adapter);

		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, or one that is not connected, the progress bar is hidden, the
		// error view is shown and no fetch starts; otherwise FetchTask gets page 0, pageSize 10,
		// the query (empty when the extra is absent) and startPage "1".
		if ((!(connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isConnected()))) {
			progressBar.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		} else {
			new Thread(new FetchTask(RecyclerViewActivity.this, page, pageSize, query, startPage)).start();
		}

		scrollView.setOnScrollChangeListener(new ScrollListener(this, 3));

		lifecycleHelper.release();
	}

	// Turns the fetched JSON array into list items for the current content type
	public static void parseItems(RecyclerViewActivity activity, JSONArray json) {
		RecyclerItem recyclerItem;
		ArrayList items = activity.items;
		for (int i = 0; i < json.length(); i++) {
			try {
				JSONObject jsonObject = json.getJSONObject(i);
				recyclerItem = new RecyclerItem();
				// Every item starts with id 0, empty text and locked false, and fields a case does
				// not read keep these values; for type 1 the date stays empty, and an unknown type
				// index still adds an item with only fetchType set.
				recyclerItem.id = 0;
				recyclerItem.name = "";
				recyclerItem.description = "";
				recyclerItem.linkKeyword = "";
				recyclerItem.date = "";
				recyclerItem.locked = false;
				switch (TypeMapper.typeIndex(activity.fetchType)) {
					case 1:
						// The id is read with getString and then parsed, so a numeric or a quoted
						// id both work.
						recyclerItem.id = Integer.parseInt(jsonObject.getString("id"));
						recyclerItem.name = jsonObject.getString("name");
						recyclerItem.linkKeyword = jsonObject.getString("code");
						recyclerItem.description = jsonObject.getString("category");
						break;
					case 2:
						recyclerItem.id = Integer.parseInt(jsonObject.getString("id"));
						recyclerItem.date = jsonObject.getString("date");
						recyclerItem.name = jsonObject.getString("name");
						recyclerItem.description = jsonObject.getString("description");
						recyclerItem.linkKeyword = jsonObject.getString("code");
						break;
					case 3:
							// Only &lt; and &gt; are decoded here; other entities such as &amp;
							// stay as received.
							var name = jsonObject.getString("name").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
							var description = jsonObject.getString("description").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
							recyclerItem.id = Integer.parseInt(jsonObject.getString("id"));
							recyclerItem.name = name;
							recyclerItem.description = description;
							recyclerItem.date = jsonObject.getString("date");
						break;
					case 4:
							var name1 = jsonObject.getString("name").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
							var description2 = jsonObject.getString("description").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
							recyclerItem.id = Integer.parseInt(jsonObject.getString("id"));
							recyclerItem.name = name1;
							recyclerItem.description = description2;
							// Type 4 reads no date field and stores the fixed text "NO DATE"
							// instead.
							recyclerItem.date = "NO DATE";
						break;
					case 5:
						recyclerItem.id = Integer.parseInt(jsonObject.getString("id"));
						recyclerItem.name = jsonObject.getString("name");
						recyclerItem.description = jsonObject.getString("description");
						recyclerItem.date = jsonObject.getString("date");
						break;
				}
				// Each item records the activity's fetchType, whichever case ran.
				recyclerItem.fetchType = activity.fetchType;
				items.add(recyclerItem);
			} catch (JSONException e) {
				// A JSONException is reported for its element only, and the loop moves on; items
				// added before it stay in the list.
				Toast.makeText(activity, "JSON Exception", Toast.LENGTH_SHORT).show();
				activity.errorView.setText("Failed to fetch data");
				activity.errorView.setVisibility(View.VISIBLE);
			}
			// This runs inside the loop after every element, parsed or not, so a new
			// ContentAdapter over the same list replaces the previous one each time; with an empty
			// array the loop never runs and the adapter from onCreate stays.
			activity.adapter = new ContentAdapter(activity, items);
			activity.recyclerView.setAdapter(activity.adapter);
		}
	}

}
