/*
 * Lists the item strings whose details MallService.getItemsInfo posts for; the list is kept by
 * reference, not copied.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * The mall items whose details are asked.
 */
public class ItemInfoReq {

    private List<String> items;

    public ItemInfoReq() {
    }

    public ItemInfoReq(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
