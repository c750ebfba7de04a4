/*
 * Finds each child view of a row once per inflated layout, so ProjectAdapter's binding can set
 * text, icons, visibility and listeners without repeated lookups. Each field comes from a fixed
 * layout id. A view of another type fails with ClassCastException here, and a missing one stays
 * null until it is first used.
 */
package app.projects;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProjectViewHolder extends RecyclerView.ViewHolder {
   public final TextView categoryView;
   public final TextView statusView;
   public final ImageButton deleteButton;
   public final ImageButton editButton;
   public final CardView card;
   /**
    * The whole-row tap target; WebViewSetup also passes it to a CardTouchListener for touches on
    * the preview.
    */
   public final LinearLayout container;
   /**
    * Wired by the adapter to ConfirmDialogListener, which opens the delete confirmation.
    */
   public final ImageButton shareButton;
   public final ImageView thumbnail;
   /**
    * Receives the project title during binding, while titleView receives the id.
    */
   public final TextView subtitleView;
   public final TextView titleView;
   /**
    * Set up and loaded only through a WebViewSetup, which a BackgroundTask posts after its file
    * check.
    */
   public final WebView webView;

   public ProjectViewHolder(View itemView) {
      super(itemView);
      TextView textView = (TextView)itemView.findViewById(2131362289);
      this.titleView = textView;
      textView = (TextView)itemView.findViewById(2131362290);
      this.subtitleView = textView;
      textView = (TextView)itemView.findViewById(2131362288);
      this.categoryView = textView;
      textView = (TextView)itemView.findViewById(2131362287);
      this.statusView = textView;
      ImageView imageView = (ImageView)itemView.findViewById(2131362277);
      this.thumbnail = imageView;
      CardView cardView = (CardView)itemView.findViewById(2131362275);
      this.card = cardView;
      WebView preview = (WebView)itemView.findViewById(2131362293);
      this.webView = preview;
      ImageButton button = (ImageButton)itemView.findViewById(2131362280);
      this.editButton = button;
      button = (ImageButton)itemView.findViewById(2131362279);
      this.deleteButton = button;
      button = (ImageButton)itemView.findViewById(2131362278);
      this.shareButton = button;
      LinearLayout layout = (LinearLayout)itemView.findViewById(2131362285);
      this.container = layout;
   }
}
