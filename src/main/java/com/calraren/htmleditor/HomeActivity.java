/*
 * Hosts the home screen's bottom-navigation tabs. onCreate builds the helper objects, binds views,
 * shows a dialog when the tour helper is inactive, and registers five tab fragments in one
 * container. When the settings_general_appupdate setting is on, it also requests update info
 * through a lazily shared UpdateComponent. showFragment switches tabs by hiding selectedFragment,
 * showing the requested fragment in the same transaction and recording it as selected, so
 * selectedFragment is the state tying onCreate to later switches. onResume refreshes the tour
 * helper and sets the icon on themeApplier's button from its helper's state.
 */
package com.calraren.htmleditor;

import app.core.AdRequestBuilder;
import app.core.TaggedDelegate;

import app.selrevio.template.ClickListener;

import app.home.BlankFragment;
import app.home.HomeFragment;
import app.home.HtmlTopicsFragment;
import app.home.SearchFragment;
import app.home.WebPreviewFragment;

import app.install.InstallException;

import app.projects.DialogDismissListener;

import app.signin.CallbackRegistry;

import update.AppUpdateHolder;
import update.UpdateManager;
import update.UpdateServiceClient;
import update.UpdateTask;

import service.ClientProvider;
import service.MainHandlerHolder;


import theme.ThemeApplier;

import fab.FabClickListener;

import navigation.HomeNavigationListener;
import navigation.LayoutListener;

import component.UpdateComponent;

import storage.FileStorageHelper;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;

import state.AppStateHelper;

import managers.ManagerContext;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity extends AppCompatActivity {
    public static final int DEFAULT_TAB_INDEX;
    
    public AdRequestBuilder prefsHelper;
    
    public FileStorageHelper settingsStore;
    
    public AppStateHelper tourHelper;
    
    public LinearLayout loadingContainer;
    
    public ImageButton menuButton;
    
    public BottomNavigationView bottomNav;
    
    public ProgressBar progressBar;
    
    public ThemeApplier toolbarHelper;
    
    /**
     * The five tab fragments are built with the activity and kept for its lifetime, so tab
     * switches reuse these instances rather than creating new ones.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    
    public final SearchFragment searchFragment = new SearchFragment();
    
    public final HtmlTopicsFragment learnFragment = new HtmlTopicsFragment();
    
    public final BlankFragment tasksFragment = new BlankFragment();
    
    public final WebPreviewFragment websiteFragment = new WebPreviewFragment();
    public Fragment pendingFragment = null;
    /**
     * The fragment that showFragment hides next; onCreate sets it to homeFragment before any
     * transaction is committed.
     */
    public Fragment selectedFragment = null;

    static {
        DEFAULT_TAB_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (Build.VERSION.SDK_INT < 35) {
            int activityFlag = EdgeToEdge.a;
            EdgeToEdge.a(this);
        }
        super.onCreate(bundle);
        this.prefsHelper = new AdRequestBuilder(this);
        this.toolbarHelper = new ThemeApplier(this);
        this.settingsStore = new FileStorageHelper(this);
        AppStateHelper appStateHelper = new AppStateHelper(this);
        this.tourHelper = appStateHelper;
        // Refreshed before isActive is read below to decide on the dialog, and updated again once
        // the dialog step is done.
        appStateHelper.refresh();
        setContentView(2131558437);
        g.n_2.l();
        ThemeApplier themeApplier = this.toolbarHelper;
        WindowDecorActionBar actionBar = getActionBarController();
        getWindow();
        themeApplier.apply(actionBar, true);
        this.bottomNav = (BottomNavigationView) findViewById(2131361918);
        this.progressBar = (ProgressBar) findViewById(2131362498);
        this.loadingContainer = (LinearLayout) findViewById(2131362299);
        this.menuButton = (ImageButton) findViewById(2131362240);
        // The dialog appears only when the tour helper reports inactive; it is cancelable, uses
        // the inflated view as its content, and its window background gets alpha 0, so that
        // background is fully transparent.
        if (!this.tourHelper.isActive()) {
            View inflate = LayoutInflater.from(this).inflate(2131558623, null);
            Button button = (Button) inflate.findViewById(2131362508);
            Button button2 = (Button) inflate.findViewById(2131362506);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            ((AlertController.AlertParams) builder.params).view = inflate;
            ((AlertController.AlertParams) builder.params).cancelable = true;
            AlertDialog create = builder.create();
            ((InsetDrawable) create.getWindow().getDecorView().getBackground()).setAlpha(0);
            create.show();
            button.setOnClickListener(new ClickListener(this, 19));
            button2.setOnClickListener(new DialogDismissListener(create, 8));
        }
        this.tourHelper.update();
        // Selecting the item here runs before the item-selected listener is set further down, so
        // this initial selection reaches no HomeNavigationListener.
        this.bottomNav.setSelectedItemId(2131361913);
        this.selectedFragment = this.homeFragment;
        FragmentManager homeManager = n();
        homeManager.getClass();
        BackStackRecord homeTransaction = new BackStackRecord(homeManager);
        // All five fragments go into the same container id, each in its own committed transaction;
        // homeFragment is the only one not passed to h, matching selectedFragment being set to it
        // above.
        homeTransaction.f(2131362196, this.homeFragment, "HomeFragment", 1);
        homeTransaction.d(false);
        FragmentManager searchManager = n();
        searchManager.getClass();
        BackStackRecord searchTransaction = new BackStackRecord(searchManager);
        searchTransaction.f(2131362196, this.searchFragment, "SearchFragment", 1);
        searchTransaction.h(this.searchFragment);
        searchTransaction.d(false);
        FragmentManager learnManager = n();
        learnManager.getClass();
        BackStackRecord learnTransaction = new BackStackRecord(learnManager);
        learnTransaction.f(2131362196, this.learnFragment, "LearnFragment", 1);
        learnTransaction.h(this.learnFragment);
        learnTransaction.d(false);
        FragmentManager tasksManager = n();
        tasksManager.getClass();
        BackStackRecord tasksTransaction = new BackStackRecord(tasksManager);
        tasksTransaction.f(2131362196, this.tasksFragment, "TasksFragment", 1);
        tasksTransaction.h(this.tasksFragment);
        tasksTransaction.d(false);
        FragmentManager websiteManager = n();
        websiteManager.getClass();
        BackStackRecord websiteTransaction = new BackStackRecord(websiteManager);
        websiteTransaction.f(2131362196, this.websiteFragment, "WebsiteFragment", 1);
        websiteTransaction.h(this.websiteFragment);
        websiteTransaction.d(false);
        // Attached only after all five fragments have been committed.
        this.bottomNav.setOnItemSelectedListener(new HomeNavigationListener(this));
        if (this.settingsStore.getBoolean("settings_general_appupdate")) {
            UpdateComponent component;
            // Lazily creates one UpdateComponent shared through AppUpdateHolder; the class lock
            // keeps two threads from both seeing null and each building one. The application
            // context is preferred, falling back to this activity when it is null.
            synchronized (AppUpdateHolder.class) {
                if (AppUpdateHolder.instance == null) {
                    Context applicationContext = getApplicationContext();
                    ManagerContext managerContext = new ManagerContext(applicationContext == null ? this
                            : applicationContext, false);
                    AppUpdateHolder.instance = new UpdateComponent(managerContext);
                }
                component = AppUpdateHolder.instance;
            }
            UpdateServiceClient updateServiceClient = (UpdateServiceClient) ((ClientProvider) component.provider).get();
            String packageName = updateServiceClient.context.getPackageName();
            TaggedDelegate logger = UpdateManager.logger;
            UpdateManager updateManager = updateServiceClient.manager;
            MainHandlerHolder handlerHolder = updateManager.handlerHolder;
            Task task;
            // Without a service connection the request fails with error code -9.
            if (handlerHolder == null) {
                Object[] args = {-9};
                logger.getClass();
                // Logging is conditional on PlayCore being loggable at ERROR; the failed task is
                // created regardless.
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", TaggedDelegate.formatMessage((String) logger.target, "onError(%d)", args));
                }
                task = Tasks.forException(new InstallException(-9));
            } else {
                logger.logInfo("requestUpdateInfo(%s)", packageName);
                TaskCompletionSource source = new TaskCompletionSource<>();
                // requestTask carries the manager and package name and is wrapped by postTask with
                // the handler holder; only postTask is posted, and task is source's task, which
                // stays pending until source receives a result.
                UpdateTask requestTask = new UpdateTask(updateManager, source, packageName, source);
                UpdateTask postTask = new UpdateTask(handlerHolder, source, source, requestTask);
                handlerHolder.getHandler().post(postTask);
                task = source.getTask();
            }
            // Attached on both paths; on the no-handler path the task has already failed, so this
            // success listener never runs there.
            task.addOnSuccessListener(new HomeNavigationListener(this));
        }
        // The loading container is hidden once the optional update request has been started, not
        // when it finishes.
        this.loadingContainer.setVisibility(View.GONE);
        this.menuButton.setOnClickListener(new FabClickListener(this, 6));
        i().a(this, new CallbackRegistry(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.tourHelper.refresh();
        ThemeApplier themeApplier = this.toolbarHelper;
        // The icon follows the state of the helper held by themeApplier, read right after
        // tourHelper.refresh().
        if (((AppStateHelper) themeApplier.helper).isActive()) {
            ((ImageButton) themeApplier.button).setImageResource(2131230928);
        } else {
            ((ImageButton) themeApplier.button).setImageResource(2131231010);
        }
        this.tourHelper.update();
    }

    public final void showFragment(final Fragment fragment) {
        // The layout listener added below is expected to clear it.
        this.progressBar.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = n();
        fragmentManager.getClass();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        // The currently selected fragment is hidden in the same transaction that shows the new
        // one; if fragment is already selected, both ops target it.
        transaction.h(this.selectedFragment);
        FragmentManager attachedManager = fragment.G_3;
        // A fragment whose G_3 is set and differs from the transaction's p makes this throw before
        // any op is added or committed; selectedFragment stays unchanged, though the progress bar
        // is already visible.
        if (attachedManager != null && attachedManager != transaction.p) {
            throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new FragmentTransaction.Op(5, fragment));
        transaction.d(false);
        // Updated only after the commit call, so the next showFragment hides this fragment.
        this.selectedFragment = fragment;
        FrameLayout frameLayout = (FrameLayout) findViewById(2131362196);
        // Each call adds one more LayoutListener to the container's ViewTreeObserver.
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, frameLayout));
    }
}
