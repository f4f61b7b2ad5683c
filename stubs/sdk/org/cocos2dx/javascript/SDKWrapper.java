// Stand-in for org.cocos2dx.javascript.SDKWrapper, the Cocos project template's hook that forwards
// the host activity's lifecycle to third-party SDKs. No SDK is linked here, so the lifecycle calls
// have nobody to forward to; it keeps the context and GL view it is given until onDestroy.
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public class SDKWrapper {

    private static final SDKWrapper instance = new SDKWrapper();
    private Context context;
    private GLSurfaceView glSurfaceView;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.glSurfaceView = view;
        this.context = context;
    }

    public void onResume() { }
    public void onPause() { }
    public void onStart() { }
    public void onStop() { }
    public void onRestart() { }
    public void onDestroy() {
        glSurfaceView = null;
        context = null;
    }
    public void onNewIntent(Intent intent) { }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
    public void onBackPressed() { }
    public void onConfigurationChanged(Configuration newConfig) { }
    public void onRestoreInstanceState(Bundle savedInstanceState) { }
    public void onSaveInstanceState(Bundle outState) { }
}
