/*
 * Shared click handler whose mode picks both the action and the real types of its untyped fields.
 * Modes 0 to 2 treat host as the FileExplorer, target as a FileItemView and popup as the options
 * PopupWindow. Any other mode treats host as a HomeFragment, target as an EditText and popup as an
 * AlertDialog. Mode 2 passes the item's path to the storage helper. Mode 1 builds a delete
 * confirmation and mode 0 a rename dialog, wiring confirm to DeleteClickListener or
 * RenameClickListener with the same path and type code; the options popup is then dismissed. The
 * remaining modes save a non-empty username.
 */
package app.filebrowser;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;

import prefs.PreferenceHelper;

import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.home.HomeFragment;
import app.projects.DialogDismissListener;

import com.calraren.htmleditor.R;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

public final class FileActionListener
		implements View.OnClickListener {

	/**
	 * The fields are declared as Object, so the casts in onClick only succeed when the mode
	 * matches the objects passed in.
	 */
	public final Object host;
	public final Object popup;
	public final int mode;
	public final View target;


	public FileActionListener(Object host, View target, Object popup, int mode) {
		this.mode = mode;
		this.host = host;
		this.target = target;
		this.popup = popup;
	}

	@Override
	public final void onClick(View view) {

		switch (this.mode) {

			case 2:
				((FileExplorer) this.host).fileHelper.handleFile(((FileItemView) this.target).getFilePath());
				((PopupWindow) this.popup).dismiss();
				break;

			case 1:
			{
				FileExplorer holder = (FileExplorer) this.host;
				String path = ((FileItemView) this.target).getFilePath();

				View layout = LayoutInflater.from(holder.activity).inflate(R.layout.delete_dialog, null);
				TextView msg = layout.findViewById(R.id.dialog_text);
				Button cancel = layout.findViewById(R.id.dialog_cancel);
				Button confirm = layout.findViewById(R.id.dialog_confirm);

				File fileObj = (holder.fileHelper.getFile(path));
				// 1: missing, 2: file, 3: folder
				int type;
				if (!fileObj.exists()) {
					type = 1;
				} else if (fileObj.isDirectory()) {
					type = 3;
				} else {
					type = 2;
				}

				// For a missing entry the message keeps whatever text the layout defines.
				if (type != 1) {
					String typeStr = a_2.d(type);
					msg.setText("Are you sure you want to delete this " + typeStr + "?");
				}

				var builder = new AlertDialog.Builder(holder.activity);
				AlertController.AlertParams params = (AlertController.AlertParams) builder.params;
				params.view = layout;
				params.cancelable = true;
				// The cast assumes the window background is an InsetDrawable; setting its alpha to
				// 0 leaves only the inflated layout visible.
				var alertDialog = builder.create();
				((InsetDrawable) alertDialog.getWindow()
						.getDecorView()
						.getBackground())
						.setAlpha(0);
				alertDialog.show();

				// The same type code goes to the delete handler, so its messages name a file or a
				// folder.
				confirm.setOnClickListener(new DeleteClickListener(holder, path, type, alertDialog));
				cancel.setOnClickListener(new DialogDismissListener(alertDialog, 3));

				((PopupWindow) this.popup).dismiss();
				break;
			}

			case 0:
			{
				FileExplorer holder = (FileExplorer) this.host;
				String path = ((FileItemView) this.target).getFilePath();

				View layout = LayoutInflater.from(holder.activity).inflate(R.layout.rename_dialog, null);
				TextView title = layout.findViewById(R.id.dialog_title);
				TextInputLayout labellayout = layout.findViewById(R.id.rename_label);
				EditText inputText = layout.findViewById(R.id.rename_input);
				TextView msg = layout.findViewById(R.id.rename_message);
				Button confirm = layout.findViewById(R.id.dialog_confirm);
				Button cancel = layout.findViewById(R.id.dialog_cancel);

				msg.setVisibility(View.GONE);
				File fileObj = (holder.fileHelper.getFile(path));
				// 1: missing, 2: file, 3: folder
				int type;
				if (!fileObj.exists()) {
					type = 1;
				} else if (fileObj.isDirectory()) {
					type = 3;
				} else {
					type = 2;
				}

				// A missing entry keeps the layout's default title, hint and helper text and
				// starts with an empty input.
				if (type != 1) {
					String typeStr = a_2.d(type);
					title.setText("Rename the " + typeStr);
					labellayout.setHint("Enter the " + typeStr + " name");
					labellayout.setHelperText("Example: My" + typeStr);
					// The input is filled with the current name so the user edits it instead of
					// retyping it.
					inputText.setText(holder.fileHelper.getFile(path).getName());
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity);
				AlertController.AlertParams params = (AlertController.AlertParams) builder.params;
				params.view = layout;
				params.cancelable = true;
				AlertDialog alertDialog = builder.create();
				((InsetDrawable) alertDialog.getWindow()
						.getDecorView()
						.getBackground())
						.setAlpha(0);
				alertDialog.show();

				confirm.setOnClickListener(new RenameClickListener(holder, path, inputText, type, msg, alertDialog));
				cancel.setOnClickListener(new DialogDismissListener(alertDialog, 2));

				((PopupWindow) this.popup).dismiss();
				break;
			}

			default:
			{
				HomeFragment holder = (HomeFragment) this.host;
				String username = ((EditText) this.target).getText().toString();
				// An empty name leaves the dialog open and shows a message; a non-empty one is
				// stored in the fragment field, the "username" preference and the visible label
				// before the dialog closes.
				if (!username.isEmpty()) {
					holder.username = username;
					holder.userPrefs.putString("username", username);
					holder.usernameView.setText(username);
					((AlertDialog) this.popup).cancel();
				} else {
					new PreferenceHelper(holder.M()).showMessage(1, "Please enter the name.");
				}
				break;
			}
		}
	}
}
