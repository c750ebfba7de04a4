package app.projects;

import android.os.Environment;
import android.os.Handler;

import androidx.work.impl.WorkDatabase;

import T0.a_2;
import U0.f_2;
import U0.h;
import app.editor.j_2;

import java.io.File;
import java.util.List;

/**
 * Runnable with two unrelated jobs chosen by action; the four Object fields change meaning with
 * each job and are cast at use.
 */
public final class BackgroundTask implements Runnable {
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
               // This runs on a worker thread, so only file checks happen here; every WebView call
               // waits for the main-thread post.
               File documentsDir = adapter.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
               File indexFile = new File(documentsDir, (String) this.key + "/index.html");
               boolean exists = indexFile.exists();
               // The url stays null when index.html is missing, and WebViewSetup then shows a
               // placeholder instead of loading it.
               String url = exists ? "file://" + indexFile.getAbsolutePath() : null;
               WebViewSetup setup = new WebViewSetup(adapter, (ProjectViewHolder) this.target, exists, url);
               ((Handler) this.carrier).post(setup);
               return;
            }
         default:
            {
               // Default job: each scheduler gets the key's value before h.b is called with the
               // same list.
               List schedulers = (List) this.subject;
               for (f_2 scheduler : (List<f_2>) schedulers) {
                  scheduler.a(((j_2) this.key).a);
               }
               h.b((a_2) this.carrier, (WorkDatabase) this.target, schedulers);
               return;
            }
      }
   }
}
