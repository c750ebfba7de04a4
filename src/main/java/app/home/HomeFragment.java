/*
 * Builds the home screen by inflating the home layout, creating the navigation, storage and
 * app-state helpers from the fragment's host, and attaching a HomeMenuClickListener with its own
 * integer action code to each tappable view. The listener's switch turns that code into a screen,
 * dialog or intent. The fragment keeps those helpers and several views in public fields because
 * the listeners read them back through their fragment reference at click time. Pro status decides
 * whether the upgrade card is hidden and whether the pro card and banner are marked empty. A
 * ScrollDirectionListener reacts to the scroll view's movement through the fab.
 */
package app.home;

import app.core.AdRequestBuilder;

import storage.AssetStorage;
import helpers.AppStateHelper;
import storage.FileStorageHelper;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HomeFragment extends Fragment {
    /**
     * Public so HomeMenuClickListener can route most menu actions through it; it is assigned in A,
     * so it stays null until the view has been created.
     */
    public AdRequestBuilder navigator;
    /**
     * Project file store; the quick-editor action deletes and recreates its default folder through
     * this object.
     */
    public AssetStorage projectStore;
    public FileStorageHelper userPrefs;
    public AppStateHelper helper;
    /**
     * Loaded once in A from FileStorageHelper under the key "username"; the profile dialog
     * prefills its edit box from this value.
     */
    public String username;
    public TextView usernameView;
    public LinearLayout profileLayout;
    public CustomCardView proCard;
    public CustomCardView proBanner;
    public CardView upgradeCard;
    public ScrollView scrollView;
    /**
     * Read by ScrollDirectionListener on each scroll change, and also wired to the help action,
     * code 13.
     */
    public FloatingActionButton fab;

    /**
     * Inflates the home layout, fills the fields above and returns the root view. The helpers are
     * created before any listener, so they are already set when a click reads them. Each listener
     * gets this fragment plus a code; codes 0 to 26 have explicit cases, while 27 (the mementos
     * card) lands in the listener's default branch.
     */
    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false keeps the inflated view detached; the container only supplies layout
        // parameters, and the caller attaches the returned view.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        this.navigator = new AdRequestBuilder(M());
        this.projectStore = new AssetStorage(M(), 0);
        this.helper = new AppStateHelper(M());
        FileStorageHelper fileStorageHelper = new FileStorageHelper(M());
        this.userPrefs = fileStorageHelper;
        this.username = fileStorageHelper.getString("username");
        this.upgradeCard = (CardView) viewInflate.findViewById(R.id.premium_version_card);
        // Visibility 8 is View.GONE, so pro users do not see the upgrade card; its click listener
        // is still set below either way.
        if (this.helper.isProVersion()) {
            this.upgradeCard.setVisibility(8);
        }
        this.upgradeCard.setOnClickListener(new HomeMenuClickListener(this, 0));
        this.usernameView = (TextView) viewInflate.findViewById(R.id.username);
        this.profileLayout = (LinearLayout) viewInflate.findViewById(R.id.profile_layout);
        this.usernameView.setText(this.username);
        this.profileLayout.setOnClickListener(new HomeMenuClickListener(this, 2));
        this.scrollView = (ScrollView) viewInflate.findViewById(R.id.scrollView);
        FloatingActionButton floatingActionButton = (FloatingActionButton) viewInflate.findViewById(R.id.fab_help);
        this.fab = floatingActionButton;
        floatingActionButton.setOnClickListener(new HomeMenuClickListener(this, 13));
        // A one-element array lets ScrollDirectionListener update the last offset in place.
        // Starting at 0 means the first reaction comes after scrolling more than 50 pixels from
        // the top.
        final int[] lastScrollY = {0};
        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollDirectionListener(this, lastScrollY));
        ((CustomCardView) viewInflate.findViewById(R.id.open_local_project)).setOnClickListener(new HomeMenuClickListener(this, 14));
        ((CustomCardView) viewInflate.findViewById(R.id.edit_settings)).setOnClickListener(new HomeMenuClickListener(this, 15));
        ((CustomCardView) viewInflate.findViewById(R.id.open_quick_code_editor)).setOnClickListener(new HomeMenuClickListener(this, 16));
        ((CustomCardView) viewInflate.findViewById(R.id.open_javascript_quick_code_editor)).setOnClickListener(new HomeMenuClickListener(this, 17));
        ((CustomCardView) viewInflate.findViewById(R.id.inapp_browser)).setOnClickListener(new HomeMenuClickListener(this, 18));
        ((CustomCardView) viewInflate.findViewById(R.id.file_browser)).setOnClickListener(new HomeMenuClickListener(this, 19));
        ((CustomCardView) viewInflate.findViewById(R.id.code_images_editor)).setOnClickListener(new HomeMenuClickListener(this, 11));
        ((CustomCardView) viewInflate.findViewById(R.id.open_http_request)).setOnClickListener(new HomeMenuClickListener(this, 20));
        ((CustomCardView) viewInflate.findViewById(R.id.open_json_quick_code_editor)).setOnClickListener(new HomeMenuClickListener(this, 21));
        ((CustomCardView) viewInflate.findViewById(R.id.open_markdown_quick_code_editor)).setOnClickListener(new HomeMenuClickListener(this, 22));
        ((CustomCardView) viewInflate.findViewById(R.id.open_scan_photo_to_code)).setOnClickListener(new HomeMenuClickListener(this, 23));
        ((CustomCardView) viewInflate.findViewById(R.id.open_search_photo_to_code)).setOnClickListener(new HomeMenuClickListener(this, 24));
        ((CustomCardView) viewInflate.findViewById(R.id.tools)).setOnClickListener(new HomeMenuClickListener(this, 25));
        ((CustomCardView) viewInflate.findViewById(R.id.contact_list)).setOnClickListener(new HomeMenuClickListener(this, 26));
        ((CustomCardView) viewInflate.findViewById(R.id.mementos_list)).setOnClickListener(new HomeMenuClickListener(this, 27));
        ((CustomCardView) viewInflate.findViewById(R.id.open_wysiwyg)).setOnClickListener(new HomeMenuClickListener(this, 1));
        ((CustomCardView) viewInflate.findViewById(R.id.quiz)).setOnClickListener(new HomeMenuClickListener(this, 3));
        ((CustomCardView) viewInflate.findViewById(R.id.html_games)).setOnClickListener(new HomeMenuClickListener(this, 4));
        ((CustomCardView) viewInflate.findViewById(R.id.app_settings)).setOnClickListener(new HomeMenuClickListener(this, 5));
        ((CustomCardView) viewInflate.findViewById(R.id.about_app)).setOnClickListener(new HomeMenuClickListener(this, 6));
        ((CustomCardView) viewInflate.findViewById(R.id.rate_app)).setOnClickListener(new HomeMenuClickListener(this, 7));
        ((CustomCardView) viewInflate.findViewById(R.id.share_app)).setOnClickListener(new HomeMenuClickListener(this, 8));
        ((CustomCardView) viewInflate.findViewById(R.id.contact_us)).setOnClickListener(new HomeMenuClickListener(this, 9));
        CustomCardView customCardView = (CustomCardView) viewInflate.findViewById(R.id.pro_card);
        this.proCard = customCardView;
        // Reads the "isProVersion" flag straight from SharedPreferences, defaulting to false when
        // the key is absent, and marks the card empty for pro users; the code 10 listener is
        // attached either way.
        if (((SharedPreferences) this.helper.preferences.preferences).getBoolean("isProVersion", false)) {
            this.proCard.setEmpty(true);
        }
        this.proCard.setOnClickListener(new HomeMenuClickListener(this, 10));
        CustomCardView customCardView2 = (CustomCardView) viewInflate.findViewById(R.id.pro_banner);
        this.proBanner = customCardView2;
        // Same flag check for the banner, whose code 12 opens the same pro-version page as code
        // 10.
        if (((SharedPreferences) this.helper.preferences.preferences).getBoolean("isProVersion", false)) {
            this.proBanner.setEmpty(true);
        }
        this.proBanner.setOnClickListener(new HomeMenuClickListener(this, 12));
        return viewInflate;
    }
}
