package androidx.appcompat.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

/**
 * The action bar of an {@link AppCompatActivity}: a {@link Toolbar} in an {@link ActionBarContainer}
 * at the top of the window, driven through a {@link ToolbarWidgetWrapper}. The custom view is placed
 * in the Toolbar, so the activity finds its views with findViewById; hide and show toggle the
 * container.
 *
 * <p>The app's versions reach inside it under their own names: {@link #decor} (also
 * {@link #decorToolbar}) is the wrapper, {@link #container} (also {@link #actionBarContainer}) the
 * container, and {@link #prepare()} (also {@link #prepareDisplay()}) is a call made before use.
 */
public class WindowDecorActionBar extends ActionBar {
    private final Context context;
    public final ActionBarContainer container;
    public final ActionBarContainer actionBarContainer;
    public final ToolbarWidgetWrapper decor;
    public final ToolbarWidgetWrapper decorToolbar;
    private final Toolbar toolbar;
    private boolean showing;

    public WindowDecorActionBar(Context context, ActionBarContainer container, Toolbar toolbar, boolean showing) {
        this.context = context;
        this.container = container;
        this.actionBarContainer = container;
        this.toolbar = toolbar;
        this.decor = new ToolbarWidgetWrapper(toolbar, DISPLAY_SHOW_HOME | DISPLAY_SHOW_TITLE);
        this.decorToolbar = decor;
        this.showing = showing;
        container.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    /** Nothing to prepare here. */
    public void prepare() {
    }

    /** See {@link #prepare()}. */
    public void prepareDisplay() {
    }

    public ActionBarContainer getContainer() {
        return container;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void setCustomView(View view) {
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        decor.setCustomView(view);
    }

    @Override
    public void setCustomView(View view, LayoutParams layoutParams) {
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
        decor.setCustomView(view);
    }

    @Override
    public void setCustomView(int resId) {
        setCustomView(LayoutInflater.from(getThemedContext()).inflate(resId, toolbar, false));
    }

    @Override
    public View getCustomView() {
        return decor.getCustomView();
    }

    @Override
    public void setDisplayOptions(int options) {
        decor.setDisplayOptions(options);
    }

    @Override
    public void setDisplayOptions(int options, int mask) {
        decor.setDisplayOptions((decor.displayOptions & ~mask) | (options & mask));
    }

    @Override
    public int getDisplayOptions() {
        return decor.displayOptions;
    }

    @Override
    public void setTitle(CharSequence title) {
        decor.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getText(resId));
    }

    @Override
    public CharSequence getTitle() {
        return decor.getTitle();
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        decor.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getText(resId));
    }

    @Override
    public CharSequence getSubtitle() {
        return decor.getSubtitle();
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        container.setPrimaryBackground(d);
    }

    @Override
    public void setElevation(float elevation) {
        container.setElevation(elevation);
    }

    @Override
    public float getElevation() {
        return container.getElevation();
    }

    @Override
    public void show() {
        showing = true;
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        showing = false;
        container.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public int getHeight() {
        return container.getHeight();
    }

    @Override
    public Context getThemedContext() {
        return toolbar.getContext();
    }
}
