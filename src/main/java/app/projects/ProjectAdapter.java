/*
 * Feeds a RecyclerView with project rows taken from filteredItems, a copy of the item list made at
 * construction, which getFilter hands to a SearchFilter. Binding picks an icon and card state from
 * the item's kind, then builds click listeners whose action codes lead back to this adapter's open
 * and dialog methods. In the first kind case, when stored index.html exists, a BackgroundTask runs
 * on a new single-thread executor and posts a WebViewSetup to the main thread to load the preview.
 * The context must be an Activity, since it is cast for the launcher and the theme helper.
 */
package app.projects;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.content.DialogTexts;
import app.core.AdRequestBuilder;
import app.project.ProjectDatabase;
import app.search.SearchFilter;
import storage.AssetStorage;
import app.editor.upload.ThemeColors;
import app.web.WebViewHelper;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.calraren.htmleditor.features.recyclerview.ViewHTMLProjectActivity;
import com.calraren.htmleditor.features.recyclerview.ViewPostActivity;
import com.calraren.htmleditor.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ProjectAdapter extends RecyclerView.Adapter implements Filterable {
   public final Context context;
   public final AdRequestBuilder launcher;
   public final ProjectDatabase database;
   public final AssetStorage fileStorage;
   public final ThemeColors themeHelper;
   public final WebViewHelper webViewHelper;
   /**
    * Rows actually shown; it holds the same ProjectInfo instances as items, so an entry taken from
    * here can be removed from items by object.
    */
   public final ArrayList<ProjectInfo> filteredItems;
   /**
    * The list passed in, not a copy, so deleting a project also changes the caller's list.
    */
   public final ArrayList<ProjectInfo> items;

   public ProjectAdapter(Context context, ArrayList<ProjectInfo> items) {
      this.context = context;
      // This cast and the ThemeColors cast throw ClassCastException unless context is an Activity.
      AdRequestBuilder launcher = new AdRequestBuilder((Activity)context);
      this.launcher = launcher;
      this.database = new ProjectDatabase(context);
      AssetStorage storage = new AssetStorage(context, 0);
      this.fileStorage = storage;
      this.themeHelper = new ThemeColors((Activity)context);
      WebViewHelper helper = new WebViewHelper();
      this.webViewHelper = helper;
      this.items = items;
      ArrayList<ProjectInfo> filtered = new ArrayList<>(items);
      this.filteredItems = filtered;
   }

   /**
    * The row count comes from filteredItems, so it shrinks as filtering or deletes remove entries.
    */
   @Override
   public final int a() {
      return this.filteredItems.size();
   }

   /**
    * Binds the item at position in filteredItems: text fields first, then two switches on the
    * result of v.e.c(kind) that set the icon and card state and then the listeners. Listeners are
    * rebuilt on each bind so they hold the current item and position.
    */
   @Override
   public final void f(RecyclerView.ViewHolder viewHolder, int position) {
      ProjectViewHolder holder = (ProjectViewHolder)viewHolder;
      ProjectInfo item = (ProjectInfo)this.filteredItems.get(position);
      // The id goes into titleView and the title into subtitleView, so the on-screen labels follow
      // this mapping, not the view names.
      String text = String.valueOf(item.id);
      holder.titleView.setText(text);
      text = String.valueOf(item.title);
      holder.subtitleView.setText(text);
      text = item.description;
      TextView categoryView = holder.categoryView;
      categoryView.setText(text);
      text = item.subtitle;
      TextView statusView = holder.statusView;
      statusView.setText(text);
      // description is dereferenced, so it must be non-null; the no-argument ProjectInfo
      // constructor leaves it null.
      if(item.description.isEmpty()) {
         categoryView.setVisibility(View.GONE);
      } else {
         categoryView.setVisibility(View.VISIBLE);
      }

      // Hidden by default, and only case 0 shows it again, so a recycled row does not keep a stale
      // status line.
      statusView.setVisibility(View.GONE);
      ImageView thumbnail = holder.thumbnail;
      View card = holder.card;
      // Values outside 0 to 5 fall to default, which leaves the icon and card visibility from the
      // recycled view as they were.
      switch(v.e.c(item.kind)) {
         case 0:
            thumbnail.setImageResource(2131230885);
            statusView.setVisibility(View.VISIBLE);
            card.setVisibility(View.VISIBLE);
            break;
         case 1:
            thumbnail.setImageResource(2131230873);
            card.setVisibility(View.GONE);
            break;
         case 2:
            thumbnail.setImageResource(2131230919);
            card.setVisibility(View.GONE);
            break;
         case 3:
            thumbnail.setImageResource(2131230914);
            card.setVisibility(View.GONE);
            break;
         case 4:
            thumbnail.setImageResource(2131230931);
            card.setVisibility(View.GONE);
            break;
         case 5:
            thumbnail.setImageResource(2131230897);
            card.setVisibility(View.GONE);
            break;
         default:
            break;
      }

      View shareButton = holder.shareButton;
      View container = holder.container;
      View editButton = holder.editButton;
      // Same value again, this time for listeners; the default returns early, so a recycled row
      // keeps the listeners from its earlier bind.
      switch(v.e.c(item.kind)) {
         case 0:
            String title = item.title;
            card.setVisibility(View.VISIBLE);
            // The preview is only attempted when fileStorage has this file. BackgroundTask then
            // checks its own path under the documents directory and shows a not-found page if that
            // check fails.
            String indexPath = title + "/index.html";
            if(this.fileStorage.exists(indexPath)) {
               Executor executor = Executors.newSingleThreadExecutor();
               // Bound to the main looper, so WebViewSetup runs on the UI thread whatever thread
               // runs the task.
               Handler handler = new Handler(Looper.getMainLooper());
               BackgroundTask task = new BackgroundTask(this, title, handler, holder, 0);
               executor.execute(task);
            }

            boolean isOwnProject = item.isOwnProject;
            ThemeColors themeHelper = this.themeHelper;
            View deleteButton = holder.deleteButton;
            // Own projects send container taps to showWelcomeDialog and show delete instead of
            // edit. Other projects open the project view and get an icon and tint chosen by
            // colorType.
            if(isOwnProject) {
               container.setOnClickListener(new MenuClickListener(this, 0));
               // The attribute is resolved into the helper's shared TypedValue, and its data is
               // read on the next line as the tint, before another resolve can overwrite it.
               thumbnail.setImageDrawable(ContextCompat.getDrawable(this.context, 2131231010));
               ((Activity)themeHelper.activity).getTheme().resolveAttribute(2130970025, (TypedValue)themeHelper.extraColorValue, true);
               thumbnail.setColorFilter(((TypedValue)themeHelper.extraColorValue).data);
               editButton.setVisibility(View.GONE);
               deleteButton.setVisibility(View.VISIBLE);
            } else {
               container.setOnClickListener(new ItemClickListener(this, item, 2));
               int colorType = item.colorType;
               int iconRes;
               // colorType cases 1 to 3 pick distinct icons; 0 and any other value reuse the icon
               // from case 0 of the kind switch.
               switch(v.e.c(colorType)) {
                  case 1:
                     iconRes = 2131230878;
                     break;
                  case 2:
                     iconRes = 2131230912;
                     break;
                  case 3:
                     iconRes = 2131230933;
                     break;
                  default:
                     iconRes = 2131230885;
               }

               thumbnail.setImageResource(iconRes);
               int tint;
               // Uses the same case values as the icon switch, so each icon gets its matching
               // theme colour, with primary as the fallback.
               switch(v.e.c(colorType)) {
                  case 1:
                     tint = themeHelper.getAccentColor();
                     break;
                  case 2:
                     tint = themeHelper.getSurfaceColor();
                     break;
                  case 3:
                     tint = themeHelper.getTextColor();
                     break;
                  default:
                     tint = themeHelper.getPrimaryColor();
               }

               thumbnail.setColorFilter(tint);
               editButton.setVisibility(View.VISIBLE);
               deleteButton.setVisibility(View.GONE);
            }

            // These three listeners are set in both branches; deleteButton goes to
            // showWelcomeDialog through action 2, and shareButton opens the delete confirmation.
            editButton.setOnClickListener(new ItemClickListener(this, item, 3));
            deleteButton.setOnClickListener(new MenuClickListener(this, 2));
            // position is the index at bind time, and DeleteProjectListener removes filteredItems
            // at exactly that index.
            shareButton.setOnClickListener(new ConfirmDialogListener(this, item, holder, position));
            shareButton.setVisibility(View.VISIBLE);
            break;
         // Cases 1 and 2 open the HTML project screen, 3 and 4 the post screen and 5 the tutorial
         // page, and none of them show shareButton.
         case 1:
         case 2:
            container.setOnClickListener(new ItemClickListener(this, item, 4));
            editButton.setOnClickListener(new ItemClickListener(this, item, 5));
            shareButton.setVisibility(View.GONE);
            break;
         case 3:
         case 4:
            container.setOnClickListener(new ItemClickListener(this, item, 6));
            editButton.setOnClickListener(new ItemClickListener(this, item, 7));
            shareButton.setVisibility(View.GONE);
            break;
         case 5:
            container.setOnClickListener(new ItemClickListener(this, item, 0));
            editButton.setOnClickListener(new ItemClickListener(this, item, 1));
            shareButton.setVisibility(View.GONE);
            break;
         default:
            return;
      }

   }

   /**
    * Inflates a fresh row with attachToRoot false, because RecyclerView attaches item views itself
    * and throws if they already have a parent.
    */
   @Override
   public final RecyclerView.ViewHolder g(ViewGroup parent, int viewType) {
      Context parentContext = parent.getContext();
      LayoutInflater inflater = LayoutInflater.from(parentContext);
      View view = inflater.inflate(2131558626, parent, false);
      ProjectViewHolder holder = new ProjectViewHolder(view);
      return holder;
   }

   @Override
   public final Filter getFilter() {
      SearchFilter filter = new SearchFilter(this, 1);
      return filter;
   }

   /**
    * Shows a custom dialog with DialogTexts.lockedMessage and the same transparent window setup as
    * the delete confirmation. Confirm opens the subscription page through MenuClickListener action
    * 1, and cancel closes the dialog through DialogDismissListener action 0.
    */
   public final void showWelcomeDialog() {
      Context context = this.context;
      View dialogView = LayoutInflater.from(context).inflate(2131558622, (ViewGroup)null);
      TextView messageView = (TextView)dialogView.findViewById(2131362519);
      messageView.setText(DialogTexts.lockedMessage);
      View confirmButton = (Button)dialogView.findViewById(2131362508);
      View cancelButton = (Button)dialogView.findViewById(2131362506);
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      AlertController.AlertParams params = (AlertController.AlertParams)builder.b;
      params.p = dialogView;
      params.k = true;
      AlertDialog dialog = builder.d();
      ((InsetDrawable)dialog.getWindow().getDecorView().getBackground()).setAlpha(0);
      dialog.show();
      confirmButton.setOnClickListener(new MenuClickListener(this, 1));
      cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
   }

   /**
    * The title, description and full code all go in as intent extras under "project_"-prefixed
    * keys.
    */
   public final void openHtmlProject(String title, String description, String code) {
      AdRequestBuilder launcher = this.launcher;
      Intent intent = new Intent((Activity)launcher.activity, ViewHTMLProjectActivity.class);
      intent.putExtra("project_title", title);
      intent.putExtra("project_description", description);
      intent.putExtra("project_code", code);
      launcher.launch(intent, false);
   }

   public final void openTutorial(int tutorialId, String title) {
      String baseUrl = this.context.getResources().getString(2131951925);
      // No separator is added after the resource base, so it must end in a slash. For id 7 the URL
      // ends in view.php?tutorial_id=7&subscribed_or_not = 1, keeping the spaces around the last =
      // as written.
      String url = baseUrl + "explore_menu/html_tutorials/view.php" + "?tutorial_id=" + tutorialId + "&subscribed_or_not = 1";
      AdRequestBuilder launcher = this.launcher;
      Intent intent = new Intent((Activity)launcher.activity, WebViewActivity.class);
      intent.putExtra("url", url);
      intent.putExtra("title", title);
      launcher.launch(intent, false);
   }

   /**
    * Same pattern as openHtmlProject, but with plain "title", "description" and "code" keys for
    * the post screen.
    */
   public final void openPost(String title, String description, String code) {
      AdRequestBuilder launcher = this.launcher;
      Intent intent = new Intent((Activity)launcher.activity, ViewPostActivity.class);
      intent.putExtra("title", title);
      intent.putExtra("description", description);
      intent.putExtra("code", code);
      launcher.launch(intent, false);
   }
}
