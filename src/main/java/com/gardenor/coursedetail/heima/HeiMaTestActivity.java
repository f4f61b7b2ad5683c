/*
 * Shows the activity_heima layout, binds its view fields with ButterKnife when created and
 * releases them when destroyed. The fields have no access modifier because ButterKnife's generated
 * binder assigns them directly and cannot reach private fields.
 */
package com.gardenor.coursedetail.heima;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.FixedTextureVideoView;
import com.gardenor.coursedetail.R;

/**
 * The HeiMa test page (route CourseDetailIndex.ROUTE_HEIMA_ACTIVITY): activity_heima with its views
 * bound by HeiMaTestActivity_ViewBinding.
 */
public class HeiMaTestActivity extends AppCompatActivity {
    /**
     * Every view field is null until ButterKnife.bind in onCreate fills it.
     */
    TextView mTvState;
    TextView mTvShowWord;
    BaseButtonView mBtnTextbook;
    BaseButtonView mBtnSubmit;
    BaseButtonView mBtnAssignments;
    BaseButtonView mBtnWord;
    BaseButtonView mTvWordCallTeacher;
    BaseButtonView mBtnWordRandom;
    RelativeLayout mLlWordCard;
    ImageView mIvPic;
    LottieAnimationView mLottieLoading;
    FixedTextureVideoView mVideoView;
    ImageView mIvStartCall;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heima);
        // bind must come after setContentView, because it looks up views in the layout that was
        // just set.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // mUnbinder is set only in onCreate, so this line relies on onCreate having reached bind
        // before the activity is destroyed.
        mUnbinder.unbind();
        super.onDestroy();
    }
}
