/*
 * Runs the photo-to-code flow end to end in a single test. It opens the screen from Home, draws a
 * two-line picture, saves it to the cache, then feeds it back through the gallery chooser, the
 * pick result and the crop activity before checking the recognised text and the clipboard. NATIVE
 * graphics mode makes Canvas draw real pixels, which text recognition needs.
 */
package com.calraren.htmleditor;

import static com.calraren.htmleditor.Screens.home;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.calraren.htmleditor.features.photo_to_code.PhotoToCodeActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Photo to code: a picked picture goes through the crop step and tesseract into the text box, and Copy copies it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToCodeTest {

    @Test
    public void galleryPictureOfTwoLinesIsReadIntoTheTextBoxAndCopied() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.open_scan_photo_to_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoToCodeActivity photo = Robolectric.buildActivity(PhotoToCodeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // A white 900x300 picture with black 64-pixel text on baselines 110 and 220, far enough
        // apart that the two lines do not overlap.
        Bitmap picture = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        canvas.drawText("Hello World", 40, 110, paint);
        canvas.drawText("Photo to Code", 40, 220, paint);
        File file = new File(photo.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The media permissions are granted first so the gallery button goes straight to its
        // chooser dialog.
        shadowOf(photo.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        photo.galleryButton.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // Position 1 of the chooser's list is the entry that leads to ACTION_PICK, as the next
        // assert checks.
        ListView items = findList(chooser.getWindow().getDecorView());
        items.performItemClick(items.getChildAt(1), 1, 1);
        ShadowActivity shadow = shadowOf(photo);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns the saved file's URI as the pick result, and the screen then starts the crop
        // step with request code 203.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The crop activity is only created. The result code and intent it has set by then are
        // handed back to the photo screen as if cropping had finished.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Each recognised line ends with a newline, the last one included.
        assertEquals("Hello World\nPhoto to Code\n", photo.resultText.getText().toString());

        // The view under the id takeyourpicture is the Copy button. It puts the same text as the
        // first item of the primary clip.
        photo.findViewById(R.id.takeyourpicture).performClick();
        ClipboardManager clipboard = (ClipboardManager) photo.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello World\nPhoto to Code\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Depth-first search that returns the first ListView under the view, or null if there is none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
