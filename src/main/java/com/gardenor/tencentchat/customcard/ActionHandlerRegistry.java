package com.gardenor.tencentchat.customcard;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.tencentchat.protocol.ActionFilter;
import com.gardenor.tencentchat.protocol.ConversationContext;
import com.gardenor.tencentchat.protocol.ProtocolAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime action-handler registry.
 *
 * <p>Only sendable internal or external actions are matched against registered handlers.
 * Registration and lookup are synchronized; handlers run on the caller's thread.
 */
public final class ActionHandlerRegistry implements ActionFilter {

  /** Completion callback invoked after one action has nothing left to report. */
  public interface CompletionCallback {
    void onComplete();
  }

  /** Extension point for one protocol-action family. */
  public interface ActionHandler {

    /** Returns whether this handler handles the action. */
    boolean matches(ProtocolAction action);

    /** Returns whether the action is enabled. */
    boolean isEnabled(ProtocolAction action);

    /** Handles the action and invokes the callback when done. */
    void handle(
        @Nullable Activity activity,
        @NonNull ConversationContext context,
        @NonNull ProtocolAction action,
        @NonNull CompletionCallback callback);
  }

  /**
   * Handlers are kept in registration order, and the first one whose matches() returns true wins.
   */
  private final List<ActionHandler> handlers = new ArrayList<ActionHandler>();

  /**
   * A null action, a non-sendable action, or any type other than INTERNAL/EXTERNAL returns null
   * before any handler is consulted. matches() runs while the registry lock is held.
   */
  private synchronized ActionHandler findHandler(@Nullable ProtocolAction action) {
    if (action == null
        || !action.isSendable()
        || (action.getType() != ProtocolAction.Type.INTERNAL
        && action.getType() != ProtocolAction.Type.EXTERNAL)) {
      return null;
    }
    for (ActionHandler handler : handlers) {
      if (handler.matches(action)) {
        return handler;
      }
    }
    return null;
  }

  /** Registers one handler, ignoring {@code null} and duplicate identities. */
  public synchronized void register(ActionHandler handler) {
    // contains() compares with equals(), so a handler equal to a registered one is skipped.
    if (handler != null && !handlers.contains(handler)) {
      handlers.add(handler);
    }
  }

  @Override
  public boolean allows(@Nullable ProtocolAction action) {
    return findHandler(action) != null;
  }

  @Override
  public boolean denies(@Nullable ProtocolAction action) {
    ActionHandler handler = findHandler(action);
    return handler != null && !handler.isEnabled(action);
  }

  /**
   * Executes a matching enabled handler or completes immediately for a disabled/unmatched action.
   */
  public void execute(
      @Nullable Activity activity,
      @NonNull ConversationContext context,
      @Nullable ProtocolAction action,
      CompletionCallback callback) {
    // Not synchronized, so isEnabled and handle run outside the lock on the caller's thread.
    ActionHandler handler = findHandler(action);
    // action is non-null here, since findHandler returns null for a null action. The callback
    // fires synchronously when nothing runs.
    if (handler == null || !action.isSendable() || !handler.isEnabled(action)) {
      callback.onComplete();
      return;
    }
    handler.handle(activity, context, action, callback);
  }

}
