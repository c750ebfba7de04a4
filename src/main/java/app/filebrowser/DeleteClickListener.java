/*
 * Handles the confirm button of the delete dialog by deleting the path through the browser's
 * storage helper. When the host activity is the code editor, it also closes the tab whose title
 * matches the deleted path relative to the project folder. It then reports the result, reloads the
 * parent directory and cancels the dialog.
 */
package app.filebrowser;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.tabs.TabLayout;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import app.editor.upload.ThemeColors;

public final class DeleteClickListener implements View.OnClickListener {

	public final AlertDialog dialog;

	public final int type;

	public final String filePath;

	public final FileExplorer browser;


	public DeleteClickListener(FileExplorer browser, String filePath, int type, AlertDialog dialog) {
		this.browser = browser;
		this.filePath = filePath;
		this.type = type;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {

		String fullPath = this.filePath;
		File parentObj = new File(fullPath).getParentFile();
		// A path with no parent, such as a bare name, reloads that same path afterwards.
		String parentPath = parentObj != null ? parentObj.getPath() : fullPath;
		boolean deleted = this.browser.fileHelper.delete(fullPath);

		if (deleted) {

			AppCompatActivity activity = this.browser.activity;
			if (activity instanceof CodeEditorActivity) {
				CodeEditorActivity instance = (CodeEditorActivity) activity;
				// Tab titles hold paths relative to the project folder: with projectTitle "/proj",
				// "/proj/css/a.css" becomes "css/a.css".
				String fileName = fullPath.replace(instance.projectTitle + '/', "");
				ThemeColors editorSession = instance.editorSession;

				// index of the tab showing the deleted file, -1 if there is none
				int index = 0;
				// The scan stops at the first tab whose title view matches; tabs with no custom
				// view or no title view are skipped.
				while (true) {
					TabLayout tabLayout = (TabLayout) editorSession.tabLayout;
					if (index >= tabLayout.getTabCount()) {
						index = -1;
						break;
					}
					TabLayout.Tab tab = tabLayout.e(index);
					if (tab != null) {
						View tabView = tab.customView;
						if (tabView != null) {
							TextView tabName = tabView.findViewById(R.id.textview_tab_title);
							if (tabName != null && tabName.getText().toString().equals(fileName)) {
								break;
							}
						}
					}
					index++;
				}
				editorSession.removeTab(index);
			}

			this.browser.toaster.showMessage(2, a_2.d(this.type) + " deleted successfully.");
		} else {
			this.browser.toaster.showMessage(2, "Failed to delete the " + a_2.d(this.type));
		}

		// The parent is reloaded whether or not the delete worked, so the listing matches what is
		// on disk.
		this.browser.loadDirectory(parentPath);
		this.dialog.cancel();
	}
}
