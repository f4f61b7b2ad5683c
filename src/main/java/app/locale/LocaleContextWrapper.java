/*
 * Applies the locale saved through LocalManageUtil to a Context and to the application context,
 * then wraps the result in this ContextWrapper subclass. wrap is the entry point: it passes the
 * context to updateContextLocale. That method compares the saved locale with the first two entries
 * from LocaleUtils.getSystemLocales. It calls LocaleUtils.updateLocale or setApplicationLocale
 * only where isSameLocale returns false. The four static get/set helpers read or write a
 * Configuration's locale either through the LocaleList API from Android N or through the older
 * public locale field.
 */
package app.locale;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.basiclib.util.language.LocaleUtils;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    /**
     * Log tag passed to AppLog.debug in updateContextLocale; it is public and not final, so other
     * code can reassign it.
     */
    public static String tag = "a";
    /**
     * 利用装饰模式，获取到对应的语言国际化环境
     */
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    /**
     * 核心代码在于{@link #updateContextLocale(Context)} 其余只是兼容性的处理
     */
    public static ContextWrapper wrap(Context context) {

        //这里调到下面的方法对context加以处理，已达到切换国际化语言的目的
        context = updateContextLocale(context);

        //利用装饰模式，返回一个开发者可以处理的context
        return new LocaleContextWrapper(context);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleFromList(Configuration config) {
        // Returns the primary entry of the Configuration's LocaleList; getLocales exists only from
        // API 24.
        return config.getLocales().get(0);
    }

    public static Locale getLocaleField(Configuration config) {
        // Pre-N counterpart of getLocaleFromList, reading the deprecated public field directly.
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static void setLocaleFromList(Configuration config, Locale defaultLocale) {
        config.setLocale(defaultLocale);
    }

    public static void setLocaleField(Configuration config, Locale defaultLocale) {
        config.locale = defaultLocale;
    }

    /**
     * 通过判断当前的Locale 是否等于设置中的Locale
     *   1 如果相等 不做任何处理
     *   2 如果不相等 就调用 updateLocale 设置一次
     * 应用级的Locale 同样处理
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Context updateContextLocale(Context context) {

        try {
            //获取设置中保存的语言
            Locale curLocale = LocalManageUtil.getSavedLocale(context);
            //获取到当前Configuration
            Configuration configuration = context.getResources().getConfiguration();

            //获取到当前的Configuration的Local        系统设置
            Locale[] locales = LocaleUtils.getSystemLocales(context);
            // getSystemLocales must return at least two entries: index 0 is compared against the
            // context, and index 1 against the application, where null is allowed. A shorter array
            // or a null first entry throws inside this try and the catch returns the context
            // unchanged.
            Locale curContextLocale = locales[0];
            Locale curApplicationLocale = locales[1];
            boolean isCurContextLocaleDifferent = LocaleUtils.isSameLocale(curContextLocale, curLocale);
            AppLog.debug(tag, "curContextLocale before curContextLocale=" + curContextLocale.toString()  + ", curContextLocale.getScript=" + curContextLocale.getScript()
                    + ",  curLocale=" + curLocale.toString() + ", curLocale.getScript=" + curLocale.getScript()+ ", isCurContextLocaleDifferent=" + isCurContextLocaleDifferent);

            boolean isCurApplicationLocalDifferent = false;
            if (curApplicationLocale != null) {
                isCurApplicationLocalDifferent = LocaleUtils.isSameLocale(curApplicationLocale, curLocale);
                AppLog.debug(tag, "curApplicationLocale=" + curApplicationLocale.toString()  + ", curApplicationLocale.getScript=" + curApplicationLocale.getScript() + ", isCurApplicationLocalDifferent=" +isCurApplicationLocalDifferent);
            }

            // The flag holds isSameLocale's result, so updateLocale runs only when the context
            // locale does not match the saved one. The context it returns replaces the argument
            // and is the one wrap then wraps.
            if(!isCurContextLocaleDifferent) {
                context = LocaleUtils.updateLocale(context, curLocale);
            }

            // When curApplicationLocale was null the flag stays false, so the application locale
            // is set in that case too.
            if (!isCurApplicationLocalDifferent){
                LocaleUtils.setApplicationLocale(AppDeviceInfo.getAppContext(), curLocale);
            }
        } catch (Throwable t) {
            // Any failure is printed and swallowed. The method still returns the context it holds,
            // which is already the updated one if the failure came after updateLocale.
            t.printStackTrace();
        }
        return context;
    }

}
