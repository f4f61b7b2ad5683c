/*
 * Shows a list of gift packages in a RecyclerView. setData swaps in a new list and triggers a full
 * refresh. Each row is inflated through view binding. Binding first tags the row for the NBS
 * instrumentation agent, then passes the item to the holder, which loads the cover image with a
 * default drawable and sets the title. getItem offers bounds-checked access to the current list
 * for other callers.
 */
package app.welrilio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.account.databinding.CyveNixBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.account.R
import com.gardenor.account.cyvenix.main.model.CyveNixList
import com.gardenor.account.cyvenix.util.GiftImageUtils

/**
 * 礼物包 RecyclerView 适配器
 * 负责展示礼物包列表数据，处理列表项的创建和绑定
 */
@NBSInstrumented
class CyveNixAdapter : RecyclerView.Adapter<CyveNixAdapter.CyveNixViewHolder>() {
    
    /**
     * 当前显示的礼物包列表数据
     * 通过setData整体替换
     */
    private var gifts = emptyList<CyveNixList.CyveNix>()
    
    /**
     * 根据指定位置获取礼物包数据项
     * 提供安全的数据访问方式，避免数组越界异常
     * 
     * @param position 要获取的数据项在列表中的位置索引
     * @return 指定位置的礼物包数据对象，如果位置无效则返回null
     */
    fun getItem(position: Int): CyveNixList.CyveNix? {
        // indices covers both negative positions and positions at or past size, so an empty list
        // always yields null.
        return if (position in gifts.indices) {
            gifts[position]
        } else {
            null
        }
    }
    
    /**
     * 为指定位置的列表项绑定对应的数据内容
     * 将数据模型中的数据填充到对应的ViewHolder视图组件中
     * 
     * @param holder 要绑定数据的ViewHolder实例，包含已初始化的视图组件
     * @param position 要绑定数据的项目在列表中的位置索引
     */
    fun bindItem(holder: CyveNixViewHolder, position: Int) {
        // There is no range check here; this relies on RecyclerView passing a position below
        // getItemCount.
        val gift = gifts[position]
        holder.bind(gift)
    }
    
    /**
     * 创建新的ViewHolder实例并绑定布局
     * 当RecyclerView需要显示新的列表项时，此方法会被调用
     * 
     * 使用ViewBinding加载布局
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CyveNixViewHolder {
        // attachToRoot is false so the parent supplies layout params while RecyclerView attaches
        // the row itself.
        val binding = CyveNixBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CyveNixViewHolder(binding)
    }
    
    /**
     * 获取当前数据集合的总数量
     * RecyclerView使用此方法确定需要创建的列表项总数
     * 
     * @return 当前数据集合中的项目总数，如果为0则表示空列表
     */
    override fun getItemCount(): Int = gifts.size
    
    /**
     * 将数据绑定到指定位置的ViewHolder视图上
     * 记录行标记后调用bindItem方法
     * 
     * @param holder 要绑定数据的ViewHolder实例，已包含初始化的视图组件
     * @param position 要绑定数据的项目在列表中的位置索引
     */
    override fun onBindViewHolder(holder: CyveNixViewHolder, position: Int) {
        // The row tag is set before binding, on every bind, because holders are reused for
        // different positions.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        bindItem(holder, position)
    }
    
    /**
     * 更新适配器中显示的礼物包数据列表
     * 直接全量刷新列表
     * 
     * 新数据替换旧数据
     * 触发整个列表重新绘制
     * 
     * @param newGiftPackages 新的礼物包数据列表，用于替换当前数据
     */
    fun setData(newGiftPackages: List<CyveNixList.CyveNix>) {
        // The passed list is stored as is; nothing is copied.
        gifts = newGiftPackages
        // There is no diffing, so every visible row is rebound and item animations are skipped.
        notifyDataSetChanged()
    }
    
    /**
     * 礼物包列表项的ViewHolder类
     * 管理单个礼物包列表项的视图组件和数据绑定逻辑
     * 
     * 构造函数传入Binding，而不是View
     */
    class CyveNixViewHolder(private val binding: CyveNixBinding) : RecyclerView.ViewHolder(binding.root) {
        
        /**
         * 将礼物包数据绑定到当前ViewHolder对应的视图组件上
         * 将数据模型中的信息转换并显示到界面元素上
         * 
         * @param cyveNix 要绑定的礼物包数据对象
         */
        fun bind(cyveNix: CyveNixList.CyveNix) {
            // 加载封面图，加载失败时显示默认图
            GiftImageUtils.loadImage(
                binding.backgroundImage,
                cyveNix.coverImg,
                R.drawable.gift_package_default
            )
            // The title is set on every bind so a recycled holder never keeps the previous item's
            // text.
            binding.titleText.text = cyveNix.title
        }
    }
}
