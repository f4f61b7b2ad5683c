package com.gardenor.bespoke.bean;

/**
 * One textbook (or textbook level) in the textbook choice.
 */
public class JiaocaiBean {

    public String jcID = "";
    public String jcName = "";
    public String jcNameCn = "";
    public String courseNameEn = "";
    /** "y" when the textbook has a further level to pick from. */
    public String isNext = "";
    /** Name shown instead of jcName when not blank. */
    public String displayName;
    public boolean topNew;
    public boolean appoint;
    public boolean finish;
    /** 1 when lessons of this textbook can be taken in the H5 classroom. */
    public int supportH5;
    /** Shown when moving from an H5 textbook to one without H5. */
    public String updateTips;
    /** Shown when moving from a textbook without H5 to an H5 one. */
    public String updatePdfTips;
    /** 1 for a Level K textbook. */
    public int isLevelK;
    public String levelKTips;
    /** The message of the change dialog, set by {@link #checkNeedShowDialog}. */
    public String dialogMessage;

    /**
     * Whether changing from a textbook with the given H5 support to this one needs the
     * change-material dialog: it does when the H5 support differs. Sets {@link #dialogMessage}.
     */
    public boolean checkNeedShowDialog(int originSupportH5) {
        if (originSupportH5 == supportH5) {
            return false;
        }
        dialogMessage = originSupportH5 == 1 ? updateTips : updatePdfTips;
        return true;
    }

    /**
     * A Level K teacher can teach Level K textbooks only: any other textbook gets the Level K tip.
     */
    public boolean canShowLevelKDialog(int isLevelKTeacher) {
        return isLevelKTeacher == 1 && isLevelK != 1;
    }

    public String getJcID() {
        return jcID;
    }

    public void setJcID(String jcID) {
        this.jcID = jcID;
    }

    public String getJcName() {
        return jcName;
    }

    public void setJcName(String jcName) {
        this.jcName = jcName;
    }

    public String getJcNameCn() {
        return jcNameCn;
    }

    public void setJcNameCn(String jcNameCn) {
        this.jcNameCn = jcNameCn;
    }

    public String getCourseNameEn() {
        return courseNameEn;
    }

    public void setCourseNameEn(String courseNameEn) {
        this.courseNameEn = courseNameEn;
    }

    public String getIsNext() {
        return isNext;
    }

    public void setIsNext(String isNext) {
        this.isNext = isNext;
    }
}
