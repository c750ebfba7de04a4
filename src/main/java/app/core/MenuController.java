package app.core;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.editor.upload.HostingRequest;
import app.editor.upload.ThemeColors;
import app.editor.upload.UploadResultRunnable;
import app.selrevio.template.ActionHandler;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import updates.AppUpdateHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

/**
 * One class for several small jobs, chosen by its constructor:
 * <ul>
 * <li>(activity): a screen's runtime permissions (storage, camera) and the dialog that sends the
 * user to the app's settings when a permission was refused for good;</li>
 * <li>(kind, flag): the holder of a quick code editor's editor, settings store and state helper;</li>
 * <li>(callback, activity, website, 9): the answer listener of a hosting request, which hands the
 * answer text to its callback;</li>
 * <li>(screen, folder, website, 8, flag): the state of a project upload: once the website's folder
 * is cleared it sends the project's files, and reports the server's answer in the upload panel of
 * the screen.</li>
 * </ul>
 */
public final class MenuController implements editing.EditorLoadListener, app.website.WebsiteCallback {
    public static final String UPLOAD_URL = "http://www.upload-host.example/api/html-editor/v1/project-upload/upload_project.php";

    public final int kind;
    public Object activity;
    public Object permissions;
    public Object cameraPermissions;
    public Object storagePermissions;
    public Object editor;
    public Object storageHelper;
    public Object stateHelper;
    public Object callback;
    public String folder;
    public String website;
    public boolean flag;
    /**
     * Main-looper handler, so upload results posted through it can touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList entries = new ArrayList();

    public MenuController(Activity activity) {
        this.kind = 0;
        this.activity = activity;
        // API 33 replaced the broad storage permissions with per-media ones; older versions ask
        // for read and write.
        if (Build.VERSION.SDK_INT >= 33) {
            this.storagePermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            this.storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // permissions starts as the storage set; the camera set is kept apart.
        this.permissions = this.storagePermissions;
        this.cameraPermissions = new String[]{Manifest.permission.CAMERA};
    }

    /**
     * Holder role: editor, store and helper are left null here.
     */
    public MenuController(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public MenuController(Object callback, Object activity, String website, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.activity = activity;
        this.website = website;
    }

    public MenuController(Object screen, String folder, String website, int kind, boolean flag) {
        this.kind = kind;
        this.callback = screen;
        this.folder = folder;
        this.website = website;
        this.flag = flag;
    }

    /** Tells that the named permissions were refused and offers to open the app's settings. */
    public final void showRationale(String[] names) {
        // Needs activity set, so only the (activity) and (callback, activity, website, 9) forms
        // can show this.
        Activity host = (Activity) activity;
        // Settings opens this app's details page, where a permission refused for good can be
        // granted again.
        new AlertDialog.Builder(host)
                .setTitle("Permission required")
                .setMessage("Please allow the " + String.join(", ", names) + " permission in the app settings to continue.")
                .setPositiveButton("Settings", (dialog, which) -> host.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", host.getPackageName(), null))))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Only shows the settings dialog; no system permission request is made here.
     */
    public final void requestPermissions(String[] names) {
        showRationale(names);
    }

    public final Object get() {
        return callback;
    }

    @Override
    public final void onResponse(String response) {
        // Any kind but 8 hands the text to callback, which must then be a ResultListener.
        if (kind != 8) {
            ((api.ResultListener) callback).onSuccess(response);
            return;
        }
        boolean uploaded;
        try {
            // Success only when status is "success"; bad JSON or a missing status counts as
            // failure.
            uploaded = new JSONObject(response).getString("status").equals("success");
        } catch (JSONException e) {
            uploaded = false;
        }
        // Posted to the main looper because the result changes views.
        handler.post(new UploadResultRunnable(new ActionHandler(callback, kind), uploaded));
    }

    /** The website's folder was cleared: the project's files go up as one JSON payload. */
    @Override
    public final void onWebsiteFound(String message) {
        // callback must be the upload screen here.
        ThemeColors screen = (ThemeColors) callback;
        Context context = (Context) screen.activity;
        ActionHandler failure = new ActionHandler(screen, kind);
        try {
            JSONObject files = new JSONObject();
            // Files come from folder under the app's external Documents directory; the empty
            // prefix keeps keys relative to that folder.
            addFiles(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), folder), "", files);
            // The payload looks like {"target_folder": website, "files": {"css/style.css":
            // "<base64>"}}.
            String payload = new JSONObject().put("target_folder", website).put("files", files).toString();
            AppUpdateHolder.getInstance(context).add(new HostingRequest(UPLOAD_URL, this, failure, payload));
        } catch (IOException | JSONException e) {
            // Read and JSON errors go down the same failure path as a failed request, and nothing
            // is sent.
            failure.onErrorResponse(new VolleyError(e));
        }
    }

    /** Puts every file under the folder into files, by its path below the project, base64-encoded. */
    private static void addFiles(File folder, String prefix, JSONObject files) throws IOException, JSONException {
        File[] entries = folder.listFiles();
        // listFiles gives null for a missing or unreadable folder; the whole upload then fails
        // instead of sending part of it.
        if (entries == null) {
            throw new IOException("Cannot read " + folder);
        }
        for (File entry : entries) {
            if (entry.isDirectory()) {
                // Subfolder keys get a slash-joined path, e.g. "css/style.css".
                addFiles(entry, prefix + entry.getName() + "/", files);
            } else {
                // Each file is read whole into memory; an empty folder adds no keys.
                files.put(prefix + entry.getName(), Base64.getEncoder().encodeToString(Files.readAllBytes(entry.toPath())));
            }
        }
    }

    @Override
    public final void onWebsiteError(String message) {
        // An error only shows its message; nothing is uploaded.
        showUploadStatus(message);
    }

    private void showUploadStatus(String message) {
        app.editor.upload.ThemeColors screen = (app.editor.upload.ThemeColors) callback;
        ((View) screen.fragments).setVisibility(View.VISIBLE);
        ((ProgressBar) screen.fragmentsByName).setVisibility(View.GONE);
        ((TextView) screen.fileNames).setText(message);
        ((TextView) screen.fileNames).setVisibility(View.VISIBLE);
    }
}
