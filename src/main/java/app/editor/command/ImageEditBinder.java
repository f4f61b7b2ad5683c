/*
 * An edit that is notified on attach to and detach from an editor host.
 */
package app.editor.command;

public interface ImageEditBinder {

    void onEditorAttached(ImageEditHost imageEditor);

    void onEditorDetached(ImageEditHost imageEditor);
}
