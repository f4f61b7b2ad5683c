/*
 * Defines what the class presenter asks of the screen: leave or restart the class, show teacher
 * presence, stars, sounds and chat, switch books under teacher control, and hand out views for
 * large-screen and video-wall playback that the presenter sizes and adds to the material
 * container.
 */
package com.gardenor.cocosclass.iview;

import android.view.View;
import android.view.ViewGroup;

import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.basiclib.baseui.mvp.IBaseView;
import com.gardenor.youthclass.substitute.data.SubstituteTeaInfoBean;

public interface IYouthClassView extends IBaseView {

    void exitClass();

    ClassRoomCallback getClassRoom();

    void refreshCourseInfo();

    ViewGroup getMaterialView();

    void onTeacherIn(boolean isTeacherIn);

    void playStarAnim(int starNum);

    void playDing();

    void newChatArrived(String chatInfo);

    /**
     * 开启老师控制听课权限
     */
    void ccStartControlRoom();

    /**
     * 关闭老师控制听课权限
     * @param isTeacherOUt  是否老师主动下课
     */
    void ccStopControlRoom(boolean isTeacherOUt);

    void ccChangeBook(String speakModel, String h5URL, int currentPage);

    void ccRestoreBook();

    /**
     * 开启大屏视频
     */
    View startLargeVideo(String uid);

    /**
     * 关闭大屏视频
     */
    void endLargeVideo(String uid);

    /**
     * 开启视频墙
     */
    View startWall(String uid);

    /**
     * 结束视频墙
     */
    void endWall(String uid);

    void showSpiritTip(String type);

    /**
     * Receives true after a teacher reassignment or a focus-change message, and false after a
     * substitute restart.
     */
    void restartClass(boolean needJoinRoom);

    //更新替课老师信息
    void updateTeaInfo(SubstituteTeaInfoBean infoBean);

}
