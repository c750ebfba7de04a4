/*
 * Scrolls the editor by finger drags. The last touch point is kept in the editor's w and x fields:
 * down and up only store it, and each move scrolls by the gap between the stored point and the new
 * one, then stores the new point.
 */
package app.editor3;

import android.view.MotionEvent;
import android.view.View;

import com.susmit.aceeditor.AceEditor;

public final class EditorScrollTouchListener implements View.OnTouchListener {
   public final AceEditor editor;
   public int scrollDeltaX;

   public EditorScrollTouchListener(AceEditor editor) {
      this.editor = editor;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      AceEditor editor = this.editor;
      if (action != MotionEvent.ACTION_DOWN) {
         if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
               // Old minus new makes the content follow the finger, e.g. stored x 300 and now 280
               // gives deltaX 20; the int cast drops fractions.
               int deltaX = (int)(editor.w - event.getX());
               this.scrollDeltaX = deltaX;
               int deltaY = (int)(editor.x - event.getY());
               editor.scrollBy(deltaX, deltaY);
               editor.w = event.getX();
               editor.x = event.getY();
            }
         } else {
            editor.w = event.getX();
            editor.x = event.getY();
         }
      } else {
         event.getEventTime();
         editor.w = event.getX();
         editor.x = event.getY();
      }

      // Always false, so the view's own touch handling still receives every event.
      return false;
   }
}
