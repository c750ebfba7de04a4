/*
 * Builds a screen showing the account state and a preview of the user's stored website, driven by
 * three stored keys: "website", "is_website_active" and "email". A creates the helpers, looks up
 * the views, makes a main-thread coroutine scope, registers WebsiteLoadListener, sets the auth
 * views, button listeners and preview, then loads account data. Each later step reads fields set
 * by an earlier one. When session.account reports a signed-in user, loadEmail and loadWebsite add
 * HostingRequest objects to the AppUpdateHolder instance; otherwise showLoginRequired posts a
 * message. A single-thread scheduler starts only when the service check fails, and B shuts it
 * down.
 */
package app.home;

import app.core.AdRequestBuilder;
import app.core.LearnRunnable;
import app.core.MenuController;

import app.editor.upload.HostingRequest;
import app.editor.upload.ThemeColors;
import app.project.ProjectDatabase;

import prefs.PreferenceHelper;

import state.AppStateHelper;

import storage.FileStorageHelper;

import updates.AppUpdateHolder;

import watchers.SearchWatcher;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import web.PreviewWebViewClient;
import web.WebViewHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.E_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class WebPreviewFragment extends Fragment {
    /**
     * Used only by showLoginRequired to post the login-required message.
     */
    public PreferenceHelper pageHelper;
    public LinearLayout emailLoggedInLayout, emailLoggedOutLayout;
    public LinearLayout websiteLayout, emptyStateLayout, contentLayout;
    public CustomButton signInButton, signOutButton, freeVersionButton, saveWebsiteButton;
    public CustomButton editWebsiteButton, deleteWebsiteButton, shareButton;
    public ProgressBar emailProgress, websiteProgress;
    public CardView websiteCard;
    public WebView webView;
    public TextView urlText, previewText, hintText, websiteStatusText;
    /**
     * Read for the "website", "is_website_active" and "email" keys; WebsiteLoadListener writes the
     * first two.
     */
    public FileStorageHelper prefs;
    public WebViewHelper webHelper;
    /**
     * Supplies both the signed-in check through account.isSignedIn and the service check that
     * drives button visibility and the scheduler.
     */
    public AppStateHelper session;
    public ScheduledExecutorService refreshScheduler;
    public ImageButton refreshButton, openButton, closeButton;
    public EditText searchInput;
    /**
     * Built in A with its own activity reference and four helpers; its FileStorageHelper and
     * AppStateHelper are separate objects from the prefs and session fields.
     */
    public ThemeColors serviceLocator;
    /**
     * Scope of a fresh Job plus the main dispatcher, so coroutines launched in it run on the main
     * thread and cancelling the job cancels them all.
     */
    public CoroutineScope stateStore;
    public androidx.fragment.app.l_2 fragmentRegistry;

    /**
     * Inflates the layout, wires every field and listener, and returns the view; updateAuthViews,
     * loadWebView and updateWebsiteStatus read session, prefs, webHelper and the views, so those
     * are assigned before the calls below.
     */
    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: container only supplies layout parameters, and the view is
        // returned at the end for the caller to attach.
        View view = inflater.inflate(2131558522, container, false);

        M();
        FragmentActivity host = M();

        pageHelper = new PreferenceHelper(host);

        // Every helper here is built from the same FragmentActivity, and each one is a new object
        // rather than the instances stored in prefs or session.
        FragmentActivity f1 = M();
        ThemeColors itemDbLoader = new ThemeColors();
        itemDbLoader.activity = f1;
        itemDbLoader.viewPager = new ProjectDatabase(f1);
        itemDbLoader.adapter = new ThemeColors(f1);
        itemDbLoader.tabLayout = new FileStorageHelper(f1);
        itemDbLoader.extraColorValue = new AppStateHelper(f1);
        serviceLocator = itemDbLoader;

        FragmentActivity f2 = M();
        prefs = new FileStorageHelper(f2);

        FragmentActivity f3 = M();
        session = new AppStateHelper(f3);

        M();
        webHelper = new WebViewHelper();

        // Each id must exist in the inflated layout, since the visibility and listener calls below
        // dereference these fields and a missing view would throw a NullPointerException there.
        emailLoggedInLayout = view.findViewById(2131362329);
        emailLoggedOutLayout = view.findViewById(2131362332);
        websiteLayout = view.findViewById(2131362326);
        emptyStateLayout = view.findViewById(2131362342);
        contentLayout = view.findViewById(2131362341);
        signInButton = view.findViewById(2131361959);
        signOutButton = view.findViewById(2131361960);
        freeVersionButton = view.findViewById(2131361973);
        emailProgress = view.findViewById(2131362498);
        websiteProgress = view.findViewById(2131362500);
        websiteCard = view.findViewById(2131362039);
        webView = view.findViewById(2131362795);
        urlText = view.findViewById(2131362740);
        previewText = view.findViewById(2131362741);
        hintText = view.findViewById(2131362723);
        websiteStatusText = view.findViewById(2131362734);
        searchInput = view.findViewById(2131362164);
        saveWebsiteButton = view.findViewById(2131361942);
        editWebsiteButton = view.findViewById(2131361994);
        deleteWebsiteButton = view.findViewById(2131361975);
        shareButton = view.findViewById(2131361944);
        refreshButton = view.findViewById(2131362244);
        openButton = view.findViewById(2131362238);
        closeButton = view.findViewById(2131362253);

        emailProgress.setVisibility(View.GONE);
        websiteProgress.setVisibility(View.GONE);

        // A plain Job, not a supervisor, so one failing child coroutine cancels the whole scope.
        CompletableJob job = JobKt.Job((kotlinx.coroutines.Job) null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        stateStore = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));

        // The listener keeps this fragment so its callbacks can change the views and the stored
        // website values.
        WebsiteLoadListener callback = new WebsiteLoadListener(this);
        callbacks.ResultCallback contract = new callbacks.ResultCallback(this, 12);
        E_2 reg = new E_2(2);

        // Registration is refused once mState exceeds 1, throwing IllegalStateException instead of
        // registering the callback.
        if (this.mState > 1) {
            String msg = "Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).";
            throw new IllegalStateException(msg);
        }
        AtomicReference atomicRef = new AtomicReference<>();
        L(new androidx.fragment.app.o_2(this, callback, atomicRef, reg, contract));
        this.fragmentRegistry = new androidx.fragment.app.l_2();

        // Sets the initial visibility of the auth buttons and email layouts before their listeners
        // are attached.
        updateAuthViews();

        // Each button gets its own WebsiteActionListener holding this fragment and a distinct
        // code, 0 through 9 across the ten buttons.
        signInButton.setOnClickListener(new WebsiteActionListener(this, 0));
        signOutButton.setOnClickListener(new WebsiteActionListener(this, 1));
        freeVersionButton.setOnClickListener(new WebsiteActionListener(this, 2));

        // The card starts hidden; loadWebView leaves it hidden when no website is stored and
        // otherwise passes it with the WebView to PreviewWebViewClient.
        websiteCard.setVisibility(View.GONE);
        loadWebView();
        hintText.setVisibility(View.GONE);
        // Visibility depends only on stored values, so it reflects what prefs held before the
        // loads below run.
        updateWebsiteStatus();

        urlText.setText("https://pages.host.example/");

        // Text typed into searchInput is reported to a SearchWatcher that holds previewText.
        searchInput.addTextChangedListener(new SearchWatcher(previewText, 2));

        // Signed-in state here comes from session.account, not from the auth instance field that
        // updateAuthViews tests, so the two can disagree.
        if (!this.session.account.isSignedIn()) {
            showLoginRequired();
        } else {
            // Values are passed as stored, empty strings included; each loader checks sign-in
            // again before adding its request.
            loadEmail(prefs.getString("email"));
            loadWebsite(prefs.getString("website"));
        }

        saveWebsiteButton.setOnClickListener(new WebsiteActionListener(this, 3));
        shareButton.setOnClickListener(new WebsiteActionListener(this, 4));
        editWebsiteButton.setOnClickListener(new WebsiteActionListener(this, 5));
        deleteWebsiteButton.setOnClickListener(new WebsiteActionListener(this, 6));
        refreshButton.setOnClickListener(new WebsiteActionListener(this, 7));
        openButton.setOnClickListener(new WebsiteActionListener(this, 8));
        closeButton.setOnClickListener(new WebsiteActionListener(this, 9));

        // When the service check fails, a single thread reruns a task every two seconds with no
        // initial delay, until the check passes or the view is destroyed. The executor is created
        // only in this branch, so the field stays null otherwise.
        if (!this.session.isServiceAvailable()) {
            refreshScheduler = Executors.newSingleThreadScheduledExecutor();
            refreshScheduler.scheduleWithFixedDelay(
                new LearnRunnable(this, 14), 0, 2, TimeUnit.SECONDS
            );
        }

        return view;
    }

    /**
     * refreshScheduler is non-null only when A found the service check failing, hence the null
     * test before shutdown.
     */
    @Override
    public final void B() {
        super.B();
        if (refreshScheduler != null) {
            // The check task holds this fragment; it stops with the view it was started for.
            refreshScheduler.shutdown();
        }
    }

    /**
     * Reached from A, loadWebsite and loadEmail whenever session.account reports no signed-in
     * user; the message text is a string resource read through M().
     */
    public final void showLoginRequired() {
        pageHelper.showMessage(2, M().getString(2131951907));
    }

    /**
     * Shows the status text only when a website is stored and its active flag is false; for
     * example website "demo" with is_website_active false shows it, while website "" hides it
     * whatever the flag holds.
     */
    public final void updateWebsiteStatus() {
        if (!prefs.getString("website").isEmpty() && !prefs.getBoolean("is_website_active")) {
            websiteStatusText.setVisibility(View.VISIBLE);
            return;
        }
        websiteStatusText.setVisibility(View.GONE);
    }

    /**
     * Builds one ErrorCallback shared by the MenuController and the AdRequestBuilder, so both
     * outcomes of the HostingRequest report to the same object, and adds that request to the
     * AppUpdateHolder for the activity.
     */
    public final void loadWebsite(String website) {
        if (!this.session.account.isSignedIn()) {
            showLoginRequired();
            return;
        }
        FragmentActivity activity = M();
        errors.ErrorCallback function = new errors.ErrorCallback(this, 15);
        AppUpdateHolder.getInstance(activity).add(new HostingRequest(new MenuController(function, activity, website, 9), new AdRequestBuilder(function), website));
    }

    /**
     * Same shape as loadWebsite, but one ScrollListener is wrapped by both a Handler2 and a second
     * ScrollListener, and the extra byte argument selects the other HostingRequest constructor.
     */
    public final void loadEmail(String email) {
        if (!this.session.account.isSignedIn()) {
            showLoginRequired();
            return;
        }
        FragmentActivity activity = M();
        app.dispatch.ScrollListener function = new app.dispatch.ScrollListener(this, 16);
        AppUpdateHolder.getInstance(activity).add(new HostingRequest(new version.Handler2(function, 11), new app.dispatch.ScrollListener(function, 15), email, (byte) 0));
    }

    /**
     * Returns early with the card hidden when "website" is null or empty; this is the path taken
     * right after WebsiteLoadListener clears the value.
     */
    public final void loadWebView() {
        if (prefs.getString("website") == null || Objects.equals(prefs.getString("website"), "")) {
            websiteCard.setVisibility(View.GONE);
            return;
        }

        WebViewHelper helper = webHelper;
        WebView wv = webView;
        CardView card = websiteCard;

        // The settings below come after WebViewHelper.prepare, so they replace any matching
        // setting it applies.
        WebViewHelper.prepare(wv);

        wv.getSettings();
        // Starts at 50 percent zoom; with overview mode and a wide viewport the page is laid out
        // at full width and then shown zoomed out.
        wv.setInitialScale(50);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        // A desktop browser user-agent string, so servers that vary their output by user agent
        // send their desktop layout.
        wv.getSettings().setUserAgentString(
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36"
        );
        // Scripts and DOM storage are on, while file, content and file-URL access are all turned
        // off for this view.
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setAllowFileAccess(false);
        wv.getSettings().setAllowContentAccess(false);
        wv.getSettings().setAllowFileAccessFromFileURLs(false);
        wv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new PreviewWebViewClient(helper, wv, card));
        wv.setWebChromeClient(new WebChromeClient());
        // Touches go to a TouchBlocker, and the view is set non-clickable, non-focusable and
        // non-long-clickable.
        webView.setOnTouchListener(new TouchBlocker());
        webView.setClickable(false);
        webView.setFocusable(false);
        webView.setLongClickable(false);
        // The stored website value is appended to the fixed base address; a value of "demo" loads
        // the base followed by demo.
        webView.loadUrl("https://pages.host.example/" + prefs.getString("website"));
    }

    /**
     * Button visibility follows the service check alone, while the email layouts also depend on
     * the auth instance's f field; the two email layouts always end in opposite states.
     */
    public final void updateAuthViews() {
        boolean isLoggedIn = FirebaseAuth.getInstance().f != null;
        boolean isPlayServicesOk = this.session.isServiceAvailable();

        // The free-version button shows exactly when sign-in and sign-out are hidden.
        freeVersionButton.setVisibility(isPlayServicesOk ? View.GONE : View.VISIBLE);
        signInButton.setVisibility(isPlayServicesOk ? View.VISIBLE : View.GONE);
        signOutButton.setVisibility(isPlayServicesOk ? View.VISIBLE : View.GONE);

        if (isPlayServicesOk) {
            // The logged-in layout shows only when the check passes and f is non-null.
            if (isLoggedIn) {
                emailLoggedOutLayout.setVisibility(View.GONE);
                emailLoggedInLayout.setVisibility(View.VISIBLE);
            } else {
                emailLoggedOutLayout.setVisibility(View.VISIBLE);
                emailLoggedInLayout.setVisibility(View.GONE);
            }
        } else {
            // When the check fails and f is set, b() is called on the auth instance, and the
            // logged-out layout is shown whatever f held.
            if (FirebaseAuth.getInstance().f != null) {
                FirebaseAuth.getInstance().b();
            }
            emailLoggedOutLayout.setVisibility(View.VISIBLE);
            emailLoggedInLayout.setVisibility(View.GONE);
        }
    }
}
