/*
 * A read-only rating bar fixed at three stars; the one-argument constructor reuses the
 * two-argument one, and setStar only sets the rating.
 */
package com.gardenor.raccoon.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A work's stars (out of 3), shown only.
 */
public class MyRatingBar extends AppCompatRatingBar {

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsIndicator(true);
        setNumStars(3);
    }

    public void setStar(float stars) {
        setRating(stars);
    }
}
