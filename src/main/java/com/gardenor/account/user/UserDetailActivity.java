/*
 * Shows a class member's profile (avatar, name, level, course progress, gender, birthday) and lets
 * the user edit avatar, name, gender and birthday only when the viewed member id matches
 * GlobalParams.userId. initData reads the class and member ids from the launching intent, wires
 * the edit handlers and starts a ClassMemberInfoTask. Its result comes back through onPostExecute
 * under task id 1001, which fills the views and trims the separator lines. Avatar changes pass
 * from the picker menu through camera or gallery results and a UCrop crop to an upload whose
 * outcome arrives in onSuc or onFail. memberInfoBean holds the last loaded profile and is patched
 * in place after avatar and name changes.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.bean.ClassMemberInfoBean;
import com.gardenor.account.setting.UpdateEnNickActivity;
import com.gardenor.account.setting.tasks.ClassMemberInfoTask;
import com.gardenor.account.user.dialog.BirthdayPickerDialog;
import com.gardenor.account.user.dialog.SexSelectDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AvatarPicker;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.UserCacheDao;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.LevelViewNew;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 学生个人信息
 */
@NBSInstrumented
public class UserDetailActivity extends AbsBaseActivity implements View.OnClickListener,
        AsyncTaskBase.TaskCallback, AvatarPicker.UploadCallback {
    /**
     * Extra keys the caller puts on the launching intent; initData turns a missing value into an
     * empty string.
     */
    public static final String KEY_USERDETAIL_CLASSID = "classId";
    public static final String KEY_USERDETAIL_USERID = "userId";
    private static final String TAG = UserDetailActivity.class.getSimpleName();
    /**
     * Bundle key under which the pending camera file path survives recreation of the activity.
     */
    private static final String PATH = "path";

    // 请求,返回参数
    public static final String REQUEST_PARAMETERS = "requestparameters";
    /**
     * REQUEST_PARAMETERS carries the current value to an edit screen, and RESULLT_PARAMETERS
     * carries the edited value back.
     */
    public static final String RESULLT_PARAMETERS = "resultparameters";
    /**
     * Request codes matched in onActivityResult; the avatar flow uses UCrop.REQUEST_CROP and the
     * literal codes 100 (gallery) and 101 (camera) instead.
     */
    public static final int NICK_REQUEST_CODE = 10002;
    public static final int BIRTH_REQUEST_CODE = 10003;
    public static final int EN_NICK_REQUEST_CODE = 10004;
    public static final int GENDER_REQUEST_CODE = 10001;
    private WebImageView mIvUserImg;
    private TextView mTvLevel, mTvId, mTvName, mTvSex, mTvBirth, mTvXz; // 等级 ，用户sid ，用户名 ,性别,生日,星座
    private LevelViewNew mDoneProgress;
    private View mLayoutBirthday, mLayoutGender, mLayoutXz, mLayoutLevelView, mLayoutLevel;
    private View mLineSex, mLineBirth, mLineXz, mLineDone, mLineLevel;// 分隔线
    private ImageView mBirthRight, mGenderRight; // 后面的箭头
    private TextView mTvDoneText;// 课程完成度
    /**
     * Empty strings rather than null, so TextUtils.equals and the task get a defined value even
     * when the intent has no extras.
     */
    private String mClassId = "", mMemberId = "";

    private ImageLoader mImageLoader;
    // 生日选择弹框
    private BirthdayPickerDialog mBirthdaySelPop;
    // 选择性别弹框
    private SexSelectDialog mSexSelPop;

    private AvatarPicker myAvatarManager = null;
    /**
     * Camera path restored from saved state; onActivityResult uses it in preference to the
     * picker's current path once, then clears it.
     */
    private String mLastCameraPath = "";// 上次拍照的路径
    /**
     * Null until task 1001 returns a profile; avatar and name edits patch it only when set, and
     * the avatar cache is written only then.
     */
    private ClassMemberInfoBean memberInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // Built ahead of super.onCreate, so the picker is in place before the base class does its
        // creation work.
        myAvatarManager = new AvatarPicker(this, false);
        super.onCreate(savedInstanceState);
        // The restored path lets the camera result find the photo even if the activity was
        // recreated while the camera app was open.
        if (savedInstanceState != null) {
            mLastCameraPath = savedInstanceState.getString(PATH);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void init() {
        super.init();
        Drawable leDraw = getResources().getDrawable(R.drawable.ic_back_black);
        initTitle(leDraw, ResourceUtil.getLocalizedString("tab_account_desc_title"), "");

        mIvUserImg = (WebImageView) findViewById(R.id.user_img);
        mTvLevel = (TextView) findViewById(R.id.tv_level);
        mTvId = (TextView) findViewById(R.id.tv_userid);
        mTvName = (TextView) findViewById(R.id.tv_user_name);
        mDoneProgress = (LevelViewNew) findViewById(R.id.tv_done);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvBirth = (TextView) findViewById(R.id.tv_birth);
        mTvXz = (TextView) findViewById(R.id.tv_xz);
        mLayoutLevelView = findViewById(R.id.layout_level_view);
        mLayoutGender = findViewById(R.id.layout_gender);
        mLayoutXz = findViewById(R.id.layout_xz);
        mLayoutBirthday = findViewById(R.id.layout_birthday);
        mLayoutLevel = findViewById(R.id.layout_level);

        mLineLevel = findViewById(R.id.line_level);
        mLineDone = findViewById(R.id.line_done);
        mLineSex = findViewById(R.id.line_sex);
        mLineBirth = findViewById(R.id.line_birth);
        mLineXz = findViewById(R.id.line_xz);
        mBirthRight = (ImageView) findViewById(R.id.birth_right);
        mGenderRight = (ImageView) findViewById(R.id.gender_right);

        mTvDoneText = (TextView) findViewById(R.id.tv_done_text);// 课程完成度
        mImageLoader = ImageLoader.getInstance();
        // Titles come from localized strings looked up by key, not from text in the layout.
        ResourceUtil.setText(findViewById(R.id.tv_avatar_title), "tab_account_desc_photo");// 头像
        ResourceUtil.setText(findViewById(R.id.tv_name_title), "tab_account_desc_name");// 名称
        ResourceUtil.setText(findViewById(R.id.tv_level_title), "tab_account_desc_lv");// 级别
        ResourceUtil.setText(findViewById(R.id.tv_done_title), "tab_account_desc_course");// 课程完成度
        ResourceUtil.setText(findViewById(R.id.tv_sex_title), "tab_account_desc_sex");// 性别
        ResourceUtil.setText(findViewById(R.id.tv_birth_title), "tab_account_desc_birthday");// 生日
        ResourceUtil.setText(findViewById(R.id.tv_xz_title), "tab_account_desc_constellation");// 星座
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_user_detail));
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mMemberId = bundle.getString(KEY_USERDETAIL_USERID);
            mClassId = bundle.getString(KEY_USERDETAIL_CLASSID);

            if (null == mMemberId)
                mMemberId = "";
            if (null == mClassId)
                mClassId = "";
            // 查看的是自己的资料时才可编辑
            if (TextUtils.equals(mMemberId, GlobalParams.userId)) {
                // Only the own profile gets click listeners and arrows; for any other member
                // nothing is wired, so the screen stays read-only.
                mIvUserImg.setOnClickListener(this);
                mTvName.setOnClickListener(this);
                mLayoutBirthday.setOnClickListener(this);
                mLayoutGender.setOnClickListener(this);

                mBirthRight.setVisibility(View.VISIBLE);
                mGenderRight.setVisibility(View.VISIBLE);
            }
        }

        // The query runs even without extras, using empty ids; the loading animation is stopped in
        // onPostExecute.
        startLoadingAnim();
        // 请求老师，学生信息，在初始化时请求
        queryUserInfo(mClassId, mMemberId);
    }

    private void queryUserInfo(String wClassId, String wMemberId) {
        // Task id 1001 is the value onPostExecute switches on; any other id would leave the result
        // unhandled.
        ClassMemberInfoTask task = new ClassMemberInfoTask(getContext(), this, 1001);
        task.wClassId = wClassId;
        task.wMemberId = wMemberId;
        task.execute();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.user_img) {// 修改头像
            // dialog弹出 拍照 和 相册
            String afterCropPath = AvatarPicker.FILES_DIR + "/avatar/aftercrop/";
            File afterCropDir = new File(afterCropPath);
            if (!afterCropDir.exists()) {
                afterCropDir.mkdirs();
            }
            myAvatarManager.showMenu(mIvUserImg);
        } else if (id == R.id.tv_user_name) {// 改名字
            Intent intent = new Intent(this, UpdateEnNickActivity.class);
            // The current name is passed so the edit screen starts from it; the new name returns
            // under EN_NICK_REQUEST_CODE.
            intent.putExtra(REQUEST_PARAMETERS, mTvName.getText().toString());
            startActivityForResult(intent, EN_NICK_REQUEST_CODE);
        } else if (id == R.id.layout_birthday) {// 生日
            // A fresh birthday dialog is built on every tap, unlike the gender dialog, which is
            // created once and reused.
            mBirthdaySelPop = new BirthdayPickerDialog(this);
            mBirthdaySelPop.setCallback(new BirthdayPickerDialog.BirthdayCallback() {

                @Override
                public void onDateConfirmed(String birthday, String xzy) {
                    // The re-query reloads the whole profile; the label is also set at once, but
                    // only when a non-empty birthday came back.
                    queryUserInfo(mClassId, mMemberId);
                    if (!TextUtils.isEmpty(birthday)) {
                        mTvBirth.setText(birthday);
                    }
                }

                @Override
                public void onDateChanged(String date) {
                }
            });
            mBirthdaySelPop.show(mIvUserImg);
            // The current label text is handed to the dialog as its preselected date after it is
            // shown.
            mBirthdaySelPop.setBirthday(mTvBirth.getText().toString());
        } else if (id == R.id.layout_gender) {// 性别
            if (mSexSelPop == null) {
                mSexSelPop = new SexSelectDialog(this);
            }

            // The listener is replaced on every tap, so the reused dialog always writes into this
            // activity's sex label.
            mSexSelPop.setListener(new SexSelectDialog.SexCallback() {

                @Override
                public void onSuc(String sex) {
                    mTvSex.setText(sex);
                }

                @Override
                public void onFail(String tip) {
                }
            });
            mSexSelPop.show(mIvUserImg);
            mSexSelPop.setSexValue(mTvSex.getText().toString());
        } else {
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the picker's current path, not mLastCameraPath, so an in-progress camera capture
        // can be resumed after recreation.
        outState.putString(PATH, myAvatarManager.currentFilePath);
    }

    @Override
    public void onSuc(String result) {
        // Upload callback from AvatarPicker. Null JSON is ignored with no toast; unparseable JSON
        // throws, and the upload's callback then reports the failure through onFail.
        JSONObject jsonObj = JSON.parseObject(result);
        if (jsonObj == null) {
            return;
        }

        // Expected shape is {"res":{"pic_url":...}}; a missing res object or an empty pic_url
        // counts as failure and shows the fail toast.
        JSONObject res = jsonObj.getJSONObject("res");
        String pic_url = res == null ? null : res.getString("pic_url");
        if (TextUtils.isEmpty(pic_url)) {
            PromptManager.showToast(getApplicationContext(), ResourceUtil.getLocalizedString("tab_account_fail"));
            return;
        }

        // 有头像更新
        GlobalParams.userInfoChanged = true;
        // Temporary picker files are deleted only on a successful upload; onFail only shows a
        // toast and leaves them.
        myAvatarManager.deleteTempFiles();
        PromptManager.showToast(this, ResourceUtil.getLocalizedString("tab_account_success"));

        // The global avatar URL and the image on screen switch to the new URL; the bean and both
        // cache entries switch too, but only once a profile has loaded.
        GlobalParams.avatarUrl = pic_url;
        mIvUserImg.displayImage2(pic_url, R.drawable.my_default_avatar);
        if (memberInfoBean != null) {
            memberInfoBean.avatar = pic_url;
            UserCacheDao.saveAvatar(this, pic_url);
            UserCacheDao.saveUserAvatar(this, pic_url, GlobalParams.userId);
        }

    }

    @Override
    public void onFail(Throwable ex) {
        PromptManager.showToast(this, ResourceUtil.getLocalizedString("tab_account_fail"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop errors are checked before the RESULT_OK test because UCrop reports them with its
        // own result code; they show the fail toast and skip super.
        if (resultCode == UCrop.RESULT_ERROR) {
            // 裁剪出错
            if (data == null) {
                return;
            }
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                LogUtil.logError(TAG, "s:" + cropError.getMessage());
            }

            PromptManager.showToast(ResourceUtil.getLocalizedString("tab_account_fail"));
            return;
        }
        // Any other non-OK result, such as a cancelled pick, goes straight to the base class.
        if (Activity.RESULT_OK != resultCode) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case UCrop.REQUEST_CROP:// 裁剪返回
                final Uri resultUri = UCrop.getOutput(data);
                // If UCrop returns no output Uri, the fixed AvatarPicker.CROP_DIR path is loaded
                // instead; this activity is passed as the callback.
                String resultPath = resultUri == null ? AvatarPicker.CROP_DIR : resultUri.getPath();
                myAvatarManager.loadBitmap(resultPath, requestCode, this);
                break;
            case 100:// 图库选择
                // Gallery result: the Uri of the chosen image goes straight to cropping.
                myAvatarManager.cropImage(data.getData());
                break;// 跳出switch，结束方法

            case 101: // 拍照返回
                // A path restored from saved state wins and is used once; otherwise the picker's
                // current path is used. Example: after recreation, mLastCameraPath "/x.jpg" is
                // cropped and reset to "", so the next capture falls back to currentFilePath.
                String filePath = "";
                if (TextUtils.isEmpty(mLastCameraPath)) {
                    filePath = myAvatarManager.currentFilePath;
                } else {
                    filePath = mLastCameraPath;
                    mLastCameraPath = "";
                }

                // Returning here also skips super.onActivityResult.
                if (TextUtils.isEmpty(filePath))
                    return;

                Uri uri = Uri.fromFile(new File(filePath));
                myAvatarManager.cropImage(uri);// 裁剪
                break;// 跳出switch，结束方法
            // Birthday and gender results carry the new value in RESULLT_PARAMETERS; a null Intent
            // returns without calling super.
            case BIRTH_REQUEST_CODE:// 生日返回
                // 刷新
                if (data == null) {
                    return;
                }
                // 页面刷新显示
                queryUserInfo(mClassId, mMemberId);
                String birthday = data
                        .getStringExtra(RESULLT_PARAMETERS);
                mTvBirth.setText(birthday);
                break;
            case EN_NICK_REQUEST_CODE:// 英文名
                if (data == null) {
                    return;
                }
                // A name change marks user info as changed and patches the loaded bean, so it
                // stays in step with the label.
                GlobalParams.userInfoChanged = true;
                String newName = data.getStringExtra(RESULLT_PARAMETERS);
                mTvName.setText(newName);
                if (memberInfoBean != null) {
                    memberInfoBean.name = newName;
                }
                // 刷新
                break;
            case GENDER_REQUEST_CODE:// 性别
                if (data == null) {
                    return;
                }
                String sex = data.getStringExtra(RESULLT_PARAMETERS);
                mTvSex.setText(sex);

                break;
        }
        // Reached only after a RESULT_OK case that fell through the switch; the early returns
        // above bypass it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go only to the picker; super is not called.
        myAvatarManager.onPermissionResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each lifecycle and input override wraps the base call in the instrumentation agent's
        // hooks and adds nothing else.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // The page-view event is logged on every resume, not only the first.
        DataCollect.onPvEvent(this, "PG_personal_information");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onPostExecute(Object obj, int taskId) {
        // A result that arrives after the screen has started finishing is dropped before any view
        // is touched.
        if (isFinishing()) {
            return;
        }
        // mDialog is not declared here, so it comes from the base activity.
        dismiss(mDialog);
        switch (taskId) {
            case 1001:
                stopLoadingAnim();
                // A null result leaves every view and separator line as it was.
                memberInfoBean = (ClassMemberInfoBean) obj;
                if (null != memberInfoBean) {
                    // An empty gender or birthday hides its row here, but for the own profile
                    // fillData makes both rows visible again so they can be filled in.
                    if (!TextUtils.isEmpty(memberInfoBean.gender)) {
                        mTvSex.setText(memberInfoBean.gender);
                        mLayoutGender.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutGender.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(memberInfoBean.birthday)) {
                        mTvBirth.setText(memberInfoBean.birthday);
                        mLayoutBirthday.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutBirthday.setVisibility(View.GONE);
                    }
                    fillData();
                    // Runs last, after fillData has set the visibility of every row.
                    hideSepareteLine();
                }
                break;
            default:
                break;
        }
    }

    // 填充数据
    private void fillData() {
        mLayoutLevel.setVisibility(View.VISIBLE);
        // Level mapping: below -1 shows the not-evaluated text, -1 shows "LV.S", any other value
        // "LV.<n>"; for example -2 gives not evaluated, 0 gives "LV.0" and 4 gives "LV.4".
        if (memberInfoBean.level < -1) {
            mTvLevel.setText(ResourceUtil.getLocalizedString("tab_account_not_evaluated"));
        } else if (memberInfoBean.level == -1) {
            mTvLevel.setText("LV.S");
        } else {
            mTvLevel.setText("LV." + memberInfoBean.level);
        }

        // The same levelProgress drives both the bar and the text; 75 sets the bar to 75 and shows
        // "75%".
        mDoneProgress.setPercentage(memberInfoBean.levelProgress);
        mTvDoneText.setText(memberInfoBean.levelProgress + "%");
        mLayoutLevelView.setVisibility(View.VISIBLE);
        // The user id row is hidden for every profile.
        mTvId.setVisibility(View.GONE);
        mTvName.setText(memberInfoBean.name);

        // 默认头像
        if (memberInfoBean.isSetAvatar == 0 && TextUtils.equals(mMemberId, GlobalParams.userId)) {
            mIvUserImg.setImageResource(R.drawable.my_default_avatar);
        } else {
            mIvUserImg.displayImage2(memberInfoBean.avatar, R.drawable.my_default_avatar);
        }

        if (TextUtils.equals(mMemberId, GlobalParams.userId)) {
            mLayoutBirthday.setVisibility(View.VISIBLE);
            mLayoutGender.setVisibility(View.VISIBLE);
        }
    }

    // 隐藏最后一个可见项下方的分隔线
    private void hideSepareteLine() {
        // Rows are checked from the bottom up, and only the divider under the lowest visible row
        // is hidden; if the constellation row is visible, nothing changes. Example: constellation
        // and birthday gone but gender visible, so mLineSex is hidden. With no row visible,
        // mLineXz is hidden.
        if (mLayoutXz.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mLayoutBirthday.getVisibility() == View.VISIBLE) {
            mLineBirth.setVisibility(View.GONE);
            return;
        }
        if (mLayoutGender.getVisibility() == View.VISIBLE) {
            mLineSex.setVisibility(View.GONE);
            return;
        }
        if (mLayoutLevelView.getVisibility() == View.VISIBLE) {
            mLineDone.setVisibility(View.GONE);
            return;
        }
        if (mLayoutLevel.getVisibility() == View.VISIBLE) {
            mLineLevel.setVisibility(View.GONE);
            return;
        }
        mLineXz.setVisibility(View.GONE);
    }

}
