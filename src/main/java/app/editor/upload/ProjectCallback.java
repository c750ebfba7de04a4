/*
 * Callbacks for a project being selected by path or removed by name.
 */
package app.editor.upload;

public interface ProjectCallback {
    void onProjectSelected(String path);

    void onProjectRemoved(String name);
}
