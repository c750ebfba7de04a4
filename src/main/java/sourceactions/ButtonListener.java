/*
 * Handles the buttons of the website source screen. Kind 0 opens activity.websiteUrl in
 * RunHTMLCodeActivity as a website address, and kind 1 calls saveSiteFiles. Any other kind queues
 * a system download of the URL into the public Downloads folder.
 */
package sourceactions;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.features.view_source_code.ViewSourceActivity;

/**
 * Buttons of the source screen: 0 opens the site in the in-app browser, 1 saves the source as
 * a new code project, 2 downloads the page into Downloads.
 */
public final class ButtonListener implements View.OnClickListener {
    public final ViewSourceActivity activity;
    public final int kind;

    public ButtonListener(ViewSourceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ViewSourceActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Intent intent = new Intent(activity, RunHTMLCodeActivity.class);
                // RunHTMLCodeActivity gets the loading type WEBSITE_ADDRESS and the URL in
                // title_or_url.
                intent.putExtra("loading_type", "WEBSITE_ADDRESS");
                intent.putExtra("title_or_url", activity.websiteUrl);
                activity.startActivity(intent);
                return;
            }
            case 1:
                activity.saveSiteFiles();
                return;
            default: {
                Uri uri = Uri.parse(activity.websiteUrl);
                // The file name is the URL's host passed through sanitizeFolderName, with .html
                // added. It serves as both the download title and the saved file name.
                String name = app.listeners.AppStateHelper.sanitizeFolderName(uri.getHost()) + ".html";
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setTitle(name);
                // The notification stays while the download runs and remains after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
                ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                // The toast is shown as soon as the request is queued, not when the download has
                // finished.
                Toast.makeText(activity, "Downloading " + name, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
