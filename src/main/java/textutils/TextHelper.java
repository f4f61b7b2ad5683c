/*
 * Resolves text and images by resource name and puts them on Android views. Lookups delegate to
 * ResourceUtil. The setText-style methods resolve a key through getLocalizedText, or through
 * formatText, which adapts placeholders and fills in arguments. They then pass the result to
 * applyText, which picks hint or text by view type. Exceptions from formatting, setting images and
 * applying text are caught and printed instead of reaching the caller.
 */
package textutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.AppSwitchUtils;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.Map;

public class TextHelper {

    /**
     * Passed as the type argument of getResourceText, for example getResourceText(context, name,
     * RES_TYPE_STRING).
     */
    public static String RES_TYPE_STRING="string";
    public static String RES_TYPE_DRAWABLE="drawable";

    public static Map<String,String> TRANSLATION_CACHE;



    public static String getText(String resName){
      return   ResourceUtil.getTranslated(resName);
    }
    public static Drawable getDrawable(Context context,String resName){

        return ResourceUtil.getDrawable2(context, resName);

    }
    public static int getResourceId(Context context,String resName){

        return ResourceUtil.getDrawableId(context, resName);

    }

    public static String getResourceText(Context context,String resName,String type){
        return ResourceUtil.getResString(context, resName, type);



    }
  public static String getLocalizedText(String key) {
    return ResourceUtil.getLocalizedString(key);
  }

  public static String formatText(String key, Object... args) {
    String text = getLocalizedText(key);
    // Each of these placeholder forms becomes "%s" so String.format can fill it; for example, "Hi
    // %@" with argument 5 gives "Hi 5". An exception from format, such as from too few arguments,
    // yields "".
    text = text.replace("%@", "%s");
    text = text.replace("% @", "%s");
    text = text.replace("% s", "%s");

    try {
      return String.format(text, args);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static void setImageByName(Context context, ImageView imageview, String key) {
    if (imageview == null || context == null) {
      return;
    }
    try {
      int drawableId = getResourceId(context, key);
      imageview.setImageResource(drawableId);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  public static void setTextById(View contentView, int viewId, String key) {
    String text = getLocalizedText(key);
    setTextOnChild(contentView, viewId, text);
  }

  public static void setTextByKey(View view, String key) {
    String text = getLocalizedText(key);
    applyText(view, text);
  }

  public static void setFormattedText(View view, String key, Object... args) {
    String text = formatText(key, args);
    applyText(view, text);
  }

  public static void setRawText(View view, String text) {
    applyText(view, text);
  }
  //按id找到子view并设置文字或字符串资源
  public static View setTextOnChild(View parent, int childId, Object keyOrText) {
    if (parent == null) {
      return null;
    }
    View child = parent.findViewById(childId);
    if (child == null) {
      return null;
    }
    applyText(child, keyOrText);
    return child;
  }

  private static void applyText(View target, Object textOrResource) {
    try {
      if (target == null || textOrResource == null) {
        if (textOrResource instanceof CharSequence) {
          Log.i("setText", "v == null || txt=" + textOrResource);
        }
        return;
      }
      // EditText is tested before TextView because EditText is a TextView subclass. In this order
      // an EditText receives the value as its hint, and other view types or value types are
      // ignored.
      if (target instanceof EditText) {
        EditText editText = (EditText) target;
        if (textOrResource instanceof CharSequence) {
          editText.setHint((CharSequence) textOrResource);
        } else if (textOrResource instanceof Integer) {
          editText.setHint(((Integer) textOrResource).intValue());
        }
        return;
      }
      if (target instanceof TextView) {
        TextView textView = (TextView) target;
        if (textOrResource instanceof CharSequence) {
          textView.setText((CharSequence) textOrResource);
        } else if (textOrResource instanceof Integer) {
          textView.setText(((Integer) textOrResource).intValue());
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Sends the key only while AppSwitchUtils.translateLogEnabled is true, and any exception while
   * reporting is printed and swallowed.
   */
  private static void reportTranslation(String key) {
    try {
      if (!AppSwitchUtils.translateLogEnabled) {
        return;
      }
      DataCollect.onTranslationEvent(AppDeviceInfo.getAppContext(), "app_local_lang", key);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
