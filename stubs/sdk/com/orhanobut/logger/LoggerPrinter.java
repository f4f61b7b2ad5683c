// Stand-in for the Logger library (com.orhanobut:logger) in the variant the ACME and ASR engines were
// built against: a public LoggerPrinter and a CSV strategy that takes a folder and a file prefix.
// Replaces logger 2.2.0 (package-private printer, no folder or prefix) on the class path.
package com.orhanobut.logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/** Formats a message and hands it to every adapter that takes its priority. */
public class LoggerPrinter {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    private static final int JSON_INDENT = 2;

    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<LogAdapter> logAdapters = new ArrayList<>();

    public LoggerPrinter() {
    }

    /** A tag for the next message on this thread only. */
    public LoggerPrinter t(String tag) {
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    public void d(String message, Object... args) {
        log(DEBUG, null, message, args);
    }

    public void d(Object object) {
        log(DEBUG, null, toText(object));
    }

    public void e(String message, Object... args) {
        e(null, message, args);
    }

    public void e(Throwable throwable, String message, Object... args) {
        log(ERROR, throwable, message, args);
    }

    public void w(String message, Object... args) {
        log(WARN, null, message, args);
    }

    public void i(String message, Object... args) {
        log(INFO, null, message, args);
    }

    public void v(String message, Object... args) {
        log(VERBOSE, null, message, args);
    }

    public void wtf(String message, Object... args) {
        log(ASSERT, null, message, args);
    }

    public void json(String json) {
        // Whitespace-only text counts as empty here and is logged at DEBUG. The library checks
        // only for null or zero length, so it would report it as invalid JSON.
        if (json == null || json.trim().isEmpty()) {
            d("Empty/Null json content");
            return;
        }
        try {
            String text = json.trim();
            if (text.startsWith("{")) {
                d(new JSONObject(text).toString(JSON_INDENT));
            } else if (text.startsWith("[")) {
                d(new JSONArray(text).toString(JSON_INDENT));
            } else {
                e("Invalid Json");
            }
        } catch (JSONException e) {
            e("Invalid Json");
        }
    }

    public void xml(String xml) {
        // As in json, whitespace-only text counts as empty here, while the library checks only for
        // null or zero length.
        if (xml == null || xml.trim().isEmpty()) {
            d("Empty/Null xml content");
            return;
        }
        try {
            Source xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            d(xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
        } catch (TransformerException e) {
            e("Invalid xml");
        }
    }

    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null) {
            message = (message == null ? "" : message + " : ") + android.util.Log.getStackTraceString(throwable);
        }
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    public void clearLogAdapters() {
        synchronized (this) {
            logAdapters.clear();
        }
    }

    public void addAdapter(LogAdapter adapter) {
        synchronized (this) {
            // A null adapter is accepted here, where the library rejects it with a
            // NullPointerException.
            logAdapters.add(adapter);
        }
    }

    private synchronized void log(int priority, Throwable throwable, String msg, Object... args) {
        String tag = localTag.get();
        localTag.remove();
        // A null msg is allowed here and ends up as the empty-message text or the stack trace
        // alone, while the library throws NullPointerException on a null msg.
        String message = msg == null ? null : (args == null || args.length == 0 ? msg : String.format(msg, args));
        log(priority, tag, message, throwable);
    }

    private static String toText(Object object) {
        if (object == null) {
            return "null";
        }
        if (!object.getClass().isArray()) {
            return object.toString();
        }
        if (object instanceof Object[]) {
            return Arrays.deepToString((Object[]) object);
        }
        if (object instanceof int[]) {
            return Arrays.toString((int[]) object);
        }
        if (object instanceof long[]) {
            return Arrays.toString((long[]) object);
        }
        if (object instanceof byte[]) {
            return Arrays.toString((byte[]) object);
        }
        if (object instanceof boolean[]) {
            return Arrays.toString((boolean[]) object);
        }
        if (object instanceof float[]) {
            return Arrays.toString((float[]) object);
        }
        if (object instanceof double[]) {
            return Arrays.toString((double[]) object);
        }
        if (object instanceof short[]) {
            return Arrays.toString((short[]) object);
        }
        if (object instanceof char[]) {
            return Arrays.toString((char[]) object);
        }
        return "Couldn't find a correct type for the object";
    }
}
