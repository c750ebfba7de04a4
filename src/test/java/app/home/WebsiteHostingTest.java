/*
 * Drives the Website tab of the home screen end to end against a ReplacementServer started on a
 * local port over a fresh temporary data directory. The JVM's HTTP proxy properties point at that
 * server, and the signin.account property is set before each sign-in. Each test signs in through
 * the UI and creates a website name, then uploads, releases, deletes or is refused. Results are
 * read from toasts, the default shared preference "website", which views are shown, and files the
 * server writes under data/hosting/sites/<name>. Setup must start the server and set the
 * properties before the home screen opens; teardown signs out and clears them again.
 */
package app.home;

import static com.calraren.htmleditor.Screens.home;
import static com.calraren.htmleditor.Screens.idle;
import static com.calraren.htmleditor.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.filebrowser.FileItemView;
import app.project.ProjectDatabase;

import com.calraren.htmleditor.HomeActivity;
import com.calraren.htmleditor.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.ReplacementServer;

/** The Website tab against the hosting replacement, reached through http.proxyHost. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteHostingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ReplacementServer server;
    private File data;
    private HomeActivity home;

    @Before
    public void startServerAndHome() throws Exception {
        // Each test gets its own empty data root, so sites hosted by one test cannot satisfy or
        // block another.
        data = Files.createTempDirectory("hosting").toFile();
        int port;
        // Binding port 0 lets the OS pick a free port; the socket is closed at once so the server
        // can bind that same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ReplacementServer(port, data);
        server.start();
        // The standard http.proxyHost and http.proxyPort properties send the app's plain HTTP
        // requests to the local server, whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // signIn later waits for the website name field to read "user", the local part of this
        // account.
        System.setProperty("signin.account", "user@example.com");

        // Clicking item_more brings up the views the tests look up, and idle() runs the work that
        // the click queued before any lookup.
        home = home();
        home.findViewById(R.id.item_more).performClick();
        idle();
    }

    @After
    public void stopServer() {
        // Signing out here keeps a session from leaking into the next test; clearing the
        // properties stops later test classes from using the proxy or this account.
        FirebaseAuth.getInstance().signOut();
        System.clearProperty("signin.account");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Polls until the newest toast has exactly this text, so callers must expect a toast whose
        // text differs from the one currently shown.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String website() {
        // An empty string means no website is stored, both when the key is absent and after
        // release or delete.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("website", "");
    }

    private void createWebsite(String name) {
        ((EditText) home.findViewById(R.id.input_website_name)).setText(name);
        // Returns without waiting; each caller waits for the matching toast before it checks
        // state.
        home.findViewById(R.id.button_create_website).performClick();
    }

    private void signIn() throws InterruptedException {
        home.findViewById(R.id.button_sign_in).performClick();
        // Both parts must hold: the logged-in layout is visible and the name field was prefilled
        // from the account, so the sign-in has fully finished.
        waitFor(() -> home.findViewById(R.id.layout_email_logged_in).isShown()
                && ((EditText) home.findViewById(R.id.input_website_name)).getText().toString().equals("user"));
    }

    private File project(String name, String indexHtml) throws Exception {
        // The project must be both registered in ProjectDatabase and present as a folder under the
        // app's external Documents directory. The media/images folder is created so a test can
        // drop an image into it.
        new ProjectDatabase(context).insertProject(name, "", "", 1);
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name);
        new File(folder, "media/images").mkdirs();
        Files.write(new File(folder, "index.html").toPath(), indexHtml.getBytes(StandardCharsets.UTF_8));
        return folder;
    }

    /** Opens the upload dialog, picks the project and confirms; returns the dialog. */
    private Dialog upload(String name) {
        // idle() lets the upload dialog open before the latest dialog is fetched; otherwise
        // getLatestDialog would not return it yet.
        home.findViewById(R.id.button_upload_project).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout list = dialog.findViewById(R.id.fileList);
        // Clicks the container of each row whose label equals the name. If no row matches, nothing
        // is selected but confirm is still clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            FileItemView item = (FileItemView) list.getChildAt(i);
            if (item.getText().equals(name)) {
                item.container.performClick();
            }
        }
        // The dialog is returned so the caller can inspect its message or whether it is still
        // showing.
        dialog.findViewById(R.id.confirmButton).performClick();
        return dialog;
    }

    @Test
    public void signedInUserCreatesAWebsiteUploadsAProjectAndReleasesIt() throws Exception {
        // Upload is only offered once a website exists, which the shown upload button confirms.
        signIn();
        createWebsite("my-site");
        waitForToast("Website my-site created.");
        assertEquals("my-site", website());
        assertTrue(home.findViewById(R.id.button_upload_project).isShown());

        File folder = project("site1", "<h1>Hello</h1>");
        // The image starts with byte 0x89 so the check below can tell whether binary content
        // survived the upload unchanged.
        Files.write(new File(folder, "media/images/logo.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 0});
        upload("site1");
        waitForToast("Successfully uploaded.");
        File site = new File(data, "hosting/sites/my-site");
        assertEquals("<h1>Hello</h1>", new String(Files.readAllBytes(new File(site, "index.html").toPath()), StandardCharsets.UTF_8));
        // Java bytes are signed, so (byte) 0x89 reads back as -119; masking with 0xff turns it
        // into 137, which equals 0x89.
        assertEquals(0x89, Files.readAllBytes(new File(site, "media/images/logo.png").toPath())[0] & 0xff);
        // After a successful upload the hint switches to the 30-day lifetime message.
        waitFor(() -> ((TextView) home.findViewById(R.id.text_website_hint)).getText().toString()
                .equals("Your website stays online for 30 more days."));

        // Releasing keeps the site online, as its toast says, but clears the stored name and shows
        // the create button again.
        home.findViewById(R.id.button_release_website).performClick();
        waitForToast("Website my-site is online for 30 more days.");
        assertEquals("", website());
        assertTrue(home.findViewById(R.id.button_create_website).isShown());
    }

    @Test
    public void projectWithASuspiciousPatternIsNotUploaded() throws Exception {
        signIn();
        createWebsite("my-site");
        waitForToast("Website my-site created.");
        project("site2", "<script>eval(atob(\"x\"))</script>");

        Dialog dialog = upload("site2");
        TextView message = dialog.findViewById(R.id.messageView);
        waitFor(message::isShown);
        assertTrue(message.getText().toString().startsWith("Suspicious code patterns found in your project."));
        assertTrue(message.getText().toString().contains("Suspicious code 'eval(' found in File: index.html at line 1"));
        assertTrue(dialog.isShowing());
        assertFalse(new File(data, "hosting/sites/my-site/index.html").exists());
    }

    @Test
    public void nameOfAnotherAccountIsRefusedAndDeleteWebsiteFreesOwnName() throws Exception {
        // The other account creates "taken", deletes it and creates it again, showing that
        // deleting frees the name for reuse.
        System.setProperty("signin.account", "other@example.com");
        home.findViewById(R.id.button_sign_in).performClick();
        waitFor(() -> home.findViewById(R.id.layout_email_logged_in).isShown());
        createWebsite("taken");
        waitForToast("Website taken created.");
        home.findViewById(R.id.button_delete_website).performClick();
        waitForToast("Website deleted successfully.");
        assertEquals("", website());
        createWebsite("taken");
        waitForToast("Website taken created.");

        // The property is switched only after signing out, so the next signIn uses the first
        // account. That account's claim on "taken" must fail and leave no website stored.
        home.findViewById(R.id.button_sign_out).performClick();
        System.setProperty("signin.account", "user@example.com");
        signIn();
        createWebsite("taken");
        waitForToast("Error: The website name taken is taken.");
        assertEquals("", website());
        assertFalse(home.findViewById(R.id.button_upload_project).isShown());
    }
}
