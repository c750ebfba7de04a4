/*
 * Shared dialog click listener whose mode picks both the action and the type that target is cast
 * to. Mode 0 serves PhotoToCodeActivity's Camera/Gallery picker, requesting any missing
 * permissions before opening the camera or an image picker; mode 1 stores the tapped index in an
 * AtomicInteger; mode 2 confirms a JsResult; mode 3 opens a web page from a Context; any other
 * mode reapplies a ColorPickerDialog's current color.
 */
package app.photo;

import android.webkit.JsResult;
import app.colorpicker.ColorPickerDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.core.MenuController;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.calraren.htmleditor.features.photo_to_code.PhotoToCodeActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Must match target's runtime type, or the cast in onClick throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                PhotoToCodeActivity activity = (PhotoToCodeActivity) this.target;
                // which is the index of the tapped item, so 0 is the first item, Camera in the
                // list that PhotoToCodeClickListener builds.
                if (which == 0) {
                    MenuController helper = activity.menuController;
                    String[] permissions = (String[]) helper.cameraPermissions;
                    // Stops checking once one permission is missing.
                    boolean granted = true;
                    for (String permission : permissions) {
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is
                        // granted; with an empty array, granted stays true and the camera opens at
                        // once.
                        granted = granted && ContextCompat.checkSelfPermission((AppCompatActivity) helper.activity, permission) == 0;
                    }
                    if (!granted) {
                        MenuController requestHelper = activity.menuController;
                        // Request code 1 comes back in the activity's permission result; in this
                        // case the camera is not launched here.
                        ActivityCompat.requestPermissions((AppCompatActivity) requestHelper.activity, (String[]) requestHelper.cameraPermissions, 1);
                    } else {
                        activity.launchCamera();
                    }
                }
                // A separate if rather than else-if; which holds a single index, so at most one of
                // the two blocks runs.
                if (which == 1) {
                    MenuController helper = activity.menuController;
                    String[] permissions = (String[]) helper.storagePermissions;
                    boolean granted = true;
                    for (String permission : permissions) {
                        granted = granted && ContextCompat.checkSelfPermission((AppCompatActivity) helper.activity, permission) == 0;
                    }
                    if (!granted) {
                        MenuController requestHelper = activity.menuController;
                        ActivityCompat.requestPermissions((AppCompatActivity) requestHelper.activity, (String[]) requestHelper.storagePermissions, 2);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && WindowInsetsHelper.getSdkExtensionVersion() >= 2) {
                        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        intent.setType("image/*");
                        activity.pickImageLauncher.launch(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        // The result comes back through onActivityResult with request code 1000,
                        // not through pickImageLauncher.
                        activity.startActivityForResult(intent, 1000);
                    }
                }
                return;
            }
            case 1: {
                ((AtomicInteger) this.target).set(which);
                return;
            }
            case 2: {
                ((JsResult) this.target).confirm();
                return;
            }
            case 3: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                // NEW_TASK lets the page start even when target is a Context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Context) this.target).startActivity(intent);
                return;
            }
            default: {
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) this.target;
                // Applies the color the dialog already holds; which is not used.
                ColorPickerDialog.selectColor(colorPickerDialog, colorPickerDialog.currentColor);
                return;
            }
        }
    }
}
