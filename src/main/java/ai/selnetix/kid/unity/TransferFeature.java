/*
 * Turns a feature-config JSON response into a FeatureRsp, which getFeatureRsp returns only after
 * parseRes has run; before that, or after a null response, it returns null.
 */
package ai.selnetix.kid.unity;

import ai.selnetix.kid.data.FeatureRsp;

import app.api.ResParser;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferFeature implements ResParser {

    private FeatureRsp mFeatureRsp;

    public FeatureRsp getFeatureRsp() {
        return mFeatureRsp;
    }

    @Override
    public void parseRes(JSONObject response) throws JSONException {
        if (response == null) return ;
        mFeatureRsp = new FeatureRsp();
        // optInt yields 0 for any absent or non-numeric key, so missing fields read as 0 instead
        // of failing.
        mFeatureRsp.setDiscard_ms(response.optInt("discard_ms"));
        mFeatureRsp.setNo_echo(response.optInt("no_echo"));
        mFeatureRsp.setSkip_lv(response.optInt("skip_lv"));

        JSONObject custom_dict = response.optJSONObject("custom_dict");

        // The dictionary bean is attached even when custom_dict is absent, so callers get an empty
        // bean and not a null one.
        FeatureRsp.CustomDictBean customDictBean = new FeatureRsp.CustomDictBean();
        if (custom_dict != null) {
            customDictBean.setNo_face(custom_dict.optInt("no_face"));
        }
        mFeatureRsp.setCustom_dict(customDictBean);
    }
}
