/*
 * Carries one carousel ad item for the banner widget. parse turns one server JSON object into a
 * new bean, with empty strings or fixed numbers wherever a key is missing. The BannerItem2 getters
 * then hand the widget the id, the phone and pad images, the title and the jump link.
 * getTargetFile is separate and maps an image url to its cache file inside a given folder, such as
 * PURCHASE_DLG_FOLDER.
 */
package com.gardenor.basiclib.bean;

import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;

import java.io.File;

import org.json.JSONObject;

/**
 * *
 * 代视课 轮播图广告 bean
 */
public class AdExtendBean extends ScheduleCourListBean.ScheduleCourBean implements AutoScrollViewBanner.BannerItem2 {
    /**
     * 购买提示框专用目录
     */
    public static final String PURCHASE_DLG_FOLDER = AppDeviceInfo.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "51talk" + File
            .separator + ".purchaseHintAds";

    public String title;
    public String link;
    public String content;

    /**
     * pic is the phone image returned by getUrl and picPad the pad image returned by getUrlPad;
     * parse fills picPad from the newPicIpad key, not from a key of its own name.
     */
    public String id, pic, newPic, sharePic, picPad;
    // 结束时间
    public String endTime;
    // thumbnail
    public String thumbnail;
    // 标题
    public String shareTitle;

    public int displayTimes;
    public int entryTimes;
    public int orderBy;
    public int index;
    /**
     * 跳转方式
     */
    public int jumpType;
    public int abtest;
    public long lastShowTime;
    /**
     * 广告被点击的时间
     */
    public long clickDate;
    public String miniAppPath;
    public String miniAppId;
    /**
     * 广告点击事件key
     */
    public String clickEventKey;
    public String clickEventValue;
    public int bookId;
    public int unitId;


    /**
     * 广告图片文件缓存路径
     */
    public static File getTargetFile(String url, String folder) {
        // The file name is built from the parsed form of url, while the extension is read from url
        // as given; the trailing false is passed straight to createTargetFile.
        String targetUrl = DownloadHelper.parseTargetUrl(url);
        return DownloadHelper.createTargetFile(folder, DownloadHelper.buildTargetName(targetUrl), DownloadHelper.getUrlExtension(url), false);
    }

    /**
     * Fills placeholder title, link and content; parse starts from this constructor and then
     * overwrites all three with values from the JSON.
     */
    public AdExtendBean() {
        super();
        this.title = "test";
        this.link = "https://www.baidu.com";
        this.content = "description";
    }

    public AdExtendBean(String id, String title, String url, String pic) {
        super();
        this.content = "description";
        this.id = id;
        this.title = title;
        this.link = url;
        this.pic = pic;
    }

    /**
     * Same as the four-argument constructor plus the book and unit ids; content always gets the
     * placeholder text here too.
     */
    public AdExtendBean(String id, String title, String url, String pic, int bookId, int unitId) {
        super();
        this.content = "description";
        this.id = id;
        this.title = title;
        this.link = url;
        this.pic = pic;
        this.bookId = bookId;
        this.unitId = unitId;
    }

    /**
     * Returns null for null input; otherwise every field is read with a fallback, so a partial or
     * empty object yields a bean of defaults instead of throwing.
     */
    public static AdExtendBean parse(JSONObject jobj) {
        if (jobj == null)
            return null;

        AdExtendBean bannerBean;
        bannerBean = new AdExtendBean();
        bannerBean.id = jobj.optString("id", "");
        bannerBean.title = jobj.optString("title", "");
        bannerBean.link = jobj.optString("link", "");
        bannerBean.pic = jobj.optString("pic", "");

        bannerBean.newPic = jobj.optString("newPic", "");
        bannerBean.picPad = jobj.optString("newPicIpad", "");
        // The share text and image arrive as snsTitle and snsPic and are stored in content and
        // thumbnail.
        bannerBean.content = jobj.optString("snsTitle", "");
        bannerBean.thumbnail = jobj.optString("snsPic", "");
        bannerBean.shareTitle = jobj.optString("shareTitle", "");
        bannerBean.sharePic = jobj.optString("sharePic", "");
        bannerBean.displayTimes = jobj.optInt("displayTimes", 0);
        bannerBean.entryTimes = jobj.optInt("entryTimes", 0);
        bannerBean.orderBy = jobj.optInt("orderBy", 0);
        // abtest falls back to 1 when missing, while the other counters fall back to 0.
        bannerBean.abtest = jobj.optInt("abtest", 1);
        bannerBean.endTime = jobj.optString("endTime");

        // item初始加载默认显示条件
        bannerBean.lastShowTime = Long.MAX_VALUE;
        bannerBean.clickDate = Long.MAX_VALUE;

        // 跳转方式 解析
        bannerBean.jumpType = jobj.optInt("jump_type", 2);
        // 小程序信息

        JSONObject miniAppObj = jobj.optJSONObject("miniInfo");
        // Without a miniInfo object, miniAppId and miniAppPath stay null rather than empty; the
        // path is read from the h5_url key.
        if (miniAppObj != null) {
            bannerBean.miniAppId = miniAppObj.optString("app_id", "");
            bannerBean.miniAppPath = miniAppObj.optString("h5_url", "");
        }



        return bannerBean;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * The banner image is pic, not newPic.
     */
    @Override
    public String getUrl() {
        return this.pic;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * The widget gets no content text and no icon from this bean, and the banner type is always 0.
     */
    @Override
    public String getContent() {
        return null;
    }

    @Override
    public int getBannerType() {
        return 0;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public String getJumpUri() {
        return link;
    }

    @Override
    public String getUrlPad() {
        return picPad;
    }

}
