/*
 * Request body for one round: round type, completion flag, owner, item position and the list of
 * practice entries.
 */
package com.gardenor.daltenix.bean.settlement;

import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

public class BookScoreRequestListObj extends RaccoonBean {
    public String round_type;
    public boolean completed;
    public String belong_to;
    public int item_position;
    public List<BookScoreRequestObj> practice_data;
}
