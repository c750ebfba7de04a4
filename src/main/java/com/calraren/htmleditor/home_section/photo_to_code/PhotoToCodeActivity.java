/*
 * Turns a photo into editable text. The user either takes a camera photo or picks a gallery image,
 * and permission results either start that flow or ask again. onActivityResult sends either image
 * to the crop screen. When the crop succeeds, it shows the cropped image, runs the recognizer on
 * it, joins the recognized lines block by block into resultText, and swaps the picker layout for
 * the result layout. cameraImageUri links openCamera to the later camera result and is kept in the
 * saved instance state so it survives recreation.
 */
package com.calraren.htmleditor.home_section.photo_to_code;

import helpers.FrameMetadata;
import helpers.ToolbarHelper;

import listeners.AdInitListener;

import messages.MessageHelper;

import permissions.PermissionCompat;

import callbacks.ViewCallback;

import crop.CropOptions;
import crop.CropResult;
import crop.GuideMode;

import ads.LifecycleHelper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.activity.o_2;
import androidx.fragment.app.C_2;

import results.PhotoResultCallback;

import buttons.PhotoButtonListener;

import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzaj;
import com.google.android.gms.internal.vision.zzam;
import com.google.android.gms.internal.vision.zzan;
import com.google.android.gms.internal.vision.zzs;
import com.google.android.gms.internal.vision.zzw;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import launchers.ResultLauncher;

import compat.ActionBarHandle;
import compat.CompatActivity;
import compat.CompatSetup;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import frames.ImageFrame;

import recognition.LineGroup;

public class PhotoToCodeActivity extends CompatActivity {

    public final String title = "Photo to Code";
    public static final int DEFAULT_MODE = 0;
    public ImageButton upgradeButton;
    /**
     * Serves here as the holder of the camera and storage permission lists and of the activity
     * they are checked against.
     */
    public ToolbarHelper permissionHelper;
    public ImageView imagePreview;
    public EditText resultText;
    /**
     * The MediaStore row openCamera creates for the camera to write into; read back when request
     * 1001 returns.
     */
    public Uri cameraImageUri;
    public CustomButton captureButton;
    public ResultLauncher cropLauncher;
    public LinearLayout resultLayout;
    public LinearLayout pickerLayout;
    public LifecycleHelper adsManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            o_2.a(this);
        }
        super.onCreate(savedInstanceState);
        // Restored before any result arrives: if the activity was recreated while the camera was
        // open, the 1001 result would otherwise crop a null source.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }

        this.adsManager = new LifecycleHelper(this);
        this.adsManager.init();

        setContentView(2131558441);

        CompatSetup.configure();
        ActionBarHandle actionBar = this.getActionBarHandle();
        this.getWindow();
        new ToolbarHelper((Activity) this).attach(actionBar);

        TextView titleView = findViewById(2131362557);
        titleView.setText(title);

        SharedPreferences prefs_sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);
        String buyOrNot = prefs_sharedPreferences.getString("subscribed_or_not", "0");

        upgradeButton = findViewById(2131361850);

        if (buyOrNot.equals("1")) {
            upgradeButton.setVisibility(View.GONE);
        }

        AdView adView = (AdView) findViewById(2131362154);

        if (buyOrNot.equals("1")) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new AdInitListener(4));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), adView);
        }

        permissionHelper = new ToolbarHelper(this);

        captureButton = (CustomButton) findViewById(2131361922);
        resultText = (EditText) findViewById(2131362113);
        imagePreview = findViewById(2131362184);
        resultLayout = findViewById(2131362252);
        pickerLayout = findViewById(2131362251);

        // Start state: picker shown, result hidden; the two swap only after a successful crop.
        resultLayout.setVisibility(View.GONE);
        pickerLayout.setVisibility(View.VISIBLE);

        captureButton.setOnClickListener(new PhotoButtonListener(this, 0));

        CustomButton selectImageBtn = (CustomButton) findViewById(2131361966);
        selectImageBtn.setOnClickListener(new PhotoButtonListener(this, 1));

        this.cropLauncher = this.registerForResult(new PhotoResultCallback(this),
                new C_2(2));

        this.adsManager.load();

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 covers the camera permission list and 2 the storage list; any other code
        // is ignored.
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is cancelled, does nothing, and only
                // the first grant is checked.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        // Only the result for the last permission in the list is kept
                        boolean showRationale = true;
                        for (String permission : (String[]) permissionHelper.cameraPermissions) {
                            showRationale = PermissionCompat.shouldShowRationale((CompatActivity) permissionHelper.activity, permission);
                        }
                        // With a rationale allowed, the same list is requested again under the
                        // same code, so the answer comes back to this case; otherwise
                        // permissionHelper gets the readable names of what was refused.
                        if (showRationale) {
                            PermissionCompat.request((CompatActivity) permissionHelper.activity, (String[]) permissionHelper.cameraPermissions, 1);
                        } else {
                            permissionHelper.requestPermissions(new String[]{"Camera", "Storage"});
                        }
                    }
                }
                break;
            case 2:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Once storage is granted, the gallery picker opens with code 1000, which
                        // onActivityResult handles.
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 1000);
                    } else {
                        boolean showRationale = true;
                        for (String permission : (String[]) permissionHelper.storagePermissions) {
                            showRationale = PermissionCompat.shouldShowRationale((CompatActivity) permissionHelper.activity, permission);
                        }
                        if (showRationale) {
                            PermissionCompat.request((CompatActivity) permissionHelper.activity, (String[]) permissionHelper.storagePermissions, 2);
                        } else {
                            permissionHelper.requestPermissions(new String[]{"Storage"});
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 1000 and 1001 both lead to the crop screen with guidelines on; only the source
        // differs.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                Uri imageUri = intent.getData();
                CropOptions cropImageOptions = new CropOptions();
                cropImageOptions.guidelines = GuideMode.ON;
                cropImageOptions.validate();
                cropImageOptions.validate();
                // The source and options go in a nested bundle under "CROP_IMAGE_EXTRA_BUNDLE",
                // and the crop screen answers with code 203.
                Intent cropIntent = new Intent();
                cropIntent.setClass(this, CropImageActivity.class);
                Bundle cropBundle = new Bundle();
                cropBundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                cropBundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", cropBundle);
                startActivityForResult(cropIntent, 203);
            }
            if (requestCode == 1001) {
                // The camera result carries no image URI of its own because the capture intent was
                // given EXTRA_OUTPUT, so the URI stored by openCamera is used.
                Uri imageUri = cameraImageUri;
                CropOptions cropImageOptions = new CropOptions();
                cropImageOptions.guidelines = GuideMode.ON;
                cropImageOptions.validate();
                cropImageOptions.validate();
                Intent cropIntent = new Intent();
                cropIntent.setClass(this, CropImageActivity.class);
                Bundle cropBundle = new Bundle();
                cropBundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                cropBundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", cropBundle);
                startActivityForResult(cropIntent, 203);
            }
        }
        // This check runs whatever the result code is; result stays null when no intent came back.
        if (requestCode == 203) {
            CropResult result = intent != null ?
                    (CropResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.uri;
                imagePreview.setImageURI(resultUri);
                // The bitmap is read back from the preview, so the image the user sees is exactly
                // the one sent to recognition.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) imagePreview.getDrawable();
                Bitmap bitmap = bitmapDrawable.getBitmap();
                zzan recognizer = new zzan(getApplicationContext(), new zzam());
                // If zzb() returns false, only an error message is shown; the layouts below are
                // still swapped, so the result view appears with whatever text it already held.
                if (!recognizer.zzb()) {
                    new MessageHelper(PhotoToCodeActivity.this).show(1, "Error");
                } else {
                    // The frame carries the bitmap and its size; zzs.zza(frame) derives frameInfo,
                    // whose zza, zzb and zze are read as width, height and rotation.
                    ImageFrame frame = new ImageFrame();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    frame.bitmap = bitmap;
                    FrameMetadata metadata = frame.metadata;
                    metadata.width = width;
                    metadata.height = height;
                    Rect rect = new Rect();
                    zzaj wrapper = new zzaj(rect);
                    zzs frameInfo = zzs.zza(frame);
                    Bitmap bitmap1 = frame.bitmap;
                    if (bitmap1 == null) {
                        ByteBuffer byteBuffer = null;
                        if (bitmap1 != null) {
                            int size = bitmap1.getWidth() * bitmap1.getHeight();
                            int[] pixels = new int[size];
                            bitmap1.getPixels(pixels, 0, bitmap1.getWidth(), 0, 0, bitmap1.getWidth(), bitmap1.getHeight());
                            byte[] luminance = new byte[size];
                            for (int p = 0; p < size; p++) {
                                // Each pixel becomes one luma byte from the standard
                                // 0.299/0.587/0.114 weights; pure red (255, 0, 0) gives 255 ×
                                // 0.299 = 76.245, stored as 76.
                                luminance[p] = (byte) (Color.red(pixels[p]) * 0.299f + Color.green(pixels[p]) * 0.587f + Color.blue(pixels[p]) * 0.114f);
                            }
                            byteBuffer = ByteBuffer.wrap(luminance);
                        }
                        com.google.android.gms.common.internal.E_2.i(byteBuffer);
                        int width1 = frameInfo.zza;
                        int height1 = frameInfo.zzb;

                        byte[] byteArray;
                        // The buffer's own array is used only when it starts at offset 0;
                        // otherwise the bytes are copied into a fresh array.
                        if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0) {
                            byteArray = byteBuffer.array();
                        } else {
                            byteArray = new byte[byteBuffer.capacity()];
                            byteBuffer.get(byteArray);
                        }

                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        YuvImage yuv = new YuvImage(byteArray, -1, width1, height1, null);
                        // The frame is compressed at quality 100 and decoded again to get a
                        // Bitmap.
                        yuv.compressToJpeg(new Rect(0, 0, width1, height1), 100, out);

                        bitmap1 = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length);
                    }

                    com.google.android.gms.common.internal.E_2.i(bitmap1);

                    // This returned bitmap is what the recognizer receives, and frameInfo.zze is
                    // set to 0 afterwards, so the recognizer gets rotation 0 with it.
                    Bitmap rotatedBitmap = zzw.zza(bitmap1, frameInfo);
                    if (!wrapper.zza.isEmpty()) {
                        Rect bounds = wrapper.zza;
                        int width2 = metadata.width;
                        int height2 = metadata.height;
                        int rotation = frameInfo.zze;
                        // Map the bounds into the coordinates of the rotated image
                        switch (rotation) {
                            case 1:
                                // Example for rotation 1, with width 100, height 50 and bounds
                                // (10, 5, 30, 15): height2 − bottom = 35, left = 10, height2 − top
                                // = 45, right = 30, giving (35, 10, 45, 30). For rotation 2 the
                                // same bounds give (70, 35, 90, 45).
                                bounds = new Rect(height2 - bounds.bottom, bounds.left, height2 - bounds.top, bounds.right);
                                break;
                            case 2:
                                bounds = new Rect(width2 - bounds.right, height2 - bounds.bottom, width2 - bounds.left, height2 - bounds.top);
                                break;
                            case 3:
                                bounds = new Rect(bounds.top, width2 - bounds.right, bounds.bottom, width2 - bounds.left);
                                break;
                        }
                        // set copies the values into wrapper's own Rect, so the object passed to
                        // the recognizer holds the mapped bounds.
                        wrapper.zza.set(bounds);
                    }

                    frameInfo.zze = 0;
                    zzah[] lineResults = recognizer.zza(rotatedBitmap, frameInfo, wrapper);

                    // Lines are grouped by zzf and, within a group, keyed by zzg; SparseArray
                    // keeps keys sorted, so blocks and lines come out in ascending key order
                    // whatever order the recognizer returned them in. A repeated zzg within one
                    // zzf replaces the earlier line.
                    SparseArray<SparseArray<zzah>> linesByBlock = new SparseArray<>();

                    for (zzah line : lineResults) {
                        SparseArray<zzah> sparseArray = linesByBlock.get(line.zzf);
                        if (sparseArray == null) {
                            sparseArray = new SparseArray<>();
                            linesByBlock.append(line.zzf, sparseArray);
                        }
                        sparseArray.append(line.zzg, line);
                    }

                    // Each LineGroup copies one block's lines in key order and is stored under the
                    // same block key.
                    SparseArray<LineGroup> textBlocks = new SparseArray<>(linesByBlock.size());

                    for (int index = 0; index < linesByBlock.size(); index++) {
                        int key = linesByBlock.keyAt(index);
                        SparseArray<zzah> valueAt = linesByBlock.valueAt(index);
                        LineGroup block = new LineGroup();
                        block.lines = new zzah[valueAt.size()];
                        for (int k = 0; k < block.lines.length; k++) {
                            block.lines[k] = valueAt.valueAt(k);
                        }

                        textBlocks.append(key, block);
                    }

                    // Lines within a block are joined with "\n" and each block ends with "\n":
                    // blocks ["a", "b"] and ["c"] give "a\nb\nc\n", with no blank line between
                    // blocks.
                    StringBuilder blocks = new StringBuilder();
                    for (int index = 0; index < textBlocks.size(); index++) {
                        zzah[] blockLines = textBlocks.valueAt(index).lines;
                        // A block with no lines adds just a newline.
                        String lines = blockLines.length == 0 ? "" : null;
                        if (lines == null) {
                            StringBuilder sb2 = new StringBuilder(blockLines[0].zzc);
                            for (int k = 1; k < blockLines.length; k++) {
                                sb2.append("\n").append(blockLines[k].zzc);
                            }
                            lines = sb2.toString();
                        }
                        blocks.append(lines).append("\n");
                    }

                    resultText.setText(blocks.toString());
                }
                // This swap runs after every successful crop, including when recognition could not
                // run.
                pickerLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
            } else if (resultCode == 204) {
                Exception error = result.error;
                new MessageHelper(PhotoToCodeActivity.this).show(1, "" + error);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera URI so onCreate can restore it if the activity is recreated during
        // capture.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    /**
     * Creates an empty MediaStore image entry and passes its URI as EXTRA_OUTPUT, so the camera
     * writes the full image there. The URI is stored in cameraImageUri before launching with code
     * 1001.
     */
    public final void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "NewPic");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image To Text");
        cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intent, 1001);
    }

}
