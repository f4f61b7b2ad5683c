/*
 * Maps a login JSON response into the LoginRsp held by this object, filling its child and user
 * beans from the nested objects of the same names, and the created flag from the top level.
 */
package ai.selnetix.kid.unity;

import ai.selnetix.kid.data.LoginRsp;

import app.api.ResParser;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferLoginBean implements ResParser {

    /**
     * Created once with the parser object. Each parseRes call replaces its child and user beans.
     */
    LoginRsp loginRsp = new LoginRsp();

    public LoginRsp getLoginRsp() {
        return loginRsp;
    }

    @Override
    public void parseRes(JSONObject response) throws JSONException {

        LoginRsp.ChildBean childBean = new LoginRsp.ChildBean();
        // child and user must both be present. optJSONObject returns null for a missing key, and
        // the next read on it then throws NullPointerException.
        JSONObject child = response.optJSONObject("child");
        childBean.setSchool_age(child.optString("school_age"));
        childBean.setName(child.optString("name"));
        childBean.setLevel(child.optInt("level"));
        childBean.setGender(child.optString("gender"));
        // getString throws JSONException when updated_time is absent, and that exception leaves
        // parseRes. The other keys fall back to an empty string or 0.
        childBean.setUpdated_time(child.getString("updated_time"));
        childBean.setParent_id(child.optString("parent_id"));
        childBean.setBirthday(child.optInt("birthday"));
        childBean.setAvatar(child.optString("avatar"));
        childBean.setEnglish_name(child.optString("english_name"));
        childBean.setCreated_time(child.optString("created_time"));
        childBean.setId(child.optString("id"));
        loginRsp.setChild(childBean);

        loginRsp.setCreated(response.optBoolean("created"));


        LoginRsp.UserBean userBean = new LoginRsp.UserBean();

        JSONObject user = response.optJSONObject("user");
        // These numeric user fields become 0 when absent or non-numeric.
        userBean.setGkidno(user.optInt("gkidno"));
        userBean.setGilly_coin_num(user.optInt("gilly_coin_num"));
        userBean.setName(user.optString("name"));
        userBean.setWechat_open_id(user.optString("wechat_open_id"));
        userBean.setUnion_id(user.optString("union_id"));
        userBean.setPhone(user.optString("phone"));
        userBean.setToken(user.optString("token"));
        userBean.setIdfa(user.optString("idfa"));
        userBean.setCreated_time(user.optString("created_time"));
        userBean.setUpdated_time(user.optString("updated_time"));
        userBean.setId(user.optString("id"));
        loginRsp.setUser(userBean);
    }

}
