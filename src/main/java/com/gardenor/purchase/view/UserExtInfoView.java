package com.gardenor.purchase.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.TokenUtil;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.purchase.databinding.UserExtInfoBinding;

/**
 * Content of the purchase list's user-group dialog (item_user_ext_info): the page the user fills in
 * before the banner's order page opens; getUserGroupInfo gives the fields sent to /FreeTrail/updateExtInfo.
 */
public class UserExtInfoView extends LinearLayout {

    private final UserExtInfoBinding binding;

    public UserExtInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        binding = UserExtInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public Map<String, String> getUserGroupInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("userId", GlobalParams.lastMessage);
        info.put("talk_token", TokenUtil.getToken(getContext()));
        return info;
    }

    /** Back to the top of the page for the dialog's next opening. */
    public void resetPage() {
        binding.scrollView.scrollTo(0, 0);
    }
}
