package com.gardenor.blitz;

/**
 * Receives the engine's events, already typed (EngineSessionStateEvent, EngineALREvent ...).
 * Registered through MediaEngine.Init.
 */
public interface EngineEventHandler {
  void onMediaEngineEvent(EngineEvent event);
}
