/*
 * Shows one page at a time as a child of a FrameLayout. Each item's view holder is built when it
 * is first shown and is then kept but hidden; adapter notifications rebind kept pages or drop
 * them. Unlike the library widget, which scrolls an inner RecyclerView, nothing animates here and
 * page changes are instant.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows one page of its {@link RecyclerView.Adapter} at a time: the page of the current item is
 * created (and bound) when first shown and kept, the others are hidden. Pages follow the adapter's
 * notifications; with user input enabled a horizontal swipe moves to the next or previous page.
 *
 * <p>Obfuscated members of the other app version: {@link #b(int, boolean)} and
 * {@link #c(int, boolean)} set the current item, field {@link #c} holds the page-change callbacks and
 * {@link #G} is the user-input flag.
 */
public final class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    /** The registered page-change callbacks. */
    public final CompositeOnPageChangeCallback c = new CompositeOnPageChangeCallback();
    /** Whether the user may swipe between pages. */
    public boolean G = true;

    @SuppressWarnings("rawtypes")
    private RecyclerView.Adapter adapter;
    private final LinkedHashMap<Long, RecyclerView.ViewHolder> pages = new LinkedHashMap<>();
    private int currentItem;
    /**
     * Stored and returned but never used to keep neighbouring pages; the library uses it to lay
     * out offscreen pages.
     */
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private int orientation = ORIENTATION_HORIZONTAL;
    private PageTransformer pageTransformer;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refresh();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            for (RecyclerView.ViewHolder holder : new ArrayList<>(pages.values())) {
                removePage(holder);
            }
            pages.clear();
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        currentItem = clamp(currentItem);
        showCurrent(false);
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page switches at once, where the library animates the
     * scroll.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll);
    }

    /** Obfuscated name of {@link #setCurrentItem(int, boolean)}. */
    public void b(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    /** Obfuscated name of setCurrentItemInternal. */
    public void c(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll);
    }

    private void setCurrentItemInternal(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        int target = clamp(item);
        if (target == currentItem && pages.containsKey(keyFor(target))) {
            return;
        }
        currentItem = target;
        showCurrent(true);
    }

    private int clamp(int item) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count <= 0) {
            return Math.max(0, item);
        }
        return Math.max(0, Math.min(item, count - 1));
    }

    private long keyFor(int position) {
        return adapter.hasStableIds() ? adapter.getItemId(position) : position;
    }

    @SuppressWarnings("unchecked")
    private void showCurrent(boolean notify) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            for (RecyclerView.ViewHolder holder : pages.values()) {
                holder.itemView.setVisibility(View.GONE);
            }
            return;
        }
        long key = keyFor(currentItem);
        RecyclerView.ViewHolder holder = pages.get(key);
        if (holder == null) {
            holder = adapter.createViewHolder(this, adapter.getItemViewType(currentItem));
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            addView(holder.itemView, new FrameLayout.LayoutParams(
                    lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                    lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
            pages.put(key, holder);
            adapter.bindViewHolder(holder, currentItem);
        }
        for (RecyclerView.ViewHolder page : pages.values()) {
            page.itemView.setVisibility(page == holder ? View.VISIBLE : View.GONE);
        }
        // Only the current page is transformed, always at position 0, so MarginPageTransformer
        // moves nothing; the library passes each attached page its offset from the current one.
        if (pageTransformer != null) {
            pageTransformer.transformPage(holder.itemView, 0f);
        }
        // The callbacks fire together with offset 0 and state IDLE; a library smooth scroll first
        // reports SETTLING and in-between offsets.
        if (notify) {
            c.onPageScrolled(currentItem, 0f, 0);
            c.onPageSelected(currentItem);
            c.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    @SuppressWarnings("unchecked")
    private void removePage(RecyclerView.ViewHolder holder) {
        removeView(holder.itemView);
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    /** After an adapter change: pages of items that are gone are dropped, the others bound again. */
    @SuppressWarnings("unchecked")
    private void refresh() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        Map<Long, Integer> positions = new LinkedHashMap<>();
        for (int p = 0; p < count; p++) {
            positions.put(keyFor(p), p);
        }
        for (Map.Entry<Long, RecyclerView.ViewHolder> entry : new ArrayList<>(pages.entrySet())) {
            Integer position = positions.get(entry.getKey());
            if (position == null) {
                pages.remove(entry.getKey());
                removePage(entry.getValue());
            } else {
                adapter.bindViewHolder(entry.getValue(), position);
            }
        }
        int previous = currentItem;
        currentItem = clamp(currentItem);
        showCurrent(previous != currentItem);
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        offscreenPageLimit = limit;
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setUserInputEnabled(boolean enabled) {
        G = enabled;
    }

    public boolean isUserInputEnabled() {
        return G;
    }

    /**
     * Only the swipe axis follows this here; the library also lays its pages out along it.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        c.b.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        c.b.remove(callback);
    }

    public void setPageTransformer(PageTransformer transformer) {
        pageTransformer = transformer;
        requestTransform();
    }

    public void requestTransform() {
        if (pageTransformer == null || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        RecyclerView.ViewHolder holder = pages.get(keyFor(currentItem));
        if (holder != null) {
            pageTransformer.transformPage(holder.itemView, 0f);
        }
    }

    /**
     * Always false, since this stub has no fake dragging, unlike the library's beginFakeDrag.
     */
    public boolean isFakeDragging() {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!G) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float d = orientation == ORIENTATION_HORIZONTAL ? ev.getX() - downX : ev.getY() - downY;
                float cross = orientation == ORIENTATION_HORIZONTAL ? ev.getY() - downY : ev.getX() - downX;
                if (Math.abs(d) > touchSlop && Math.abs(d) > Math.abs(cross)) {
                    swiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            default:
                return swiping;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!G) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float d = orientation == ORIENTATION_HORIZONTAL ? ev.getX() - downX : ev.getY() - downY;
                swiping = false;
                int size = orientation == ORIENTATION_HORIZONTAL ? getWidth() : getHeight();
                // A page turns only on release past a quarter of the page size, or past the touch
                // slop if that is larger; the library settles by scroll distance and fling speed
                // instead.
                if (Math.abs(d) > Math.max(touchSlop, size / 4f)) {
                    setCurrentItem(currentItem + (d < 0 ? 1 : -1));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                return true;
            default:
                return true;
        }
    }

    /** Hears of page changes. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Changes a page's look by its position relative to the current page. */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
