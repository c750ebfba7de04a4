/*
 * Backs the project template list. Each row shows a template's name, a marker image for premium
 * templates and a live WebView preview of that template's bundled index.html, with one row
 * highlighted as selected. The selected index lives in selectedPosition and starts at 0. The click
 * listener attached to each row reads this adapter's messenger, selectionState and host, and
 * writes selectedPosition, so the selection logic is split between the two classes. All row colors
 * come from one ThemeColors built from the activity.
 */
package app.selrevio.template;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.features.code_projects.code_project_template.CodeProjectTemplatesActivity;

import helpers.AppStateHelper;
import state.SelectionState;
import theme.ThemeColors;

import java.util.ArrayList;

public final class CodeProjectTemplatesAdapter extends RecyclerView.Adapter {

    /**
     * Holds TemplateItem objects; the binding code casts each entry, so any other type here fails
     * with ClassCastException.
     */
    public final ArrayList templates;
    public final AppStateHelper messenger;
    public int selectedPosition;
    public final ThemeColors themeHelper;
    public final TemplateSelectListener host;
    /**
     * Its feature list starts empty, and while it stays empty the premium check in the click
     * listener finds no unlocked feature.
     */
    public final SelectionState selectionState;

    public CodeProjectTemplatesAdapter(CodeProjectTemplatesActivity activity, ArrayList templates, TemplateSelectListener host) {
        this.selectedPosition = 0;
        this.templates = templates;
        this.host = host;
        SelectionState selectionState = new SelectionState();
        selectionState.features = new ArrayList();
        this.selectionState = selectionState;
        ThemeColors themeColors = new ThemeColors(activity);
        this.themeHelper = themeColors;
        AppStateHelper appStateHelper = new AppStateHelper(activity);
        this.messenger = appStateHelper;
    }

    @Override
    public final RecyclerView.ViewHolder g(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_template_preview_item, viewGroup, false);
        return new TemplatePreviewViewHolder(view);
    }

    @Override
    public final void f(RecyclerView.ViewHolder viewHolder, int i) {
        TemplatePreviewViewHolder templatePreviewViewHolder = (TemplatePreviewViewHolder) viewHolder;

        TemplateItem templateItem = (TemplateItem) templates.get(i);
        String projectType = templateItem.name;
        TextView titleView = templatePreviewViewHolder.titleView;
        titleView.setText(projectType);
        TextView subtitleView = templatePreviewViewHolder.subtitleView;
        subtitleView.setText("");
        // The subtitle takes no space in any row.
        subtitleView.setVisibility(View.GONE);
        // The thumbnail image is shown only for premium templates and is removed from layout for
        // free ones.
        boolean premium = templateItem.premium;
        int visibility = premium ? View.VISIBLE : View.GONE;
        templatePreviewViewHolder.thumbnailView.setVisibility(visibility);
        String folder = templateItem.folder;
        String url = "file:///android_asset/project_templates/" + folder + "/index.html";
        templatePreviewViewHolder.webView.loadUrl(url);

        int selectedPosition = this.selectedPosition;
        int selected = selectedPosition == i ? 1 : 0;

        ThemeColors themeColors = this.themeHelper;
        int backgroundColor;
        if (selected != 0) {
            backgroundColor = themeColors.selectedBackgroundColor();
        } else {
            // Unselected rows take the color stored under the theme attribute transparent. It is
            // resolved into the TypedValue held by themeColors, which is reused on every bind. The
            // cast needs themeColors.context to be an Activity, which the constructor supplies.
            Activity activity = (Activity) themeColors.context;
            Resources.Theme activityTheme = activity.getTheme();
            int transparentAttr = R.attr.transparent;
            TypedValue typedValue = (TypedValue) themeColors.typedValue;
            activityTheme.resolveAttribute(transparentAttr, typedValue, true);
            backgroundColor = typedValue.data;
        }
        templatePreviewViewHolder.container.setBackgroundColor(backgroundColor);

        int selectedTextColor = selected != 0 ? themeColors.selectedTextColor() : themeColors.defaultTextColor();
        titleView.setTextColor(selectedTextColor);

        // A fresh listener per bind captures this row's item and index, and kind 0 makes it run
        // the template selection branch.
        TemplateClickListener listener = new TemplateClickListener(this, templateItem, i, 0);
        templatePreviewViewHolder.a.setOnClickListener(listener);
    }

    @Override
    public final int a() {
        // Returns the template count, which is zero for an empty list.
        return templates.size();
    }
}
