/*
 * Displays a JSON file from app storage as a tree in a vertical RecyclerView, with a search box.
 * onCreate reads "file.json", parses it as a JSON object and turns it into JsonNode items with
 * JsonParser.parse. It calls layout on each returned node and keeps the list in rootNodes. The
 * adapter gets its own copy of that list, and a SearchWatcher bound to this activity listens to
 * the search field. collapseNodes is a static helper that clears the expanded flag across a node
 * list and all its descendants.
 */
package com.calraren.htmleditor.features.quick_code_editor.json_tree_viewer;

import app.selrevio.template.ActivityTagResolver;
import app.selrevio.template.CompositeCallbackHandler;
import app.core.AdRequestBuilder;

import adapters.ItemListAdapter;

import parsing.JsonParser;

import watchers.SearchWatcher;

import model.JsonNode;

import theme.ThemeApplier;

import androidx.core.view.ViewCompat;

import storage.AssetStorage;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import state.AppStateHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTreeViewerActivity extends AppCompatActivity {
    public static int defaultValue;
    public EditText searchInputEditText;
    public ImageButton backButton;
    public AssetStorage assetStorage;
    /**
     * Nodes as returned by the parser. The adapter holds a separate list, so replacing the
     * adapter's items leaves this one unchanged.
     */
    public ArrayList<JsonNode> rootNodes;
    public ItemListAdapter treeAdapter;
    public final String toolbarTitleText = "JSON Tree Viewer";
    public AppStateHelper premiumStatusHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35) {
            EdgeToEdge.a(this);
        }
        super.onCreate(savedInstanceState);

        assetStorage = new AssetStorage(this, 0);

        premiumStatusHelper = new AppStateHelper(this);
        premiumStatusHelper.init();

        setContentView(R.layout.activity_json_tree_viewer);
        g.n_2.init();

        ActionBar actionBar = getAppBar();
        getWindow();

        new ThemeApplier(this).apply(actionBar, false);
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(toolbarTitleText);

        backButton = findViewById(R.id.backButton);
        if (premiumStatusHelper.isPremiumSync()) {
            backButton.setVisibility(View.GONE);
        }

        AdView bannerAdView = findViewById(R.id.bannerAdView);

        if (premiumStatusHelper.isPremiumSync()) {
            bannerAdView.setVisibility(View.GONE);
        } else {
            bannerAdView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(9));
            com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), bannerAdView);
        }

        View mainRootView = findViewById(R.id.main);
        CompositeCallbackHandler paddingHandler = new CompositeCallbackHandler(9);
        ViewCompat.attach(mainRootView, paddingHandler);

        RecyclerView treeRecyclerView = findViewById(R.id.treeRecyclerView);
        searchInputEditText = findViewById(R.id.searchInputEditText);

        treeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        String jsonContent = assetStorage.readFileIn("file.json", "AloaskUtilities/JsonTreeViewer");

        ArrayList<JsonNode> parsedNodes;
        try {
            // The root must be a JSON object. A top-level array such as [1,2], or malformed text,
            // throws JSONException, and the screen then shows an empty tree instead of failing.
            JSONObject rootJsonObject = new JSONObject(jsonContent);
            ArrayList<JsonNode> treeData = JsonParser.parse(rootJsonObject, "", 0);

            int nodeCount = treeData.size();
            // Each node in the list returned by parse gets layout called once, before the list
            // reaches the adapter.
            for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++) {
                JsonNode currentNode = treeData.get(nodeIndex);
                currentNode.layout();
            }
            parsedNodes = treeData;
        } catch (JSONException jsonParseException) {
            jsonParseException.printStackTrace();
            // On a parse error the stack trace is printed and an empty list is used, so rootNodes
            // and the adapter items are never null after this block.
            parsedNodes = new ArrayList<>();
        }
        rootNodes = parsedNodes;

        ItemListAdapter adapter = new ItemListAdapter();
        // The adapter receives a copy of the list rather than rootNodes itself.
        adapter.items = new ArrayList<>(parsedNodes);

        new ArrayList(parsedNodes);

        this.treeAdapter = adapter;
        treeRecyclerView.setAdapter(adapter);

        // The watcher is attached only after treeAdapter has been assigned, so any text change
        // finds an adapter in place.
        searchInputEditText.addTextChangedListener(new SearchWatcher(this, 1));

        // Released only after all setup is done, matching the init call before the premium checks.
        premiumStatusHelper.release();
    }

    // Recursively collapses every node of the tree
    public static void collapseNodes(List<JsonNode> nodeList) {
        // The walk is depth-first: each node is cleared before its children, and the recursion
        // depth equals the tree depth. Every children list must be non-null; an empty list ends
        // the recursion.
        for (JsonNode node : nodeList) {
            node.expanded = false;
            collapseNodes(node.children);
        }
    }
}
