/*
 * Fastjson fills the status code and tip key from "status" and "tip_msg_key".
 */
package studyplan;

import com.alibaba.fastjson.annotation.JSONField;

public class StatusTip {

    @JSONField(name = "status")
    public int status;

    @JSONField(name = "tip_msg_key")
    public String tipMessageKey;
}
