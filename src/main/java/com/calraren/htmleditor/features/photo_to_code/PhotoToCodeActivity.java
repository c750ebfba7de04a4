/*
 * Turns a photo into editable text. The user picks an image from the gallery or takes one with the
 * camera, crops it, and the cropped bitmap goes to a recognizer from the Play Services vision
 * package, whose text blocks are joined into the result field. Gallery picks return with request
 * code 1000 and camera captures with 1001; both are sent on to the crop screen with code 203, and
 * that result drives recognition. Permission results for codes 1 and 2 either go on to the camera
 * or gallery, pass the permissions again, or fall back to the menu controller. The camera output
 * URI lives in imageUri and is saved across recreation, so a capture can still be cropped.
 */
package com.calraren.htmleditor.features.photo_to_code;

import com.google.android.gms.vision.Frame;

import app.core.MenuController;

import app.core.AdRequestBuilder;

import app.selrevio.template.ActivityTagResolver;

import prefs.PreferenceHelper;

import androidx.core.app.ActivityCompat;

import theme.ThemeApplier;

import com.google.android.gms.vision.text.TextBlock;

import app.photo.PhotoToCodeClickListener;

import app.dispatch.ScrollListener;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import state.AppStateHelper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzaj;
import com.google.android.gms.internal.vision.zzam;
import com.google.android.gms.internal.vision.zzan;
import com.google.android.gms.internal.vision.zzs;
import com.google.android.gms.internal.vision.zzw;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class PhotoToCodeActivity extends AppCompatActivity {
    public static final int DEFAULT_RESULT = 0;
    public ImageButton backButton;
    public final String title = "Photo to Code";
    public CustomButton galleryButton;

    public MenuController menuController;

    /**
     * Only one of these is visible at a time: inputLayout until a crop comes back successfully,
     * and resultLayout after that.
     */
    public LinearLayout resultLayout;
    public LinearLayout inputLayout;

    public AppStateHelper adController;

    public EditText resultText;
    public ImageView imageView;
    /**
     * Camera output location: launchCamera sets it before the capture starts, the 1001 result
     * reads it, and it is restored from the saved state in onCreate.
     */
    public Uri imageUri;
    public ActivityResultLauncher pickImageLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.a(this);
        }
        super.onCreate(savedInstanceState);
        // Restores the camera URI when the activity was recreated while the camera app was in
        // front, so code 1001 can still find the photo.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        adController = new AppStateHelper(this);
        adController.prepare();
        setContentView(R.layout.activity_photo_to_code);
        g.n_2.l();
        ActionBar actionBar = q();
        getWindow();
        ThemeApplier themeManager = new ThemeApplier(this);
        themeManager.apply(actionBar, false);

        TextView titleView = findViewById(R.id.title);
        titleView.setText(title);

        backButton = findViewById(R.id.backButton);
        // Ad-free state hides both the back button and the banner; otherwise the banner is shown
        // and loaded.
        if (adController.isAdFree()) {
            backButton.setVisibility(View.GONE);
        }

        AdView adView = findViewById(R.id.adView);
        if (adController.isAdFree()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(6));
            com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), adView);
        }

        menuController = new MenuController(this);

        galleryButton = findViewById(R.id.choose_photo_button);
        resultText = findViewById(R.id.imageContent);
        imageView = findViewById(R.id.image);

        resultLayout = findViewById(R.id.outputLayout);
        inputLayout = findViewById(R.id.inputLayout);
        // The screen starts in input mode; the crop handler swaps these two visibilities once a
        // crop returns.
        resultLayout.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);

        // Both buttons use one listener class, told apart by the second argument: 0 for the
        // gallery button and 1 for the camera button.
        galleryButton.setOnClickListener(new PhotoToCodeClickListener(this, 0));
        CustomButton cameraButton = findViewById(R.id.takeyourpicture);
        cameraButton.setOnClickListener(new PhotoToCodeClickListener(this, 1));

        pickImageLauncher = m(
                new androidx.fragment.app.E_2(2),
                new ScrollListener(this, 5));
        adController.finishSetup();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 belongs to the camera prompt and 2 to the gallery prompt; an empty grant
        // array, as when a request is interrupted, does nothing.
        switch (requestCode) {
            case 1: // Camera Permission
                if (grantResults.length > 0) {
                    // Only the first permission in the array is checked.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        launchCamera();
                        return;
                    }
                    String[] cameraPermissions = (String[]) menuController.cameraPermissions;
                    int length = cameraPermissions.length;
                    boolean z = true;
                    // Each pass overwrites z, so only the value returned for the last permission
                    // in the list decides which branch follows.
                    for (int index = 0; index < length; index++) {
                        String str = cameraPermissions[index];
                        z = ActivityCompat.b((AppCompatActivity) menuController.activity, str);
                    }
                    // When z is true the camera permissions are passed again with code 1, which
                    // brings the outcome back to this method; otherwise the menu controller gets
                    // the labels below.
                    if (z) {
                        String[] cameraPermissions2 = (String[]) menuController.cameraPermissions;
                        ActivityCompat.a((AppCompatActivity) menuController.activity, cameraPermissions2, 1);
                        return;
                    }
                    // These are display labels for the menu controller, not Android permission
                    // strings.
                    String[] permissionsList = new String[2];
                    permissionsList[0] = "Camera";
                    permissionsList[1] = "Storage";

                    menuController.requestPermissions(permissionsList);
                    return;
                }
                return;
            // Mirrors the camera case for storage under code 2, except that a grant opens the
            // system picker filtered to any image type, and the fallback names only Storage.
            case 2: // Gallery Permission
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Intent gallery = new Intent("android.intent.action.PICK");
                        gallery.setType("image/*");
                        // Code 1000 is the value onActivityResult treats as a gallery pick.
                        startActivityForResult(gallery, 1000);
                        return;
                    }
                    String[] galleryPermissions = (String[]) menuController.storagePermissions;
                    int length2 = galleryPermissions.length;
                    boolean z2 = true;
                    for (int index2 = 0; index2 < length2; index2++) {
                        String str2 = galleryPermissions[index2];
                        z2 = ActivityCompat.b((AppCompatActivity) menuController.activity, str2);
                    }
                    if (z2) {
                        String[] galleryPermissions2 = (String[]) menuController.storagePermissions;
                        ActivityCompat.a((AppCompatActivity) menuController.activity, galleryPermissions2, 2);
                        return;
                    }
                    String[] permissionsList2 = new String[1];
                    permissionsList2[0] = "Storage";
                    menuController.requestPermissions(permissionsList2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick or capture goes on to the cropper, and both paths send request
        // 203.
        if (resultCode == Activity.RESULT_OK) {
            // Both sources build the same crop request with guidelines on; they differ only in the
            // source URI and both reply under code 203.
            CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
            if (requestCode == 1000) {
                // For code 1000 the picked image's URI comes from the returned intent.
                Uri imageuri = data.getData();
                CropImageOptions options = new CropImageOptions();
                options.d = guidelines;
                options.a();
                options.a();
                // The source URI and the options travel inside one nested bundle stored under
                // CROP_IMAGE_EXTRA_BUNDLE.
                Intent intent = new Intent();
                intent.setClass(this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageuri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                startActivityForResult(intent, 203);
            }
            if (requestCode == 1001) {
                // The camera wrote its photo to the URI stored by launchCamera, so that stored
                // value is the crop source here.
                Uri imageuri2 = this.imageUri;
                CropImageOptions options2 = new CropImageOptions();
                options2.d = guidelines;
                options2.a();
                options2.a();
                Intent intent2 = new Intent();
                intent2.setClass(this, CropImageActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageuri2);
                bundle2.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options2);
                intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle2);
                startActivityForResult(intent2, 203);
            }
        }
        // This runs even when resultCode is not RESULT_OK, so a cancelled crop reaches this block;
        // only RESULT_OK and 204 are handled.
        if (requestCode == 203) {
            ByteBuffer buffer = null;
            // cropResult is null when the crop screen returned no intent.
            CropImage.ActivityResult cropResult = data != null ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = cropResult.b;
                // The cropped image is loaded into imageView and its bitmap is read back from the
                // drawable; the cast needs setImageURI to have produced a BitmapDrawable.
                imageView.setImageURI(resultUri);
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                Context context = getApplicationContext();
                zzam recognizerOptions = new zzam();
                zzan recognizer = new zzan(context, recognizerOptions);
                // When zzb() returns false an error message is shown and recognition is skipped,
                // yet the screen still switches to the result layout below.
                if (!recognizer.zzb()) {
                    PreferenceHelper controller = new PreferenceHelper(this);
                    controller.showMessage(1, "Error");
                } else {
                    // The frame holds the bitmap, and its width and height are written into the
                    // metadata fields that the region mapping below reads back as sizeWidth and
                    // sizeHeight.
                    Frame frameHolder = new Frame();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    frameHolder.b = bitmap;
                    Frame.Metadata frameSize = frameHolder.a;
                    frameSize.a = width;
                    frameSize.b = height;
                    // The region starts as an empty Rect, so the mapping block below runs only if
                    // something has filled it.
                    Rect rect = new Rect();
                    zzaj cropRegion = new zzaj(rect);
                    zzs frameMetadata = zzs.zza(frameHolder);
                    Bitmap bitmap2 = frameHolder.b;
                    if (bitmap2 == null) {
                        if (bitmap2 != null) {
                            int width2 = bitmap2.getWidth();
                            int height2 = frameHolder.b.getHeight();
                            int pixelCount = width2 * height2;
                            int[] pixels = new int[pixelCount];
                            frameHolder.b.getPixels(pixels, 0, width2, 0, 0, width2, height2);
                            byte[] luminance = new byte[pixelCount];
                            for (int p = 0; p < pixelCount; p++) {
                                // Each pixel becomes one luma byte with weights 0.299, 0.587 and
                                // 0.114; for example, pure red (255,0,0) gives 255 × 0.299 =
                                // 76.245, stored as 76.
                                float red = Color.red(pixels[p]) * 0.299f;
                                float green = Color.green(pixels[p]) * 0.587f;
                                float f = red + green;
                                luminance[p] = (byte) (f + (Color.blue(pixels[p]) * 0.114f));
                            }
                            buffer = ByteBuffer.wrap(luminance);
                        }
                        E_2.i(buffer);
                        int frameWidth = frameMetadata.zza;
                        int frameHeight = frameMetadata.zzb;
                        byte[] yuvBytes;
                        // The backing array is used directly only when it starts at offset zero;
                        // otherwise the buffer is copied into a new array of its capacity.
                        if (buffer.hasArray() && buffer.arrayOffset() == 0) {
                            yuvBytes = buffer.array();
                        } else {
                            yuvBytes = new byte[buffer.capacity()];
                            buffer.get(yuvBytes);
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The bytes are compressed to JPEG at quality 100 over the whole frame and
                        // decoded back into a bitmap.
                        new YuvImage(yuvBytes, -1, frameWidth, frameHeight, null).compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        bitmap2 = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    }
                    E_2.i(bitmap2);
                    // zzw.zza receives the bitmap together with the metadata while its rotation
                    // field is still set, and the bitmap it returns is the one the recognizer
                    // gets.
                    Bitmap rotatedBitmap = zzw.zza(bitmap2, frameMetadata);
                    if (!cropRegion.zza.isEmpty()) {
                        // Map the region into the rotated frame's coordinates
                        Rect region = cropRegion.zza;
                        int sizeWidth = frameSize.a;
                        int sizeHeight = frameSize.b;
                        int rotation = frameMetadata.zze;
                        // Example with a 100×50 frame and region (10,5,30,15): rotation 1 gives
                        // (35,10,45,30), rotation 2 gives (70,35,90,45), rotation 3 gives
                        // (5,70,15,90), and any other value leaves the region unchanged.
                        if (rotation != 1) {
                            if (rotation != 2) {
                                if (rotation == 3) {
                                    int newLeft = region.top;
                                    int newTop = sizeWidth - region.right;
                                    int newRight = region.bottom;
                                    int newBottom = sizeWidth - region.left;
                                    region = new Rect(newLeft, newTop, newRight, newBottom);
                                }
                            } else {
                                int newLeft = sizeWidth - region.right;
                                int newTop = sizeHeight - region.bottom;
                                int newRight = sizeWidth - region.left;
                                int newBottom = sizeHeight - region.top;
                                region = new Rect(newLeft, newTop, newRight, newBottom);
                            }
                        } else {
                            int newLeft = sizeHeight - region.bottom;
                            int newTop = region.left;
                            int newRight = sizeHeight - region.top;
                            int newBottom = region.right;
                            region = new Rect(newLeft, newTop, newRight, newBottom);
                        }
                        cropRegion.zza.set(region);
                    }
                    // The rotation field is cleared only after the bitmap call and the region
                    // mapping have read it, and before recognition.
                    frameMetadata.zze = 0;
                    zzah[] textBlocks = recognizer.zza(rotatedBitmap, frameMetadata, cropRegion);
                    // Results are grouped in two levels, first by zzf and then by zzg within a
                    // group; SparseArray keeps its keys sorted, and a repeated zzg in the same
                    // group replaces the earlier entry.
                    SparseArray detections = new SparseArray();
                    for (zzah textBlock : textBlocks) {
                        SparseArray lines = (SparseArray) detections.get(textBlock.zzf);
                        if (lines == null) {
                            lines = new SparseArray();
                            detections.append(textBlock.zzf, lines);
                        }
                        lines.append(textBlock.zzg, textBlock);
                    }
                    // Each group becomes one TextBlock whose array holds that group's entries in
                    // ascending zzg order; groups keep ascending zzf order.
                    SparseArray<TextBlock> lineArrays = new SparseArray<>(detections.size());
                    for (int j = 0; j < detections.size(); j++) {
                        int key = detections.keyAt(j);
                        SparseArray lines2 = (SparseArray) detections.valueAt(j);
                        TextBlock array = new TextBlock();
                        array.a = new zzah[lines2.size()];
                        for (int k = 0; k < array.a.length; k++) {
                            array.a[k] = (zzah) lines2.valueAt(k);
                        }
                        lineArrays.append(key, array);
                    }
                    StringBuilder result = new StringBuilder();
                    for (int j2 = 0; j2 < lineArrays.size(); j2++) {
                        TextBlock line = lineArrays.valueAt(j2);
                        zzah[] blocksArray = line.a;
                        String lineText;
                        // Entries in a block are joined with newlines and every block ends with
                        // one more; for example, entries "a" and "b" give "a\nb\n", and an empty
                        // block adds just "\n".
                        if (blocksArray.length == 0) {
                            lineText = "";
                        } else {
                            String text = blocksArray[0].zzc;
                            StringBuilder sbLineText = new StringBuilder(text);
                            for (int k2 = 1; k2 < blocksArray.length; k2++) {
                                sbLineText.append("\n");
                                sbLineText.append(blocksArray[k2].zzc);
                            }
                            lineText = sbLineText.toString();
                        }
                        result.append(lineText);
                        result.append("\n");
                    }
                    resultText.setText(result.toString());
                }
                // This runs after both the error message and a successful recognition, so the
                // result layout appears either way.
                inputLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Result 204 carries the crop exception inside cropResult, and it is shown as text; a
            // null exception appears as the word null.
            if (resultCode == 204) {
                Exception error = cropResult.c;
                PreferenceHelper controller2 = new PreferenceHelper(this);
                controller2.showMessage(1, "" + error);
            }
        }
    }

    /**
     * Inserts a new MediaStore image entry titled NewPic and asks the camera app to write into it;
     * the URI is kept for the 1001 result.
     */
    public final void launchCamera() {
        ContentValues values = new ContentValues();
        values.put("title", "NewPic");
        values.put("description", "Image To Text");
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent imageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        imageIntent.putExtra("output", imageUri);
        startActivityForResult(imageIntent, 1001);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }
}
