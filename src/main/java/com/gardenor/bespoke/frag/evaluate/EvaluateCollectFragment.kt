/*
 * Shows an evaluation card whose labels are filled from text keys and whose remaining content
 * comes from a FindEvaluationInfoBean. onCreateView inflates the layout, binds the annotated views
 * with ButterKnife and sets their default texts. bindEvaluationInfo then fills those same views
 * from the bean and adds one EvaluateItemView per list entry. It therefore needs the views bound
 * and, when the list is non-empty, an Activity host from onAttach. The onCreateView, onResume and
 * onStart overrides wrap their work in NBSFragmentSession begin/end calls.
 */
package com.gardenor.bespoke.frag.evaluate

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.widget.image.WebImageView
import com.gardenor.bespoke.R
import com.gardenor.bespoke.R2
import com.gardenor.bespoke.bean.ColectInfoBean
import com.gardenor.bespoke.bean.FindEvaluationInfoBean
import com.gardenor.bespoke.view.EvaluateItemView

@NBSInstrumented
class EvaluateCollectFragment : EvaluateBaseFragment() {
    var rootView: View? = null
    /**
     * Stays null when the attached context is not an Activity, which makes bindEvaluationInfo
     * throw as soon as it builds a list row.
     */
    var hostActivity: Activity? = null
    var evaluationInfo: FindEvaluationInfoBean? = null

    @BindView(R2.id.iv_eva_close)
    lateinit var mIvEvaClose: ImageView

    @BindView(R2.id.iv_eva_title)
    lateinit var mIvEvaTitle: TextView

    @BindView(R2.id.iv_tea_pic)
    lateinit var mIvTeaPic: WebImageView

    @BindView(R2.id.layout_rva_item_root)
    lateinit var mLayoutRvaItemmRoot: ViewGroup

    @BindView(R2.id.tv_collect_content)
    lateinit var mTvCollectContent: TextView

    @BindView(R2.id.btn_collect)
    lateinit var mBtnCollect: Button

    @BindView(R2.id.tv_eva_privilege)
    lateinit var mTvEvaPrivilege: TextView

    @BindView(R2.id.tv_collect_title)
    lateinit var mTvCollectTitle: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The matching End call runs just before the return, so the tracked span covers inflation,
        // binding and text setup.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val view = inflater.inflate(
            R.layout.activity_result_evaluatea_collect_layout,
            container,
            false
        )
        rootView = view
        // Must run before the setText calls below, because the lateinit view fields are unset
        // until ButterKnife binds them.
        ButterKnife.bind(this, view)

        // These defaults are overwritten for four of the views by bindEvaluationInfo, which
        // assigns colInfo fields directly. When colInfo or a field is null, that view's text
        // becomes empty. Only the button keeps its default text.
        ResourceUtil.setText(mIvEvaTitle, "xml_foreign_teachers_invite_you_collect")
        ResourceUtil.setText(mBtnCollect, "xml_collect_me")
        ResourceUtil.setText(mTvEvaPrivilege, "xml_collection_privileges")
        ResourceUtil.setText(mTvCollectContent, "xml_satisfactory_course_tips")
        ResourceUtil.setText(mTvCollectTitle, "xml_thank_teaching")
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as? Activity
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    /**
     * Call only after onCreateView has bound the views, since every line here touches a lateinit
     * view field.
     */
    override fun bindEvaluationInfo(evaluationInfo: FindEvaluationInfoBean?) {
        mIvEvaTitle.setTextColor(Color.parseColor("#000000"))
        mIvEvaClose.setImageResource(R.drawable.icon_card_close)
        mIvTeaPic.displayImage2(evaluationInfo?.teaPic, R.drawable.tea)
        val colInfo: ColectInfoBean? = evaluationInfo?.colInfo
        mTvEvaPrivilege.text = colInfo?.listTitle
        mIvEvaTitle.text = colInfo?.mainTitle
        mTvCollectTitle.text = colInfo?.title
        mTvCollectContent.text = colInfo?.content
        // Existing children of the root layout are never removed, so a second call appends another
        // full set of rows. A null colInfo or null list adds none.
        colInfo?.listContet?.forEach {

            val itemView = EvaluateItemView(hostActivity!!)

            itemView.setData(it)
            mLayoutRvaItemmRoot.addView(itemView)
        }
    }

}
