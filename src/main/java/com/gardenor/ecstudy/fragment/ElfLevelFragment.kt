/*
 * Shows a horizontal list of levels and a vertical list of units so the user can pick one level
 * and one unit, then hands the pair to a LevelUnitDialogListener on confirm. setData must run
 * before loadData, because loadData reads jumpBean and requests nothing while it is null. The
 * ViewModel's level and unit LiveData drive the screen: Loading, Empty and Error switch overlays
 * through updateUI, a level Success marks the remembered level and then requests its units, and a
 * unit Success marks the remembered unit and enables confirm. Clicks on items rewrite
 * curSelectLevelUnitBean, which is the only value passed out on confirm.
 */
package com.gardenor.ecstudy.fragment

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.ecstudy.databinding.LevelUnitBinding
import com.airbnb.lottie.LottieAnimationView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.DensityUtils
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.ecstudy.R
import com.gardenor.ecstudy.adapter.ElfLevelAdapter
import com.gardenor.ecstudy.adapter.ElfUnitAdapter
import com.gardenor.ecstudy.bean.LevelListBean
import com.gardenor.ecstudy.bean.LevelListObjBean
import com.gardenor.ecstudy.bean.LevelUnitBean
import com.gardenor.ecstudy.bean.UiState
import com.gardenor.ecstudy.bean.UnitListBean
import com.gardenor.ecstudy.bean.UnitListObjBean
import com.gardenor.ecstudy.util.MainThreadExecutor
import com.gardenor.ecstudy.util.VibrateUtil
import com.gardenor.ecstudy.util.ViewAnimUtil
import com.gardenor.ecstudy.viewmodel.ElfLessonViewModel

/**
 * 精灵岛的进入 level 和 unit 详细页面
 */
@NBSInstrumented
class ElfLevelFragment : AbsLifecycleFragment(), View.OnClickListener {

    /**
     * Created in observeUiState; until then every load request through the safe calls is silently
     * skipped.
     */
    private var elfLessonViewModel: ElfLessonViewModel? = null
    /**
     * Assigned in initView only when a view is supplied; any method touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LevelUnitBinding


    // 一进来页面跳转选中的level 和 unit
    private var jumpBean: LevelUnitBean? = null

    // 当前交互选中的level 和 unit
    private var curSelectLevelUnitBean: LevelUnitBean? = null

    /**
     * Set through setOnLevelUnitDialogListener; while it is null, cancel and confirm clicks have
     * no outside effect.
     */
    private var levelUnitDialogListener: LevelUnitDialogListener? = null


    /**
     * Re-read from the unit list on every centering call, so it only caches the last measured
     * height.
     */
    private var recyclerViewHeight = 0

    private var loadingLottieAnimView: LottieAnimationView? = null

    /**
     * Both adapters start with no data and are filled by setNewData from the success handlers.
     */
    private val levelAdapter: ElfLevelAdapter by lazy { ElfLevelAdapter(null) }

    private val unitAdapter: ElfUnitAdapter by lazy { ElfUnitAdapter(null) }

    /**
     * Lazy so that context is read on first use in initRecyclerView, after the fragment is
     * attached, rather than at construction.
     */
    private val levelLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    private val unitLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * 将指定位置的 unit 滚动到列表中间
     */
    private fun scrollToPosToCenter(position: Int) {
        // The height is 0 before the first layout pass, hence the 1000 px fallback below.
        recyclerViewHeight = binding.rvUnitList.getHeight()
        val unitSize: Int = DensityUtils.dpToPx(mCtx, 65f)
        if (recyclerViewHeight == 0) {
            recyclerViewHeight = 1000
        }
        // Offset puts the row's top so the row sits mid-list; e.g. height 1000 px and a 65 dp row
        // of 130 px at density 2 gives (1000 - 130) / 2 = 435 px.
        val offset = (recyclerViewHeight - unitSize) / 2
        Log.i(
            TAG,
            "    ---->scrollToPosToCenter recyclerViewHeight=" + recyclerViewHeight + " offset = " + offset
        )
        unitLayoutManager.scrollToPositionWithOffset(position, offset)
    }

    /**
     * 将指定位置的 level 水平滚动到屏幕中间
     * @param index level 的位置
     * @param curView 被点击的 item，为空时按默认宽度计算
     */
    private fun scrollToPosToCenter(index: Int, curView: View?) {
        // Centering is measured against the full screen width, not the RecyclerView width, and
        // uses the clicked view's width when one is given.
        val deviceWidth = ScreenUtils.getScreenWidth(AppDeviceInfo.getAppContext())
        var levelItemWidth = curView?.width ?: ScreenUtils.dipToPx(88f)
        // The extra 12 dp matches the item spacing added by ItemSpacingDecoration; e.g. screen
        // 1080 px, default item 88 dp = 264 px and 12 dp = 36 px at density 3 give (1080 - 264) /
        // 2 - 36 = 372 px.
        val offSet =
            (deviceWidth - levelItemWidth) / 2 - ScreenUtils.dipToPx(12f)
        levelLayoutManager.scrollToPositionWithOffset(index, offSet)
    }

    private fun customLoadLevelData() {
        LevelLogger.logInfo(TAG, "-->customLoadLevelData " + jumpBean)
        // Loads levels for the level the page was opened with, not the current interactive
        // selection.
        jumpBean?.level_id?.let {
            elfLessonViewModel?.getLevelList(it)
        }
    }

    private fun customLoadUnitData(levelId: String?) {
        LevelLogger.logInfo(TAG, "-->customLoadUnitData levelId = $levelId")
        // Confirm is disabled for every unit reload and only re-enabled when the new unit list
        // contains the selected unit or the user taps a unit.
        binding.tvLevelConfirm.setSelected(false)
        levelId?.let {
            elfLessonViewModel?.getUnitList(it)
        }
    }

    private fun handleError(error: String? = "") {
        LevelLogger.logInfo(TAG, "-->handleError")
        updateUI(
            pageVisibility = View.VISIBLE,
            loadingVisibility = View.GONE,
            showLoadingAnim = false,
            errorVisibility = View.VISIBLE,
            emptyVisibility = View.GONE
        )
        // A null or blank message falls back to the localized default network-failure text.
        if (error.isNullOrBlank()) {
            PromptManager.showToast(
                ResourceUtil.getLocalizedString(
                    "elf_island_network_faild_default"
                )
            )
        } else {
            PromptManager.showToast(error)
        }
    }

    private fun handleLevelListSuccess(data: LevelListObjBean) {
        LevelLogger.logInfo(
            TAG,
            "-->level handleLevelListSuccess data == $data"
        )
        // A null top_course is treated the same as an empty one and shows the empty overlay
        // without touching the lists.
        val mData = data.top_course ?: emptyList()
        if (mData.isEmpty()) {
            showPageEmptyDefault()
            return
        }
        hidePageLoading()
        binding.rvLevelList?.visibility = View.VISIBLE
        binding.clLevelBtnBottom?.visibility = View.VISIBLE

        // Clears the child views before the adapter is given the new list.
        binding.rvLevelList?.removeAllViews()
        //匹配上次选中的level
        for (levelBean in mData) {
            // Only the first level whose id equals the current selection is flagged; the loop
            // stops there.
            if (curSelectLevelUnitBean?.level_id == levelBean.id) {
                levelBean.isSelect = true
                //自动选中上次的level
                break
            }
        }
        levelAdapter.setNewData(mData)
        levelAdapter.notifyDataSetChanged()
        // Scrolling follows jumpBean while the selection flag above follows
        // curSelectLevelUnitBean, so after a level click the two can point at different levels; a
        // null default view width is used here.
        for ((index, bean) in mData.withIndex()) {
            if (bean.id == jumpBean?.level_id) {
                scrollToPosToCenter(index, null)
            }
        }
        // Units are always requested after levels succeed, for the currently selected level.
        customLoadUnitData(curSelectLevelUnitBean?.level_id)
    }

    private fun handleUnitListSuccess(data: UnitListObjBean) {
        LevelLogger.logInfo(
            TAG, "-->unit handleUnitListSuccess data == $data"
        )
        val unitDataList = data.top_course ?: emptyList()
        if (unitDataList.isEmpty()) {
            showPageEmptyDefault()
            return
        }
        // Confirm is enabled only when the remembered unit id is present in this level's units.
        var autoSelect = false
        var clickPosition = 0
        // The loop does not stop at a match, so with duplicate ids the last matching index is
        // scrolled to.
        for ((index, unitBean) in unitDataList.withIndex()) {
            if (curSelectLevelUnitBean?.unit_id == unitBean.id) {
                unitBean.isSelect = true
                clickPosition = index
                autoSelect = true
            }
        }
        hidePageLoading()
        //将数据给到 adapter
        unitAdapter.setNewData(unitDataList)
        unitAdapter.notifyDataSetChanged()
        binding.tvLevelConfirm.setSelected(autoSelect)
        if (autoSelect) {
            // Centers the auto-selected unit; e.g. a match at index 4 scrolls position 4 to the
            // middle offset.
            scrollToPosToCenter(clickPosition)
        }
    }

    private fun initClickListeners() {
        binding.flError.setOnClickListener(this)
        binding.tvLevelCancel.setOnClickListener(this)
        binding.tvLevelConfirm.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        // Passing false lets item animations play on every bind rather than only the first.
        levelAdapter.isFirstOnly(false)
        // 适配器增加监听
        levelAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickThrottle.isFastClick()) return@setOnItemChildClickListener
            // The throttle check comes first, so fast repeat taps get neither vibration nor
            // selection change.
            keyFeedBack() //1. 反馈震动跟声音
            // 2. UI互动
            val entity = levelAdapter.data[position]
            LevelLogger.logInfo(
                TAG, "--> 点击了第 $position 个item $entity"
            )
            // Exactly one level is flagged after the loop: the tapped position.
            val levelDataSource = levelAdapter.data
            for (index in levelDataSource.indices) {
                levelDataSource[index].isSelect =
                    index == position
            }
            levelAdapter.notifyDataSetChanged()
            // 刷新当前选中状态为选中
            curSelectLevelUnitBean?.level_id = entity.id
            curSelectLevelUnitBean?.level_name = entity.level_name
            //刷新unit列表
            unitAdapter.data.clear()
            unitAdapter.notifyDataSetChanged()
            customLoadUnitData(entity.id)

            // 延迟后将点击的 level 滚动到屏幕中间
            MainThreadExecutor.getInstance().postDelayed({
                // 检查 Fragment 是否已分离或正在移除
                if (isDetached || isRemoving) {
                    LevelLogger.logWarn(
                        TAG, "Fragment is already detached or removed or destroyed."
                    )
                    return@postDelayed
                }
                // The tapped view's width is used so the offset centers that exact item.
                scrollToPosToCenter(position, view)
            }, 210)
        }

        binding.rvLevelList?.apply {
            layoutManager = levelLayoutManager
            adapter = levelAdapter
            this.addItemDecoration(ItemSpacingDecoration())
        }

        unitAdapter.isFirstOnly(false)
        // 适配器增加监听
        unitAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickThrottle.isFastClick()) return@setOnItemChildClickListener
            keyFeedBack() //1. 反馈震动跟声音
            // 2. UI互动
            val entity = unitAdapter.data[position]
            LevelLogger.logInfo(
                TAG, "--> 点击了第 $position 个item $entity"
            )
            // Exactly one unit is flagged after the loop: the tapped position.
            val levelDataSource = unitAdapter.data
            for (index in levelDataSource.indices) {
                levelDataSource[index].isSelect =
                    index == position
            }
            unitAdapter.notifyDataSetChanged()
            // 刷新当前选中状态为选中
            curSelectLevelUnitBean?.unit_id = entity.id
            curSelectLevelUnitBean?.unit_name = entity.unit_name
            // A tapped unit always enables confirm, since a level is already selected at this
            // point.
            binding.tvLevelConfirm.setSelected(true)
            LevelLogger.logInfo(
                TAG,
                "--> curSelectLevelUnitBean =  $curSelectLevelUnitBean"
            )
        }

        binding.rvUnitList.apply {
            layoutManager = unitLayoutManager
            adapter = unitAdapter
        }
        // Confirm starts disabled until a unit is selected or auto-selected.
        binding.tvLevelConfirm.setSelected(false)
    }

    private fun keyFeedBack() {
        // Relies on VibrateUtil.init having been called in onCreate.
        VibrateUtil.vibrate()
    }

    private fun observeUiState() {
        // Observers are bound to viewLifecycleOwner, so updates stop when the fragment's view is
        // destroyed.
        elfLessonViewModel = this.createStateless<ElfLessonViewModel>(ElfLessonViewModel::class.java)

        // 使用 observe 观察数据变化
        elfLessonViewModel?.levelListData?.let { dataLiveData ->
            dataLiveData.observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UiState.Loading -> showPageLoading()

                    is UiState.Empty -> showPageEmptyDefault()

                    is UiState.Error -> handleError(uiState.message)

                    is UiState.Success -> handleLevelListSuccess(uiState.data)
                }
            }
        }

        // Both streams share the same overlays, so a unit Loading or Error replaces whatever the
        // level stream last showed.
        elfLessonViewModel?.unitListData?.let { dataLiveData ->
            dataLiveData.observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UiState.Loading -> showPageLoading()

                    is UiState.Empty -> showPageEmptyDefault()

                    is UiState.Error -> handleError(uiState.message)

                    is UiState.Success -> handleUnitListSuccess(uiState.data)
                }
            }
        }
    }

    /**
     * Every page state goes through here so the loading, error and empty overlays are set together
     * in one place.
     */
    private fun updateUI(
        pageVisibility: Int,
        loadingVisibility: Int,
        showLoadingAnim: Boolean,
        errorVisibility: Int,
        emptyVisibility: Int
    ) {
        binding.clPageLayout.visibility = pageVisibility
        // 关键：loading,error,empty 这三者要互斥
        binding.flLoading.visibility = loadingVisibility
        // The animation is cancelled whenever the loading overlay is not requested, so it never
        // runs hidden.
        if (showLoadingAnim) {
            loadingLottieAnimView?.playAnimation()
        } else {
            loadingLottieAnimView?.cancelAnimation()
        }
        binding.flError.visibility = errorVisibility
        binding.flEmpty.visibility = emptyVisibility
    }

    /**
     * Implemented by the host that shows this fragment and registered via
     * setOnLevelUnitDialogListener.
     */
    interface LevelUnitDialogListener {
        // 关闭Level和Unit列表
        fun onLevelUnitCancel()

        // 确认选中的Level和Unit
        fun onLevelUnitConfirm(levelUnitBean: LevelUnitBean?)
    }


    companion object {
        const val TAG = "ElfLevelFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_level_unit
    }

    /**
     * Sets the page layout and all three overlays to GONE; callers then show the level list and
     * bottom buttons themselves.
     */
    override fun hidePageLoading() {
        updateUI(
            pageVisibility = View.GONE,
            loadingVisibility = View.GONE,
            showLoadingAnim = false,
            errorVisibility = View.GONE,
            emptyVisibility = View.GONE
        )
    }

    override fun initParam(bundle: Bundle?) {

    }

    override fun initView(view: View?) {
        LevelLogger.logInfo(
            TAG,
            "--> initView 进入Level列表页"
        )
        view?.let {
            // The binding is made from the view the base class inflated from getLayoutId.
            binding = LevelUnitBinding.bind(view)
            binding.tvLevelTitle?.text = ResourceUtil.getLocalizedString(
                "elf_island_select_unit_title"
            )
            binding.tvLevelCancel?.text = ResourceUtil.getLocalizedString(
                "elf_island_select_unit_cancel"
            )
            binding.tvLevelConfirm?.text = ResourceUtil.getLocalizedString(
                "elf_island_select_unit_confirm"
            )
            binding.tvLoding.text = ResourceUtil.getLocalizedString(
                "elf_island_loading_title"
            )
            binding.emptyHint.text = ResourceUtil.getLocalizedString(
                "basiclib_asr_no_data_yet"
            )
            binding.errorHint.text = ResourceUtil.getLocalizedString(
                "net_error_check_setting"
            )

            // Listeners and adapters are set before observing, so the first Success finds adapters
            // already attached.
            initClickListeners()
            initRecyclerView()
            observeUiState()

        }
    }

    override fun loadData() {
        // Does nothing unless setData has supplied a jump bean with a level id.
        customLoadLevelData()
    }

    override fun onClick(v: View?) {
        // The enter and exit calls are paired on both the throttled early return and the normal
        // path.
        NBSActionInstrumentation.onClickEventEnter(v)
        super.onClick(v)
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        v?.let { ViewAnimUtil.pressBounce(it) }
        keyFeedBack()
        when (v) {
            binding.flError -> {
                // Retry only when the error overlay is showing; it is hidden first and the whole
                // load restarts from the level list.
                if (binding.flError.visibility == View.VISIBLE) {
                    binding.flError.visibility = View.GONE
                    customLoadLevelData()
                }
            }

            binding.tvLevelCancel -> {
                Log.i(TAG, "-->tvLevelCancel")
                levelUnitDialogListener?.onLevelUnitCancel()
            }

            binding.tvLevelConfirm -> {
                Log.i(TAG, "-->tvLevelConfirm $curSelectLevelUnitBean")
                // Confirm is passed on only when the button is in its selected state, meaning a
                // unit has been chosen.
                if (binding.tvLevelConfirm.isSelected()) {
                    // 同时选中了 Level 和 unit
                    curSelectLevelUnitBean?.let {
                        levelUnitDialogListener?.onLevelUnitConfirm(it)
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prepares vibration before any click can call keyFeedBack.
        context?.let { VibrateUtil.init(it) }
    }

    override fun onResume() {
        super.onResume()
        LevelLogger.logInfo(TAG, "onResume")
    }


    fun setData(
        bean: LevelUnitBean,
    ) {
        LevelLogger.logInfo(TAG, "-->setData $bean")
        // jumpBean keeps the caller's bean; curSelectLevelUnitBean is a new object so later clicks
        // edit only the copy.
        this.jumpBean = bean
        this.curSelectLevelUnitBean =
            LevelUnitBean(
                bean.level_id,
                bean.level_name,
                bean.unit_id,
                bean.unit_name
            )
    }


    fun setOnLevelUnitDialogListener(listener: LevelUnitDialogListener) {
        this.levelUnitDialogListener = listener
    }

    override fun showPageEmptyDefault() {
        LevelLogger.logInfo(TAG, "-->showPageEmptyDefault")
        updateUI(
            pageVisibility = View.VISIBLE,
            loadingVisibility = View.GONE,
            showLoadingAnim = false,
            errorVisibility = View.GONE,
            emptyVisibility = View.VISIBLE
        )
    }

    override fun showPageLoading() {
        updateUI(
            pageVisibility = View.VISIBLE,
            loadingVisibility = View.VISIBLE,
            showLoadingAnim = true,
            errorVisibility = View.GONE,
            emptyVisibility = View.GONE
        )
    }

    /**
     * Adds horizontal gaps between level items: 16 dp before the first, 12 dp before every other
     * item and 16 dp after the last.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val context = parent.context ?: return
            val paddingStart: Int = ScreenUtils.dpToPx(context, 16f)
            val paddingEnd: Int = ScreenUtils.dpToPx(context, 16f)
            val itemSpacing: Int = ScreenUtils.dpToPx(context, 12f)
            // NO_POSITION is returned for views being removed, which then get no offsets.
            val itemPosition = parent.getChildAdapterPosition(view)
            val itemCount = state.itemCount

            if (itemPosition == RecyclerView.NO_POSITION || itemCount == 0) {
                return
            }

            val isRtl = parent.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL

            // 根据方向确定子项偏移
            val start = if (itemPosition == 0) paddingStart else itemSpacing
            val end = if (itemPosition == itemCount - 1) paddingEnd else 0

            // In right-to-left layouts the start gap goes on the right and the end gap on the
            // left.
            if (isRtl) {
                outRect.right = start
                outRect.left = end
            } else {
                outRect.left = start
                outRect.right = end
            }
        }

    }
}
