/*
 * Takes each event the native side delivers through OnEvent, rebuilds it as the matching subclass
 * proxy and passes it to the handler fixed at construction. The match is by string: the event's
 * EventName is compared with each subclass's static TypeName in a fixed order, and the first equal
 * one wins. Every new proxy reuses the incoming event's native pointer and is created without
 * ownership, so deleting or finalizing it never frees the native event.
 */
package com.gardenor.blitz;

/**
 * Native listener that turns each event from the engine into its typed proxy, picked by the
 * event's name, and passes it to the EngineEventHandler given to MediaEngine.Init. Events of a
 * type this side does not know reach the handler as plain EngineEvent.
 */
class EngineEventListenerWrapper extends EngineEventListener {
  /**
   * May be null, in which case OnEvent drops every event.
   */
  private final EngineEventHandler handler;

  EngineEventListenerWrapper(EngineEventHandler handler) {
    super();
    this.handler = handler;
  }

  @Override
  public void OnEvent(EngineEvent event) {
    // A null handler or null event is ignored, so the handler is never called with null.
    if (handler == null || event == null) {
      return;
    }
    handler.onMediaEngineEvent(typed(event));
  }

  private static EngineEvent typed(EngineEvent event) {
    String name = event.EventName();
    // The raw pointer of the incoming proxy is reused for the typed proxy; no new native object is
    // made.
    long cPtr = EngineEvent.getCPtr(event);
    // A null name cannot be compared, so the event is passed on untyped.
    if (name == null) {
      return event;
    }
    // Each test makes a native TypeName call, so an event matched last, such as
    // EngineActvTimePlayed, costs 23 of them; the false argument means the new proxy never owns
    // the native event.
    if (name.equals(EngineInitializeEvent.TypeName())) return new EngineInitializeEvent(cPtr, false);
    if (name.equals(EngineSessionStateEvent.TypeName())) return new EngineSessionStateEvent(cPtr, false);
    if (name.equals(EngineMediaPublishStatusEvent.TypeName())) return new EngineMediaPublishStatusEvent(cPtr, false);
    if (name.equals(EngineFirstPictureEvent.TypeName())) return new EngineFirstPictureEvent(cPtr, false);
    if (name.equals(EngineNoPictureEvent.TypeName())) return new EngineNoPictureEvent(cPtr, false);
    if (name.equals(EngineRecoverPictureEvent.TypeName())) return new EngineRecoverPictureEvent(cPtr, false);
    if (name.equals(EngineFirstAudioEvent.TypeName())) return new EngineFirstAudioEvent(cPtr, false);
    if (name.equals(EngineNoAudioEvent.TypeName())) return new EngineNoAudioEvent(cPtr, false);
    if (name.equals(EngineRecoverAudioEvent.TypeName())) return new EngineRecoverAudioEvent(cPtr, false);
    if (name.equals(EngineALREvent.TypeName())) return new EngineALREvent(cPtr, false);
    if (name.equals(EngineLiveUrlUpdateEvent.TypeName())) return new EngineLiveUrlUpdateEvent(cPtr, false);
    if (name.equals(EngineLiveEvent.TypeName())) return new EngineLiveEvent(cPtr, false);
    if (name.equals(EnginePlayfileEndEvent.TypeName())) return new EnginePlayfileEndEvent(cPtr, false);
    if (name.equals(EngineSpeedMonitorEvent.TypeName())) return new EngineSpeedMonitorEvent(cPtr, false);
    if (name.equals(EngineSessionMessageEvent.TypeName())) return new EngineSessionMessageEvent(cPtr, false);
    if (name.equals(EngineDeviceErrorEvent.TypeName())) return new EngineDeviceErrorEvent(cPtr, false);
    if (name.equals(EngineDeviceChangedEvent.TypeName())) return new EngineDeviceChangedEvent(cPtr, false);
    if (name.equals(EngineMP4PlayEvent.TypeName())) return new EngineMP4PlayEvent(cPtr, false);
    if (name.equals(EngineMergeAVToMp4EndEvent.TypeName())) return new EngineMergeAVToMp4EndEvent(cPtr, false);
    if (name.equals(EngineSdkSwitchEvent.TypeName())) return new EngineSdkSwitchEvent(cPtr, false);
    if (name.equals(EngineActvAction.TypeName())) return new EngineActvAction(cPtr, false);
    if (name.equals(EngineActvNotify.TypeName())) return new EngineActvNotify(cPtr, false);
    if (name.equals(EngineActvTimePlayed.TypeName())) return new EngineActvTimePlayed(cPtr, false);
    return event;
  }
}
