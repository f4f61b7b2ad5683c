/*
 * Progress on a book list: unlock_position and current_position are ints that read as 0 when
 * missing, and complete_books and complete_games are string lists that stay null when missing.
 */
package com.gardenor.daltenix.bean.list;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

public class BookListUnlockPositionBean extends RaccoonBean {


    /**
     * unlock_position : 3
     * current_position : 3
     * complete_games : []
     */
    @SerializedName("unlock_position")
    public int unlock_position;
    @SerializedName("current_position")
    public int current_position;
    @SerializedName("complete_books")
    public List<String> completeBooks;
    @SerializedName("complete_games")
    public List<String> complete_games;
}
