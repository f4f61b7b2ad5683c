/*
 * Turns engine events that arrive as raw values (ints, strings, arrays, buffers) into SDK types
 * and hands them to the handlers stored in ZegoExpressEngineInternalImpl's static fields. Most
 * status events capture their arguments in final parameters and post a Runnable to mUIHandler, so
 * listeners run on that handler's Looper thread, and the event is dropped when mUIHandler is null.
 * Each posted Runnable reads the listener field again when it runs, so a listener cleared
 * meanwhile is not called. Per-request results are matched in static maps by sequence number,
 * stream ID or channel, and an entry is removed once its result is delivered. Audio frames, video
 * frames, mixing data and a few side-info events skip the handler and call the registered
 * interface synchronously on the calling thread. The custom video capture start, stop and
 * traffic-control events share the isCustomVideoCapturing flag, so onStop is delivered only after
 * a start or traffic-control event.
 */
package im.zego.zegoexpress.internal;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoNetworkProbeResultCallback;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.callback.IZegoRoomSendTransparentMessageCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoTestNetworkConnectivityCallback;
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoAudioVADStableStateMonitorType;
import im.zego.zegoexpress.constants.ZegoAudioVADType;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType;
import im.zego.zegoexpress.constants.ZegoDeviceType;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoNetworkMode;
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType;
import im.zego.zegoexpress.constants.ZegoObjectSegmentationState;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamEvent;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoSuperResolutionState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAudioMixingData;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;
import im.zego.zegoexpress.entity.ZegoMediaSideInfo;
import im.zego.zegoexpress.entity.ZegoNetworkProbeResult;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoPerformanceStatus;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoRoomRecvTransparentMessage;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoTestNetworkConnectivityResult;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.utils.ZegoCallbackHelpers;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own and is never instantiated here; every member is static and reads or
 * writes ZegoExpressEngineInternalImpl's static fields. Which events reach a listener therefore
 * depends on when that class sets or clears mUIHandler, eventHandler and the per-feature handler
 * fields.
 */
class ZegoExpressEngineJniCallback {

    /**
     * Parses extendedData into a JSONObject and never returns null. Text that JSONObject rejects,
     * including the empty string, has its JSONException stack trace printed and yields an empty
     * object instead. For example "{\"a\":1}" gives an object with key a, while "abc" gives an
     * empty object.
     */
    private static JSONObject getJsonObject(String extendedData) {
        try {
            return new JSONObject(extendedData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure; returning an empty object lets listeners read keys
        // with the usual opt or has calls without a null check.
        return new JSONObject();
    }

    /**
     * Runs synchronously, without posting, because the caller needs the SurfaceTexture as a return
     * value. It returns whatever the custom video process handler supplies for this size and
     * channel, or null when no such handler is registered. zegoPublishChannel is an ordinal into
     * ZegoPublishChannel.values(), so a value outside that enum's range throws
     * ArrayIndexOutOfBoundsException before the handler is reached.
     */
    public static SurfaceTexture getCustomVideoProcessInputSurfaceTexture(int width, int height, int zegoPublishChannel) {

        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            return ZegoCallbackHelpers.getCustomVideoProcessInputSurfaceTexture(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, width, height, ZegoPublishChannel.values()[zegoPublishChannel]);
        }
        return null;
    }

    /**
     * Forwards the JSON text unparsed; unlike the room and publisher state events it does not go
     * through getJsonObject, so the listener receives exactly the string passed in, even if it is
     * not valid JSON.
     */
    public static void onRecvExperimentalAPI(final String json) {

        // The handler is read once into a local; if it is null no Runnable is created and the
        // event is lost, since nothing here queues it for later delivery.
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        // Posting means the listener runs later on the handler's Looper thread, in the order
        // events were posted; the final parameters captured by the anonymous Runnable keep the
        // values alive until then.
        handler.post(new Runnable() {
            // Per-Runnable inspection object used alongside the preRunMethod and sufRunMethod
            // calls in run; being transient, it is left out if the Runnable is ever serialized.
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                // preRunMethod and sufRunMethod bracket the listener call; in this form, if the
                // listener throws, the closing sufRunMethod is not reached, unlike the try/finally
                // used for the login and logout results.
                NBSRunnableInstrumentation.preRunMethod(this);
                // eventHandler is checked when the Runnable runs, not when it is posted, so a
                // listener removed while the Runnable waited in the queue is not called.
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRecvExperimentalAPI(json);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The state int is converted with ZegoEngineState.getZegoEngineState, that enum's own lookup,
     * rather than being used as an index into values().
     */
    public static void onEngineStateUpdate(final int zegoEngineState) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    // The conversion happens on the handler's thread, so the raw int is what is
                    // captured at post time and the enum is built only if a listener is present.
                    ZegoExpressEngineInternalImpl.eventHandler.onEngineStateUpdate(ZegoEngineState.getZegoEngineState(zegoEngineState));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * state is used directly as an ordinal into ZegoRoomState.values(), so it must be in range;
     * extendedData is parsed on the handler's thread by getJsonObject, so an empty string reaches
     * the listener as an empty object after a printed JSONException.
     */
    public static void onRoomStateUpdate(final String roomID, final int state, final int errorCode,
                                  final String extendedData) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStateUpdate(roomID, ZegoRoomState.values()[state], errorCode, getJsonObject(extendedData));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Delivered like onRoomStateUpdate, but reason indexes ZegoRoomStateChangedReason.values() and
     * empty extendedData is replaced with "{}" before parsing.
     */
    public static void onRoomStateChanged(final String roomID, final int reason, final int errorCode,
                                   final String extendedData) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    String extendedDataWrap = extendedData;
                    // Swapping the empty string for "{}" yields the same empty object
                    // getJsonObject would fall back to, but without throwing and printing a
                    // JSONException on each event.
                    if (extendedDataWrap.isEmpty()) {
                        extendedDataWrap = "{}";
                    }
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.values()[reason], errorCode, getJsonObject(extendedDataWrap));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }


    /**
     * state is an ordinal into ZegoPublisherState.values(); extendedData goes straight to
     * getJsonObject without the empty-string substitution used for room state changes, so empty
     * text produces a printed exception and an empty object.
     */
    public static void onPublisherStateUpdate(final String streamID, final int state, final int errorCode,
                                         final String extendedData) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.values()[state], errorCode, getJsonObject(extendedData));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The quality object is handed to the listener as the same instance that was passed in;
     * nothing in this method copies it before the post.
     */
    public static void onPublisherQualityUpdate(final String streamID, final ZegoPublishStreamQuality quality) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherQualityUpdate(streamID, quality);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Passes the sound level info object through unchanged; only the thread on which the listener
     * sees it changes.
     */
    public static void onCapturedSoundLevelInfoUpdate(final ZegoSoundLevelInfo soundLevelInfo) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onCapturedSoundLevelInfoUpdate(soundLevelInfo);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Delivers one SEI payload three ways: a byte copy to onPlayerRecvSEI through the handler, the
     * same copy to onPlayerSyncRecvSEI on the calling thread, and the original info object to
     * onPlayerRecvMediaSideInfo, also on the calling thread. The synchronous calls follow the
     * post, so they can run before the posted delivery.
     */
    public static void onPlayerRecvMediaSideInfo(ZegoMediaSideInfo info) {

        final String streamID = info.streamID;
        // remaining() is limit minus position, so a buffer at position 0 with limit 20 gives a
        // 20-byte array holding exactly the unread payload.
        int remaining = info.SEIData.remaining();
        final byte[] data = new byte[remaining];

        // The bulk get advances the position to the limit and gives the posted Runnable its own
        // bytes, independent of later changes to the buffer. The following rewind resets the
        // position to 0 so onPlayerRecvMediaSideInfo can read the payload again; casting to Buffer
        // binds the call to Buffer.rewind rather than the covariant ByteBuffer.rewind added in
        // Java 9, which older runtimes lack.
        info.SEIData.get(data, 0, remaining);
        ((Buffer) info.SEIData).rewind();

        // The null-handler return comes after the copy but before the synchronous calls, so with
        // no handler neither the sync SEI listener nor the media-side-info listener is invoked
        // either.
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvSEI(streamID, data);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

        // Both calls run on the calling thread; onPlayerSyncRecvSEI gets the same byte array
        // instance the Runnable passes to onPlayerRecvSEI, so changes a listener makes to it are
        // visible to the other.
        if (ZegoExpressEngineInternalImpl.eventHandler != null) {
            ZegoExpressEngineInternalImpl.eventHandler.onPlayerSyncRecvSEI(streamID, data);
            ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvMediaSideInfo(info);
        }
    }

    /**
     * The float is forwarded as is; any scaling or range belongs to the caller and the listener.
     */
    public static void onCapturedSoundLevelUpdate(final float soundLevel) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onCapturedSoundLevelUpdate(soundLevel);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The spectrum array is forwarded to onCapturedAudioSpectrumUpdate as the same instance, not
     * copied, and the listener sees it only after the post delay.
     */
    public static void onCapturedFrequencySpectrumUpdate(final float[] frequencySpectrum) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onCapturedAudioSpectrumUpdate(frequencySpectrum);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The String-keyed map reaches onRemoteSoundLevelUpdate as the same HashMap instance; the
     * listener method name differs from this entry point's name.
     */
    public static void onPlayerSoundLevelUpdate(final HashMap<String, Float> soundLevelHashMap) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteSoundLevelUpdate(soundLevelHashMap);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Same pattern as onPlayerSoundLevelUpdate but with ZegoSoundLevelInfo values, delivered to
     * onRemoteSoundLevelInfoUpdate as the same HashMap instance.
     */
    public static void onPlayerSoundLevelInfoUpdate(final HashMap<String, ZegoSoundLevelInfo> soundLevelInfoHashMap) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteSoundLevelInfoUpdate(soundLevelInfoHashMap);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Unlike the player and auto-mixer sound level maps, this one is keyed by Integer, and it is
     * passed on as is.
     */
    public static void onMixerSoundLevelUpdate(final HashMap<Integer, Float> soundLevelHashMap) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onMixerSoundLevelUpdate(soundLevelHashMap);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Keyed by String like the player sound level map, and forwarded unchanged to
     * onAutoMixerSoundLevelUpdate.
     */
    public static void onAutoMixerSoundLevelUpdate(final HashMap<String, Float> soundLevelHashMap) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onAutoMixerSoundLevelUpdate(soundLevelHashMap);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Each map value is a float array; the map and its arrays are forwarded to
     * onRemoteAudioSpectrumUpdate without copying.
     */
    public static void onPlayerFrequencySpectrumUpdate(final HashMap<String, float[]> frequencySpectrums) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteAudioSpectrumUpdate(frequencySpectrums);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Takes no channel argument, unlike the video first-frame events, and is delivered as
     * onPublisherCapturedAudioFirstFrame.
     */
    public static void onPublisherRecvAudioFirstFrame() {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherCapturedAudioFirstFrame();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Dispatches through the ZegoCallbackHelpers static method, passing the listener and the
     * converted channel, rather than calling the listener directly; the channel int is an ordinal
     * into ZegoPublishChannel.values().
     */
    public static void onPublisherRecvVideoFirstFrame(final int zegoPublishChannel) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherCapturedVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Same route as the captured-video first frame, through
     * callOnPublisherRenderVideoFirstFrameMethod, with the channel converted by ordinal.
     */
    public static void onPublisherRenderVideoFirstFrame(final int zegoPublishChannel) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherRenderVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Width and height pass through unchanged; only the channel is converted, by ordinal into
     * ZegoPublishChannel.values().
     */
    public static void onPublisherVideoSizeChanged(final int width, final int height, final int zegoPublishChannel) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherVideoSizeChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, width, height, ZegoPublishChannel.values()[zegoPublishChannel]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Calls the listener directly, unlike the video first-frame events that go through
     * ZegoCallbackHelpers; the channel is an ordinal.
     */
    public static void onPublisherSendAudioFirstFrame(final int zegoPublishChannel) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherSendAudioFirstFrame(ZegoPublishChannel.values()[zegoPublishChannel]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Goes through callOnPublisherSendVideoFirstFrameMethod with the channel converted by ordinal.
     */
    public static void onPublisherSendVideoFirstFrame(final int zegoPublishChannel) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherSendVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Both codec IDs index ZegoVideoCodecID.values(); for example fromCodecID 0 and toCodecID 1
     * pass the first and second constants in declaration order, and any value outside the enum's
     * range throws on the handler's thread.
     */
    public static void onPublisherVideoEncoderChanged(final int fromCodecID, final int toCodecID, final int zegoPublishChannel) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherVideoEncoderChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoVideoCodecID.values()[fromCodecID], ZegoVideoCodecID.values()[toCodecID], ZegoPublishChannel.values()[zegoPublishChannel]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Copies the array element by element into a new ArrayList before posting, keeping infoList's
     * order; an empty array gives an empty list. The copy is made even when the handler turns out
     * to be null and the event is dropped.
     */
    public static void onPublisherRelayCDNStateUpdate(final String streamID, ZegoStreamRelayCDNInfo[] infoList) {

        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<>();
        for (int i = 0; i < infoList.length; i++) {
            infoArrayList.add(infoList[i]);
        }

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherRelayCDNStateUpdate(streamID, infoArrayList);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The play quality object is passed through as the same instance; this method adds only the
     * thread hop.
     */
    public static void onPlayerQualityUpdate(final String streamID, final ZegoPlayStreamQuality quality) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerQualityUpdate(streamID, quality);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Builds the list the same way as the publisher relay CDN event. On delivery the arguments
     * swap order: taskID comes first in the listener call although it is the second parameter
     * here.
     */
    public static void onMixerRelayCDNStateUpdate(final ZegoStreamRelayCDNInfo[] infoList, final String taskID) {

        final ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<>();
        for (int i = 0; i < infoList.length; i++) {
            infoArrayList.add(infoList[i]);
        }

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onMixerRelayCDNStateUpdate(taskID, infoArrayList);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }


    /**
     * Both quality ints are mapped with ZegoStreamQualityLevel.getZegoStreamQualityLevel; userID
     * passes through untouched.
     */
    public static void onNetworkQuality(final String userID, final int upstreamQuality, final int downstreamQuality) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onNetworkQuality(userID, ZegoStreamQualityLevel.getZegoStreamQualityLevel(upstreamQuality), ZegoStreamQualityLevel.getZegoStreamQualityLevel(downstreamQuality));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Error code, function name and info string are forwarded as is on the handler's thread.
     */
    public static void onDebugError(final int errorCode, final String funcName, final String info) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onDebugError(errorCode, funcName, info);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Looks up the callback stored under seq in sTestNetworkConnectivityHandler when the Runnable
     * runs; if present it is called and then removed, so a second result with the same seq finds
     * nothing and is ignored. This lookup is not wrapped in the class-level lock used by the login
     * path.
     */
    public static void onTestNetworkConnectivityCallback(final int seq, final int errorCode, final ZegoTestNetworkConnectivityResult result) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoTestNetworkConnectivityCallback iZegoTestNetworkConnectivityCallback = ZegoExpressEngineInternalImpl.sTestNetworkConnectivityHandler.get(seq);
                if (iZegoTestNetworkConnectivityCallback != null) {
                    iZegoTestNetworkConnectivityCallback.onTestNetworkConnectivityCallback(errorCode, result);
                    // Removal sits inside the null check, so a seq with no stored callback leaves
                    // the map untouched.
                    ZegoExpressEngineInternalImpl.sTestNetworkConnectivityHandler.remove(seq);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Only the error code is delivered; no state in ZegoExpressEngineInternalImpl is changed here.
     */
    public static void onFatalError(final int errorCode) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onFatalError(errorCode);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Carries no arguments; the post only moves the notification onto the handler's thread.
     */
    public static void onNetworkTimeSynchronized() {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onNetworkTimeSynchronized();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * audioRoute is an ordinal into ZegoAudioRoute.values(), so it must match the enum's
     * declaration order.
     */
    public static void onAudioRouteChange(final int audioRoute) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onAudioRouteChange(ZegoAudioRoute.values()[audioRoute]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Goes through ZegoCallbackHelpers with the state converted by ordinal into
     * ZegoRemoteDeviceState.values().
     */
    public static void onRemoteCameraStateUpdate(final String streamID, final int state) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnRemoteCameraStateUpdateMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID, ZegoRemoteDeviceState.values()[state]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Delivered as onRemoteMicStateUpdate, calling the listener directly, with the same ordinal
     * conversion as the camera state.
     */
    public static void onRemoteMICStateUpdate(final String streamID, final int state) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteMicStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Same ordinal conversion as the MIC state, delivered directly to onRemoteSpeakerStateUpdate.
     */
    public static void onRemoteSpeakerStateUpdate(final String streamID, final int state) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteSpeakerStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Two separate ordinals are converted, exceptionType into ZegoDeviceExceptionType and
     * deviceType into ZegoDeviceType; either out of range throws on the handler's thread.
     */
    public static void onLocalDeviceExceptionOccurred(final int exceptionType, final int deviceType, final String deviceId) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onLocalDeviceExceptionOccurred(ZegoDeviceExceptionType.values()[exceptionType], ZegoDeviceType.values()[deviceType], deviceId);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * eventID is mapped with ZegoStreamEvent.getZegoStreamEvent; extraInfo stays a plain string
     * and is not parsed into JSON.
     */
    public static void onPublisherStreamEvent(final int eventID, final String streamID, final String extraInfo) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherStreamEvent(ZegoStreamEvent.getZegoStreamEvent(eventID), streamID, extraInfo);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Same conversion as the publisher stream event, delivered to onPlayerStreamEvent.
     */
    public static void onPlayerStreamEvent(final int eventID, final String streamID, final String extraInfo) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerStreamEvent(ZegoStreamEvent.getZegoStreamEvent(eventID), streamID, extraInfo);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Copies the user array into a list in order before posting; updateType is an ordinal into
     * ZegoUpdateType.values().
     */
    public static void onRoomUserUpdate(final String roomID, final int updateType, final ZegoUser[] userList) {

        ArrayList<ZegoUser> userArrayList = new ArrayList<>();
        for (int i = 0; i < userList.length; i++) {
            userArrayList.add(userList[i]);
        }

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomUserUpdate(roomID, ZegoUpdateType.values()[updateType], userArrayList);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Copies the streams into a list before posting; on the handler's thread updateType indexes
     * ZegoUpdateType.values() and extendedData is parsed by getJsonObject, so the listener always
     * receives a JSONObject.
     */
    public static void onRoomStreamUpdate(final String roomID, final int updateType, final ZegoStream[] streamList,
                                   final String extendedData) {

        final ArrayList<ZegoStream> streamArrayList = new ArrayList<>();
        for (int i = 0; i < streamList.length; i++) {
            streamArrayList.add(streamList[i]);
        }

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], streamArrayList, getJsonObject(extendedData));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Copies the whole array into the list now, whereas onStreamExtraInfoUpdate reaches the same
     * listener method but copies only a counted prefix inside the Runnable.
     */
    public static void onRoomStreamExtraInfoUpdate(final String roomID, ZegoStream[] streamList) {

        final ArrayList<ZegoStream> streamArrayList = new ArrayList<>();
        for (int i = 0; i < streamList.length; i++) {
            streamArrayList.add(streamList[i]);
        }

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStreamExtraInfoUpdate(roomID, streamArrayList);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * remainTimeInSecond is forwarded unchanged; it is a count measured when the event was raised,
     * not when the listener runs.
     */
    public static void onRoomTokenWillExpire(final String roomID, final int remainTimeInSecond) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomTokenWillExpire(roomID, remainTimeInSecond);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The sender object and command string are forwarded as the same references.
     */
    public static void onIMRecvCustomCommand(final String roomID, final ZegoUser fromUser, final String command) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Copies the message array into a new list in order before posting.
     */
    public static void onIMRecvBroadcastMessage(final String roomID, ZegoBroadcastMessageInfo[] messageList) {

        ArrayList<ZegoBroadcastMessageInfo> messageArrayList = new ArrayList<>();
        for (int i = 0; i < messageList.length; i++) {
            messageArrayList.add(messageList[i]);
        }

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onIMRecvBroadcastMessage(roomID, messageArrayList);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Arrays.asList only wraps the array in a fixed-size view; addAll copies its elements into a
     * resizable ArrayList, so the listener's list does not write through to messageList.
     */
    public static void onIMRecvBarrageMessage(final String roomID, ZegoBarrageMessageInfo[] messageList) {

        final ArrayList<ZegoBarrageMessageInfo> messageArrayList = new ArrayList<>();
        messageArrayList.addAll(Arrays.asList(messageList));

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onIMRecvBarrageMessage(roomID, messageArrayList);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Copies the extra-info array into a list before posting; an empty array gives an empty list.
     */
    public static void onRoomExtraInfoUpdate(final String roomID, final ZegoRoomExtraInfo[] roomExtraInfoList) {

        final ArrayList<ZegoRoomExtraInfo> infoArrayList = new ArrayList<>();
        for (int i = 0; i < roomExtraInfoList.length; i++) {
            infoArrayList.add(roomExtraInfoList[i]);
        }

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomExtraInfoUpdate(roomID, infoArrayList);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Runs synchronously because the caller needs the mixing data as a return value: it returns
     * what the audio mixing handler gives for dataLength, or null when no handler is registered.
     */
    public static ZegoAudioMixingData onAudioMixingCopyData(final int dataLength) {

        ZegoAudioMixingData audioMixingData = null;

        // Reading the static field into a local once means the null check and the call use the
        // same handler even if the field changes between them.
        IZegoAudioMixingHandler iZegoAudioMixingHandler = ZegoExpressEngineInternalImpl.iZegoAudioMixingHandler;
        if (iZegoAudioMixingHandler != null) {
            audioMixingData = iZegoAudioMixingHandler.onAudioMixingCopyData(dataLength);
        }
        return audioMixingData;
    }

    /**
     * The dump-data events share one shape: the error code, and for a stop the dump directory, are
     * posted to the event handler without conversion.
     */
    public static void onStartDumpData(final int errorCode) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onStartDumpData(errorCode);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    public static void onStopDumpData(final int errorCode, final String dumpDir) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onStopDumpData(errorCode, dumpDir);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Carries no data; the listener only learns that a dump was requested.
     */
    public static void onRequestDumpData() {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRequestDumpData();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * dumpDir and takePhoto pass through unchanged to onRequestUploadDumpData.
     */
    public static void onRequestUploadDumpData(final String dumpDir, final boolean takePhoto) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRequestUploadDumpData(dumpDir, takePhoto);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    public static void onUploadDumpData(final int errorCode) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onUploadDumpData(errorCode);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }


    /**
     * Matches the login result to its callback by seq, delivers errorCode with extendedData parsed
     * (empty text becomes "{}" first), and removes the entry whether or not a callback was found.
     */
    public static void onRoomLoginResult(final int seq, final int errorCode, final String extendedData) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                try {
                    // Holding the ZegoExpressEngineInternalImpl class monitor makes the get, the
                    // callback and the remove one step relative to other code that locks the same
                    // monitor; the callback itself runs while the lock is held.
                    synchronized (ZegoExpressEngineInternalImpl.class) {
                        IZegoRoomLoginCallback iZegoRoomLoginCallback = ZegoExpressEngineInternalImpl.sRoomLoginResultHandler.get(seq);
                        if (iZegoRoomLoginCallback != null) {
                            String extendedDataWrap = extendedData;
                            if (extendedDataWrap.isEmpty()) {
                                extendedDataWrap = "{}";
                            }
                            iZegoRoomLoginCallback.onRoomLoginResult(errorCode, getJsonObject(extendedDataWrap));
                        }
                        // Removal is outside the null check, so each seq is consumed by its first
                        // result even when no callback was stored for it.
                        ZegoExpressEngineInternalImpl.sRoomLoginResultHandler.remove(seq);
                    }
                } finally {
                    // Placed in finally so the closing instrumentation call runs even when the
                    // callback or the JSON handling throws.
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        });
    }

    /**
     * Mirrors onRoomLoginResult for logout: same locking, same "{}" substitution, same removal
     * regardless of whether a callback was found.
     */
    public static void onRoomLogoutResult(final int seq, final int errorCode, final String extendedData) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                try {
                    synchronized (ZegoExpressEngineInternalImpl.class) {
                        IZegoRoomLogoutCallback iZegoRoomLogoutCallback = ZegoExpressEngineInternalImpl.sRoomLogoutResultHandler.get(seq);
                        if (iZegoRoomLogoutCallback != null) {
                            String extendedDataWrap = extendedData;
                            if (extendedDataWrap.isEmpty()) {
                                extendedDataWrap = "{}";
                            }
                            iZegoRoomLogoutCallback.onRoomLogoutResult(errorCode, getJsonObject(extendedDataWrap));
                        }
                        ZegoExpressEngineInternalImpl.sRoomLogoutResultHandler.remove(seq);
                    }
                } finally {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        });
    }


    /**
     * Looks up the callback by seq only and removes it after the call; an unknown seq is ignored
     * without touching the map.
     */
    public static void onPublisherUpdateCdnUrlResult(final String streamID, final int errorCode, final int seq) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoPublisherUpdateCdnUrlCallback iZegoPublisherUpdateCdnUrlCallback = ZegoExpressEngineInternalImpl.sPublisherUpdateCDNURLHandler.get(seq);
                if (iZegoPublisherUpdateCdnUrlCallback != null) {
                    iZegoPublisherUpdateCdnUrlCallback.onPublisherUpdateCdnUrlResult(errorCode);
                    ZegoExpressEngineInternalImpl.sPublisherUpdateCDNURLHandler.remove(seq);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Same lookup-call-remove sequence as the CDN URL result, against
     * sPublisherUpdateStreamExtraInfoHandler.
     */
    public static void onPublisherUpdateStreamExtraInfoResult(final int errorCode, final int seq) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoPublisherSetStreamExtraInfoCallback iZegoPublisherSetStreamExtraInfoCallback = ZegoExpressEngineInternalImpl.sPublisherUpdateStreamExtraInfoHandler.get(seq);
                if (iZegoPublisherSetStreamExtraInfoCallback != null) {
                    iZegoPublisherSetStreamExtraInfoCallback.onPublisherSetStreamExtraInfoResult(errorCode);
                    ZegoExpressEngineInternalImpl.sPublisherUpdateStreamExtraInfoHandler.remove(seq);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Locked like the login result, and the entry for seq is removed even when no callback was
     * stored.
     */
    public static void onRoomSetRoomExtraInfoResult(final String roomID, final String key, final int errorCode, final int seq) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                try {
                    synchronized (ZegoExpressEngineInternalImpl.class) {
                        IZegoRoomSetRoomExtraInfoCallback iZegoRoomSetRoomExtraInfoCallback = ZegoExpressEngineInternalImpl.sRoomSetExtraInfoHandler.get(seq);
                        if (iZegoRoomSetRoomExtraInfoCallback != null) {
                            iZegoRoomSetRoomExtraInfoCallback.onRoomSetRoomExtraInfoResult(errorCode);
                        }
                        ZegoExpressEngineInternalImpl.sRoomSetExtraInfoHandler.remove(seq);
                    }
                } finally {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        });
    }


    /**
     * Removes the seq entry unconditionally but without the class lock; messageID is delivered as
     * a string.
     */
    public static void onIMSendBarrageMessageResult(final int seq, final int errorCode, final String messageID) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoIMSendBarrageMessageCallback iZegoIMSendBarrageMessageCallback = ZegoExpressEngineInternalImpl.sIMSendBarrageMessageHandler.get(seq);
                if (iZegoIMSendBarrageMessageCallback != null) {
                    iZegoIMSendBarrageMessageCallback.onIMSendBarrageMessageResult(errorCode, messageID);
                }
                ZegoExpressEngineInternalImpl.sIMSendBarrageMessageHandler.remove(seq);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Locked like the login result; messageID arrives here as a long and is passed through
     * unchanged.
     */
    public static void onIMSendBroadcastMessageResult(final String roomID, final int errorCode, final int seq, final long messageID) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                try {
                    synchronized (ZegoExpressEngineInternalImpl.class) {
                        IZegoIMSendBroadcastMessageCallback iZegoIMSendBroadcastMessageCallback = ZegoExpressEngineInternalImpl.sIMSendBroadcastMessageHandler.get(seq);
                        if (iZegoIMSendBroadcastMessageCallback != null) {
                            iZegoIMSendBroadcastMessageCallback.onIMSendBroadcastMessageResult(errorCode, messageID);
                        }
                        ZegoExpressEngineInternalImpl.sIMSendBroadcastMessageHandler.remove(seq);
                    }
                } finally {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        });
    }

    /**
     * Removes the seq entry after the lookup whether or not a callback was found, without locking.
     */
    public static void onIMSendCustomCommandResult(final String roomID, final int errorCode, final int seq) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoIMSendCustomCommandCallback iZegoIMSendCustomCommandCallback = ZegoExpressEngineInternalImpl.sIMSendCustomCommandHandler.get(seq);
                if (iZegoIMSendCustomCommandCallback != null) {
                    iZegoIMSendCustomCommandCallback.onIMSendCustomCommandResult(errorCode);
                }
                ZegoExpressEngineInternalImpl.sIMSendCustomCommandHandler.remove(seq);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Looks up and removes the callback in sIMSendTransparentMessageHandler by seq,
     * unconditionally and without locking.
     */
    public static void onRoomSendTransparentMessageResult(final String roomID, final int errorCode, final int seq) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoRoomSendTransparentMessageCallback iZegoRoomSendTransparentMessageCallback = ZegoExpressEngineInternalImpl.sIMSendTransparentMessageHandler.get(seq);
                if (iZegoRoomSendTransparentMessageCallback != null) {
                    iZegoRoomSendTransparentMessageCallback.onRoomSendTransparentMessageResult(errorCode);
                }
                ZegoExpressEngineInternalImpl.sIMSendTransparentMessageHandler.remove(seq);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Keyed by stream ID instead of a sequence number, so the result is matched to whatever
     * callback is stored for that stream; the entry is removed only when one is found.
     */
    public static void onPlayerTakeSnapshotResult(final String streamId, final int errorCode, final Bitmap bitmap) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoPlayerTakeSnapshotCallback iZegoPlayerTakeSnapshotCallback = ZegoExpressEngineInternalImpl.sPlayerTakeSnapshotResultHandler.get(streamId);
                if (iZegoPlayerTakeSnapshotCallback != null) {
                    iZegoPlayerTakeSnapshotCallback.onPlayerTakeSnapshotResult(errorCode, bitmap);
                    ZegoExpressEngineInternalImpl.sPlayerTakeSnapshotResultHandler.remove(streamId);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Keyed by the raw channel int, which is not converted to ZegoPublishChannel here; the Bitmap
     * is passed to the callback as received.
     */
    public static void onPublisherTakeSnapshotResult(final int channel, final int errorCode, final Bitmap bitmap) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoPublisherTakeSnapshotCallback iZegoPublisherTakeSnapshotCallback = ZegoExpressEngineInternalImpl.sPublisherTakeSnapshotResultHandler.get(channel);
                if (iZegoPublisherTakeSnapshotCallback != null) {
                    iZegoPublisherTakeSnapshotCallback.onPublisherTakeSnapshotResult(errorCode, bitmap);
                    ZegoExpressEngineInternalImpl.sPublisherTakeSnapshotResultHandler.remove(channel);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Stream ID and error code are forwarded unchanged.
     */
    public static void onPlayerSwitched(final String streamID, final int errorCode) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerSwitched(streamID, errorCode);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Runs on the calling thread without posting. The callback is called first and the field
     * cleared after, so it fires at most once; if onDestroyCompletion throws, the field stays set.
     */
    public static void onEngineUninitUpdate() {
        IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback = ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback;
        if (iZegoDestroyCompletionCallback != null) {
            iZegoDestroyCompletionCallback.onDestroyCompletion();
            ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback = null;
        }
    }

    /**
     * Both ints are mapped with the enums' own lookup methods rather than by ordinal.
     */
    public static void onAudioVADStateUpdate(final int monitorType, final int vadType) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onAudioVADStateUpdate(ZegoAudioVADStableStateMonitorType.getZegoAudioVADStableStateMonitorType(monitorType), ZegoAudioVADType.getZegoAudioVADType(vadType));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Dispatches through ZegoCallbackHelpers with the stream ID only; nothing is converted.
     */
    public static void onPlayerRenderCameraVideoFirstFrame(final String streamID) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerRenderCameraVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Same route as the camera first-frame event, through callOnPlayerRenderVideoFirstFrameMethod.
     */
    public static void onPlayerRenderVideoFirstFrame(final String streamID) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerRenderVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Delivers twice: the sync variant on the calling thread right away, then the regular variant
     * through the handler. Both depend on mUIHandler, since the early return also skips the
     * synchronous call.
     */
    public static void onPlayerRecvVideoFirstFrame(final String streamID) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        if (ZegoExpressEngineInternalImpl.eventHandler != null) {
            ZegoCallbackHelpers.callOnPlayerSyncRecvVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerRecvVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * mediaEvent is an ordinal into ZegoPlayerMediaEvent.values().
     */
    public static void onPlayerMediaEvent(final String streamID, final int mediaEvent) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerMediaEvent(streamID, ZegoPlayerMediaEvent.values()[mediaEvent]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    public static void onPublisherMediaEvent(final int media_event, final int reason, final String streamID) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        // The event is not forwarded to the event handler.
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoEventHandler eventHandler = ZegoExpressEngineInternalImpl.eventHandler;
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * The stream ID is the only data; it is forwarded as is.
     */
    public static void onPlayerRecvAudioFirstFrame(final String streamID) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvAudioFirstFrame(streamID);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Runs on the calling thread with no handler check, so it is delivered even when mUIHandler is
     * null; the byte array is passed as received.
     */
    public static void onPlayerRecvAudioSideInfo(final String streamID, final byte[] data, final int dataLength) {
        if (ZegoExpressEngineInternalImpl.eventHandler != null) {
            ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvAudioSideInfo(streamID, data);
        }
    }

    /**
     * state indexes ZegoPlayerState.values(); extendedData is parsed by getJsonObject without
     * empty-string substitution.
     */
    public static void onPlayerStateUpdate(final String streamID, final int state, final int errorCode,
                                    final String extendedData) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.values()[state], errorCode, getJsonObject(extendedData));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The channel is converted with ZegoPublishChannel.getZegoPublishChannel instead of indexing
     * values(), unlike most channel arguments in this class.
     */
    public static void onPublisherDummyCaptureImagePathError(final int errorCode, final String path, final int zegoPublishChannel) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherDummyCaptureImagePathError(errorCode, path, ZegoPublishChannel.getZegoPublishChannel(zegoPublishChannel));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * codecID is an ordinal into ZegoVideoCodecID.values() and the call goes through
     * ZegoCallbackHelpers.
     */
    public static void onPlayerLowFpsWarning(final int codecID, final String streamID) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerLowFpsWarningMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoVideoCodecID.values()[codecID], streamID);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Both the codec and the channel use the enums' lookup methods rather than ordinals, unlike
     * the player low-FPS event just above.
     */
    public static void onPublisherLowFpsWarning(final int codecID, final int zegoPublishChannel) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherLowFpsWarning(ZegoVideoCodecID.getZegoVideoCodecID(codecID), ZegoPublishChannel.getZegoPublishChannel(zegoPublishChannel));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Width and height pass through to the helper unchanged along with the stream ID.
     */
    public static void onPlayerVideoSizeChanged(final String streamID, final int width, final int height) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerVideoSizeChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID, width, height);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * state is mapped with ZegoSuperResolutionState.getZegoSuperResolutionState; errorCode passes
     * through.
     */
    public static void onPlayerVideoSuperResolutionUpdate(final String streamID, final int state, final int errorCode) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerVideoSuperResolutionUpdate(streamID, ZegoSuperResolutionState.getZegoSuperResolutionState(state), errorCode);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Wraps the content and sender in a new ZegoRoomRecvTransparentMessage before posting; only
     * content and sendUser are set, so any other fields keep that class's defaults.
     */
    public static void onRecvRoomTransparentMessage(final String roomID, final ZegoUser fromUser, final byte[] content) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        ZegoRoomRecvTransparentMessage message = new ZegoRoomRecvTransparentMessage();
        message.content = content;
        message.sendUser = fromUser;

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRecvRoomTransparentMessage(roomID, message);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Builds the list inside the Runnable from the first streamInfoCount entries, so
     * streamInfoCount must not exceed streamList.length. For example a count of 2 with three
     * streams delivers the first two, and a count of 0 delivers an empty list.
     */
    public static void onStreamExtraInfoUpdate(final ZegoStream[] streamList, final int streamInfoCount, final String roomID) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                ArrayList<ZegoStream> streamArrayList = new ArrayList<>();
                for (int i = 0; i < streamInfoCount; i++) {
                    streamArrayList.add(streamList[i]);
                }
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStreamExtraInfoUpdate(roomID, streamArrayList);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * mode is an ordinal into ZegoNetworkMode.values().
     */
    public static void onNetworkModeChanged(final int mode) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onNetworkModeChanged(ZegoNetworkMode.values()[mode]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * type is an ordinal into ZegoNetworkSpeedTestType.values(); the error code is not converted.
     */
    public static void onNetworkSpeedTestError(final int error_code, final int type) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onNetworkSpeedTestError(error_code, ZegoNetworkSpeedTestType.values()[type]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The quality object passes through; only the test type is converted, by ordinal.
     */
    public static void onNetworkSpeedTestQualityUpdate(final ZegoNetworkSpeedTestQuality quality, final int type) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onNetworkSpeedTestQualityUpdate(quality, ZegoNetworkSpeedTestType.values()[type]);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Runs synchronously and only when a custom video render handler is set. It packs the frame
     * facts into a new ZegoVideoEncodedFrameParam and passes the buffers, data length, timestamp
     * and stream ID alongside it unchanged.
     */
    public static void onRemoteVideoFrameEncodedData(ByteBuffer buffers, int dataLen, int format, boolean isKeyFrame, int width, int height, ByteBuffer SEIData, int SEIDataLength, final long referenceTimeMillisecond, String streamID) {

        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoEncodedFrameParam param = new ZegoVideoEncodedFrameParam();
            param.isKeyFrame = isKeyFrame;
            param.format = ZegoVideoEncodedFrameFormat.getZegoVideoEncodedFrameFormat(format);
            param.width = width;
            param.height = height;
            param.SEIData = SEIData;
            param.SEIDataLength = SEIDataLength;

            ZegoCallbackHelpers.callCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler, buffers, dataLen, param, referenceTimeMillisecond, streamID);
        }
    }

    /**
     * Copies each stride into param.strides by index, so strides.length must not exceed the length
     * of that array; three strides fill indices 0 to 2. The pixel format is an ordinal into
     * ZegoVideoFrameFormat.values().
     */
    public static void onCustomVideoRenderRemoteFrameData(ByteBuffer[] buffers, int[] dataLen, int[] strides, int width, int height, int videoPixelFormat, String streamID) {

        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoFrameParam param = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; i++) {
                param.strides[i] = strides[i];
            }
            param.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            param.width = width;
            param.height = height;
            ZegoCallbackHelpers.callCustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler, buffers, dataLen, param, streamID);
        }

    }

    /**
     * Builds the frame parameters the same way as for remote frames; the flip mode and channel are
     * ordinals into their enums' values() arrays, and delivery is synchronous.
     */
    public static void onCustomVideoRenderCapturedFrameData(ByteBuffer[] buffers, int[] dataLen, int[] strides, int width, int height, int videoPixelFormat, int videoFlipMode, int zegoPublishChannel) {

        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoFrameParam param = new ZegoVideoFrameParam();
            for (int i = 0; i < strides.length; i++) {
                param.strides[i] = strides[i];
            }
            param.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            param.width = width;
            param.height = height;
            ZegoCallbackHelpers.callCustomVideoRenderOnCapturedVideoFrameRawDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler, buffers, dataLen, param, ZegoVideoFlipMode.values()[videoFlipMode], ZegoPublishChannel.values()[zegoPublishChannel]);
        }

    }

    /**
     * Synchronous, so the handler works on the buffer while the caller waits; the buffer and param
     * are passed through as received.
     */
    public static void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, double timestamp) {

        IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (iZegoCustomAudioProcessHandler != null) {
            iZegoCustomAudioProcessHandler.onProcessCapturedAudioData(data, dataLength, param, timestamp);
        }
    }

    /**
     * Same synchronous pass-through as the captured-audio hook, with the stream ID added.
     */
    public static void onProcessRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, String streamID, double timestamp) {
        IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (iZegoCustomAudioProcessHandler != null) {
            iZegoCustomAudioProcessHandler.onProcessRemoteAudioData(data, dataLength, param, streamID, timestamp);
        }
    }

    /**
     * Unlike the other posted events this one is never dropped for lack of mUIHandler; it falls
     * back to a Handler on the main Looper.
     */
    public static void onApiCalledResult(final int errorCode, final String funcName, final String msg) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            // The fallback Handler is not stored, so each call made while mUIHandler is null
            // builds its own.
            handler = new Handler(Looper.getMainLooper());
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // apiCalledEventHandler is separate from eventHandler and read once into a local,
                // so the check and the call use the same reference.
                IZegoApiCalledEventHandler apiCalledEventHandler = ZegoExpressEngineInternalImpl.apiCalledEventHandler;
                if (apiCalledEventHandler != null) {
                    apiCalledEventHandler.onApiCalledResult(errorCode, funcName, msg);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Synchronous; builds a new ZegoAudioFrameParam from the raw rate and channel count through
     * the enums' lookup methods, then passes the buffer as received.
     */
    public static void onPlaybackAudioData(ByteBuffer data, int dataLength, int sampleRate, int numChannels) {
        IZegoAudioDataHandler iZegoAudioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler;
        if (iZegoAudioDataHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(numChannels);
            iZegoAudioDataHandler.onPlaybackAudioData(data, dataLength, param);
        }
    }

    /**
     * Synchronous pass-through to the custom audio process handler; the param object arrives
     * ready-made, unlike the audio data handler hooks.
     */
    public static void onProcessPlaybackAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, double timestamp) {
        IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (iZegoCustomAudioProcessHandler != null) {
            iZegoCustomAudioProcessHandler.onProcessPlaybackAudioData(data, dataLength, param, timestamp);
        }
    }

    /**
     * Same frame-param construction as the playback hook, with the stream ID passed after the
     * param.
     */
    public static void onPlayerAudioData(ByteBuffer data, int dataLength, String streamID, int sampleRate, int numChannels) {
        IZegoAudioDataHandler iZegoAudioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler;
        if (iZegoAudioDataHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(numChannels);
            iZegoAudioDataHandler.onPlayerAudioData(data, dataLength, param, streamID);
        }
    }

    /**
     * Same frame-param construction as the playback hook, delivered as captured audio.
     */
    public static void onCapturedAudioData(ByteBuffer data, int dataLength, int sampleRate, int numChannels) {
        IZegoAudioDataHandler iZegoAudioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler;
        if (iZegoAudioDataHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(numChannels);
            iZegoAudioDataHandler.onCapturedAudioData(data, dataLength, param);
        }
    }

    /**
     * Synchronous pass-through with a ready-made param, delivered to the after-headphone-monitor
     * hook.
     */
    public static void onProcessCapturedAudioDataAfterUsedHeadphoneMonitor(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, double timestamp) {
        IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (iZegoCustomAudioProcessHandler != null) {
            iZegoCustomAudioProcessHandler.onProcessCapturedAudioDataAfterUsedHeadphoneMonitor(data, dataLength, param, timestamp);
        }
    }

    /**
     * Same frame-param construction as the playback hook, delivered as mixed audio.
     */
    public static void onMixedAudioData(ByteBuffer data, int dataLength, int sampleRate, int numChannels) {
        IZegoAudioDataHandler iZegoAudioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler;
        if (iZegoAudioDataHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(numChannels);
            iZegoAudioDataHandler.onMixedAudioData(data, dataLength, param);
        }
    }

    /**
     * Builds its own frame param from the raw rate and channel count even though it targets the
     * custom audio process handler, whose other hooks receive a ready-made param.
     */
    public static void onBeforeAudioPrepAudioData(ByteBuffer data, int dataLength, int sampleRate, int numChannels) {
        IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (iZegoCustomAudioProcessHandler != null) {
            ZegoAudioFrameParam param = new ZegoAudioFrameParam();
            param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            param.channel = ZegoAudioChannel.getZegoAudioChannel(numChannels);
            iZegoCustomAudioProcessHandler.onBeforeAudioPrepAudioData(data, dataLength, param);
        }
    }

    /**
     * Synchronous pass-through without a timestamp.
     */
    public static void onAlignedAudioAuxData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler;
        if (iZegoCustomAudioProcessHandler != null) {
            iZegoCustomAudioProcessHandler.onAlignedAudioAuxData(data, dataLength, param);
        }
    }

    /**
     * Synchronous; the texture ID and size pass through and the channel is an ordinal into
     * ZegoPublishChannel.values().
     */
    public static void onCapturedUnprocessedTextureData(int textureID, int width, int height, final long referenceTimeMillisecond, int zegoPublishChannel) {

        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.onCapturedUnprocessedTextureData(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.values()[zegoPublishChannel]);
        }
    }

    /**
     * Synchronous; dataLength is an int array, one length per plane, passed through with the
     * ready-made frame param.
     */
    public static void onCapturedUnprocessedRawData(ByteBuffer data, int[] dataLength, ZegoVideoFrameParam param, final long referenceTimeMillisecond, int zegoPublishChannel) {

        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.onCapturedUnprocessedRawData(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, data, dataLength, param, referenceTimeMillisecond, ZegoPublishChannel.values()[zegoPublishChannel]);
        }

    }

    /**
     * The channel goes through ZegoPublishChannel.getZegoPublishChannel, unlike the frame hooks
     * that index values().
     */
    public static void onCustomVideoProcessStart(int zegoPublishChannel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.callCustomVideoProcessOnStartMethod(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, ZegoPublishChannel.getZegoPublishChannel(zegoPublishChannel));
        }
    }

    /**
     * Mirrors the start hook: synchronous, with the same channel lookup.
     */
    public static void onCustomVideoProcessStop(final int zegoPublishChannel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler != null) {
            ZegoCallbackHelpers.callCustomVideoProcessOnStopMethod(ZegoExpressEngineInternalImpl.mCustomVideoProcessHandler, ZegoPublishChannel.getZegoPublishChannel(zegoPublishChannel));
        }
    }

    /**
     * Builds a fresh ZegoDataRecordConfig per event with only filePath and recordType filled in,
     * then maps state and channel with the enums' lookup methods.
     */
    public static void onCapturedDataRecordStateUpdate(final int state, final int errorCode, final String filePath, final int recordType, final int zegoPublishChannel) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoDataRecordEventHandler iZegoDataRecordEventHandler = ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler;
                if (iZegoDataRecordEventHandler != null) {
                    ZegoDataRecordConfig config = new ZegoDataRecordConfig();
                    config.filePath = filePath;
                    config.recordType = ZegoDataRecordType.getZegoDataRecordType(recordType);
                    iZegoDataRecordEventHandler.onCapturedDataRecordStateUpdate(ZegoDataRecordState.getZegoDataRecordState(state), errorCode, config, ZegoPublishChannel.getZegoPublishChannel(zegoPublishChannel));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Packs duration, file size and quality into a new ZegoDataRecordProgress and rebuilds the
     * same partial config as the state event.
     */
    public static void onCapturedDataRecordProgressUpdate(final long duration, final long currentFileSize, final ZegoPublishStreamQuality quality, final String filePath, final int recordType, final int zegoPublishChannel) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoDataRecordEventHandler iZegoDataRecordEventHandler = ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler;
                if (iZegoDataRecordEventHandler != null) {
                    ZegoDataRecordProgress progress = new ZegoDataRecordProgress();
                    progress.currentFileSize = currentFileSize;
                    progress.duration = duration;
                    progress.quality = quality;
                    ZegoDataRecordConfig config = new ZegoDataRecordConfig();
                    config.filePath = filePath;
                    config.recordType = ZegoDataRecordType.getZegoDataRecordType(recordType);
                    iZegoDataRecordEventHandler.onCapturedDataRecordProgressUpdate(progress, config, ZegoPublishChannel.getZegoPublishChannel(zegoPublishChannel));
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Goes to the custom video capture handler rather than eventHandler, and marks capture as
     * running.
     */
    public static void onEncodedDataTrafficControl(final int width, final int height, final int fps, final int bitrate, final int zegoPublishChannel) {

        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null) {
                    ZegoCallbackHelpers.callCustomVideoCaptureOnEncodedDataTrafficControlMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler, width, height, fps, bitrate, ZegoPublishChannel.getZegoPublishChannel(zegoPublishChannel));
                    // Setting the flag here as well as in onCustomVideoCaptureWillStart means a
                    // later onCustomVideoCaptureWillStop delivers onStop even if no start event
                    // was seen.
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = true;
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }

        });
    }

    /**
     * Calls onStop only when isCustomVideoCapturing is set, then clears it, so a second stop in a
     * row is ignored until another start or traffic-control event.
     */
    public static void onCustomVideoCaptureWillStop(final int zegoPublishChannel) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null) {
                    if (ZegoExpressEngineInternalImpl.isCustomVideoCapturing) {
                        // The channel here is an ordinal into ZegoPublishChannel.values(), while
                        // the start and traffic-control events use getZegoPublishChannel.
                        ZegoCallbackHelpers.callCustomVideoCaptureOnStopMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                        ZegoExpressEngineInternalImpl.isCustomVideoCapturing = false;
                    }
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Package-private, unlike the other entry points. It sets isCustomVideoCapturing after calling
     * onStart, which is what later lets onCustomVideoCaptureWillStop deliver onStop.
     */
    static void onCustomVideoCaptureWillStart(final int zegoPublishChannel) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null) {

                    ZegoCallbackHelpers.callCustomVideoCaptureOnStartMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler, ZegoPublishChannel.getZegoPublishChannel(zegoPublishChannel));
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = true;

                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The count passes through unchanged with the room ID.
     */
    public static void onRoomOnlineUserCountUpdate(final String roomID, final int count) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomOnlineUserCountUpdate(roomID, count);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Parses extendedData with getJsonObject before calling the start callback; the seq entry is
     * removed whether or not a callback was found, without locking.
     */
    public static void onMixerStartResult(final int seq, final int errorCode, final String extendedData) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoMixerStartCallback iZegoMixerStartCallback = ZegoExpressEngineInternalImpl.sMixerStartResultHandler.get(seq);
                if (iZegoMixerStartCallback != null) {
                    iZegoMixerStartCallback.onMixerStartResult(errorCode, getJsonObject(extendedData));
                }
                ZegoExpressEngineInternalImpl.sMixerStartResultHandler.remove(seq);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Same unconditional removal as the mixer start result.
     */
    public static void onMixerStopResult(final int seq, final int errorCode) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoMixerStopCallback iZegoMixerStopCallback = ZegoExpressEngineInternalImpl.sMixerStopResultHandler.get(seq);
                if (iZegoMixerStopCallback != null) {
                    iZegoMixerStopCallback.onMixerStopResult(errorCode);
                }
                ZegoExpressEngineInternalImpl.sMixerStopResultHandler.remove(seq);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Removes the seq entry only when a callback was found, as with the connectivity test.
     */
    public static void onNetworkProbeResultCallback(final int seq, final int errorCode, final ZegoNetworkProbeResult result) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoNetworkProbeResultCallback iZegoNetworkProbeResultCallback = ZegoExpressEngineInternalImpl.sNetworkProbeResultHandler.get(seq);
                if (iZegoNetworkProbeResultCallback != null) {
                    iZegoNetworkProbeResultCallback.onNetworkProbeResult(errorCode, result);
                    ZegoExpressEngineInternalImpl.sNetworkProbeResultHandler.remove(seq);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Same lookup-call-remove pattern, against sUploadLogResultHandler.
     */
    public static void onUploadLogResultCallback(final int seq, final int errorCode) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoUploadLogResultCallback iZegoUploadLogResultCallback = ZegoExpressEngineInternalImpl.sUploadLogResultHandler.get(seq);
                if (iZegoUploadLogResultCallback != null) {
                    iZegoUploadLogResultCallback.onUploadLogResult(errorCode);
                    ZegoExpressEngineInternalImpl.sUploadLogResultHandler.remove(seq);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * state is an ordinal into ZegoObjectSegmentationState.values(), while channel is mapped by
     * getZegoPublishChannel.
     */
    public static void onVideoObjectSegmentationStateChanged(final int state, final int channel, final int errorCode) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // Reading eventHandler into a local means the null check and the call use one
                // reference, unlike the methods above that read the static field twice.
                IZegoEventHandler eventHandler = ZegoExpressEngineInternalImpl.eventHandler;
                if (eventHandler != null) {
                    eventHandler.onVideoObjectSegmentationStateChanged(ZegoObjectSegmentationState.values()[state], ZegoPublishChannel.getZegoPublishChannel(channel), errorCode);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The status object is forwarded unchanged through the same local-copy pattern.
     */
    public static void onPerformanceStatusUpdate(final ZegoPerformanceStatus status) {
        Handler handler = ZegoExpressEngineInternalImpl.mUIHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                IZegoEventHandler eventHandler = ZegoExpressEngineInternalImpl.eventHandler;
                if (eventHandler != null) {
                    eventHandler.onPerformanceStatusUpdate(status);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

}
