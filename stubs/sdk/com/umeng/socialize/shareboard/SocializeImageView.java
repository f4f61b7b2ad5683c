// Stand-in for the Umeng share board's platform icon view (com.umeng.socialize.shareboard.SocializeImageView),
// which no registry serves: the icon of a share menu item (socialize_share_menu_item).
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SocializeImageView extends ImageView {

    public SocializeImageView(Context context) {
        super(context);
    }

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
