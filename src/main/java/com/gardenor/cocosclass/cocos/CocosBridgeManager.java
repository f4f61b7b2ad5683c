/*
 * Relays string messages between the Cocos JavaScript runtime and native listeners. cocosToNative
 * is the entry for messages from the script side: it logs each one and posts delivery to the main
 * thread, where every registered listener receives the same type and data. nativeToCocos goes the
 * other way. It builds a call to window.onNativeMessage and evaluates it on the GL thread, using
 * the helpers to quote the type as a single-quoted JS literal and to wrap non-null, non-empty data
 * in JSON.parse.
 */
package com.gardenor.cocosclass.cocos;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.gardenor.basiclib.common.utils.AppLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosBridgeManager {
    private static final String TAG = "CocosBridgeManager";
    // A screen removes its listener while a message is handed out (the Cocos side's exit ends the
    // screen from its listener), so delivery walks a snapshot of the list
    private static final List<CocosMessageListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread calls
     * cocosToNative.
     */
    private static final Handler mUIHandler = new Handler(Looper.getMainLooper());

    public static void addListener(CocosMessageListener listener) {
        // The contains check keeps a listener from being registered twice, which would make it
        // receive every message twice.
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public static void removeListener(CocosMessageListener listener) {
        listeners.remove(listener);
    }

    public static void cocosToNative(final String type, final String data) {
        Log.d(TAG, "cocosToNative type="+type+", data="+data);
        // ✅ 保证 UI 线程执行 onCocosReceived
        AppLogger.logCocos("" + "cocosToNative type="+type+", data="+data);
        // The list is read when the posted task runs, not when it is posted, so a listener added
        // in between still gets this message.
        mUIHandler.post(() -> {
            for (CocosMessageListener l : listeners) {
                l.onCocosReceived(type, data);
            }
        });
    }


    public static void nativeToCocos(String type, String data) {
        // Without a Cocos activity the message is only logged and dropped; it is not held for
        // later.
        if(Cocos2dxHelper.getActivity() == null){
            Log.d(TAG, "Cocos2dxHelper.getActivity() == null");
            return;
        }
        AppLogger.logCocos("" + "nativeToCocos type="+type+", data="+data);
        Cocos2dxHelper.runOnGLThread(()->{
            // Example: type "a" with data {"x":1} becomes window.onNativeMessage('a',
            // JSON.parse('{\"x\":1}')), and a null type becomes the string 'null'.
            String jsStr = String.format("window.onNativeMessage(%s, %s)",
                    quoteJs(String.valueOf(type)), toJsonExpression(data));
            Log.d(TAG, "nativeToCocos type="+type+", jsStr="+jsStr);
            Cocos2dxJavascriptJavaBridge.evalString(jsStr);
        });

    }

    private static String toJsonExpression(String data) {
        // Null data becomes the JS null literal rather than a quoted string.
        if (data == null) {
            return "null";
        }
        if (data.isEmpty()) {
            return "";
        }
        return "JSON.parse(" + quoteJs(data) + ")";
    }

    private static String quoteJs(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('\'');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('\'');
        return sb.toString();
    }
}
