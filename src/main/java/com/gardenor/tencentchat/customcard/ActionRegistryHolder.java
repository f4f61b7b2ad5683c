package com.gardenor.tencentchat.customcard;

/**
 * Process-wide access to the shared {@link ActionHandlerRegistry}.
 */
public final class ActionRegistryHolder {

  /**
   * Created once at class initialization, so every caller shares the same handlers.
   */
  private static final ActionHandlerRegistry registry = new ActionHandlerRegistry();

  private ActionRegistryHolder() {
  }

  public static ActionHandlerRegistry getRegistry() {
    return registry;
  }
}
