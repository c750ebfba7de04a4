/*
 * Handles the confirm button of the rename dialog. It checks the new bare name, rejects one that
 * already exists in the same folder, and renames through the storage helper. Inside the code
 * editor it then moves every record keyed by the old relative path to the new one: fragment file
 * names, the matching tab title, the open-names list and the unsaved-flag map. An empty or
 * clashing name returns early and leaves the dialog open; otherwise it reports the result, reloads
 * the parent folder and cancels the dialog.
 */
package app.filebrowser;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import app.preview.MediaPreviewFragment;
import com.google.android.material.tabs.TabLayout;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.editor.upload.ThemeColors;

public final class RenameClickListener implements View.OnClickListener {

	public final int type;

	public final String filePath;

	public final EditText nameInput;

	public final AlertDialog dialog;

	public final TextView messageView;

	public final FileExplorer browser;


	public RenameClickListener(
    			FileExplorer browser,
    			String filePath,
    			EditText nameInput,
    			int type,
    			TextView messageView,
    			AlertDialog dialog) {
		this.browser = browser;
		this.filePath = filePath;
		this.nameInput = nameInput;
		this.type = type;
		this.messageView = messageView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {

		String fullPath = this.filePath;
		File parentObj = new File(fullPath).getParentFile();
		// A path with no parent falls back to itself, both for the clash check and for the reload.
		String parentPath = parentObj != null ? parentObj.getPath() : fullPath;
		// The returned name is discarded.
		this.browser.fileHelper.getFile(fullPath).getName();
		String inputText = this.nameInput.getText().toString();

		if (TextUtils.isEmpty(inputText)) {
			this.nameInput.setError("Please enter the name of the " + a_2.d(this.type));
			return;
		}

		// The clash check joins the parent folder and the new name and uses fileExists whether a
		// file or a folder is being renamed.
		if (this.browser.fileHelper.fileExists(parentPath + '/' + inputText)) {
			this.messageView.setText(a_2.d(this.type) + " name '" + inputText + "' already exists. " + "Please choose a different name.");
			this.messageView.setVisibility(View.VISIBLE);
			return;
		}

		this.messageView.setVisibility(View.GONE);

		// The helper gets the full old path and only the bare new name.
		if (this.browser.fileHelper.rename(fullPath, inputText)) {

			AppCompatActivity activity = this.browser.activity;

			if (activity instanceof CodeEditorActivity) {
				CodeEditorActivity instance = (CodeEditorActivity) activity;

				// Example: projectTitle "/proj", fullPath "/proj/css/a.css" and input "b.css" give
				// oldPath "css/a.css" and newPath "css/b.css".
				String oldPath = fullPath.replace(instance.projectTitle + '/', "");
				// inputText is a bare name. The new key keeps the subfolder prefix of the parent
				// folder.
				String newPath = (parentPath + '/' + inputText).replace(instance.projectTitle + '/', "");

				ThemeColors editorSession = instance.editorSession;

				// Every fragment holding the old name is updated, not only the first.
				for (MediaPreviewFragment editorTab : (ArrayList<MediaPreviewFragment>) editorSession.fragments) {
					if (editorTab.fileName.equals(oldPath)) {
						editorTab.fileName = newPath;
					}
				}

				int i = 0;

				// Only the first tab whose title matches is renamed; the loop breaks there.
				for (int tabCount = ((TabLayout) editorSession.tabLayout).getTabCount(); i < tabCount; ++i) {
					TabLayout.Tab tab = ((TabLayout) editorSession.tabLayout).e(i);
					if (tab != null) {
						View tabView = tab.customView;
						if (tabView != null) {
							TextView tabName = tabView.findViewById(R.id.textview_tab_title);
							if (tabName != null && tabName.getText().toString().equals(oldPath)) {
								tabName.setText(newPath);
								break;
							}
						}
					}
				}

				ArrayList<String> openTabs = (ArrayList<String>) editorSession.fileNames;

				// indexOf finds only the first occurrence, so a duplicate entry would keep the old
				// name.
				int indexOf = openTabs.indexOf(oldPath);

				if (indexOf != -1) {
					openTabs.set(indexOf, newPath);
				}

				HashMap<String, Boolean> statusMap = (HashMap<String, Boolean>) editorSession.unsavedFlags;
				Boolean oldState = statusMap.remove(oldPath);
				// Any state held under the old key moves to the renamed path.
				if (oldState != null) {
					statusMap.put(newPath, oldState);
				}

				// Titles are refreshed only after all the stored keys have moved to the new path.
				editorSession.updateTabTitles();
			}

			this.browser.toaster.showMessage(2, a_2.d(this.type) + " renamed successfully.");
		} else {
			this.browser.toaster.showMessage(2, "Failed to rename the " + a_2.d(this.type));
		}

		// The parent folder is reloaded after success or failure alike.
		this.browser.loadDirectory(parentPath);
		this.dialog.cancel();
	}
}
