/*
 * Creates and binds one view per adapter item and places them in lines of spans along the layout
 * manager's orientation, scrolling them by moving its own View scroll offset. Adapter
 * notifications are either queued as update tasks or mark a full rebind, and applyPendingUpdates
 * runs them at the start of onMeasure. onMeasure then sizes each line and stores the content size.
 * onLayout places the children in the same line order, runs any position saved by
 * scrollToPosition, and otherwise clamps the scroll to the content.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list that really creates and binds an item view for every item of its {@link Adapter} and lays
 * them out as its {@link LayoutManager} says (a vertical or horizontal line, or a grid), without
 * recycling. Adapter notifications update the item views at the next layout: changed items are
 * bound again, inserted ones created, removed ones dropped, and never more items are shown than the
 * adapter counts. It scrolls by touch when its content is larger than itself, and scrollToPosition
 * brings an item to its start.
 *
 * <p>Obfuscated members of the other app versions are kept: static {@link #J(View)}
 * (getChildViewHolderInt), {@link #G(ViewHolder)} (the holder's adapter position),
 * {@link #g(ItemDecoration)} (addItemDecoration), {@link #d0(int)} (scrollToPosition),
 * {@link #o(View)}, and the internals of copied code: {@link #B} (the layout manager), {@link #e}
 * (child helper), {@link #b} (recycler), {@link #u0} (state), {@link #x0}, {@link #y0}.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** The layout manager (mLayout). */
    public LayoutManager B;
    public final ChildHelper e = new ChildHelper();
    public final Recycler b = new Recycler();
    public final State u0 = new State();
    public boolean x0;
    public boolean y0;

    private Adapter adapter;
    private final AdapterDataObserver observer = new Observer();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<Runnable> pendingUpdates = new ArrayList<>();
    private boolean fullRebindPending;
    private boolean inLayout;
    private int pendingScrollPosition = NO_POSITION;
    private boolean hasFixedSize;
    private int contentWidth;
    private int contentHeight;
    private int scrollState = SCROLL_STATE_IDLE;
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private final Rect tmpRect = new Rect();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClipToPadding(true);
        if (attrs != null) {
            readLayoutManagerAttrs(context, attrs);
        }
    }

    /** Honours {@code app:layoutManager} and {@code app:spanCount} on the layout tag. */
    private void readLayoutManagerAttrs(Context context, AttributeSet attrs) {
        String manager = null;
        int spanCount = 1;
        int orientation = VERTICAL;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("layoutManager".equals(name)) {
                manager = attrs.getAttributeValue(i);
            } else if ("spanCount".equals(name)) {
                try {
                    spanCount = Integer.parseInt(attrs.getAttributeValue(i));
                } catch (NumberFormatException ignored) {
                    // keep 1
                }
            } else if ("orientation".equals(name)) {
                String value = attrs.getAttributeValue(i);
                orientation = "0".equals(value) || "horizontal".equals(value) ? HORIZONTAL : VERTICAL;
            }
        }
        if (manager == null) {
            return;
        }
        if (manager.endsWith("GridLayoutManager")) {
            setLayoutManager(new GridLayoutManager(context, Math.max(1, spanCount), orientation, false));
        } else if (manager.endsWith("LinearLayoutManager")) {
            setLayoutManager(new LinearLayoutManager(context, orientation, false));
        }
    }

    // ---- adapter and layout manager -----------------------------------------------------------

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        removeAllHolders();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        fullRebindPending = true;
        pendingUpdates.clear();
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("rawtypes")
    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * The second argument is ignored in this stub: this always acts as setAdapter, dropping every
     * holder and scrolling back to the start.
     */
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        setAdapter(adapter);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (B != null) {
            B.recyclerView = null;
        }
        B = layout;
        if (layout != null) {
            if (layout.recyclerView != null && layout.recyclerView != this) {
                throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
            }
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return B;
    }

    /**
     * Only stored in this stub. The real RecyclerView uses this flag to avoid a full relayout on
     * some item changes; here every adapter notification calls requestLayout.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return hasFixedSize;
    }

    /**
     * Ignored in this stub, and getItemAnimator below gives null. The real RecyclerView starts
     * with a DefaultItemAnimator and animates item changes.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public ItemAnimator getItemAnimator() {
        return null;
    }

    /**
     * Ignored, as is setRecycledViewPool below: this stub keeps no view cache or shared pool.
     */
    public void setItemViewCacheSize(int size) {
    }

    public void setRecycledViewPool(RecycledViewPool pool) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (index < 0) {
            decorations.add(decor);
        } else {
            decorations.add(index, decor);
        }
        requestLayout();
        invalidate();
    }

    /** Obfuscated name of {@link #addItemDecoration(ItemDecoration)}. */
    public void g(ItemDecoration decor) {
        addItemDecoration(decor);
    }

    public void removeItemDecoration(ItemDecoration decor) {
        decorations.remove(decor);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return decorations.get(index);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    @Deprecated
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListeners.clear();
        if (listener != null) {
            scrollListeners.add(listener);
        }
    }

    public int getScrollState() {
        return scrollState;
    }

    // ---- holders ------------------------------------------------------------------------------

    /** The holder of an item view (getChildViewHolderInt). */
    public static ViewHolder J(View child) {
        if (child == null) {
            return null;
        }
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public ViewHolder getChildViewHolder(View child) {
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return J(child);
    }

    public ViewHolder findContainingViewHolder(View view) {
        View child = findContainingItemView(view);
        return child == null ? null : J(child);
    }

    public View findContainingItemView(View view) {
        Object parent = view.getParent();
        while (parent != null && parent != this && parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        return parent == this ? view : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = J(child);
        return holder != null ? holder.getAbsoluteAdapterPosition() : NO_POSITION;
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = J(child);
        return holder != null ? holder.getLayoutPosition() : NO_POSITION;
    }

    /** The adapter position of a holder of this list (obfuscated name). */
    public int G(ViewHolder holder) {
        return holder == null || holder.r != this ? NO_POSITION : holder.getAbsoluteAdapterPosition();
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        applyPendingUpdates();
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /**
     * In this stub this is the same lookup as by adapter position, because holders are renumbered
     * as soon as updates apply. In the real RecyclerView, layout and adapter positions can differ
     * while updates are pending.
     */
    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public ViewHolder findViewHolderForItemId(long id) {
        applyPendingUpdates();
        for (ViewHolder holder : holders) {
            if (holder.getItemId() == id) {
                return holder;
            }
        }
        return null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() - getScrollX();
            float top = child.getTop() - getScrollY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    /** Child-attach dispatch of the copied RecyclerView code (obfuscated name); nothing to do here. */
    public void o(View child) {
    }

    /** Brings the item up to date now rather than at the next layout (used by tests and callers that read items at once). */
    public void applyPendingUpdates() {
        if (inLayout || adapter == null || B == null) {
            return;
        }
        inLayout = true;
        try {
            if (fullRebindPending) {
                fullRebindPending = false;
                pendingUpdates.clear();
                rebindAll();
            } else {
                while (!pendingUpdates.isEmpty()) {
                    pendingUpdates.remove(0).run();
                }
                if (holders.size() > adapter.getItemCount()) {
                    rebindAll();
                }
            }
        } finally {
            inLayout = false;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private ViewHolder createHolder(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = adapter.createViewHolder(this, type);
        holder.mItemViewType = type;
        holder.r = this;
        return holder;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void bind(ViewHolder holder, int position, List<Object> payloads) {
        holder.mPosition = position;
        holder.mBindingAdapter = adapter;
        if (adapter.hasStableIds()) {
            holder.mItemId = adapter.getItemId(position);
        }
        adapter.onBindViewHolder(holder, position, payloads);
        holder.flags &= ~(ViewHolder.FLAG_INVALID | ViewHolder.FLAG_UPDATE);
    }

    private void attach(ViewHolder holder, int index) {
        View view = holder.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        LayoutParams rvlp;
        if (lp == null) {
            rvlp = (LayoutParams) generateDefaultLayoutParams();
        } else if (lp instanceof LayoutParams) {
            rvlp = (LayoutParams) lp;
        } else {
            rvlp = (LayoutParams) generateLayoutParams(lp);
        }
        rvlp.mViewHolder = holder;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addViewInLayout(view, index, rvlp, true);
        adapter.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    private void detach(ViewHolder holder) {
        removeViewInLayout(holder.itemView);
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(holder);
            adapter.onViewRecycled(holder);
        }
        holder.r = null;
        holder.mPosition = NO_POSITION;
    }

    private void removeAllHolders() {
        for (ViewHolder holder : new ArrayList<>(holders)) {
            detach(holder);
        }
        holders.clear();
        removeAllViewsInLayout();
    }

    /** Every item bound again; holders of the same view type are reused in order. */
    private void rebindAll() {
        int count = adapter.getItemCount();
        ArrayList<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = null;
            for (int j = 0; j < old.size(); j++) {
                if (old.get(j).mItemViewType == type) {
                    holder = old.remove(j);
                    break;
                }
            }
            if (holder == null) {
                holder = createHolder(position);
            }
            holders.add(holder);
        }
        for (ViewHolder stale : old) {
            detach(stale);
        }
        for (int position = 0; position < holders.size(); position++) {
            ViewHolder holder = holders.get(position);
            if (holder.itemView.getParent() != this) {
                attach(holder, -1);
            }
            bind(holder, position, Collections.emptyList());
        }
        reorderChildren();
    }

    private void reorderChildren() {
        boolean ordered = getChildCount() == holders.size();
        for (int i = 0; ordered && i < holders.size(); i++) {
            ordered = getChildAt(i) == holders.get(i).itemView;
        }
        if (ordered) {
            return;
        }
        removeAllViewsInLayout();
        for (ViewHolder holder : holders) {
            addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams(), true);
        }
    }

    private void renumber(int from) {
        for (int i = from; i < holders.size(); i++) {
            holders.get(i).mPosition = i;
        }
    }

    private void scheduleUpdate(Runnable update) {
        if (fullRebindPending) {
            requestLayout();
            return;
        }
        pendingUpdates.add(update);
        requestLayout();
        invalidate();
    }

    private final class Observer extends AdapterDataObserver {
        @Override
        public void onChanged() {
            fullRebindPending = true;
            pendingUpdates.clear();
            requestLayout();
            invalidate();
        }

        @Override
        public void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
            scheduleUpdate(() -> {
                for (int p = positionStart; p < positionStart + itemCount && p < holders.size(); p++) {
                    List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
                    ViewHolder holder = holders.get(p);
                    if (holder.mItemViewType != adapter.getItemViewType(p)) {
                        detach(holder);
                        holder = createHolder(p);
                        holders.set(p, holder);
                        attach(holder, p);
                    }
                    bind(holder, p, payloads);
                }
            });
        }

        @Override
        public void onItemRangeInserted(final int positionStart, final int itemCount) {
            scheduleUpdate(() -> {
                int start = Math.min(positionStart, holders.size());
                for (int i = 0; i < itemCount; i++) {
                    int p = start + i;
                    ViewHolder holder = createHolder(p);
                    holders.add(p, holder);
                    attach(holder, p);
                    bind(holder, p, Collections.emptyList());
                }
                renumber(start);
            });
        }

        @Override
        public void onItemRangeRemoved(final int positionStart, final int itemCount) {
            scheduleUpdate(() -> {
                for (int i = 0; i < itemCount && positionStart < holders.size(); i++) {
                    detach(holders.remove(positionStart));
                }
                renumber(positionStart);
            });
        }

        @Override
        public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
            scheduleUpdate(() -> {
                if (fromPosition < holders.size() && toPosition < holders.size()) {
                    ViewHolder moved = holders.remove(fromPosition);
                    holders.add(toPosition, moved);
                    renumber(Math.min(fromPosition, toPosition));
                    reorderChildren();
                }
            });
        }
    }

    // ---- measuring and layout -----------------------------------------------------------------

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        applyPendingUpdates();
        u0.itemCount = holders.size();
        if (B == null) {
            setMeasuredDimension(defaultSize(widthSpec, getPaddingLeft() + getPaddingRight()),
                    defaultSize(heightSpec, getPaddingTop() + getPaddingBottom()));
            return;
        }
        boolean vertical = B.getOrientationInternal() == VERTICAL;
        int spans = Math.max(1, B.getSpanCountInternal());
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        // the cross axis size available to the items
        int crossSize = vertical ? widthSize - padH : heightSize - padV;
        int crossMode = vertical ? widthMode : heightMode;
        int mainSize = vertical ? heightSize - padV : widthSize - padH;
        int mainMode = vertical ? heightMode : widthMode;

        int mainTotal = 0;
        int crossMax = 0;
        int index = 0;
        while (index < holders.size()) {
            int spanUsed = 0;
            int lineMain = 0;
            int lineCross = 0;
            int lineStart = index;
            while (index < holders.size()) {
                int span = Math.min(spans, Math.max(1, B.getSpanSizeInternal(index)));
                if (spanUsed + span > spans && index > lineStart) {
                    break;
                }
                View child = holders.get(index).itemView;
                if (child.getVisibility() != GONE) {
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    Rect insets = decorInsets(child);
                    int marginsCross = vertical ? lp.leftMargin + lp.rightMargin + insets.left + insets.right
                            : lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
                    int marginsMain = vertical ? lp.topMargin + lp.bottomMargin + insets.top + insets.bottom
                            : lp.leftMargin + lp.rightMargin + insets.left + insets.right;
                    int cellCross = spans == 1 ? crossSize : crossSize * span / spans;
                    int crossSpec = childSpec(cellCross, spans == 1 ? crossMode : MeasureSpec.EXACTLY, marginsCross,
                            vertical ? lp.width : lp.height, false, spans > 1);
                    int mainSpec = childSpec(mainSize, mainMode, marginsMain, vertical ? lp.height : lp.width, true, false);
                    if (vertical) {
                        child.measure(crossSpec, mainSpec);
                        lineMain = Math.max(lineMain, child.getMeasuredHeight() + marginsMain);
                        lineCross += child.getMeasuredWidth() + marginsCross;
                    } else {
                        child.measure(mainSpec, crossSpec);
                        lineMain = Math.max(lineMain, child.getMeasuredWidth() + marginsMain);
                        lineCross += child.getMeasuredHeight() + marginsCross;
                    }
                }
                spanUsed += span;
                index++;
                if (spanUsed >= spans) {
                    break;
                }
            }
            mainTotal += lineMain;
            crossMax = Math.max(crossMax, lineCross);
        }
        if (vertical) {
            contentWidth = crossMax + padH;
            contentHeight = mainTotal + padV;
        } else {
            contentWidth = mainTotal + padH;
            contentHeight = crossMax + padV;
        }
        int width = resolveSize(Math.max(contentWidth, getSuggestedMinimumWidth()), widthSpec);
        int height = resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightSpec);
        setMeasuredDimension(width, height);
    }

    private static int defaultSize(int spec, int min) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? min : MeasureSpec.getSize(spec);
    }

    /** As LayoutManager.getChildMeasureSpec: in the scroll direction MATCH_PARENT takes the list's size when it has one. */
    private static int childSpec(int parentSize, int parentMode, int padding, int childDimension, boolean scrollAxis, boolean cell) {
        int size = Math.max(0, parentSize - padding);
        if (childDimension >= 0) {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
        if (scrollAxis) {
            if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT
                    && (parentMode == MeasureSpec.EXACTLY || parentMode == MeasureSpec.AT_MOST)) {
                return MeasureSpec.makeMeasureSpec(size, parentMode);
            }
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        if (parentMode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT || cell) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    private Rect decorInsets(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect insets = lp.mDecorInsets;
        insets.set(0, 0, 0, 0);
        for (ItemDecoration decoration : decorations) {
            tmpRect.set(0, 0, 0, 0);
            decoration.getItemOffsets(tmpRect, child, this, u0);
            insets.left += tmpRect.left;
            insets.top += tmpRect.top;
            insets.right += tmpRect.right;
            insets.bottom += tmpRect.bottom;
        }
        return insets;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        inLayout = true;
        try {
            if (B == null) {
                return;
            }
            boolean vertical = B.getOrientationInternal() == VERTICAL;
            int spans = Math.max(1, B.getSpanCountInternal());
            int crossSize = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                    : getHeight() - getPaddingTop() - getPaddingBottom();
            int main = vertical ? getPaddingTop() : getPaddingLeft();
            int index = 0;
            while (index < holders.size()) {
                int spanUsed = 0;
                int lineMain = 0;
                int lineStart = index;
                while (index < holders.size()) {
                    int span = Math.min(spans, Math.max(1, B.getSpanSizeInternal(index)));
                    if (spanUsed + span > spans && index > lineStart) {
                        break;
                    }
                    View child = holders.get(index).itemView;
                    if (child.getVisibility() != GONE) {
                        LayoutParams lp = (LayoutParams) child.getLayoutParams();
                        Rect in = lp.mDecorInsets;
                        int cross = (vertical ? getPaddingLeft() : getPaddingTop()) + (spans == 1 ? 0 : crossSize * spanUsed / spans);
                        int w = child.getMeasuredWidth();
                        int h = child.getMeasuredHeight();
                        int left;
                        int top;
                        if (vertical) {
                            left = cross + lp.leftMargin + in.left;
                            top = main + lp.topMargin + in.top;
                            lineMain = Math.max(lineMain, h + lp.topMargin + lp.bottomMargin + in.top + in.bottom);
                        } else {
                            left = main + lp.leftMargin + in.left;
                            top = cross + lp.topMargin + in.top;
                            lineMain = Math.max(lineMain, w + lp.leftMargin + lp.rightMargin + in.left + in.right);
                        }
                        child.layout(left, top, left + w, top + h);
                    }
                    spanUsed += span;
                    index++;
                    if (spanUsed >= spans) {
                        break;
                    }
                }
                main += lineMain;
            }
            if (pendingScrollPosition != NO_POSITION) {
                int position = pendingScrollPosition;
                pendingScrollPosition = NO_POSITION;
                scrollToPositionNow(position);
            } else {
                clampScroll();
            }
        } finally {
            inLayout = false;
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(c, this, u0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, u0);
        }
    }

    // ---- scrolling ----------------------------------------------------------------------------

    private int maxScrollX() {
        return Math.max(0, contentWidth - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight - getHeight());
    }

    private void clampScroll() {
        int x = Math.max(0, Math.min(getScrollX(), maxScrollX()));
        int y = Math.max(0, Math.min(getScrollY(), maxScrollY()));
        if (x != getScrollX() || y != getScrollY()) {
            scrollTo(x, y);
        }
    }

    public void scrollToPosition(int position) {
        if (isLaidOut() && !isLayoutRequested()) {
            scrollToPositionNow(position);
        } else {
            pendingScrollPosition = position;
            requestLayout();
        }
    }

    /**
     * Jumps at once in this stub. The real RecyclerView animates this scroll through its layout
     * manager.
     */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    /** Obfuscated name of {@link #scrollToPosition(int)}. */
    public void d0(int position) {
        scrollToPosition(position);
    }

    private void scrollToPositionNow(int position) {
        if (position < 0 || position >= holders.size() || B == null) {
            return;
        }
        View child = holders.get(position).itemView;
        if (B.getOrientationInternal() == VERTICAL) {
            scrollTo(getScrollX(), Math.max(0, Math.min(child.getTop() - getPaddingTop(), maxScrollY())));
        } else {
            scrollTo(Math.max(0, Math.min(child.getLeft() - getPaddingLeft(), maxScrollX())), getScrollY());
        }
    }

    /**
     * Moves the View scroll offset, kept between 0 and the content size minus the list's own size.
     * The real RecyclerView keeps getScrollX and getScrollY at 0 and offsets its children instead,
     * so code that reads those offsets sees different values here.
     */
    @Override
    public void scrollBy(int x, int y) {
        int nx = Math.max(0, Math.min(getScrollX() + x, maxScrollX()));
        int ny = Math.max(0, Math.min(getScrollY() + y, maxScrollY()));
        scrollTo(nx, ny);
    }

    /**
     * Jumps at once, with no animation, unlike the real smoothScrollBy.
     */
    public void smoothScrollBy(int dx, int dy) {
        scrollBy(dx, dy);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (B == null || B.getOrientationInternal() != VERTICAL) {
            return false;
        }
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScrollY();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (B == null || B.getOrientationInternal() != HORIZONTAL) {
            return false;
        }
        return direction < 0 ? getScrollX() > 0 : getScrollX() < maxScrollX();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return Math.max(contentWidth, getWidth());
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                float dy = ev.getY() - lastY;
                boolean vertical = B != null && B.getOrientationInternal() == VERTICAL;
                if ((vertical && Math.abs(dy) > touchSlop && canScrollVertically(dy < 0 ? 1 : -1))
                        || (!vertical && Math.abs(dx) > touchSlop && canScrollHorizontally(dx < 0 ? 1 : -1))) {
                    dragging = true;
                    lastX = ev.getX();
                    lastY = ev.getY();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return canScrollVertically(1) || canScrollVertically(-1) || canScrollHorizontally(1) || canScrollHorizontally(-1);
            case MotionEvent.ACTION_MOVE:
                boolean vertical = B != null && B.getOrientationInternal() == VERTICAL;
                int dx = (int) (lastX - ev.getX());
                int dy = (int) (lastY - ev.getY());
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = true;
                setScrollState(SCROLL_STATE_DRAGGING);
                scrollBy(vertical ? 0 : dx, vertical ? dy : 0);
                return true;
            // No fling: lifting the finger goes straight to idle, so SCROLL_STATE_SETTLING is
            // never reported. The real RecyclerView flings by the release velocity and reports
            // settling until the fling stops.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    // ---- layout params ------------------------------------------------------------------------

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---- nested types -------------------------------------------------------------------------

    /** Layout parameters of an item view; holds its holder and decoration insets. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();
        public boolean insetsDirty = true;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.LayoutParams) source);
            leftMargin = source.leftMargin;
            topMargin = source.topMargin;
            rightMargin = source.rightMargin;
            bottomMargin = source.bottomMargin;
        }

        public int getViewAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getBindingAdapterPosition();
        }

        public int getViewLayoutPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.getLayoutPosition();
        }
    }

    /**
     * An item view and its position. The other app version calls it {@code A0.l0_2}; the copied
     * RecyclerView code also uses the internal isInvalid/shouldIgnore/offsetPosition/addFlags.
     */
    public abstract static class ViewHolder {
        static final int FLAG_BOUND = 1;
        static final int FLAG_UPDATE = 1 << 1;
        static final int FLAG_INVALID = 1 << 2;
        static final int FLAG_IGNORE = 1 << 7;

        public final View itemView;
        /** itemView under its obfuscated name ({@code A0.l0_2.a}). */
        public final View a;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        long mItemId = NO_ID;
        int flags;
        /** The list that holds this item (mOwnerRecyclerView), null when it holds none. */
        public RecyclerView r;
        @SuppressWarnings("rawtypes")
        Adapter mBindingAdapter;
        private boolean recyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
            this.a = itemView;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getAdapterPosition() {
            return getBindingAdapterPosition();
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getBindingAdapterPosition() {
            return r == null ? NO_POSITION : mPosition;
        }

        /**
         * Always equal to the binding adapter position here. In the real RecyclerView the two
         * differ when the adapter is nested, for example inside a ConcatAdapter.
         */
        public final int getAbsoluteAdapterPosition() {
            return getBindingAdapterPosition();
        }

        @SuppressWarnings("rawtypes")
        public final Adapter getBindingAdapter() {
            return mBindingAdapter;
        }

        public final long getItemId() {
            return mItemId;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        /**
         * A plain flag in this stub. The real ViewHolder counts these calls, so there a call with
         * false must be matched by a call with true before the holder is recyclable again.
         */
        public final void setIsRecyclable(boolean recyclable) {
            this.recyclable = recyclable;
        }

        public final boolean isRecyclable() {
            return recyclable;
        }

        public boolean isInvalid() {
            return (flags & FLAG_INVALID) != 0;
        }

        public boolean shouldIgnore() {
            return (flags & FLAG_IGNORE) != 0;
        }

        public void addFlags(int flags) {
            this.flags |= flags;
        }

        /**
         * applyToPreLayout is ignored, since this stub keeps only one position per holder.
         */
        public void offsetPosition(int offset, boolean applyToPreLayout) {
            mPosition += offset;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition + "}";
        }
    }

    /**
     * Supplies and binds the item views. The other app version calls it {@code A0.K} and overrides
     * {@link #a()} (getItemCount), {@link #f(ViewHolder, int)} (onBindViewHolder) and
     * {@link #g(ViewGroup, int)} (onCreateViewHolder); the default real-named methods call those.
     * Field {@link #a} (also {@link #observable}) is the observable that notifies the list.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable a = new AdapterDataObservable();
        public final AdapterDataObservable observable = a;
        private boolean hasStableIds;

        /**
         * Abstract in the real Adapter. Here it has a body that calls g, which throws unless a
         * subclass overrides one of the two.
         */
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return g(parent, viewType);
        }

        /** onCreateViewHolder under its obfuscated name. */
        public VH g(ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException(getClass().getName() + " does not create view holders");
        }

        /**
         * Abstract in the real Adapter. Here it calls f, which does nothing by default.
         */
        public void onBindViewHolder(VH holder, int position) {
            f(holder, position);
        }

        /** onBindViewHolder under its obfuscated name. */
        public void f(VH holder, int position) {
        }

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        /**
         * Abstract in the real Adapter. Here it calls a, which gives 0 unless overridden, so an
         * adapter overriding neither shows no items.
         */
        public int getItemCount() {
            return a();
        }

        /** getItemCount under its obfuscated name. */
        public int a() {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created. Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            holder.mBindingAdapter = this;
            if (hasStableIds) {
                holder.mItemId = getItemId(position);
            }
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            this.hasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return hasStableIds;
        }

        public void onViewRecycled(VH holder) {
        }

        public boolean onFailedToRecycleView(VH holder) {
            return false;
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final boolean hasObservers() {
            return a.hasObservers();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            a.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            a.unregisterObserver(observer);
        }

        public final void notifyDataSetChanged() {
            a.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            a.notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemChanged(int position, Object payload) {
            a.notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            a.notifyItemRangeChanged(positionStart, itemCount);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            a.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            a.notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            a.notifyItemMoved(fromPosition, toPosition);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            a.notifyItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            a.notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            a.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * Tells the adapter's observers of changes. The other app version calls it {@code A0.L_2}, whose
     * {@link #c(int)} is notifyItemChanged.
     */
    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }

        /** Obfuscated name of notifyItemChanged(position). */
        public void c(int position) {
            notifyItemRangeChanged(position, 1);
        }

        /** Obfuscated name of notifyItemRangeInserted. */
        public void d(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    /** Hears of adapter changes. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /**
     * Places the item views. Subclasses say the orientation and spans; the obfuscated
     * item-change hooks of the copied code ({@link #X}, {@link #Z}, {@link #a0}, {@link #b0}) do nothing.
     */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int getOrientationInternal() {
            return VERTICAL;
        }

        int getSpanCountInternal() {
            return 1;
        }

        int getSpanSizeInternal(int position) {
            return 1;
        }

        /**
         * Abstract in the real LayoutManager; this stub gives WRAP_CONTENT in both directions.
         */
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public View findViewByPosition(int position) {
            if (recyclerView == null) {
                return null;
            }
            ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public int getPosition(View view) {
            return recyclerView == null ? NO_POSITION : recyclerView.getChildLayoutPosition(view);
        }

        public int getWidth() {
            return recyclerView == null ? 0 : recyclerView.getWidth();
        }

        public int getHeight() {
            return recyclerView == null ? 0 : recyclerView.getHeight();
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }

        /**
         * The real base LayoutManager gives false from both canScroll methods. Here they follow
         * getOrientationInternal, which defaults to vertical, so a plain subclass scrolls
         * vertically.
         */
        public boolean canScrollVertically() {
            return getOrientationInternal() == VERTICAL;
        }

        public boolean canScrollHorizontally() {
            return getOrientationInternal() == HORIZONTAL;
        }

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }

        public void X(int positionStart, int itemCount) {
        }

        public void Z(int positionStart, int itemCount) {
        }

        public void a0(int positionStart, int itemCount) {
        }

        public void b0(int positionStart, int itemCount) {
        }
    }

    /** Item offsets and drawing around the items. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            onDraw(c, parent);
        }

        @Deprecated
        public void onDraw(Canvas c, RecyclerView parent) {
            c(c, parent);
        }

        /** onDraw under the obfuscated name of the renamed app decorations. */
        public void c(Canvas c, RecyclerView parent) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            onDrawOver(c, parent);
        }

        @Deprecated
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }

        @Deprecated
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            getItemOffsets(outRect, ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);
        }
    }

    /** Hears of scrolling. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Layout state; the copied code sets {@link #f} (structure changed). */
    public static class State {
        /**
         * Nothing in this stub sets f, unlike the real State, which the list fills in during each
         * layout pass. itemCount is set from the holder count in onMeasure.
         */
        public boolean f;
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    /** Item animations are not run here. */
    public abstract static class ItemAnimator {
    }

    /** There is no recycling here; kept so callers can share a pool. */
    public static class RecycledViewPool {
        /**
         * Both methods do nothing in this stub. The real pool caps and drops recycled holders per
         * view type.
         */
        public void setMaxRecycledViews(int viewType, int max) {
        }

        public void clear() {
        }
    }

    /** The copied code's child helper ({@code e}): {@link #u()} child count, {@link #t(int)} child, {@link #d} hidden views. */
    public final class ChildHelper {
        public final ArrayList<View> d = new ArrayList<>();

        public int u() {
            return getChildCount();
        }

        public View t(int index) {
            return getChildAt(index);
        }
    }

    /** The copied code's recycler ({@code b}); nothing is cached here. */
    public final class Recycler {
        /**
         * Nothing in this stub adds to this list, so it stays empty unless a caller fills it. The
         * real Recycler fills its cache as views scroll out of sight.
         */
        public final ArrayList<ViewHolder> cachedViews = new ArrayList<>();

        public void recycleCachedViewAt(int index) {
            cachedViews.remove(index);
        }

        public void clear() {
            cachedViews.clear();
        }
    }
}
