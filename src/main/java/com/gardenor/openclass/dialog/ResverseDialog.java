/*
 * Cancelable two-button dialog built from dialog_layout, whose title, message and buttons are
 * bound by ButterKnife in initView. initParam obtains an OpenClassViewModel through createStateful
 * and registers observers on its follow and unfollow results, with this fragment as lifecycle
 * owner. The class itself sets no text and no click handlers on the bound views.
 */
package com.gardenor.openclass.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.baseclass.ui.base.BaseDialogFragment;
import com.gardenor.classroom.R;
import com.gardenor.classroom.R2;
import com.gardenor.openclass.viewmodel.OpenClassViewModel;

public class ResverseDialog extends BaseDialogFragment {

    @BindView(R2.id.alertTitle)
    TextView mTvTitle;
    @BindView(R2.id.message)
    TextView mTvContent;
    @BindView(R2.id.button2)
    Button mBtnCancle;
    @BindView(R2.id.button1)
    Button mBtnSure;

    private OpenClassViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NormalDialog);
        // Unlike OpenClassOverDialog, back press and outside taps may dismiss this dialog.
        setCancelable(true);
    }


    @Override
    public void initView(@Nullable View v) {
        // Binds the four annotated fields from the view passed in; the returned Unbinder is not
        // kept.
        ButterKnife.bind(this, v);
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // viewModel must be assigned here before the observers below are registered on it.
        viewModel = createStateful(OpenClassViewModel.class);
        viewModel.followResult.observe(this, new Observer<OpenClassFollowBean>() {
            @Override
            public void onChanged(@Nullable OpenClassFollowBean openClassFollowBean) {

            }
        });
        viewModel.unfollowResult.observe(this, new Observer<OpenClassFollowBean>() {
            @Override
            public void onChanged(@Nullable OpenClassFollowBean openClassFollowBean) {

            }
        });
    }

    @Override
    public void loadData() {

    }

}
