/*
 * Handles clicks by action, either showing the adapter's showWelcomeDialog dialog or opening the
 * subscription page through the adapter's launcher.
 */
package app.projects;

import app.core.AdRequestBuilder;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
   public final int action;
   public final ProjectAdapter adapter;

   public MenuClickListener(ProjectAdapter adapter, int action) {
      this.action = action;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      // Action 1 comes from that dialog's confirm button; 0, 2 and any other value show the dialog
      // again.
      switch(this.action) {
         case 0:
            this.adapter.showWelcomeDialog();
            break;
         case 1:
            AdRequestBuilder launcher = this.adapter.launcher;
            launcher.openSubscriptionPage();
            break;
         default:
            this.adapter.showWelcomeDialog();
      }
   }
}
