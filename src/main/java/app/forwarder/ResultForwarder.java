package app.forwarder;

import app.editorload.EditorLoadListener;
import app.result.ActivityHolder;
import app.result.ResultListener;

/**
 * Adapts a ResultListener onto an EditorLoadListener by handing each holder over unchanged.
 */
public final class ResultForwarder implements ResultListener {
   public final EditorLoadListener delegate;

   public ResultForwarder(EditorLoadListener delegate) {
      this.delegate = delegate;
   }

   public final void forwardResult(ActivityHolder holder) {
      this.delegate.onResult(holder);
   }
}
