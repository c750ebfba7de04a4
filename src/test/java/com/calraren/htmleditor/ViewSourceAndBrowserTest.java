/*
 * Covers the in-app browser reached from Home. It fetches a page's source into ViewSourceActivity
 * and saves it as a project, refuses empty and invalid addresses, and opens an address in
 * RunHTMLCodeActivity's WebView. For the fetch, a NanoHTTPD server on a loopback address speaks
 * TLS with a certificate keytool makes for this run. HttpsURLConnection's JVM-wide default socket
 * factory is swapped so the app's fetch trusts that certificate, and it is restored in finally.
 * viewSource is shared by the success and failure cases and waits for the progress bar to hide
 * before returning.
 */
package com.calraren.htmleditor;

import static com.calraren.htmleditor.Screens.await;
import static com.calraren.htmleditor.Screens.home;
import static com.calraren.htmleditor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.project.ProjectDatabase;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.features.inapp_browser.InputWebsiteAddressActivity;
import com.calraren.htmleditor.features.view_source_code.ViewSourceActivity;

import fi.iki.elonen.NanoHTTPD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class ViewSourceAndBrowserTest {
    /** The address check wants a dotted host whose last label has two characters; this one is still loopback. */
    private static final String HOST = "127.0.0.10";
    private static final String PAGE = "<html><body><h1>Hi</h1></body></html>";

    /** A certificate for HOST made for this run, in a context that serves with it and trusts it. */
    private static SSLContext certificate() throws Exception {
        // A fresh temp directory per run, so keytool never meets an existing store under the same
        // alias.
        File store = new File(Files.createTempDirectory("site").toFile(), "site.p12");
        // The subjectAltName ip entry is what hostname checking matches for an IP address;
        // -validity 1 gives a one-day certificate, enough for a run.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret", "-alias", "site",
                "-keyalg", "RSA", "-dname", "CN=" + HOST, "-ext", "san=ip:" + HOST, "-validity", "1").inheritIO().start();
        // A nonzero exit means no store was written and loading it below would fail.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store feeds the trust managers, so the client side accepts the server's
        // self-signed certificate.
        trust.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        // null lets JSSE use its default SecureRandom.
        context.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    private static ViewSourceActivity viewSource(String address) throws InterruptedException {
        InputWebsiteAddressActivity input = tap(home(), R.id.inapp_browser);
        input.addressInput.setText(address);
        ViewSourceActivity source = tap(input, R.id.fetchButton);
        // The progress bar turns GONE whether the fetch worked or failed; the failure test relies
        // on the latter.
        await(10000, () -> source.progressBar.getVisibility() == View.GONE);
        return source;
    }

    @Test
    public void fetchedSourceShowsAndSaveMakesTheProjectAndItsFiles() throws Exception {
        SSLContext certificate = certificate();
        // Port 0 makes the system pick a free port, read back by getListeningPort.
        NanoHTTPD site = new NanoHTTPD(HOST, 0) {
            @Override
            public Response serve(IHTTPSession session) {
                // Any path but "/home" answers "wrong page", so a wrong request path would show in
                // the editor text.
                return newFixedLengthResponse(session.getUri().equals("/home") ? PAGE : "wrong page");
            }
        };
        // null keeps the server socket's default TLS protocols.
        site.makeSecure(certificate.getServerSocketFactory(), null);
        site.start();
        // Kept so finally can restore the default factory, which any later HTTPS use in the JVM
        // would otherwise inherit.
        SSLSocketFactory trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(certificate.getSocketFactory());
        try {
            ViewSourceActivity source = viewSource("http://" + HOST + ":" + site.getListeningPort() + "/home");
            assertEquals(PAGE, source.aceEditor.getText());
            assertEquals(View.VISIBLE, source.actionLayout.getVisibility());

            source.saveButton.performClick();
            // Save starts the code editor, passing the new project's id as "project_id".
            Intent editor = shadowOf(source).getNextStartedActivity();
            assertEquals(CodeEditorActivity.class.getName(), editor.getComponent().getClassName());
            String title = new ProjectDatabase(source).loadProject(editor.getIntExtra("project_id", -1)).title;
            // The project's folder is named after its title under the app's external Documents
            // directory.
            File folder = new File(source.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), title);
            // index.html holds the fetched source byte for byte.
            assertEquals(PAGE, new String(Files.readAllBytes(new File(folder, "index.html").toPath())));
            assertEquals(0, new File(folder, "style.css").length());
            assertEquals(0, new File(folder, "script.js").length());
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
            site.stop();
        }
    }

    @Test
    public void anEmptyAddressIsRefusedAndAFailedFetchSaysSo() throws Exception {
        InputWebsiteAddressActivity input = tap(home(), R.id.inapp_browser);
        // Fetch is pressed with the field untouched.
        input.findViewById(R.id.fetchButton).performClick();
        assertEquals("Enter a valid website address", input.addressLayout.getError());
        assertNull(shadowOf(input).getNextStartedActivity());

        // Binds a free port and closes it at once, so most likely nothing is listening there when
        // the fetch runs.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // No scheme and a closed port: the fetch fails, but viewSource still returns once the
        // progress bar hides.
        ViewSourceActivity source = viewSource(HOST + ":" + closed);
        assertEquals(View.VISIBLE, source.editorLayout.getVisibility());
        assertEquals(View.GONE, source.actionLayout.getVisibility());
    }

    @Test
    public void inAppBrowserOpensTheAddressAndRefusesAnInvalidOne() {
        // This Home card opens the same address screen, but here Fetch leads to the browser rather
        // than the source view.
        InputWebsiteAddressActivity input = tap(home(), R.id.open_search_photo_to_code);
        // With no dot the address is refused before any screen starts.
        input.addressInput.setText("no-dot");
        input.findViewById(R.id.fetchButton).performClick();
        assertEquals("Enter a valid website address", input.addressLayout.getError());
        assertNull(shadowOf(input).getNextStartedActivity());

        input.addressInput.setText("example.org");
        RunHTMLCodeActivity browser = tap(input, R.id.fetchButton);
        assertEquals("http://example.org", shadowOf(browser.webView).getLastLoadedUrl());
    }
}
