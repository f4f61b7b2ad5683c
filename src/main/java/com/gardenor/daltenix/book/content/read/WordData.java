/*
 * Holds one word from an evaluation result and that word's score, filled from the engine's
 * parallel word and score arrays.
 */
package com.gardenor.daltenix.book.content.read;

import com.gardenor.raccoon.common.bean.RaccoonBean;

public class WordData extends RaccoonBean {
    public int score;//评分
    public String word;//单词

    @Override
    public String toString() {
        return "WordData{" +
                "score='" + score + '\'' +
                ", word='" + word + '\'' +
                '}';
    }
}
