/*
 * Price-calculation body holding item ids with counts. The same ItemBean type is used by
 * CreateAndPayReq, so a priced item list can be passed to the order request as is.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * The mall items whose price is asked.
 */
public class CalculatePriceReq {

    private List<ItemBean> items;

    public CalculatePriceReq() {
    }

    public CalculatePriceReq(List<ItemBean> items) {
        this.items = items;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public static class ItemBean {

        private String item_id;
        /**
         * Defaults to 0 when never set; nothing here rejects a zero or negative count.
         */
        private int count;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
