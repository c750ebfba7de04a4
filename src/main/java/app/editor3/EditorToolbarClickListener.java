/*
 * Routes a click to one editor method, chosen by the action code fixed at construction: codes 0 to
 * 4 call b, a, c, e and f.
 */
package app.editor3;

import android.view.View;

import com.susmit.aceeditor.AceEditor;

public final class EditorToolbarClickListener implements View.OnClickListener {
   public final int action;
   public final AceEditor editor;

   public EditorToolbarClickListener(AceEditor editor, int action) {
      this.action = action;
      this.editor = editor;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            this.editor.b();
            return;
         case 1:
            this.editor.a();
            return;
         case 2:
            this.editor.c();
            return;
         case 3:
            this.editor.e();
            return;
         case 4:
            this.editor.f();
            return;
         // Any other code, negative or above 4, calls d; e.g. 5 calls d.
         default:
            this.editor.d();
      }
   }
}
