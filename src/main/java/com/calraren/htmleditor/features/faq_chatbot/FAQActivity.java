/*
 * Runs a help screen laid out as a chat: a vertical RecyclerView shows ChatMessage items from
 * chatMessages. A FaqMatcher is built from question and answer pairs loaded from the faqs raw
 * resource, which is parsed as a JSON array. The send and back buttons get FaqClickListener
 * handlers bound to this activity. addMessage appends a message, tells the adapter about the new
 * row and posts a DispatchRunnable to the list. A failure while reading or parsing the FAQ data is
 * logged, and FaqMatcher gets whatever entries were read before it.
 */
package com.calraren.htmleditor.features.faq_chatbot;

import app.core.AdRequestBuilder;

import tasks.TouchListener;
import app.tasks2.DispatchRunnable;

import app.faq.FaqClickListener;
import app.faq.FaqEntry;

import app.chat.ItemListAdapter;
import app.chat.ChatMessage;

import theme.ThemeApplier;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.FaqMatcher;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.state.AppStateHelper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FAQActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;
    public final String title = "Help";
    public AppStateHelper appStateHelper;
    public AdRequestBuilder activityHelper;
    public ImageButton backButton;
    public RecyclerView chatList;
    public EditText messageInput;
    public CustomButton sendButton;
    public ItemListAdapter chatAdapter;
    public FaqMatcher faqAdapter;
    public ArrayList chatMessages;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35)
            EdgeToEdge.a(this);

        super.onCreate(savedInstanceState);
        activityHelper = new AdRequestBuilder(this);
        appStateHelper = new AppStateHelper(this);
        appStateHelper.setUp();
        this.setContentView(R.layout.activity_faq);
        g.n_2.l();
        final ActionBar delegate = this.q();
        this.getWindow();
        new ThemeApplier(this).apply(delegate, false);
        ((TextView)findViewById(R.id.title)).setText(this.title);
        this.backButton = (ImageButton)this.findViewById(R.id.back_button);
        if (appStateHelper.isPremium()) {
            this.backButton.setVisibility(View.GONE);
        }
        this.backButton.setOnClickListener(new FaqClickListener(this, 0));
        this.backButton.setOnTouchListener(new TouchListener(this, 1));
        this.chatList = (RecyclerView)this.findViewById(R.id.chat_list);
        this.messageInput = (EditText)this.findViewById(R.id.message_input);
        this.sendButton = (CustomButton)this.findViewById(R.id.send_button);
        // This list is handed to the adapter and later extended by addMessage, so it must exist
        // before the adapter is created.
        this.chatMessages = new ArrayList();
        this.chatAdapter = new ItemListAdapter(FAQActivity.DEFAULT_MODE, this.chatMessages);
        this.chatList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.chatList.setAdapter(this.chatAdapter);
        final ArrayList faqEntries = new ArrayList();
        try {
            final InputStream openRawResource = this.getResources().openRawResource(R.raw.faqs);
            // The buffer is sized from available() and filled by a single read call, so the whole
            // resource is expected to arrive in one pass.
            final byte[] array = new byte[openRawResource.available()];
            openRawResource.read(array);
            openRawResource.close();
            // The resource must be a JSON array of objects, each with string fields question and
            // answer.
            final JSONArray jsonArray = new JSONArray(new String(array, StandardCharsets.UTF_8));
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                // If an object lacks either field, getString throws and the loop stops. Entries
                // added before it stay in faqEntries, because the list is declared outside the
                // try.
                faqEntries.add(new FaqEntry(jsonObject.getString("question"), jsonObject.getString("answer")));
            }
        }
        catch (Exception ex) {
            Log.e("FAQLoader", "Error loading FAQ data", ex);
        }
        // FaqMatcher is built even when loading failed, possibly with an empty list.
        this.faqAdapter = new FaqMatcher(faqEntries);
        // The send handler is attached only after faqAdapter has been assigned.
        this.sendButton.setOnClickListener(new FaqClickListener(this, 1));
    }

    public final void addMessage(final String s, final boolean b) {
        // The message is appended before the size is read, so with two earlier messages size() - 1
        // is 2, the new item's index.
        this.chatMessages.add(new ChatMessage(s, b));
        // Notify the adapter that one item was inserted at the end.
        this.chatAdapter.a.d(this.chatMessages.size() - 1, 1);
        // Posting queues the runnable on the list's message queue, so it runs after this method
        // returns and after the insert has been reported to the adapter.
        this.chatList.post(new DispatchRunnable(this, 3));
    }
}
