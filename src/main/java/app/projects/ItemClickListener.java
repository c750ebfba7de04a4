/*
 * Routes a click on a row or its edit button to the adapter's navigation for the item captured at
 * bind time. The action values pair up: 0 and 1 open a tutorial page, 2 and 3 open the project
 * view screen by id, 4 and 5 open the HTML project screen, and 6 or any other value opens the post
 * screen. The adapter gives the even value to the row container and the odd value to the edit
 * button, so both targets in a row act alike.
 */
package app.projects;

import app.core.AdRequestBuilder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calraren.htmleditor.features.code_projects.ViewCodeProjectActivity;

public final class ItemClickListener implements View.OnClickListener {
   public final int action;
   public final ProjectAdapter adapter;
   /**
    * Captured at bind; its fields are read at click time, so changes made to it after binding
    * still take effect.
    */
   public final ProjectInfo item;

   public ItemClickListener(ProjectAdapter adapter, ProjectInfo item, int action) {
      this.action = action;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ProjectAdapter adapter;
      int projectId;
      ProjectInfo info;
      AdRequestBuilder launcher;
      Intent intent;
      switch(this.action) {
         case 0:
            adapter = this.adapter;
            info = this.item;
            adapter.openTutorial(info.id, info.title);
            break;
         case 1:
            adapter = this.adapter;
            info = this.item;
            adapter.openTutorial(info.id, info.title);
            break;
         case 2:
            adapter = this.adapter;
            projectId = this.item.id;
            launcher = adapter.launcher;
            // The intent is built on the launcher's activity field, cast to Activity, rather than
            // on the adapter's context.
            intent = new Intent((Activity) launcher.activity, ViewCodeProjectActivity.class);
            intent.putExtra("project_id", projectId);
            launcher.launch(intent, false);
            break;
         case 3:
            adapter = this.adapter;
            projectId = this.item.id;
            launcher = adapter.launcher;
            intent = new Intent((Activity) launcher.activity, ViewCodeProjectActivity.class);
            intent.putExtra("project_id", projectId);
            launcher.launch(intent, false);
            break;
         case 4:
            adapter = this.adapter;
            info = this.item;
            adapter.openHtmlProject(info.title, info.description, info.code);
            break;
         case 5:
            adapter = this.adapter;
            info = this.item;
            adapter.openHtmlProject(info.title, info.description, info.code);
            break;
         case 6:
            adapter = this.adapter;
            info = this.item;
            adapter.openPost(info.title, info.description, info.code);
            break;
         // Covers 7, the value the adapter gives the edit button on post rows, plus any value it
         // does not list.
         default:
            adapter = this.adapter;
            info = this.item;
            adapter.openPost(info.title, info.description, info.code);
      }
   }
}
