// Stand-in for the Logging class of the ACME media engine's bundled WebRTC Java layer
// (com.gardenor.blitz.webrtc): only the severity levels that the app's Loggable receives.
package com.gardenor.blitz.webrtc;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }
}
