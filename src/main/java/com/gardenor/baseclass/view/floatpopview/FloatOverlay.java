/*
 * Contract to show a view in a floating window and later release it.
 */
package com.gardenor.baseclass.view.floatpopview;

import android.view.View;

public interface FloatOverlay {
    void show(View body, int gravity, int x, int y, int width, int height);

    void release();
}
