/*
 * Keeps the in-app message list for one screen. refresh sends the newest stored message time to
 * the server, stores the messages that come back in the local database and reloads the first page
 * from there, while loadMore reads further pages of PAGE_SIZE rows from the database. The messages
 * list, mCurPage and mHasMore are shared state, so refresh has to run before loadMore for paging
 * to start at page 0. Clicks and scrolling mark messages read only in memory, and updateDBData
 * writes them back. Clicks route by landing type and jump type to native or web pages, and the
 * static helpers read the latest time, expiry and unread count.
 */
package com.gardenor.community.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.community.dao.AppDatabase;
import com.gardenor.community.data.InnerMessageBean;
import com.gardenor.community.data.InnerMessageResp;
import com.gardenor.community.message.common.MessageCenter;

import java.util.ArrayList;
import java.util.List;

import network.callback.FastBaseRespCallback;

public class MessageDataHelper {

    /**
     * Values compared with bean.getJumpType(): 0 means no jump (see hasJump), 1 routes by landing
     * type in a switch, and 2 opens the message's jump URL as a web page.
     */
    private static final int NO_JUMP = 0;
    private static final int NATIVE = 1;
    private static final int H5 = 2;

    /**
     * Strings matched against a message's landing type. SERVICE_RECORD, CNPRE_COURSE_ENTRY and
     * GRADING_TEST are acted on whatever the jump type is, and the others only when the jump type
     * is NATIVE.
     */
    public interface LandingType {
        String NO_JUMP = "package";// 消息不跳转
        String STUDY_PLAN_DETAIL = "studyPlanDetail"; // 学习计划描述页
        String STUDY_PLAN_CREATE = "studyPlanReason"; // 学习计划启动页
        String OPEN_CLASS = "openClassStart"; // 开课倒计时页
        String USER_APPOINT = "userAppoint"; // 课程预约页
        String WEBVIEW = "webView"; // H5页
        String BBS = "bbsPosts"; // 帖子详情页
        String NPS = "mobileNPS"; // 意见反馈页
        String MY_ORDER = "myOrder"; // 我的订单页
        String MY_ASSETSDETAIL="myAssetsDetail"; // 订单说明页
        String SERVICE_RECORD = "serviceRecord"; //进入课时记录
        String CNPRE_COURSE_ENTRY = "cnPreviewCourse"; //中教预习课，添加 DataCollect
        String DILIGENT_AWARD = "learnRewardDetail";//精勤奖详情页
        String GRADING_TEST = "gradingTest";//打开分级测试
        String OPEN_RATING_VIEW = "openRatingView";//打开课后评价页
    }

    // 一页具体数据
    private static final int PAGE_SIZE = 20;
    // 消息数据
    private List<InnerMessageBean> messages = new ArrayList<>();
    // 当前页
    private int mCurPage = 0;

    /**
     * True when the last page read from the database came back with at least PAGE_SIZE rows. When
     * the rows end exactly on a page boundary, one extra loadMore reads an empty page before this
     * turns false.
     */
    private boolean mHasMore;

    public void update() {

    }

    /**
     * 更新数据库数据：将内存数据更新到数据库。
     */
    public void updateDBData() {
        // Writes back every loaded message, so read flags set by onClick or onScroll reach the
        // database only when this runs.
        if (messages == null) {
            return;
        }

        InnerMessageBean[] msgs = new InnerMessageBean[messages.size()];
        InnerMessageBean[] array = messages.toArray(msgs);

        AppDatabase.getInstance().innerMessageDao().update(array);
    }

    /**
     * 刷新数据。
     */
    public void refresh(OnCompleteListener listener) {
        // The newest stored message time is the cursor sent to the server; with an empty database
        // it is 0.
        long time = getLatestTime();
        long lastTime = 0;
        // 超过10位的时间戳按毫秒处理，转换为秒
        long length = String.valueOf(time).length();
        // Values longer than 10 digits are taken as milliseconds: a 13-digit time is divided by
        // 1000 into seconds, while a 10-digit one is sent unchanged.
        if (length > 10) {
            lastTime = time / 1000;
        } else {
            lastTime = time;
        }
        HttpClientManager.newParamRequest(ApiConfig.apiHost + "/MessageBox/pullMsg")
                .putLong("lastTime", lastTime)
                .putString("userId", GlobalParams.lastMessage).execute(new
                FastBaseRespCallback<FastBaseResp<InnerMessageResp>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<InnerMessageResp> resp) {
                        // The list is rebuilt from the database, not from the response: add
                        // inserts the new rows and page 0 is read back, so pages loaded earlier
                        // are dropped and mCurPage restarts at 0. If resp or resp.res is null, the
                        // listener still gets the now-empty list and mHasMore keeps its old value.
                        messages.clear();
                        mCurPage = 0;
                        if(resp!=null && resp.res!=null) {
                            add(resp.res.getList());
                            messages = query(mCurPage);
                            if(messages!=null && messages.size()>=PAGE_SIZE){
                                mHasMore = true;
                            }else{
                                mHasMore = false;
                            }
                        }
                        if(listener != null){
                            listener.onComplete(messages);
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        // On failure the in-memory list is left as it was and the listener gets
                        // null, so null rather than an empty list marks a failed request.
                        if(listener != null){
                            listener.onComplete(null);
                        }
                    }
                });
    }

    /**
     * 加载更多数据。
     *
     * @return 当前全部消息数据
     */
    public List<InnerMessageBean> loadMore() {
        // With no more pages, the current list is returned unchanged and mCurPage does not
        // advance.
        if(!mHasMore){
            return messages;
        }
        // Reads the next page from the database on the calling thread and appends it. For example,
        // after a page 0 of 20 rows, page 1 reads from offset 20, and 7 rows there set mHasMore to
        // false.
        mCurPage++;
        List<InnerMessageBean> list = query(mCurPage);
        if(list!=null && list.size() >= PAGE_SIZE){
            mHasMore = true;
        }else {
            mHasMore = false;
        }
        if(list!=null) {
            messages.addAll(list);
        }
        return messages;
    }

    /**
     * 点击跳转
     */
    public void onClick(InnerMessageBean bean, Context context) {
        if (bean == null || context == null) {
            return;
        }
        // The read flag is set before the expiry and no-jump checks, so expired and non-jumping
        // messages still count as read once clicked. The change stays in memory until
        // updateDBData.
        bean.setRead(true);
        if(isDeprecated(bean)){
           return;
        }
        // NO_JUMP 类型不跳转
        if(TextUtils.equals(bean.getLandingType(),LandingType.NO_JUMP)){
           return;
        }
        handleJump(bean, context);
    }

    /**
     * 处理跳转
     */
    private void handleJump(InnerMessageBean bean, Context context) {

        // An empty landing type means no route at all, even when a jump URL is set; it also keeps
        // the string switch below from getting null.
        if (bean == null || TextUtils.isEmpty(bean.getLandingType())) {
            return;
        }
        //根据落地页类型判断
        if(TextUtils.equals(bean.getLandingType(),LandingType.SERVICE_RECORD)){
            //客户服务历史，关闭红点过期时间
            MessageCenter.getInstance().saveTimeStamp("Online_Service_history");
            // The red-dot timestamp is saved even when the URL is empty and no page opens.
            if(TextUtils.isEmpty(bean.getJumpUrl())){
                return;
            }
            PageRouterUtil.openWebPage(context,bean.getJumpUrl(),
                    "/account/ServiceHistory");
            return;
        }else if(TextUtils.equals(bean.getLandingType(),LandingType.CNPRE_COURSE_ENTRY)){
            //中教预复课，跳转需要添加 DataCollect
            Pair<String, String> pair=new Pair<>("book_id",getParam(bean.getLandingParam(),"book_id"));
            // The click event carries the book_id from the landing parameters, or an empty string
            // when that is missing or not a string.
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(),"CK_CTP_INAPPMESSAGE",pair);
            H5Params params = new H5Params();
            params.url = bean.getJumpUrl();
            params.addShareParamOnEntry = false;
            params.routePath = "/bespoke/CNPreClassReserve";
            PageRouterUtil.openWebPage(context,params);
            return;
        }else if(TextUtils.equals(bean.getLandingType(),LandingType.GRADING_TEST)){//分级测试
            PageRouterUtil.openWebGamesPage(context, ResourceUtil.getLocalizedString("trunk_english_lv"),
                    bean.getJumpUrl());
            return;
        }
        // Only the landing types listed in the switch open anything. An unknown type with jump
        // type NATIVE does nothing, and neither do jump types other than 1 and 2.
        if (bean.getJumpType() == NATIVE) {
            String landingType = bean.getLandingType();
            switch (landingType) {
                case LandingType.USER_APPOINT://课程预约页
                    PageRouterUtil.openCourseDetail(context,
                            getParam(bean.getLandingParam(), "appointId"), 1);
                    break;
                case LandingType.WEBVIEW://H5页
                    openH5(getParam(bean.getLandingParam(),"url"),
                            getParam(bean.getLandingParam(),"title"), context);
                    break;
                case LandingType.OPEN_CLASS://开课倒计时页
                    PageRouterUtil.getAppService().startOpenClass(context,
                            getParam(bean.getLandingParam(),"classId"));
                    break;
                case LandingType.BBS://论坛详情页
                    PageRouterUtil.openPostDetail(getParam(bean.getLandingParam(),"postsId"));
                    break;
                case LandingType.NPS://意见反馈
                    PageRouterUtil.openFeedBack(context);
                    break;
                case LandingType.STUDY_PLAN_CREATE://学习计划启动页
                    PageRouterUtil.openNewStudyPlanStartUpActivity(context);
                    break;
                case LandingType.MY_ORDER://订单列表
                    PageRouterUtil.openOrderList();
                    break;
                case LandingType.STUDY_PLAN_DETAIL://学习计划介绍页
                    PageRouterUtil.openNewStudyPlanDescActivity(context);
                    break;
                case LandingType.MY_ASSETSDETAIL://订单说明页
                    PageRouterUtil.openOrderExplain(context,
                            getParam(bean.getLandingParam(),"assetsId"));
                    break;

                case LandingType.DILIGENT_AWARD://精勤奖详情页，进入精勤奖列表页
                    PageRouterUtil.openDiligentStudyAwardListActivity(context);
                    break;
            }
        } else if (bean.getJumpType() == H5) {//处理H5的跳转
            // H5 jumps use the message's jump URL with an empty title, so openH5 leaves
            // params.title unset.
            openH5(bean.getJumpUrl(), "", context);
        }
    }

    public boolean hasMore(){
        return mHasMore;
    }
    /**
     * 添加数据
     *
     * @param list 加载的数据
     * @return 始终返回 true
     */
    public boolean add(List<InnerMessageBean> list) {
        // Returns true in every case; a null list inserts nothing and logs nothing.
        if (list == null)
            return true;

        // A page-view event is logged for each CNPRE_COURSE_ENTRY message in the batch before the
        // whole batch is inserted.
        for(InnerMessageBean bean: list){
            if(TextUtils.equals(bean.getLandingType(), LandingType.CNPRE_COURSE_ENTRY)){
                Pair<String, String> pair=new Pair<>("book_id",getParam(bean.getLandingParam(),"book_id"));
                DataCollect.onPvEvent(AppDeviceInfo.getAppContext(),"PG_CTP_INAPPMESSAGE",pair);
            }
        }
        AppDatabase.getInstance().innerMessageDao().insert(list);
        return true;
    }

    private void openH5(String url, String title, Context context){
        if(context==null){
            return;
        }
        H5Params params = new H5Params();
        params.url = url;
        // An empty or null title leaves params.title unset.
        if(!TextUtils.isEmpty(title)) {
            params.title = title;
        }
        params.showCloseBtn = true;
        PageRouterUtil.openWebPage(context,params);
    }

    private void openActivity(Context context, Class clazz) {
        if (context == null || clazz == null) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * 查询数据
     */
    public List<InnerMessageBean> query(int page) {
        // Page indexes start at 0. For page 1 this passes offset 20 and count 20 to queryMsgs.
        int from = page * PAGE_SIZE;
        int to = (page + 1) * PAGE_SIZE;
        List<InnerMessageBean> messages = AppDatabase.getInstance().innerMessageDao().queryMsgs(from, to - from);
        return messages;
    }

    public boolean hasJump(InnerMessageBean bean) {
        if (bean == null) {
            return false;
        }
        // Only jump type 0 counts as no jump; any other value counts as having one, including
        // values that handleJump does not route.
        if (bean.getJumpType() == NO_JUMP) {
            return false;
        }
        return true;
    }

    public static boolean isDeprecated(InnerMessageBean bean) {

        if(bean == null){
            return false;
        }
        // An end time of 0 or below means the message never expires. Otherwise it is expired once
        // the current time in milliseconds is past it: end = now - 1 gives true, and end = now
        // gives false.
        long end = bean.getMessageEndTime();
        if (end > 0) {
            long now = System.currentTimeMillis();
            long time = now - end;
            if (time > 0) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    private String getParam(JSONObject object, String key){
        if(object==null){
            return "";
        }
        // Only String values are returned. A null object, a missing key or a value of another
        // type, such as a number, all give an empty string.
        Object obj = object.get(key);
        if(obj instanceof String){
            return (String) obj;
        }
        return "";
    }
    /**
     * 滚动监听中判断。
     */
    public boolean onScroll(int firstVisibleItem, int lastVisibleItem) {
        boolean isChanged = false;
        int size = messages == null ? 0 : messages.size();
        // Out-of-range or reversed positions return false without touching the list, so positions
        // from the view never index past the end of messages.
        if (firstVisibleItem < 0 || lastVisibleItem >= size) {
            return isChanged;
        }
        if (firstVisibleItem > lastVisibleItem) {
            return isChanged;
        }
        // 遍历当前显示的数据
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            // 无跳转的消息显示后即视为已读
            if (!hasJump(messages.get(i))) {
                messages.get(i).setRead(true);
                // Set for every no-jump message in range, even one that was already read, so true
                // does not prove a flag changed. For visible items 0 to 4 with two jump-type-0
                // messages, both are marked read and true is returned.
                isChanged = true;
            }
        }

        return isChanged;
    }

    /**
     * 获取最近一条消息的时间
     */
    public static long getLatestTime() {
        long time = 0;
        try {
            // Any database error is logged and yields 0, which makes refresh send lastTime 0.
            InnerMessageBean bean = AppDatabase.getInstance().innerMessageDao().getLatesMsg();
            if(bean != null) {
                time = bean.getMessageTime();
            }
        } catch (Exception e) {
            AppLog.error("从数据中获取最近的消息的时间异常 >>>>> " + e.getMessage());
        }
        return time;
    }

    /**
     * 获取当前未读的数量
     */
    public static int getUnreadNum() {

        int xx = 0;
        try {
            List<InnerMessageBean> beans = AppDatabase.getInstance().innerMessageDao().getUnreadNum();
            int num = beans == null ? 0 : beans.size();
            long now = System.currentTimeMillis();
            for (int i = 0; i < num; i++) {
                InnerMessageBean bean = beans.get(i);
                // Counts the unread rows from the DAO minus the expired ones. A row with no end
                // time (0 or below) always counts; otherwise it counts only while now is before
                // its end time. An error is logged, and the count reached so far is returned.
                if (bean.getMessageEndTime() <= 0) {
                    xx++;
                } else {
                    if (now < bean.getMessageEndTime()) {
                        xx++;
                    }
                }
            }
        } catch (Exception e) {
            AppLog.error("从数据库获取未读消息数量异常 >>>>> " + e.getMessage());
        }

        return xx;
    }

    /**
     * Gets the reloaded message list from refresh, or null when the request failed.
     */
    public interface OnCompleteListener {
        void onComplete(List<InnerMessageBean> list);
    }
}
