/*
 * A row view for one file or folder in a browser list. The constructor resolves four theme
 * attributes, inflates a layout into this view and keeps handles to the container, icon, name
 * label and options button inside it. Callers fill the row with setText, setFilePath and
 * setFolder, then attach click handlers separately for the row body and for the options button.
 * setSelected switches the row between a highlighted and a plain colour scheme and records the
 * state that isSelected reports.
 */
package app.filebrowser;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.editor.upload.ThemeColors;
import androidx.core.content.ContextCompat;

public final class FileItemView extends LinearLayout {
   public final FragmentActivity activity;
   public final LinearLayout container;
   public final ImageButton optionsButton;
   public final TextView nameText;
   public final ThemeColors colors;
   public final ImageView icon;
   /**
    * Starts as an empty string rather than null, so getFilePath returns "" until setFilePath is
    * called.
    */
   public String filePath = "";
   public final TypedValue iconValue;
   public final TypedValue textValue;
   public final TypedValue backgroundValue;
   public final TypedValue highlightValue;
   public boolean selected;

   public FileItemView(FragmentActivity activity) {
      super(activity);
      this.activity = activity;
      this.colors = new ThemeColors(activity);
      this.backgroundValue = new TypedValue();
      this.highlightValue = new TypedValue();
      this.textValue = new TypedValue();
      this.iconValue = new TypedValue();
      activity.getTheme().resolveAttribute(2130969666, this.backgroundValue, true);
      activity.getTheme().resolveAttribute(2130969709, this.highlightValue, true);
      activity.getTheme().resolveAttribute(2130968755, this.textValue, true);
      activity.getTheme().resolveAttribute(2130969268, this.iconValue, true);
      // Attaching to this view makes the inflated layout its child, so the findViewById lookups
      // that follow can only find their views after this call.
      LayoutInflater.from(activity).inflate(2131558491, this, true);
      this.container = (LinearLayout)this.findViewById(2131362321);
      this.icon = (ImageView)this.findViewById(2131362258);
      this.optionsButton = (ImageButton)this.findViewById(2131362245);
      this.nameText = (TextView)this.findViewById(2131362691);
   }

   public String getFilePath() {
      return this.filePath;
   }

   public String getText() {
      return this.nameText.getText().toString();
   }

   public final boolean isSelected() {
      return this.selected;
   }

   /**
    * Paints the inner container rather than this view itself, so the colour lands on the visible
    * row content.
    */
   public void setBackgroundColor(int color) {
      this.container.setBackgroundColor(color);
   }

   public void setFilePath(String filePath) {
      this.filePath = filePath;
   }

   public void setFolder(boolean folder) {
      if (folder) {
         this.setIcon(ContextCompat.getDrawable(this.activity, 2131230885));
      } else {
         this.setIcon(ContextCompat.getDrawable(this.activity, 2131230892));
      }
   }

   public void setIcon(Drawable drawable) {
      this.icon.setImageDrawable(drawable);
   }

   /**
    * The listener goes on the container, not on this view, so taps on the options button reach
    * only the listener set through setOnOptionsClickListener.
    */
   public void setOnFileClickListener(OnClickListener listener) {
      this.container.setOnClickListener(listener);
   }

   public void setOnOptionsClickListener(OnClickListener listener) {
      this.optionsButton.setOnClickListener(listener);
   }

   /**
    * Both branches set the same three things (container background, icon filter and text colour)
    * from different theme colours. The unselected branch resolves a theme attribute into the
    * helper's shared value each time, then reads its data for the background.
    */
   public void setSelected(boolean selected) {
      if (selected) {
         this.selected = true;
         this.container.setBackgroundColor(this.colors.getTabSelectedColor());
         this.icon.setColorFilter(this.colors.getIconColor());
         this.nameText.setTextColor(this.colors.getIconColor());
      } else {
         this.selected = false;
         ThemeColors colors = this.colors;
         ((Activity)colors.activity).getTheme().resolveAttribute(2130968755, (TypedValue)colors.extraColorValue, true);
         this.container.setBackgroundColor(((TypedValue)colors.extraColorValue).data);
         this.icon.setColorFilter(this.colors.getTabSelectedColor());
         this.nameText.setTextColor(this.colors.getDividerColor());
      }
   }

   public void setText(String text) {
      this.nameText.setText(text);
   }

   public void setTextColor(int color) {
      this.nameText.setTextColor(color);
   }
}
