/*
 * Adapts an EditorLoadListener to ResultListener: forwardResult passes the given activity straight
 * to the delegate's onResult.
 */
package app.forwarder;

import androidx.appcompat.app.AppCompatActivity;

import listeners.EditorLoadListener;
import app.result.ResultListener;

public final class ResultForwarder implements ResultListener {
   public final EditorLoadListener delegate;

   public ResultForwarder(EditorLoadListener delegate) {
      this.delegate = delegate;
   }

   public final void forwardResult(AppCompatActivity holder) {
      this.delegate.onResult(holder);
   }
}
