// Stand-in for the Loggable interface of the ACME media engine's bundled WebRTC Java layer
// (com.gardenor.blitz.webrtc), which ships with the native engine and is served by no registry.
package com.gardenor.blitz.webrtc;

/**
 * Receives the engine's log lines once registered with the engine.
 */
public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
