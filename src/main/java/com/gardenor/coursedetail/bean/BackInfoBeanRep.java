/*
 * Holds one scoring reply: an end marker, the overall score, a tip id, fluency and per-item
 * details, plus the sentence it belongs to, word arrays and a record id. The getters and setters
 * cover only the five constructor values, and toString prints those five but not the sentence, the
 * words or the record id.
 */
package com.gardenor.coursedetail.bean;

import java.util.ArrayList;
import java.util.List;

public class BackInfoBeanRep {
    public int eof;
    public int overall;
    public int tipId;
    public BackInfoFluencyBean fluency;
    public ArrayList<BackInfoDetailsBean> Details;

    public ConversationBean conversationBean;       // 标记是哪个句子
    public List<String[]> words;

    public byte[] recordId;

    public BackInfoBeanRep() {
        super();
    }

    /**
     * Leaves conversationBean, words and recordId null; those fields are set directly.
     */
    public BackInfoBeanRep(int eof, int overall, int tipId, BackInfoFluencyBean fluency, ArrayList<BackInfoDetailsBean> details) {
        this.eof = eof;
        this.overall = overall;
        this.tipId = tipId;
        this.fluency = fluency;
        Details = details;
    }

    public ArrayList<BackInfoDetailsBean> getDetails() {
        return Details;
    }

    public int getEof() {
        return eof;
    }

    public BackInfoFluencyBean getFluency() {
        return fluency;
    }

    public int getOverall() {
        return overall;
    }

    public int getTipId() {
        return tipId;
    }

    public void setDetails(ArrayList<BackInfoDetailsBean> details) {
        Details = details;
    }

    public void setEof(int eof) {
        this.eof = eof;
    }

    public void setFluency(BackInfoFluencyBean fluency) {
        this.fluency = fluency;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public void setTipId(int tipId) {
        this.tipId = tipId;
    }

    /**
     * The output is labelled BackInfoBean rather than with the class name, and the nested fluency
     * and details appear through their own toString.
     */
    @Override
    public String toString() {
        return "BackInfoBean [eof=" + eof + ", overall=" + overall
                + ", tipId=" + tipId + ", fluency=" + fluency + ", Details="
                + Details + "]";
    }


}
