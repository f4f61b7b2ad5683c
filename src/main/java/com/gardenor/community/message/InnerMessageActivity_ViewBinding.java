/*
 * Looks up four required views by id under a root view, checks each one's class and assigns them
 * to the activity's fields; unbind() sets the same fields back to null so the activity stops
 * holding them. The one-argument constructor searches the window's decor view, so it only works
 * once the activity's content view has been set.
 */
package com.gardenor.community.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.community.R;

/**
 * Binds the views of InnerMessageActivity to its @BindView fields (ButterKnife.bind finds this class
 * by name); unbind() releases them again.
 */
public final class InnerMessageActivity_ViewBinding implements Unbinder {
   private InnerMessageActivity target;

   @UiThread
   public InnerMessageActivity_ViewBinding(InnerMessageActivity target) {
      // The whole window is the search root, so the ids can sit anywhere in the activity's layout.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public InnerMessageActivity_ViewBinding(InnerMessageActivity target, View source) {
      this.target = target;
      // Each lookup throws an exception naming the field when the id is missing or the view is not
      // of the given class.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.mNotificationSettingEntrance = Utils.findRequiredViewAsType(source, R.id.noti_setting_entrance, "field 'mNotificationSettingEntrance'", LinearLayout.class);
      target.mOpenNotificationSetting = Utils.findRequiredViewAsType(source, R.id.openNotiSetting, "field 'mOpenNotificationSetting'", TextView.class);
      target.mCloseEntrance = Utils.findRequiredViewAsType(source, R.id.close_entrance, "field 'mCloseEntrance'", ImageView.class);
   }

   @Override
   public void unbind() {
      InnerMessageActivity target = this.target;
      // A second unbind() throws rather than passing quietly; target is cleared before the fields
      // so this check catches repeats.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;
      target.recyclerView = null;
      target.mNotificationSettingEntrance = null;
      target.mOpenNotificationSetting = null;
      target.mCloseEntrance = null;
   }
}
