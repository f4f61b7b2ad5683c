package ai.selnetix.kid.data;

/**
 * Asks for the awards of a lesson schedule.
 */
public class AwardsReq {

    private String schedule_id;

    public AwardsReq() {
    }

    public AwardsReq(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }
}
