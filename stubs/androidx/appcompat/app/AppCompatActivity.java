package androidx.appcompat.app;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/**
 * A fragment-hosting activity with a support action bar. As in AppCompat, the window gets its own
 * decor: a {@link WindowDecorActionBar} (shown when the theme asks for an action bar) above a content
 * frame that takes the id android.R.id.content; setContentView fills that frame, so the custom
 * action bar views and the content views are all found with findViewById.
 *
 * <p>The other app versions call this class {@code g.h} and {@code g.i}, and getSupportActionBar
 * {@link #q()} or {@link #getActionBarController()}; getSupportActionBar gives the
 * {@link WindowDecorActionBar} itself, whose parts they use.
 */
public class AppCompatActivity extends FragmentActivity {
    private ViewGroup subDecor;
    private ViewGroup contentParent;
    private WindowDecorActionBar actionBar;

    public AppCompatActivity() {
    }

    public AppCompatActivity(int contentLayoutId) {
        this.contentLayoutIdToSet = contentLayoutId;
    }

    private int contentLayoutIdToSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentLayoutIdToSet != 0) {
            setContentView(contentLayoutIdToSet);
        }
    }

    public WindowDecorActionBar getSupportActionBar() {
        // Never null after this call, even when the theme asks for no action bar (the bar is then
        // built with wantsActionBar false); AppCompat returns null in that case.
        ensureSubDecor();
        return actionBar;
    }

    /** Obfuscated name of {@link #getSupportActionBar()}. */
    public final WindowDecorActionBar q() {
        return getSupportActionBar();
    }

    /** The renamed app code's name of {@link #getSupportActionBar()}. */
    public final WindowDecorActionBar getActionBarController() {
        return getSupportActionBar();
    }

    /** Other renamed names of {@link #getSupportActionBar()}. */
    public final WindowDecorActionBar getActionBarWrapper() {
        return getSupportActionBar();
    }

    public final WindowDecorActionBar getAppBar() {
        return getSupportActionBar();
    }

    public final WindowDecorActionBar getWindowDelegate() {
        return getSupportActionBar();
    }

    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    public boolean onSupportNavigateUp() {
        // Always finishes and returns true; AppCompat instead starts the parent activity intent
        // and returns false when there is none.
        finish();
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        ensureSubDecor();
        contentParent.removeAllViews();
        getLayoutInflater().inflate(layoutResID, contentParent);
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        ensureSubDecor();
        contentParent.removeAllViews();
        contentParent.addView(view);
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ensureSubDecor();
        contentParent.removeAllViews();
        contentParent.addView(view, params);
        onContentChanged();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        ensureSubDecor();
        contentParent.addView(view, params);
        onContentChanged();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    private void ensureSubDecor() {
        if (subDecor != null) {
            return;
        }
        boolean wantsActionBar = themeWantsActionBar();
        Window window = getWindow();
        try {
            // The window's own title bar or action bar gives way to this one.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        } catch (RuntimeException ignored) {
            // content already set on the window directly; keep what is there
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        ActionBarContainer container = new ActionBarContainer(this);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setMinimumHeight(actionBarSize());
        container.addView(toolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarSize()));
        Integer primary = resolveColor(android.R.attr.colorPrimary);
        if (primary != null) {
            container.setPrimaryBackground(new android.graphics.drawable.ColorDrawable(primary));
        }
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(this);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        super.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        View windowContent = window.findViewById(android.R.id.content);
        if (windowContent != null) {
            windowContent.setId(View.NO_ID);
        }
        content.setId(android.R.id.content);

        subDecor = root;
        contentParent = content;
        WindowDecorActionBar bar = new WindowDecorActionBar(this, container, toolbar, wantsActionBar);
        bar.setTitle(getTitle());
        actionBar = bar;
    }

    /**
     * Whether the theme has an action bar: the app's own {@code windowActionBar}/{@code windowNoTitle}
     * attributes when its resources define them (as AppCompat themes do), else the framework's.
     */
    private boolean themeWantsActionBar() {
        int appBar = getResources().getIdentifier("windowActionBar", "attr", getPackageName());
        int appNoTitle = getResources().getIdentifier("windowNoTitle", "attr", getPackageName());
        if (appBar != 0) {
            TypedValue value = new TypedValue();
            if (getTheme().resolveAttribute(appBar, value, true)) {
                boolean bar = value.data != 0;
                if (appNoTitle != 0 && getTheme().resolveAttribute(appNoTitle, value, true) && value.data != 0) {
                    bar = false;
                }
                return bar;
            }
        }
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.windowActionBar, android.R.attr.windowNoTitle});
        try {
            return a.getBoolean(0, false) && !a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
    }

    private int actionBarSize() {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true) && value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    private Integer resolveColor(int attr) {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return null;
    }
}
