/*
 * Routes many unrelated framework callbacks through one object: each interface method casts the
 * shared target field to the type it needs and acts on it. A handler therefore works only for the
 * callbacks that match the target it was built with, and a call whose cast does not fit throws
 * ClassCastException. The kind field is fixed at construction and picks the branch inside the
 * methods that serve several roles, namely accept, onActivityResult and onResponse. Constructors
 * either take kind and target directly or build the target themselves from a JSON array, an
 * activity or a request. Some callbacks start further work, such as a billing reconnection through
 * a new kind 17 handler.
 */
package version;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import adresponse.AdResponse;

import adsconfig.AdsSettings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.B_2;
import androidx.fragment.app.FragmentStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.LaunchedFragmentInfo;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams.Product;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import callbacks.ProductDetailsCallback;

import collect.ListBase;
import collect.ReadOnlyIterator;
import collect.SingleElementIterator;
import collect.SingleElementList;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.common.internal.e;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.internal.ads.zzbbz;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbzk;
import com.google.android.gms.internal.ads.zzddr;
import com.google.android.gms.internal.ads.zzfsj;
import com.google.android.gms.internal.ads.zzfsk;
import com.google.android.gms.internal.ads.zzgbo;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.core.AdRequestBuilder;
import app.core.TaggedDelegate;

import dispatch.EventRunnable;

import app.editor.StartupConfig;
import app.website.WebsiteCallback;
import app.dispatch.ScrollListener;

import javax.inject.Provider;

import app.fido.Fido2Client;
import app.fido.PendingIntentCallback;

import fidorequest.FidoRequest;


import app.host.ActivityHolder;
import holders.AppUpdateHolder;

import app.home.WebsiteLoadListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;


import logging.LoggingClient;
import logging.LoggingService;

import managers.ManagerContext;

import androidx.appcompat.view.menu.MenuBuilder;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import overlay.OverlayController;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import services.PlayServicesClient;

import androidx.appcompat.app.AppCompatActivity;

import androidx.webkit.internal.WebViewProviderFactory;


import androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener;

public final class Handler2 implements PlayServicesClient, t_2, AccessibilityViewCommand, Continuation, zzfsk, Provider,
        Response.Listener<String>, Response.ErrorListener, zzgbo, ActivityResultCallback, e, BillingClientStateListener,
        MenuBuilder.Callback, WebViewProviderFactory {

    public static volatile Handler2 fallback;
    public static Handler2 instance;
    /**
     * Chooses the branch in accept, onActivityResult and onResponse. Kind 3 selects the FIDO path
     * in accept, 15 the fragment path in onActivityResult and 10 the delete-result path in
     * onResponse, and every other value takes the default branch there; all other methods ignore
     * it.
     */
    public final int kind;
    /**
     * Object that each callback acts on; its required type depends on which interface method is
     * invoked. It is public and mutable, so it can be set after construction.
     */
    public Object target;

    /**
     * Leaves target null, so target must be assigned before any callback that casts and
     * dereferences it.
     */
    public Handler2(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a fresh ActivityHolder on every call, from the context of the ManagerContext that the
     * AdRequestBuilder target holds as its source.
     */
    @Override
    public Object zza_4() {
        Context context = ((ManagerContext) ((AdRequestBuilder) target).source).context;
        ActivityHolder holder = new ActivityHolder(context);
        return holder;
    }

    /**
     * Kind 3 makes accept send this request through the FIDO service instead of taking the default
     * branch.
     */
    public Handler2(Fido2Client client, FidoRequest request) {
        this.kind = 3;
        this.target = request;
    }

    /**
     * Takes the target first and the kind second.
     */
    public Handler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles an overlay event in two steps. First it records the event's zzb string on the
     * controller as its session token, unless the zzlC ads flag is true. Then it switches on the
     * event's zza code to post a named callback or reset state. Callbacks are handed to the
     * zzbzk.zzf executor rather than run inline, and codes that are not listed are ignored.
     */
    @Override
    public void zza(zzfsj event) {
        OverlayController controller = (OverlayController) this.target;
        // TextUtils.isEmpty is true for null as well as for an empty string, so such events keep
        // the previous token.
        if (!TextUtils.isEmpty(event.zzb())) {
            zzbbz flag = zzbci.zzlC;
            if (!((Boolean) AdsSettings.INSTANCE.flags.zzb(flag))) {
                controller.sessionToken = event.zzb();
            }
        }
        // Codes 8152, 8153 and 8155 each post a distinct event name with an empty parameter map.
        switch (event.zza()) {
            case 8152:
                HashMap map = new HashMap<>();
                zzbzk.zzf.execute(new EventRunnable(controller, "onLMDOverlayOpened", map, 2));
                break;
            case 8153:
                HashMap map2 = new HashMap<>();
                zzbzk.zzf.execute(new EventRunnable(controller, "onLMDOverlayClicked", map2, 2));
                break;
            case 8155:
                HashMap map3 = new HashMap<>();
                zzbzk.zzf.execute(new EventRunnable(controller, "onLMDOverlayClose", map3, 2));
                break;
            case 8157:
                // Code 8157 clears the token, the pending request and the active flag together, so
                // a token stored a few lines above for the same event is dropped again.
                controller.sessionToken = null;
                controller.pendingRequest = null;
                controller.active = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                HashMap map4 = new HashMap<>();
                // The failure code itself is sent as a string; for example, code 8161 posts
                // onLMDOverlayFailedToOpen with the map {error=8161}.
                map4.put("error", String.valueOf(event.zza()));
                zzbzk.zzf.execute(new EventRunnable(controller, "onLMDOverlayFailedToOpen", map4, 2));
                break;
        }
    }

    /**
     * Builds the kind 20 target as a list of SubscriptionOfferDetails, one for each array element
     * that is a JSON object. A null array gives an empty list. Elements that are not objects make
     * optJSONObject return null and are skipped, so the list can be shorter than the array.
     */
    public Handler2(JSONArray array) {
        this.kind = 20;
        ArrayList list = new ArrayList<>();
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    list.add(new SubscriptionOfferDetails(object));
                }
            }
        }
        this.target = list;
    }

    /**
     * Kind 0, with a new empty HashSet as its target.
     */
    public Handler2() {
        this.kind = 0;
        this.target = new HashSet<>();
    }

    /**
     * Kind 22; the target is whatever zza.zza(activity).zzb() returns for the given activity.
     */
    public Handler2(AppCompatActivity activity) {
        this.kind = 22;
        this.target = zza.zza(activity).zzb();
    }

    /**
     * Forwards only the throwable's message, which may be null, to the target; the stack trace is
     * not passed on.
     */
    @Override
    public void zza(Throwable throwable) {
        ((zzddr) target).zzb(throwable.getMessage());
    }

    /**
     * Wraps a CollectionItemInfo as a kind 7 target. Here selected is the first argument, but it
     * is the last argument to obtain, and the heading argument is always false. For example,
     * arguments (true, 2, 1, 0, 1) describe the cell at row 2, column 0, spanning one row and one
     * column, marked as selected.
     */
    public static Handler2 obtainCollectionItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex,
            int columnSpan) {
        return new Handler2(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex,
                columnSpan, false, selected), 7);
    }

    /**
     * Delegates straight to the WebView provider factory held as the target.
     */
    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    /**
     * Runs a remote call for a Play services client. For kind 3, the FIDO request goes to the
     * service, and the task source is not completed here; it is only passed inside a
     * PendingIntentCallback. Every other kind writes the target into a parcel, sends it with code
     * 1 and then completes the task with null. Any throwable, checked or not, is rethrown
     * unchanged through sneakyThrow.
     */
    @Override
    public void accept(Object clientObject, Object sourceObject) {
        try {
            switch (kind) {
                case 3:
                    {
                        f_2 client = (zzp) clientObject;
                        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
                        PendingIntentCallback pendingIntentCallback = new PendingIntentCallback(taskCompletionSource);
                        ((zzs) client.getService()).zzc(pendingIntentCallback, (FidoRequest) target);
                        return;
                    }
                default:
                    {
                        f_2 client = (LoggingClient) clientObject;
                        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
                        zaa service = (LoggingService) client.getService();
                        // The parcel comes from the service and is filled with the target before
                        // the call, so in this branch the target must be a u_2.
                        Parcel parcel = service.zaa();
                        zac.zac(parcel, (u_2) target);
                        service.zad(1, parcel);
                        // The task is completed only after zad returns; if zad throws, the catch
                        // below rethrows and the task stays incomplete.
                        taskCompletionSource.setResult(null);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the compiler
            // see that the branch ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * On response code 0, queries product details for one subscription product and hands the
     * result to a ProductDetailsCallback for the activity. Any other code returns without a query
     * or a retry. The checks require a non-empty list, a single product type and a non-null
     * converted list.
     */
    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == 0) {
            SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
            Product product = new Product();
            int marker = ListBase.marker;
            SingleElementList productList = new SingleElementList(product);
            ScrollListener paramsBuilder = new ScrollListener(26);
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet<>();
            ReadOnlyIterator iterator = productList.elementIterator();
            // Each element adds the same type, so the set holds at most one entry and the
            // same-type check below cannot fail for this list.
            while (true) {
                SingleElementIterator current = (SingleElementIterator) iterator;
                if (current.exhausted) {
                    break;
                }
                ((Product) current.next()).getClass();
                productTypes.add("subs");
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            // Assigns the converted list to the params builder's target and tests it in one step;
            // a null result aborts with the exception.
            if ((paramsBuilder.target = zzco.zzk(productList)) == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            TaggedDelegate queryParams = new TaggedDelegate(paramsBuilder, (byte) 0);
            subscriptionActivity.billingClient.queryProductDetails(queryParams,
                    new ProductDetailsCallback(subscriptionActivity));
            return;
        }
    }

    /**
     * The next page index is the view's current item plus one, so page 2 moves to 3. The host
     * pager from the StartupConfig target receives that index with true only when its G field is
     * true, and the action reports success either way.
     */
    @Override
    public boolean perform(View view) {
        int currentItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((StartupConfig) this.target).host;
        if (viewPager2.G) {
            viewPager2.c(currentItem, true);
        }
        return true;
    }

    /**
     * Converts the object the factory returns into a WebViewProviderBoundaryInterface through the
     * boundary reflection helper.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    /**
     * Returns true as soon as one entry in the toolbar's V.c list reports true from a.o(), and
     * false otherwise. If the menu view has no listener O, the list is never consulted. The
     * listener is cast to ScrollListener to reach its Toolbar target, so any other listener type
     * throws.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        OnMenuItemClickListener listener = ((ActionMenuView) target).O;
        if (listener != null) {
            for (B_2 provider : (CopyOnWriteArrayList<B_2>) ((Toolbar) ((ScrollListener) (Object) listener).target).V.c) {
                if (provider.a.o()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Kind 15 delivers an activity result to a fragment; every other kind finishes a
     * ProxyBillingActivityV2.
     */
    @Override
    public void onActivityResult(Object resultObject) {
        switch (kind) {
            case 15:
                {
                    ActivityResult outcome = (ActivityResult) resultObject;
                    FragmentManager fragmentManager = (FragmentManager) this.target;
                    // pollLast takes the most recently launched entry, so results pair with
                    // launches in last-in, first-out order. An empty queue yields null and only a
                    // warning.
                    LaunchedFragmentInfo launchedInfo = (LaunchedFragmentInfo) fragmentManager.C.pollLast();
                    if (launchedInfo == null) {
                        Log.w("FragmentManager", "No Activities were started for result for " + this);
                    } else {
                        FragmentStore fragmentStore = fragmentManager.c;
                        String who = launchedInfo.a;
                        // The fragment is looked up by the who string from the launch info; if
                        // none is found, only a warning is logged and the result is dropped.
                        Fragment fragment = fragmentStore.findByWho(who);
                        if (fragment == null) {
                            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                        } else {
                            int resultCode = outcome.getResultCode();
                            // Passes the request code b stored at launch, along with the result
                            // code and data.
                            fragment.x(launchedInfo.b, resultCode, outcome.getData());
                        }
                    }
                    return;
                }
            default:
                {
                    ActivityResult outcome = (ActivityResult) resultObject;
                    ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                    Intent data = outcome.getData();
                    // The billing response code is read from the returned intent, which may be
                    // null; in that case the receiver is sent null extras.
                    int responseCode = zze.zzf(data, "ProxyBillingActivityV2").a;
                    ResultReceiver resultReceiver = proxyBillingActivityV2.K;
                    if (resultReceiver != null) {
                        resultReceiver.send(responseCode, data == null ? null : data.getExtras());
                    }
                    int resultCode = outcome.getResultCode();
                    // -1 is Activity.RESULT_OK, so a cancelled dialog or a non-zero billing code
                    // is logged; for example, resultCode 0 with responseCode 0 still logs. Logging
                    // does not prevent the finish below.
                    if (resultCode != -1 || responseCode != 0) {
                        zze.zzl("ProxyBillingActivityV2",
                                "Alternative billing only dialog finished with resultCode " + resultCode
                                + " and billing's responseCode: " + responseCode);
                    }
                    // The proxy activity finishes on every result, after the receiver has been
                    // notified.
                    proxyBillingActivityV2.finish();
                    return;
                }
        }
    }

    /**
     * Forwards to the menu view's J delegate only when one is set.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
        TaggedDelegate taggedDelegate = (TaggedDelegate) ((ActionMenuView) target).J;
        if (taggedDelegate != null) {
            taggedDelegate.onMenuModeChange(menuBuilder);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
        // A lost connection is opened again with a kind 17 handler, whose setup callback queries
        // products again.
        subscriptionActivity.billingClient.startConnection(new Handler2(subscriptionActivity, 17));
    }

    /**
     * Returns the target object itself, not a new instance for each call.
     */
    @Override
    public Object get() {
        return this.target;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    /**
     * String concatenation turns a null message into text, giving "Volley error: null".
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        String errorMessage = "Volley error: " + volleyError.getMessage();
        ((WebsiteLoadListener) this.target).onError(errorMessage);
    }

    /**
     * Reads a content URI line by line and appends CRLF after every line, so "a\nb" comes back as
     * "a\r\nb\r\n": line endings are normalised and a trailing pair is added. On IOException the
     * stack trace is printed and the text read so far is returned.
     */
    public String readUriText(Uri uri) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The target must be an AppCompatActivity, because its content resolver opens the
            // stream.
            InputStream inputStream = ((AppCompatActivity) target).getContentResolver().openInputStream(uri);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                stringBuilder.append(str);
                stringBuilder.append("\r\n");
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Removes the child at index from the RecyclerView target. When a view exists there, it is
     * first passed to o and its animation is cleared. removeViewAt runs even when getChildAt
     * returned null.
     */
    public void removeChildAnimated(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.o(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    /**
     * Parses a server reply. On status success, kind 10 reports a fixed deletion message and other
     * kinds report the website field; any other status reports the message field. A missing key or
     * malformed text throws JSONException, which is reported as "Invalid JSON response".
     */
    @Override
    public void onResponse(String jsonResult) {
        switch (kind) {
            case 10:
                {
                    WebsiteCallback actionHandler = (WebsiteCallback) this.target;
                    try {
                        // Only kind 10 logs the raw reply.
                        Log.d("UserWebsiteHandler", "Response: " + jsonResult);
                        JSONObject jsonResponse = new JSONObject(jsonResult);
                        // The comparison is case-sensitive, so only exactly "success" counts.
                        if (jsonResponse.getString("status").equals("success")) {
                            actionHandler.onWebsiteFound("Website deleted successfully.");
                        } else {
                            actionHandler.onWebsiteError(jsonResponse.getString("message"));
                        }
                    } catch (JSONException e) {
                        actionHandler.onWebsiteError("Invalid JSON response");
                        Log.e("UserWebsiteHandler", "JSON parse error: " + e.getMessage());
                    }
                    break;
                }
            default:
                {
                    ScrollListener listener = (ScrollListener) this.target;
                    try {
                        JSONObject jsonResponse = new JSONObject(jsonResult);
                        String status = jsonResponse.getString("status");
                        if (status.equals("success")) {
                            String website = jsonResponse.getString("website");
                            listener.onWebsiteFound(website);
                        } else {
                            String message = jsonResponse.getString("message");
                            listener.onWebsiteError(message);
                        }
                    } catch (JSONException e) {
                        listener.onWebsiteError("Invalid JSON response");
                        Log.e("UserWebsiteHandler", "JSON parse error: " + e.getMessage());
                    }
                    break;
                }
        }
    }

    /**
     * Turns the token task into an AppUpdateHolder result. A successful task's string result
     * becomes the token. A failure logs the exception and still returns a holder carrying the
     * fixed token NO_RECAPTCHA, so the continuation produces a value instead of failing.
     */
    @Override
    public Object then(Task task) {
        boolean successful = task.isSuccessful();
        AppUpdateHolder appUpdateHolder = (AppUpdateHolder) this.target;
        if (!successful) {
            Throwable throwable = task.getException();
            E_2.i(throwable);
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + throwable.getMessage()
                    + "\n\n Failing open with a fake token.");
            return appUpdateHolder.withToken("NO_RECAPTCHA");
        }
        return appUpdateHolder.withToken((String) task.getResult());
    }

    /**
     * Casts the response to AdResponse and passes it to the target's zza.
     */
    @Override
    public void zzb(Object response) {
        ((zzddr) target).zza((AdResponse) response);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check happens and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }
}
