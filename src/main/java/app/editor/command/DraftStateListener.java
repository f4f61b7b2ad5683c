/*
 * Callback told whether undo and redo are currently possible.
 */
package app.editor.command;

public interface DraftStateListener {
    void onDraftStateChanged(boolean canUndo, boolean canRedo);
}
