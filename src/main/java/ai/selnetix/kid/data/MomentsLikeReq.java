/*
 * Carries the body that MomentsService sends to both momentsLike and momentsDislike: a moment id
 * and an int type. It can be set through the two-argument constructor or through the setters.
 */
package ai.selnetix.kid.data;

/**
 * A like or dislike of a moment.
 */
public class MomentsLikeReq {

    private String moment_id;
    private int type;

    public MomentsLikeReq() {
    }

    public MomentsLikeReq(String moment_id, int type) {
        this.moment_id = moment_id;
        this.type = type;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
