/*
 * Editor that applies crop states and exposes its brush and crop layer views.
 */
package app.editor.command;

import app.imagecrop.CropState;
import brush.DrawingView;
import zenravik.CropLayerView;

public interface ImageEditHost {

    void applyCropState(CropState cropState);

    DrawingView getBrushDrawView();

    CropLayerView getZenraVikContainer();

}
