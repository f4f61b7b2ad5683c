package com.gardenor.coursedetail.util;

/**
 * A page of the exercise screen that handles the back key first: true when it used the press
 * (went back in its own history or asked before leaving), false to let the screen close.
 */
public interface PreviewFragmentContract {
    boolean onBackPressed();
}
