/*
 * Carries out a confirmed deletion. It removes the project's database row and stored files, shows
 * a success message and slides the row out over 500 ms. It then drops the item from both the
 * filtered and the full lists and cancels the dialog. A LearnRunnable holding this listener is
 * posted with the same 500 ms delay as the animation.
 */
package app.projects;

import app.core.LearnRunnable;
import prefs.PreferenceHelper;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public final class DeleteProjectListener implements View.OnClickListener {
   public final ProjectAdapter adapter;
   public final int projectId;
   public final String projectTitle;
   public final ProjectViewHolder holder;
   public final int position;
   public final AlertDialog dialog;

   public DeleteProjectListener(ProjectAdapter adapter, int projectId, String projectTitle, ProjectViewHolder holder, int position, AlertDialog dialog) {
      this.adapter = adapter;
      this.projectId = projectId;
      this.projectTitle = projectTitle;
      this.holder = holder;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      ProjectAdapter adapter = this.adapter;
      SQLiteDatabase database = adapter.database.getWritableDatabase();
      String[] whereArgs = new String[]{String.valueOf(this.projectId)};
      // The id is bound as a parameter; the returned row count is ignored, so an id with no
      // matching row passes silently.
      database.delete("user_projects", "id=?", whereArgs);
      database.close();
      // Stored files are keyed by title, not id, matching the <title>/index.html path the adapter
      // checks.
      adapter.fileStorage.delete(this.projectTitle);
      (new PreferenceHelper(adapter.context)).showMessage(2, "Project has been deleted successfully.");
      Context context = adapter.context;
      Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
      animation.setDuration(500L);
      View itemView = this.holder.a;
      itemView.startAnimation(animation);
      ArrayList<ProjectInfo> filteredItems = adapter.filteredItems;
      // The item is read before removal, because removing from filteredItems first would shift the
      // index. items is then searched by object rather than by position.
      ProjectInfo removed = (ProjectInfo)filteredItems.get(this.position);
      adapter.filteredItems.remove(this.position);
      // ProjectInfo does not override equals, so this removes the same instance that both lists
      // share from the adapter's constructor copy.
      adapter.items.remove(removed);
      (new Handler()).postDelayed(new LearnRunnable(this, 4), 500L);
      // cancel, not dismiss, so any cancel listener on the dialog runs as well.
      this.dialog.cancel();
   }
}
