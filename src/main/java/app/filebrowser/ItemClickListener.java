/*
 * One click handler whose integer action picks what a tap does, with the meaning of owner and
 * payload depending on that action. Actions cover stepping up a folder, the per-file options
 * popup, single selection in a list of file rows, opening a lesson, starting a subscription
 * purchase, opening the subscription page, closing the editor, inserting text, opening a link,
 * choosing a project type and deleting a project. Each branch casts owner and payload to the types
 * it expects and returns as soon as it is done.
 */
package app.filebrowser;

import com.calraren.htmleditor.R;
import com.android.billingclient.api.ProductDetails;
import app.billing.ParamsValidator;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingFlowParams;
import collect.ListBase;
import collect.SingleElementList;
import app.core.AdRequestBuilder;

import app.editor.EditorActions;
import app.editor.RequestTask;
import app.editor.upload.ThemeColors;

import app.listeners.AppStateHelper;
import com.android.billingclient.api.BillingFlowParams;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import prefs.PreferenceHelper;
import com.android.billingclient.api.BillingFlowParams;

import tutorial.TutorialAdapter;
import tutorial.TutorialItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.calraren.htmleditor.custom_views.CustomOptionView;
import com.calraren.htmleditor.features.code_projects.ProjectTypeActivity;
import com.calraren.htmleditor.features.code_projects.ViewCodeProjectActivity;
import com.calraren.htmleditor.learn_html.LearnActivity;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; the owner and payload given with it must match that branch's
    * casts, or the click throws ClassCastException.
    */
   public final int action;
   public final Object owner;
   public final Object payload;

   public ItemClickListener(int action, Object owner, Object payload) {
      this.action = action;
      this.owner = owner;
      this.payload = payload;
   }

   public final void onClick(View view) {
      switch (this.action) {
         // Reloads the explorer at the parent folder, so "/sdcard/site/css" becomes
         // "/sdcard/site". A path with no parent, such as "/", is reloaded unchanged.
         case 0: {
            FileExplorer explorer = (FileExplorer)this.owner;
            String path = (String)this.payload;
            File parentFile = new File(path).getParentFile();
            explorer.loadDirectory(parentFile != null ? parentFile.getPath() : path);
            return;
         }
         // Builds and shows the options popup for one file row. The payload is that row's
         // FileItemView, and the clicked view is used as the anchor.
         case 1: {
            FileExplorer explorer = (FileExplorer)this.owner;
            AppCompatActivity activity = explorer.activity;
            // Inflated without a parent and shown wrap-content. The true flag makes the popup
            // focusable.
            View popupView = LayoutInflater.from(activity).inflate(2131558495, null);
            PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background lets the layout's own shape show through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setElevation(10.0F);
            // Zero specs mean UNSPECIFIED in both directions, so the popup takes its natural size,
            // which is then fixed as the window width.
            popupView.measure(0, 0);
            window.setWidth(popupView.getMeasuredWidth());
            TypedValue value = new TypedValue();
            activity.getTheme().resolveAttribute(2130969709, value, true);
            int tint = value.data;
            TextView renameView = (TextView)popupView.findViewById(2131362378);
            TextView deleteView = (TextView)popupView.findViewById(2131362377);
            TextView detailsView = (TextView)popupView.findViewById(2131362379);
            Drawable renameIcon = ContextCompat.getDrawable(activity, 2131231008);
            Drawable deleteIcon = ContextCompat.getDrawable(activity, 2131231007);
            Drawable detailsIcon = ContextCompat.getDrawable(activity, 2131230925);
            // Each icon is tinted with the resolved theme colour and attached only when its
            // drawable resolves; a null drawable leaves that option as plain text.
            if (renameIcon != null) {
               renameIcon.setTint(tint);
               renameView.setCompoundDrawablesWithIntrinsicBounds(renameIcon, null, null, null);
            }
            if (deleteIcon != null) {
               deleteIcon.setTint(tint);
               deleteView.setCompoundDrawablesWithIntrinsicBounds(deleteIcon, null, null, null);
            }
            if (detailsIcon != null) {
               detailsIcon.setTint(tint);
               detailsView.setCompoundDrawablesWithIntrinsicBounds(detailsIcon, null, null, null);
            }
            FileItemView item = (FileItemView)this.payload;
            // the root index.html keeps only the last option
            if (Objects.equals(item.getFilePath(), explorer.currentPath + "/" + item.getText())
                  && Objects.equals(item.getText(), "index.html")) {
               renameView.setVisibility(View.GONE);
               deleteView.setVisibility(View.GONE);
               View firstDivider = popupView.findViewById(2131362584);
               View secondDivider = popupView.findViewById(2131362585);
               firstDivider.setVisibility(View.GONE);
               secondDivider.setVisibility(View.GONE);
            }
            // Each option gets its own listener carrying the explorer, the row and the popup
            // window, told apart by the codes 0, 1 and 2.
            renameView.setOnClickListener(new FileActionListener(explorer, item, window, 0));
            deleteView.setOnClickListener(new FileActionListener(explorer, item, window, 1));
            detailsView.setOnClickListener(new FileActionListener(explorer, item, window, 2));
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int heightPixels = displayMetrics.heightPixels;
            int widthPixels = displayMetrics.widthPixels;
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int anchorY = location[1];
            int anchorX = location[0];
            int height = view.getHeight();
            // Measured again after any options are hidden, so the height used for placement covers
            // only the visible rows.
            popupView.measure(0, 0);
            int measuredHeight = popupView.getMeasuredHeight();
            // Clamps the popup so its right edge stays at least 20dp inside the screen. Example:
            // screen 1080px, popup 400px, 20dp at density 2.75 is 55px, so left is at most 625,
            // and an anchor at x=700 gives 625.
            int left = Math.min(anchorX,
                  widthPixels - popupView.getMeasuredWidth()
                  - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, activity.getResources().getDisplayMetrics()));
            // show above the anchor when there is no room below it
            if (height + anchorY + measuredHeight > heightPixels) {
               // This y places the popup's bottom at the anchor's top.
               window.showAtLocation(view, Gravity.NO_GRAVITY, left, anchorY - measuredHeight);
            } else {
               // Drop-down offsets are relative to the anchor's left edge, so subtracting anchorX
               // turns the screen x into that offset; left 625 with anchorX 700 gives -75.
               window.showAsDropDown(view, left - anchorX, 0);
            }
            return;
         }
         // Marks one file row as selected in the helper's row list. The list must hold only
         // FileItemView children, or the cast inside the loop throws.
         case 2: {
            ThemeColors colors = (ThemeColors)this.owner;
            // highlight only the clicked item
            for (int index = 0; index < ((LinearLayout)colors.tabMediator).getChildCount(); index++) {
               FileItemView child = (FileItemView)((LinearLayout)colors.tabMediator).getChildAt(index);
               child.setSelected(child == (FileItemView)this.payload);
            }
            ((CustomButton)colors.unsavedFlags).setVisibility(View.VISIBLE);
            return;
         }
         // Opens the lesson screen, passing the item's title and its key as the "file_path" extra.
         case 3: {
            TutorialAdapter adapter = (TutorialAdapter)this.owner;
            TutorialItem item = (TutorialItem)this.payload;
            String title = item.title;
            AdRequestBuilder navigator = adapter.navigator;
            Intent intent = new Intent((Activity)navigator.activity, LearnActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("file_path", item.key);
            navigator.launch(intent, false);
            return;
         }
         // Starts a subscription purchase for the ProductDetails given as payload. It fills a
         // params builder with the product and an offer token, checks both are present, wraps the
         // params in a single-item list, builds the flow parameters and launches the billing flow
         // on the subscription screen's host activity.
         case 4: {
            int instanceFlag = SubscriptionActivity.instanceFlag;
            SubscriptionActivity activity = (SubscriptionActivity)this.owner;
            RequestTask builder = new RequestTask(13);
            ProductDetails product = (ProductDetails)this.payload;
            builder.primary = product;
            if (product.getPurchaseOffer() != null) {
               String token = product.getPurchaseOffer().offerToken;
               if (token != null) {
                  builder.secondary = token;
               }
            }
            // Needs at least one subscription offer, since get(0) throws on an empty list. This
            // token always replaces any token taken from the purchase offer above, and an empty
            // one throws IllegalArgumentException.
            String offerToken = ((ProductDetails.SubscriptionOfferDetails)product.offers.get(0)).offerToken;
            if (TextUtils.isEmpty(offerToken)) {
               throw new IllegalArgumentException("offerToken can not be empty");
            }
            builder.secondary = offerToken;
            zzbe.zzc((ProductDetails)builder.primary, "ProductDetails is required for constructing ProductDetailsParams.");
            if (((ProductDetails)builder.primary).offers != null) {
               zzbe.zzc((String)builder.secondary,
                     "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            BillingFlowParams.ProductDetailsParams params = new BillingFlowParams.ProductDetailsParams(builder);
            int marker = ListBase.marker;
            SingleElementList single = new SingleElementList(params);
            ArrayList list = new ArrayList<>(single);
            boolean empty = list.isEmpty();
            if (empty) {
               throw new IllegalArgumentException("Details of the products must be provided.");
            }
            list.forEach(new ParamsValidator());
            BillingFlowParams flowParams = new BillingFlowParams(0);
            // True only when the first product's JSON has a non-empty "packageName" value.
            flowParams.hasPackageName = !empty && !((BillingFlowParams.ProductDetailsParams)list.get(0)).product.json.optString("packageName").isEmpty();
            // Both checks receive null, so hasOldPurchase is false and noExternalId is true, and
            // the exception below is not thrown.
            boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
            boolean noExternalId = TextUtils.isEmpty(null);
            if (hasOldPurchase && !noExternalId) {
               throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            flowParams.updateSpec = new BillingFlowParams.SubscriptionUpdateParams();
            flowParams.extras = new ArrayList<>();
            flowParams.products = zzco.zzk(list);
            // Hands the finished parameters to the billing client, which shows the purchase UI
            // over the host activity.
            activity.billingClient.launchFlow(activity.hostActivity, flowParams);
            return;
         }
         // Opens the subscription page, then cancels the dialog passed as payload.
         case 5:
            ((AppStateHelper)this.owner).billingHelper.openSubscriptionPage();
            ((AlertDialog)this.payload).cancel();
            return;
         // Cancels the dialog, finishes the editor and swaps in its close animations; the
         // transition override is applied right after finish so it affects this exit.
         case 6: {
            AdRequestBuilder navigator = (AdRequestBuilder)this.owner;
            ((AlertDialog)this.payload).cancel();
            Activity editor = (CodeEditorActivity)navigator.activity;
            editor.finish();
            editor.overridePendingTransition(R.anim.editor_close_enter, R.anim.editor_close_exit);
            return;
         }
         // Inserts the payload string through the editor actions, passing "" as the second
         // argument.
         case 7:
            ((EditorActions)this.owner).insertText((String)this.payload, "");
            return;
         // Opens the payload string as a URI with a VIEW intent; startActivity throws
         // ActivityNotFoundException if no app can handle it.
         case 8: {
            Context context = (RunHTMLCodeActivity)this.owner;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse((String)this.payload));
            context.startActivity(intent);
            return;
         }
         // Passes the tapped option view to the project type screen's selectOption.
         case 9: {
            int instanceFlag = ProjectTypeActivity.defaultFlag;
            ((ProjectTypeActivity)this.owner).selectOption((CustomOptionView)this.payload);
            return;
         }
         // Covers every action outside 0 to 9: it deletes the current project's row, closes its
         // screen, cancels the confirm dialog and shows a success message.
         default: {
            String[] args = new String[1];
            ViewCodeProjectActivity activity = (ViewCodeProjectActivity)this.owner;
            SQLiteOpenHelper helper = activity.databaseHelper;
            int projectId = activity.projectId;
            // The id goes in as a bound argument. The row leaves storage before its screen closes,
            // and the dialog is cancelled last.
            SQLiteDatabase db = helper.getWritableDatabase();
            args[0] = String.valueOf(projectId);
            // Removes rows whose id matches; if none match, nothing is deleted and the screen
            // still closes with the success message.
            db.delete("user_projects", "id=?", args);
            db.close();
            activity.finish();
            ((AlertDialog)this.payload).cancel();
            PreferenceHelper bar = new PreferenceHelper(activity);
            bar.showMessage(2, "Project has been deleted successfully.");
            // Set after showMessage, so the message closes by itself once shown.
            bar.autoDismiss = true;
            return;
         }
      }
   }
}
