/*
 * Shows the resources of one gift package in a single list, grouped by kind. initParam reads the
 * title and id, loadData asks GiftResourceViewModel for the list, and the observer set up in
 * initView turns each LoadResult into the loading, content or error state. show builds one
 * ConcatAdapter of a title row plus a section for each kind that has resources, and a tap on an
 * item goes through open to the viewer for that kind.
 */
package com.gardenor.account.cyvenix.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardenor.account.databinding.AccountCyveNixDetailBinding
import app.cyvenix.SectionAdapter
import app.cyvenix.TitleAdapter
import app.viewer.LoadResult
import app.viewer.showAudioViewer
import app.viewer.showPdfViewer
import app.viewer.showPictureViewer
import app.viewer.showVideoViewer
import com.gardenor.account.R
import com.gardenor.account.cyvenix.detail.model.GiftResourceList
import com.gardenor.account.cyvenix.detail.model.GiftResourceType
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity
import com.gardenor.basiclib.util.ResUtils
import gift.GiftItem
import gift.GiftSection
import gift.GiftType

/**
 * One gift package (extras "title", "giftId"): its resources grouped by kind (video, picture,
 * audio, PDF), each kind under its name; a resource opens in its viewer.
 */
class CyveNixDetailActivity : AbsLifecycleActivity() {
    private lateinit var binding: AccountCyveNixDetailBinding
    /**
     * Created through createStateful on first access, which is the observe call in initView.
     */
    private val viewModel: GiftResourceViewModel by lazy {
        createStateful(GiftResourceViewModel::class.java)
    }
    private var title: String = ""
    private var giftId: String = ""

    override fun getLayoutId() = R.layout.activity_account_gift_package_detail

    override fun initParam(bundle: Bundle?) {
        // Missing extras become empty strings, so loadData then asks for an empty giftId instead
        // of failing here.
        title = bundle?.getString("title").orEmpty()
        giftId = bundle?.getString("giftId").orEmpty()
        initTitle(title)
    }

    override fun initView(contentView: View) {
        binding = AccountCyveNixDetailBinding.bind(contentView)
        binding.mainRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.swipeRefreshLayout.setOnRefreshListener { loadData() }
        // Every result first clears the page loading view and the pull-to-refresh spinner; only
        // Loading shows the page loading view again.
        viewModel.result.observe(this) { result ->
            hidePageLoading()
            binding.swipeRefreshLayout.isRefreshing = false
            when (result) {
                is LoadResult.Loading -> showPageLoading()
                is LoadResult.Success -> show(result.payload)
                is LoadResult.Error -> showPageErrorDefault()
            }
        }
    }

    override fun loadData() {
        viewModel.loadResourceList(giftId)
    }

    override fun onRetry() {
        loadData()
    }

    private fun show(resources: GiftResourceList) {
        // The order of these pairs is the order of the sections on screen.
        val kinds = listOf(
            GiftResourceType.VIDEO to GiftType.VideoType,
            GiftResourceType.IMAGE to GiftType.PictureType,
            GiftResourceType.AUDIO to GiftType.AudioType,
            GiftResourceType.PDF to GiftType.PdfType
        )
        val adapter = ConcatAdapter()
        for ((resourceType, giftType) in kinds) {
            // downloadable is true only for the exact text "1".
            val items = resources.list.filter { it.type == resourceType }.map { item ->
                GiftItem(item.id, item.title, item.coverImg, contentUrl(item), item.isDownloadable == "1")
            }
            // A kind with no resources gets neither a title row nor a section.
            if (items.isNotEmpty()) {
                adapter.addAdapter(TitleAdapter(giftType.localizedName))
                adapter.addAdapter(SectionAdapter(GiftSection(giftType, items)) { open(giftType, it) })
            }
        }
        // With no resource of the four kinds the empty page is shown, and the empty adapter is
        // still set, replacing any earlier list.
        if (adapter.itemCount == 0) {
            showPageEmptyContent(ResUtils.getRString("gift_package_list_empty"))
        }
        binding.mainRecyclerView.adapter = adapter
    }

    /**
     * Picks the content URL that matches the resource's kind; any other kind gets an empty string.
     */
    private fun contentUrl(item: GiftResourceList.GiftResourceItem) = when (item.type) {
        GiftResourceType.VIDEO -> item.content.videoUrl
        GiftResourceType.AUDIO -> item.content.audioUrl
        GiftResourceType.IMAGE -> item.content.imageUrl
        GiftResourceType.PDF -> item.content.pdfUrl
        else -> ""
    }

    /**
     * Only the picture and PDF viewers receive the downloadable flag.
     */
    private fun open(type: GiftType, item: GiftItem) = when (type) {
        GiftType.VideoType -> showVideoViewer(item.nameValue, item.id, item.contentUrl)
        GiftType.AudioType -> showAudioViewer(item.nameValue, item.id, item.contentUrl)
        GiftType.PictureType -> showPictureViewer(item.nameValue, item.id, item.contentUrl, item.downloadable)
        GiftType.PdfType -> showPdfViewer(item.nameValue, item.id, item.contentUrl, item.downloadable)
    }
}
