/*
 * Times presses on the editor view. A down stores its event time and touch point. An up stores the
 * release point; if the press lasted 500 ms or less it counts as a click, otherwise showAtLocation
 * is called on the editor's a field when its y flag is set.
 */
package app.editor3;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.susmit.aceeditor.AceEditor;

public final class EditorLongPressListener implements View.OnTouchListener {
   public final AceEditor editor;
   public float downTime;

   public EditorLongPressListener(AceEditor editor) {
      this.editor = editor;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      AceEditor editor = this.editor;
      // Every action other than down and up is ignored.
      if (action != MotionEvent.ACTION_DOWN) {
         if (action != MotionEvent.ACTION_UP) {
            return false;
         }

         // downTime comes from getEventTime, which uses the same uptimeMillis clock, so this is
         // the hold length in ms; e.g. down at 1000 and up at 1600 gives 600, which is past the
         // 500 threshold.
         float elapsed = (float)SystemClock.uptimeMillis() - this.downTime;
         editor.w = event.getX();
         editor.x = event.getY();
         if (elapsed <= 500.0F) {
            view.performClick();
            return false;
         }

         if (editor.y) {
            // The popup's x is the release x minus a third of the screen width, and its y is the
            // release y plus a twelfth of the screen height.
            editor.a.showAtLocation(view, Gravity.NO_GRAVITY, (int)editor.w - editor.getResources().getDisplayMetrics().widthPixels / 3, editor.getResources().getDisplayMetrics().heightPixels / 12 + (int)editor.x);
         }

         editor.f.getClass();
      } else {
         this.downTime = (float)event.getEventTime();
         editor.w = event.getX();
         editor.x = event.getY();
      }

      return false;
   }
}
