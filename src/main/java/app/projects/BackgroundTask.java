/*
 * A Runnable whose job is chosen by action, with four untyped slots whose types depend on that
 * action. For action 0, built while ProjectAdapter binds a row, subject is the adapter, key is the
 * project title, carrier is a main-looper Handler and target is the row's holder. That branch
 * checks for the file here and posts the WebView work back as a WebViewSetup. Any other action
 * treats subject as a Scheduler list, key as a WorkGenerationalId, carrier as a Configuration and
 * target as a WorkDatabase.
 */
package app.projects;

import android.os.Environment;
import android.os.Handler;

import androidx.work.impl.WorkDatabase;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.model.WorkGenerationalId;

import java.io.File;
import java.util.List;

public final class BackgroundTask implements Runnable {
   /**
    * Selects the branch in run: 0 for the preview lookup, and any other value for the scheduler
    * pass.
    */
   public final int action;
   public final Object subject;
   public final Object key;
   public final Object carrier;
   public final Object target;

   public BackgroundTask(Object subject, Object key, Object carrier, Object target, int action) {
      this.action = action;
      this.subject = subject;
      this.key = key;
      this.carrier = carrier;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.action) {
         case 0:
            {
               // Looks up the project's saved index.html and hands the preview setup to the main thread
               ProjectAdapter adapter = (ProjectAdapter) this.subject;
               File documentsDir = adapter.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
               // key is the project title, so title "Demo" resolves to Demo/index.html under the
               // app's external documents directory.
               File indexFile = new File(documentsDir, (String) this.key + "/index.html");
               boolean exists = indexFile.exists();
               // url stays null when the file is missing, and WebViewSetup then loads a fallback
               // page instead of reading url.
               String url = exists ? "file://" + indexFile.getAbsolutePath() : null;
               // A WebView must be used on its UI thread, so the setup is posted to the Handler
               // rather than run on this worker thread.
               WebViewSetup setup = new WebViewSetup(adapter, (ProjectViewHolder) this.target, exists, url);
               ((Handler) this.carrier).post(setup);
               return;
            }
         default:
            {
               List schedulers = (List) this.subject;
               for (Scheduler scheduler : (List<Scheduler>) schedulers) {
                  // Each scheduler is called with the id's a field before the shared call below; a
                  // slot holding another type fails here with ClassCastException.
                  scheduler.a(((WorkGenerationalId) this.key).a);
               }
               Schedulers.b((Configuration) this.carrier, (WorkDatabase) this.target, schedulers);
               return;
            }
      }
   }
}
