package com.gardenor.community.data;

import java.util.List;

/**
 * The new messages answered by /MessageBox/pullMsg, mapped by fastjson.
 */
public class InnerMessageResp {
    private List<InnerMessageBean> list;

    public List<InnerMessageBean> getList() {
        return list;
    }

    public void setList(List<InnerMessageBean> list) {
        this.list = list;
    }
}
