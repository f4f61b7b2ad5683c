/*
 * Asks for one page of a moment's details by moment id, page number and page capacity, set either
 * through the three-argument constructor or field by field. Unset ints read as 0, and nothing
 * checks the ranges of page or capacity.
 */
package ai.selnetix.kid.data;

/**
 * A page of a moment's details.
 */
public class MomentsInfoReq {

    private String moment_id;
    private int page;
    private int capacity;

    public MomentsInfoReq() {
    }

    public MomentsInfoReq(String moment_id, int page, int capacity) {
        this.moment_id = moment_id;
        this.page = page;
        this.capacity = capacity;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
