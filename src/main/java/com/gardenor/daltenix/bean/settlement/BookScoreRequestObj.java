/*
 * One practice entry in a score request, naming the book, round, knowledge item, course package,
 * recording path and score.
 */
package com.gardenor.daltenix.bean.settlement;

import com.gardenor.raccoon.common.bean.RaccoonBean;

public class BookScoreRequestObj extends RaccoonBean {
    public String picture_book_id;
    public String picture_book_round_id;
    public String picture_book_round_kg_id;
    public String kg_type;
    public String course_package_id;
    public boolean completed = false;
    public String file_path;
    public int score;
    /**
     * Starts at -1, so an entry whose position is never set stays distinguishable from position 0.
     */
    public int item_position = -1;
}
