// Stand-in for ai.selnetix.gogokidz.CustomUnityPlayer, the Unity player subclass shipped with the
// Unity lesson module (not served by any registry); it adds nothing the app calls beyond the
// player itself.
package ai.selnetix.gogokidz;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

public class CustomUnityPlayer extends UnityPlayer {
    public CustomUnityPlayer(Context context) {
        super(context);
    }
}
