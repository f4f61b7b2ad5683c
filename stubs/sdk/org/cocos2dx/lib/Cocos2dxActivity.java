// Stand-in for org.cocos2dx.lib.Cocos2dxActivity, the Cocos Creator engine's host activity, which
// is served by no registry (the real one loads the native JS engine and renders the game through
// GL). This one keeps the host's shape: onCreate builds the frame with the view from
// onCreateView(), registers itself with Cocos2dxHelper, and getContext() returns the running one.
// It is a FragmentActivity because the app's Cocos rooms host fragments (getSupportFragmentManager).
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class Cocos2dxActivity extends FragmentActivity {

    private static Cocos2dxActivity sContext;
    protected FrameLayout mFrameLayout;
    private Cocos2dxGLSurfaceView mGLSurfaceView;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxHelper.init(this);
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mGLSurfaceView = onCreateView();
        if (mGLSurfaceView != null) {
            mFrameLayout.addView(mGLSurfaceView);
        }
        setContentView(mFrameLayout);
    }

    public FrameLayout getCocos2dFrameLayout() {
        return mFrameLayout;
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Cocos2dxHelper.clear(this);
        if (sContext == this) {
            sContext = null;
        }
    }
}
