/*
 * Binds conversation sentences into two row layouts, one per item type. Each row gets a speaker
 * name, avatar, sentence text, judgement, voice icon, correctness mark and expand state. Name and
 * avatar come from the speakers passed to setSpeakers, with the role string choosing the AI or the
 * user side. When a speaker value is missing, the name falls back to "AI" for AI rows, and user
 * rows use values stored in shared preferences.
 */
package com.gardenor.belvero.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardenor.belvero.R;
import com.gardenor.belvero.data.AiConversationRootBean;
import com.gardenor.belvero.data.AiSentencesBean;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.widget.image.WebImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AiConversationAdapter extends BaseMultiItemQuickAdapter<AiSentencesBean, BaseViewHolder> {

    /**
     * Nickname and avatar sources for the AI and user rows; both stay null until setSpeakers is
     * called, and convert falls back when either one is null or has an empty value.
     */
    private AiConversationRootBean.Speakers aiSpeaker;
    private AiConversationRootBean.Speakers userSpeaker;

    public AiConversationAdapter(List<AiSentencesBean> data) {
        super(data);
        // Item types 1 and 2 each get their own layout, but convert binds both the same way and
        // picks content by the item's role, not its type.
        addItemType(1, R.layout.item_report_ai_conversation);
        addItemType(2, R.layout.item_report_user_conversation);
    }

    /**
     * 播放动画
     *
     * @param voiceIcon ImageView对象
     */
    private void playVoiceAnimation(int type, ImageView voiceIcon, boolean isVoicePlaying) {
        if (isVoicePlaying) {
            // Type 0 picks the GPT-styled animation and any other value the user-styled one;
            // convert passes 0 for every row.
            if (type == 0) {
                voiceIcon.setImageResource(R.drawable.gpt_animation_tigan_voice_play);
            } else {
                voiceIcon.setImageResource(R.drawable.user_animation_tigan_voice_play);
            }
            Drawable drawable = voiceIcon.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.start();
            }
        } else {
            // 停止动画并重置为静态图
            Drawable drawable = voiceIcon.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.stop(); // 停止动画
            }
            if (type == 0) {
                voiceIcon.setImageResource(R.drawable.gpt_animation_tigan_voice_play); // 设置为静态图
            } else {
                voiceIcon.setImageResource(R.drawable.user_animation_tigan_voice_play); // 设置为静态图
            }
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull AiSentencesBean item) {
        // Any exception while binding is printed and swallowed, so a malformed item leaves the row
        // partly bound instead of crashing the list.
        try {
            switch (helper.getItemViewType()) {
                case 1:
                case 2:
                    // Only the exact role string "AI" counts as the AI side; any other value,
                    // including null, is bound as the user.
                    if ("AI".equals(item.getRole())) {
                        if (aiSpeaker != null && !TextUtils.isEmpty(aiSpeaker.getNickname())) {
                            helper.setText(R.id.tv_name, aiSpeaker.getNickname());
                        } else {
                            helper.setText(R.id.tv_name, "AI");
                        }
                    } else {
                        if (userSpeaker != null && !TextUtils.isEmpty(userSpeaker.getNickname())) {
                            helper.setText(R.id.tv_name, userSpeaker.getNickname());
                        } else {
                            // Without a user speaker nickname, the name is read from the
                            // "UserInfo" preference store under "user_name".
                            String userName = SpUtil.getString("UserInfo", "user_name");
                            helper.setText(R.id.tv_name, userName);
                        }
                    }

                    WebImageView headImg = helper.getView(R.id.iv_head_icon);
                    if ("AI".equals(item.getRole())) {
                        // For AI rows without a speaker avatar no image call is made, so the view
                        // keeps what it already shows; the user side falls back to the stored
                        // "user_avatar" instead.
                        if (aiSpeaker != null && !TextUtils.isEmpty(aiSpeaker.getAvatar())) {
                            headImg.displayImage2(aiSpeaker.getAvatar(), R.drawable.ai_gpt_default_icon);
                        }
                    } else {
                        if (userSpeaker != null && !TextUtils.isEmpty(userSpeaker.getAvatar())) {
                            headImg.displayImage2(userSpeaker.getAvatar(), R.drawable.ai_gpt_default_icon);
                        } else {
                            String userHeadImg = SpUtil.getString("UserInfo", "user_avatar");
                            headImg.displayImage2(userHeadImg, R.drawable.ai_gpt_default_icon);
                        }
                    }


                    // Text and judgement are trimmed, and a null or empty value writes "" so a
                    // recycled row never keeps an earlier sentence.
                    if (!TextUtils.isEmpty(item.getText())) {
                        helper.setText(R.id.tv_sentence, item.getText().trim());
                    } else {
                        helper.setText(R.id.tv_sentence, "");
                    }

                    if (!TextUtils.isEmpty(item.getJudgement())) {
                        helper.setText(R.id.tv_sentence_explain, item.getJudgement().trim());
                    } else {
                        helper.setText(R.id.tv_sentence_explain, "");
                    }

                    ImageView ivVoice = helper.getView(R.id.iv_sentence_voice);
                    // The voice icon appears only when the item has audio, and its animation
                    // follows the item's isVoicePlaying flag on every bind.
                    if (!TextUtils.isEmpty(item.getAudio())) {
                        ivVoice.setVisibility(View.VISIBLE);

                        playVoiceAnimation(0, ivVoice, item.isVoicePlaying());


                        // Registered as a child click, so taps on the voice icon reach the
                        // adapter's item child click listener.
                        helper.addOnClickListener(R.id.iv_sentence_voice);
                    } else {
                        ivVoice.setVisibility(View.GONE);
                    }

                    ImageView ivIsRight = helper.getView(R.id.iv_is_right);
                    if ("AI".equals(item.getRole())) {
                        ivIsRight.setImageDrawable(null);
                    } else {
                        if (item.getRight()) {
                            ivIsRight.setImageResource(R.drawable.sel_conversation_item_right_status);
                        } else {
                            ivIsRight.setImageResource(R.drawable.sel_conversation_item_error_status);
                        }
                    }


                    // The row root is registered as a child click on every bind, whether or not
                    // the sentence has audio.
                    helper.addOnClickListener(R.id.cl_root_sentence);

                    // With this helper, setGone(id, true) shows the view, so an expanded item
                    // shows its explanation block and also puts the correctness mark into its
                    // selected state.
                    if (item.isExpand()) {
                        helper.setGone(R.id.cl_sentence_explain, true);
                        ivIsRight.setSelected(true);
                    } else {
                        helper.setGone(R.id.cl_sentence_explain, false);
                        ivIsRight.setSelected(false);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the speakers and triggers no refresh, so rows already bound keep their old names
     * and avatars until they are bound again.
     */
    public void setSpeakers(@NotNull AiConversationRootBean.Speakers aiSpeaker, @NotNull AiConversationRootBean.Speakers userSpeaker) {
        this.aiSpeaker = aiSpeaker;
        this.userSpeaker = userSpeaker;
    }
}
