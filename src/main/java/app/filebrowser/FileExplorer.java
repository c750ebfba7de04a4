/*
 * Builds and owns a file browser dialog rooted at a starting path. show() inflates the layout,
 * caches its views in public fields, lists the root and opens a dialog that cannot be cancelled.
 * loadDirectory() redraws the listing, and each call rebinds the up, create-file and create-folder
 * buttons to listeners carrying the newly shown path, so those buttons act on the directory on
 * screen. The listeners in this package read and write these fields directly, so show() must run
 * before loadDirectory() or any listener, because the view fields are null until then. A browse
 * panel and a create panel share the dialog and take turns being visible.
 */
package app.filebrowser;

import prefs.PreferenceHelper;

import app.callback.ErrorCallback;

import storage.AssetStorage;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController;

import app.selrevio.template.ClickListener;

import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calraren.htmleditor.R;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.Objects;

public final class FileExplorer {

	public ErrorCallback builder;

	public LinearLayout fileContainer;

	public TextView pathView;

	public TextInputLayout nameLayout;

	public EditText nameInput;

	public Button confirmButton;

	public Button cancelButton;

	public LinearLayout createLayout;

	public TextView createTitle;

	public TextView createError;

	// starting directory; the up button is hidden there
	public String currentPath;

	public AlertDialog dialog;

	public LinearLayout browseLayout;

	public ImageButton upButton;

	public ImageButton createFileButton;

	public ImageButton createFolderButton;

	public final PreferenceHelper toaster;

	public final AssetStorage fileHelper;

	public final AppCompatActivity activity;

	/**
	 * Filled from the theme's colorHint in show(); its data value colours the empty-directory
	 * text.
	 */
	public TypedValue colorValue;

	public FileExplorer(AppCompatActivity holder) {
		this.activity = holder;
		this.fileHelper = new AssetStorage(holder, 0);
		this.toaster = new PreferenceHelper(holder);
	}

	/**
	 * Static so the create listeners can leave the create panel and return to a fresh listing of
	 * the given path.
	 */
	public static void showBrowser(FileExplorer holder, String path) {
		holder.browseLayout.setVisibility(View.VISIBLE);
		holder.createLayout.setVisibility(View.GONE);
		holder.loadDirectory(path);
	}

	public final void loadDirectory(String path) {

		this.pathView.setText(path);

		// At the starting directory the up button is hidden, so browsing cannot go above it;
		// Objects.equals also copes with a null currentPath.
		if (Objects.equals(path, this.currentPath)) {
			this.upButton.setVisibility(View.GONE);
		} else {
			this.upButton.setVisibility(View.VISIBLE);
		}

		// The buttons get fresh listeners carrying this path, replacing the ones bound by the
		// previous listing.
		this.upButton.setOnClickListener(new ItemClickListener(0, this, path));
		this.createFileButton.setOnClickListener(new CreateClickListener(this, path, 0));
		this.createFolderButton.setOnClickListener(new CreateClickListener(this, path, 1));
		// Old rows are removed first so that reloading does not stack a second copy of the
		// listing.
		this.fileContainer.removeAllViews();

		var helper = this.fileHelper;
		var files = helper.listFiles(path);

		int index = 0;

		for (int size = files.size(); index < size; ++index) {
			File file = (File) files.get(index);
			var activity = this.activity;
			FileItemView listItem = new FileItemView(activity);

			listItem.setFilePath(helper.getPath(file));
			listItem.setText(file.getName());

			// An entry that is neither a directory nor a file still gets a row and an options
			// button, but no click listener and no folder flag.
			if (file.isDirectory()) {
				listItem.setFolder(true);
				listItem.setOnFileClickListener(new TabClickListener(this, file, 0));
			} else if (file.isFile()) {
				listItem.setFolder(false);
				listItem.setOnFileClickListener(new TabClickListener(this, file, 1));
			}

			listItem.setOnOptionsClickListener(new ItemClickListener(1, this, listItem));
			this.fileContainer.addView(listItem);
		}

		// An empty directory shows one hint line instead of rows, coloured with the resolved hint
		// colour.
		if (files.isEmpty()) {
			var activity = this.activity;
			TextView emptyText = new TextView(activity);
			emptyText.setText("There are no files or folders available in this directory.");
			emptyText.setTextSize(13.0F);
			emptyText.setTextColor(this.colorValue.data);
			this.fileContainer.addView(emptyText);
		}

	}

	public final void show(String path) {

		this.currentPath = path;
    		this.colorValue = new TypedValue();
    		var obj = this.activity;
    		obj.getTheme().resolveAttribute(R.attr.colorHint, this.colorValue, true);
    		var view = LayoutInflater.from(obj).inflate(R.layout.filebrowser_layout, null);
    		this.browseLayout = view.findViewById(R.id.browseview);
    		this.createLayout = view.findViewById(R.id.createview);
    		this.browseLayout.setVisibility(View.VISIBLE);
    		this.createLayout.setVisibility(View.GONE);
    		this.fileContainer = view.findViewById(R.id.file_container);
    		this.pathView = view.findViewById(R.id.dialog_text);
    		this.upButton = view.findViewById(R.id.btn_up);
    		this.createFileButton = view.findViewById(R.id.btn_create_file);
    		this.createFolderButton = view.findViewById(R.id.btn_create_folder);
    		this.createTitle = view.findViewById(R.id.create_title);
    		this.createError = view.findViewById(R.id.text_error);
    		this.nameLayout = view.findViewById(R.id.label);
    		this.nameInput = view.findViewById(R.id.input_text);
    		this.confirmButton = view.findViewById(R.id.create_confirm);
    		this.cancelButton = view.findViewById(R.id.create_cancel);
    		// The directory is listed before the dialog is built, so every view field this uses
    		// must be assigned above.
    		this.loadDirectory(path);
    		var builder = new AlertDialog.Builder(obj);
    		AlertController.AlertParams params = (AlertController.AlertParams) builder.params;
    		params.view = view;
    		// The dialog cannot be cancelled by touch or back, so it is closed through the key
    		// listener and the close button bound below.
    		params.cancelable = false;
    		this.dialog = builder.create();
    		((InsetDrawable) this.dialog.getWindow()
    				.getDecorView()
    				.getBackground())
    				.setAlpha(0);
    		this.dialog.setOnKeyListener(new KeyListener(this, 0));
    		this.dialog.show();
    		Button closeBtn = view.findViewById(R.id.btn_close);
    		closeBtn.setOnClickListener(new ClickListener(this, 10));
	}
}
