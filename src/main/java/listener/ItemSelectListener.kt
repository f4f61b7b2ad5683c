package listener

import com.gardenor.bespoke.bean.PurposeListBean

/**
 * Steps of the trial lesson's purpose choice: an item picked at one level, or a picked level
 * removed again.
 */
interface ItemSelectListener {
    fun onSelectItem(listBean: PurposeListBean, positon: Int)

    fun onRemoveSelect(listBean: PurposeListBean)
}
