// Stand-in for org.cocos2dx.lib.Cocos2dxGLSurfaceView, the Cocos engine's render view (served by
// no registry): a plain GLSurfaceView with no renderer attached, since no game is rendered here.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
