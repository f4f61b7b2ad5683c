/*
 * Keeps public undo and redo lists of edits; after changing them, callers call
 * notifyDraftStateChanged so the listener learns which list is non-empty.
 */
package app.editor.command;

import java.util.ArrayList;

// 管理和维护 undo & redo 栈
public final class DraftHistory {
    public final ArrayList<ImageEditBinder> undoStack = new ArrayList<>();
    public final ArrayList<ImageEditBinder> redoStack = new ArrayList<>();
    public DraftStateListener listener;

    public final void notifyDraftStateChanged() {
        if (listener != null) {
            listener.onDraftStateChanged(!undoStack.isEmpty(), !redoStack.isEmpty());
        }
    }
}
