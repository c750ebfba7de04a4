package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Pages that are fragments: each page's fragment comes from {@link #createFragment(int)} once, is
 * added to the fragment manager with its view in the page's frame, and is removed when its item
 * leaves the adapter. The other app version calls it {@code androidx.viewpager2.adapter.c_2} and
 * overrides the item count as {@code a()}.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    final FragmentManager fragmentManager;
    final Lifecycle lifecycle;
    final HashMap<Long, Fragment> fragments = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = getItemId(position);
        Fragment fragment = fragments.get(itemId);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(itemId, fragment);
        }
        // Places the fragment while binding; AndroidX waits until the holder's view is attached to
        // the window before adding it.
        placeFragment(fragment, holder.getContainer(), itemId);
    }

    private void placeFragment(Fragment fragment, FrameLayout container, long itemId) {
        if (fragment.isAdded()) {
            View view = fragment.getView();
            if (view != null && view.getParent() != container) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(container, fragment, "f" + itemId);
        try {
            transaction.commitNow();
        } catch (IllegalStateException busy) {
            fragmentManager.beginTransaction().add(container, fragment, "f" + itemId).commitAllowingStateLoss();
        }
    }

    /** As in AndroidX, the fragment of a page that goes away is removed (an adapter that hands it out again re-adds it). */
    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        long itemId = holder.getItemId();
        // The fragment's state is not saved before it is removed, unlike AndroidX, so a page that
        // comes back gets a new fragment from createFragment.
        Fragment fragment = fragments.remove(itemId);
        if (fragment != null && fragment.isAdded()) {
            try {
                fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            } catch (IllegalStateException busy) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.");
    }
}
