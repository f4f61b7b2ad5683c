package com.gardenor.asr;

import org.json.JSONArray;
import org.json.JSONObject;

import com.gardenor.asr.util.ASRLogger;

/**
 * Reads an engine result into the JSON the app reads: refText, overall, fluency, integrity and
 * "words" (one {word, score} per reference word), plus the engine's own text as rawText when
 * asked for.
 */
class ASRResultParser {

    private boolean showRawText;
    private int overall;

    void setShowRawText(boolean showRawText) {
        this.showRawText = showRawText;
    }

    /** The overall score of the last parsed result, 0 when it could not be read. */
    int getOverall() {
        return overall;
    }

    String parse(int type, String json) {
        overall = 0;
        try {
            JSONObject in = new JSONObject(json);
            JSONObject result = in.optJSONObject("result");
            JSONObject out = new JSONObject();
            out.put("type", type);
            out.put("refText", in.optString("refText"));
            JSONArray words = new JSONArray();
            if (result != null) {
                overall = result.optInt("overall");
                out.put("fluency", result.optInt("fluency"));
                out.put("integrity", result.optInt("integrity"));
                JSONArray details = result.optJSONArray("details");
                for (int i = 0; details != null && i < details.length(); i++) {
                    JSONObject d = details.optJSONObject(i);
                    if (d == null) {
                        continue;
                    }
                    JSONObject w = new JSONObject();
                    w.put("word", d.has("word") ? d.optString("word") : d.optString("char"));
                    w.put("score", d.has("score") ? d.optInt("score") : d.optInt("overall"));
                    words.put(w);
                }
            }
            out.put("overall", overall);
            out.put("words", words);
            if (showRawText) {
                out.put("rawText", json);
            }
            return out.toString();
        } catch (Exception e) {
            ASRLogger.e(e, "ASRResultParser.parse");
            return "";
        }
    }
}
