/*
 * The methods here fall into groups, and each group needs the fields filled differently. The
 * Activity constructor fills the fields with TypedValue buffers for the color getters. addRequest
 * expects activity to be an AtomicInteger, projectTitle a HashSet, viewPager and adapter
 * PriorityBlockingQueues, and unsavedFlags an ArrayList. The tab methods expect parallel fragments
 * and fileNames lists, and fragmentsByName and unsavedFlags maps keyed by file name, along with a
 * ViewPager2, a TabLayout and a CodeFilePagerAdapter. openFile and removeTab edit these and then
 * call setupTabs. Calling a method on a holder filled for another group throws ClassCastException.
 */
package app.editor.upload;

import androidx.recyclerview.widget.RecyclerView;

import app.selrevio.template.ActionHandler;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayoutMediator.PagerAdapterObserver;
import com.google.android.material.tabs.TabLayoutMediator.TabLayoutOnPageChangeCallback;
import com.google.android.material.tabs.TabLayoutMediator.ViewPagerOnTabSelectedListener;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.preview.CodeFilePagerAdapter;
import app.preview.MediaPreviewFragment;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.google.android.material.tabs.TabLayout;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared holder whose untyped fields serve different roles depending on the caller:
 * theme attribute values, request-queue state, editor tab state or upload dialog views.
 */
public final class ThemeColors {
    /**
     * Holds the Activity for theme lookups and for building the pager adapter, or the sequence
     * counter when queuing requests.
     */
    public Object activity;
    public Object projectTitle;
    public Object viewPager;
    public Object adapter;
    public Object tabLayout;
    public Object extraColorValue;
    /**
     * In the tab group this is the current TabLayoutMediator, or null before setupTabs first runs;
     * the dialog click handler reads it as the LinearLayout of file rows.
     */
    public Object tabMediator;
    public Object fragments;
    public Object fileNames;
    public Object fragmentsByName;
    /**
     * In the tab group this maps each file name to a Boolean unsaved flag; checkQueue reads it as
     * a list.
     */
    public Object unsavedFlags;

    /**
     * Each color getter resolves into its own buffer, so the results never overwrite one another;
     * each buffer is reused on every call.
     */
    public ThemeColors(Activity activity) {
        this.activity = activity;
        projectTitle = new TypedValue();
        viewPager = new TypedValue();
        adapter = new TypedValue();
        tabLayout = new TypedValue();
        new TypedValue();
        extraColorValue = new TypedValue();
        tabMediator = new TypedValue();
        fragments = new TypedValue();
        fileNames = new TypedValue();
        fragmentsByName = new TypedValue();
        unsavedFlags = new TypedValue();
    }

    /**
     * Adds the request to the shared set while holding that set's lock, then gives it the next
     * counter value as its sequence. Volley uses this number to order requests of equal priority:
     * the first add after a counter at 0 gets 1.
     */
    public final void addRequest(StringRequest request) {

        synchronized ((HashSet) projectTitle) {
            ((HashSet) projectTitle).add(request);
        }

        request.setSequence(((AtomicInteger) activity).incrementAndGet());
        request.addMarker("add-to-queue");
        checkQueue();

        // Requests with caching on go to the viewPager queue; the rest skip it and go straight to
        // the adapter queue.
        if (!request.shouldCache()) {
            ((PriorityBlockingQueue) adapter).add(request);
        } else {
            ((PriorityBlockingQueue) viewPager).add(request);
        }
    }

    /**
     * Detaches any earlier mediator before building a new one. The old one's adapter observer is
     * unregistered, its tab-selected and page-change listeners are removed from the TabLayout and
     * the pager, and its fields are cleared so it counts as unattached. Without this, the old
     * listeners would keep driving the tabs alongside the new ones.
     */
    public final void setupTabs() {
        ViewPager2 pager;
        TabLayoutMediator mediator = (TabLayoutMediator) this.tabMediator;

        if (mediator != null) {
            RecyclerView.Adapter existingAdapter = (RecyclerView.Adapter) mediator.adapter;
            if (existingAdapter != null) {
                PagerAdapterObserver observer = (PagerAdapterObserver) mediator.h;
                existingAdapter.observable.unregisterObserver(observer);
                mediator.h = null;
            }
            ViewPagerOnTabSelectedListener tabListener = (ViewPagerOnTabSelectedListener) mediator.g;
            ((TabLayout) mediator.tabLayout).c0.remove(tabListener);
            pager = (ViewPager2) mediator.viewPager;
            TabLayoutOnPageChangeCallback pageListener = (TabLayoutOnPageChangeCallback) mediator.f;
            ((ArrayList) pager.c.b).remove(pageListener);
            mediator.g = null;
            mediator.f = null;
            mediator.adapter = null;
            mediator.attached = false;
        }

        pager = (ViewPager2) this.viewPager;
        // The stored adapter is installed only when the pager has none, so an adapter that
        // removeTab has already set is kept.
        if (pager.getAdapter() == null) {
            pager.setAdapter((CodeFilePagerAdapter) this.adapter);
        }

        // Configure tab headers
        ActionHandler holder = new ActionHandler(this, 28);
        TabLayout tabLayout = (TabLayout) this.tabLayout;
        TabLayoutMediator newMediator = new TabLayoutMediator(tabLayout, pager, holder);
        this.tabMediator = newMediator;

        if (newMediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }

        // Throws if the pager still has no adapter, which happens when the pager had none and the
        // stored adapter is null.
        RecyclerView.Adapter tabAdapter = pager.getAdapter();
        newMediator.adapter = tabAdapter;
        if (tabAdapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }

        newMediator.attached = true;
        TabLayoutOnPageChangeCallback newPageListener = new TabLayoutOnPageChangeCallback(tabLayout);
        newMediator.f = newPageListener;
        ((ArrayList) pager.c.b).add(newPageListener);
        ViewPagerOnTabSelectedListener newTabListener = new ViewPagerOnTabSelectedListener(pager);
        newMediator.g = newTabListener;
        ArrayList selectedListeners = tabLayout.c0;

        // The contains check stops the tab listener from being added twice to the TabLayout.
        if (!selectedListeners.contains(newTabListener)) {
            selectedListeners.add(newTabListener);
        }

        // Registering on the adapter lets later changes, such as openFile's insert notice, reach
        // the new mediator.
        PagerAdapterObserver newObserver = new PagerAdapterObserver(newMediator, 1);
        newMediator.h = newObserver;
        ((RecyclerView.Adapter) newMediator.adapter).observable.registerObserver(newObserver);
        newMediator.b();
        // Moves the tab strip to the pager's current item so that the selected tab matches the
        // visible page.
        tabLayout.setScrollPosition(pager.getCurrentItem(), 0.0F, true, true, true);
    }

    public final void cancelRequests(Object tag) {
        synchronized ((HashSet) projectTitle) {
            for (StringRequest request : (HashSet<StringRequest>) projectTitle) {
                request.getClass();
            }
        }
    }

    /**
     * Positions outside the list are ignored. The name is read before the lists shrink because the
     * maps are keyed by it; for example, removing position 1 of [a.html, b.css, c.js] drops b.css
     * from both lists and both maps. A new adapter over the shorter list is installed before
     * setupTabs so the mediator binds to it, and once the last tab is gone the pager's adapter is
     * cleared.
     */
    public final void removeTab(int position) {
        if (position >= 0 && position < ((ArrayList) this.fragments).size()) {
            ArrayList fragments = (ArrayList) this.fragments;
            ArrayList fileNames = (ArrayList) this.fileNames;
            String removedTitle = (String) fileNames.get(position);

            fragments.remove(position);
            fileNames.remove(position);
            ((HashMap) this.fragmentsByName).remove(removedTitle);
            ((HashMap) this.unsavedFlags).remove(removedTitle);

            CodeFilePagerAdapter newAdapter = new CodeFilePagerAdapter((CodeEditorActivity) this.activity, fragments);
            this.adapter = newAdapter;

            ViewPager2 pager = (ViewPager2) this.viewPager;
            pager.setAdapter(newAdapter);
            setupTabs();

            if (fragments.isEmpty()) {
                pager.setAdapter(null);
            }
        }
    }

    /**
     * Resolves a theme attribute into this getter's buffer, following references because
     * resolveRefs is true, and returns the buffer's raw data. Each getter below works the same way
     * with its own attribute and buffer.
     */
    public final int getPrimaryColor() {
        ((Activity) this.activity).getTheme()
                .resolveAttribute(2130968642, (TypedValue) this.projectTitle, true);
        return ((TypedValue) this.projectTitle).data;
    }

    public final int getAccentColor() {
        ((Activity) this.activity).getTheme()
                .resolveAttribute(2130968643, (TypedValue) this.viewPager, true);
        return ((TypedValue) this.viewPager).data;
    }

    public final int getSurfaceColor() {
        ((Activity) this.activity).getTheme()
                .resolveAttribute(2130968644, (TypedValue) this.adapter, true);
        return ((TypedValue) this.adapter).data;
    }

    public final int getTextColor() {
        ((Activity) this.activity).getTheme()
                .resolveAttribute(2130968645, (TypedValue) this.tabLayout, true);
        return ((TypedValue) this.tabLayout).data;
    }

    public final int getTabSelectedColor() {
        ((Activity) this.activity).getTheme()
                .resolveAttribute(2130969268, (TypedValue) this.tabMediator, true);
        return ((TypedValue) this.tabMediator).data;
    }

    public final int getIconColor() {
        ((Activity) this.activity).getTheme()
                .resolveAttribute(2130969666, (TypedValue) this.fragments, true);
        return ((TypedValue) this.fragments).data;
    }

    public final int getDividerColor() {
        ((Activity) this.activity).getTheme()
                .resolveAttribute(2130969709, (TypedValue) this.fragmentsByName, true);
        return ((TypedValue) this.fragmentsByName).data;
    }

    /**
     * A name that is already open only switches the pager to its tab; the new content is ignored.
     * Otherwise a Bundle holding the name, the content and the String in projectTitle is given to
     * a new preview fragment. That fragment is appended to both lists and to the lookup map, with
     * its unsaved flag set to false.
     */
    public final void openFile(String fileName, String fileContent) {
        HashMap fragmentsByName = (HashMap) this.fragmentsByName;

        if (fragmentsByName.containsKey(fileName)) {
            int index = ((ArrayList) this.fileNames).indexOf(fileName);
            // A name that is in the map but missing from the list gives -1, and then the current
            // page stays unchanged.
            if (index != -1) {
                ((ViewPager2) this.viewPager).setCurrentItem(index);
            }
            return;
        }

        Fragment fragment = new MediaPreviewFragment();
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        args.putString("fileContent", fileContent);
        args.putString("projectTitle", (String) this.projectTitle);
        fragment.Q(args);

        ArrayList fragments = (ArrayList) this.fragments;
        fragments.add(fragment);
        ((ArrayList) this.fileNames).add(fileName);
        fragmentsByName.put(fileName, fragment);
        ((HashMap) this.unsavedFlags).put(fileName, false);

        CodeFilePagerAdapter adapter = (CodeFilePagerAdapter) this.adapter;
        // The adapter is told about one item inserted at the end, which is position 2 when the
        // list grows to 3; this happens before the tabs are rebuilt and the new tab is selected.
        adapter.observable.notifyItemRangeInserted(fragments.size() - 1, 1);
        setupTabs();
        ((ViewPager2) this.viewPager).setCurrentItem(fragments.size() - 1);
    }

    public final void checkQueue() {
        synchronized ((ArrayList) this.unsavedFlags) {
            for (Object o : (ArrayList) this.unsavedFlags) {
                if (o == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    /**
     * Refreshes the title TextView inside the view that each tab holds, taking the name from
     * fileNames at the same index, so the tab order must match the list order. Tabs that lack that
     * view or that TextView are skipped.
     */
    public final void updateTabTitles() {
        TabLayout tabs = (TabLayout) this.tabLayout;

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                View customView = tab.b;
                if (customView != null) {
                    TextView title = customView.findViewById(R.id.textview_tab_title);
                    if (title != null) {
                        String tabTitle = (String) ((ArrayList) this.fileNames).get(i);
                        // A file with no entry in the map counts as saved and shows its plain
                        // name; only a true flag adds the " *" marker.
                        if ((Boolean) ((HashMap) this.unsavedFlags).getOrDefault(tabTitle, false)) {
                            tabTitle = com.google.android.gms.internal.play_billing.a_2.k(tabTitle, " *");
                        }
                        title.setText(tabTitle);
                    }
                }
            }
        }
    }

    /**
     * Leaves every field null.
     */
    public ThemeColors() {}
}
