package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * The reading report the picture-book page hands back when a book is closed: whether it was read
 * to the end ("N" not finished), seconds spent reading, and the book number.
 */
public class HLLReadInfoBean implements Serializable {
    public String study_status;
    public long reading_time;
    public String book_number;
}
