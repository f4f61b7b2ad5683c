/*
 * Body for opening a group buy that names the plan by both id and code; the no-arg constructor
 * leaves both null for setters.
 */
package ai.selnetix.kid.data;

/**
 * Opens a group buy of a plan.
 */
public class CreateGroupBuyReq {

    private String plan_id;
    private String plan_code;

    public CreateGroupBuyReq() {
    }

    /**
     * Both are Strings: plan_id comes first, plan_code second.
     */
    public CreateGroupBuyReq(String plan_id, String plan_code) {
        this.plan_id = plan_id;
        this.plan_code = plan_code;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getPlan_code() {
        return plan_code;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }
}
