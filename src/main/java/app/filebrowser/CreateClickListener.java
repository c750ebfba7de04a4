/*
 * One listener class runs the create-file and create-folder panel of the browser, picking its job
 * from the action code. Codes 0 and 1 swap the dialog from the listing to the create form and
 * rebind the shared confirm and cancel buttons to new instances carrying codes 2 to 5. Codes 2 and
 * 4 check the typed name, reject a clash under the current directory and create the entry. Code 3
 * and any other code go back to the listing. The path passes unchanged into each new listener, so
 * the form always acts on the directory that was shown when it opened.
 */
package app.filebrowser;

import android.text.TextUtils;
import android.view.View;

public final class CreateClickListener implements View.OnClickListener {

	public final String path;

	public final int action;

	public final FileExplorer browser;

	public CreateClickListener(FileExplorer browser, String path, int action) {
		this.action = action;
		this.browser = browser;
		this.path = path;
	}

	@Override
	public final void onClick(View view) {

		// Action codes: 0 opens the file form, 1 opens the folder form, 2 confirms a file, 4
		// confirms a folder, and 3 or any other value cancels.
		switch (this.action) {

			case 0:
				this.browser.browseLayout.setVisibility(View.GONE);
				this.browser.createError.setVisibility(View.GONE);
				this.browser.createLayout.setVisibility(View.VISIBLE);
				this.browser.createTitle.setText("Create File");
				this.browser.nameLayout.setHelperText("Example: home.html");
				// Setting a listener replaces the earlier one on these shared buttons, so opening
				// the folder form after the file form makes confirm create a folder.
				this.browser.confirmButton.setOnClickListener(new CreateClickListener(this.browser, this.path, 2));
				this.browser.cancelButton.setOnClickListener(new CreateClickListener(this.browser, this.path, 3));
				break;
			case 1:
				this.browser.browseLayout.setVisibility(View.GONE);
				this.browser.createError.setVisibility(View.GONE);
				this.browser.createLayout.setVisibility(View.VISIBLE);
				this.browser.createTitle.setText("Create Folder");
				this.browser.nameLayout.setHelperText("Example: assets");
				this.browser.confirmButton.setOnClickListener(new CreateClickListener(this.browser, this.path, 4));
				this.browser.cancelButton.setOnClickListener(new CreateClickListener(this.browser, this.path, 5));
				break;
			case 2:
			{
				String fileName = this.browser.nameInput.getText().toString();

				if (TextUtils.isEmpty(fileName)) {
					this.browser.nameInput.setError("Please enter the name of the file.");
				} else {
					// Example: path "/proj" and name "home.html" give "/proj/home.html" for the
					// existence check.
					String fullpath = this.path + "/" + fileName;

					if (this.browser.fileHelper.fileExists(fullpath)) {
						this.browser.createError.setText("File name '" + fileName + "' already exists. " + "Please choose a different name.");
						this.browser.createError.setVisibility(View.VISIBLE);
					} else {
						this.browser.createError.setVisibility(View.GONE);
						// The helper gets the bare name and the directory as separate arguments,
						// while the clash check above used the joined path.
						this.browser.fileHelper.createFile(fileName, "", this.path);
						this.browser.toaster.showMessage(2, "File created successfully.");
						// Going back to the listing reloads the directory so the new entry shows;
						// the input is then cleared so the next form starts empty.
						FileExplorer.showBrowser(this.browser, this.path);
						this.browser.nameInput.setText("");
					}
				}
				break;
			}
			case 3:
				FileExplorer.showBrowser(this.browser, this.path);
				this.browser.nameInput.setText("");
				break;
			case 4:
			{
				String createFolderLabel = this.browser.nameInput.getText().toString();

				if (TextUtils.isEmpty(createFolderLabel)) {
					this.browser.nameInput.setError("Please enter the name of the folder.");
				} else {
					String folderPlusName = this.path + "/" + createFolderLabel;

					if (this.browser.fileHelper.folderExists(folderPlusName)) {
						this.browser.createError.setText("Folder name '" + createFolderLabel + "' already exists. " + "Please choose a different name.");
						this.browser.createError.setVisibility(View.VISIBLE);
					} else {
						this.browser.createError.setVisibility(View.GONE);
						this.browser.fileHelper.createFolder(this.path + "/" + createFolderLabel);
						this.browser.toaster.showMessage(2, "Folder created successfully.");
						FileExplorer.showBrowser(this.browser, this.path);
						this.browser.nameInput.setText("");
					}
				}
				break;
			}
			// Handles code 5, which the folder form's cancel button carries, the same way as code
			// 3.
			default:
				FileExplorer.showBrowser(this.browser, this.path);
				this.browser.nameInput.setText("");
				break;
		}
	}
}
