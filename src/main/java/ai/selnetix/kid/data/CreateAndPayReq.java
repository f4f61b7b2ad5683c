/*
 * Body for creating and paying an order in one call: payment channel, delivery address, coupon,
 * product, remark and items. The items reuse CalculatePriceReq.ItemBean, so the list priced
 * earlier can be sent again.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * A mall order to create and pay.
 */
public class CreateAndPayReq {

    private String channel;
    /**
     * address_id is a String even though Address.id is an int, so the id must be converted before
     * it is set.
     */
    private String address_id;
    private String coupon_id;
    private String product_id;
    private String remark;
    /**
     * Shares its item type with the price request; the list reference is stored as passed.
     */
    private List<CalculatePriceReq.ItemBean> items;

    public CreateAndPayReq() {
    }

    /**
     * Five of the six arguments are Strings, in the order channel, address_id, coupon_id,
     * product_id, remark; swapping two of them compiles without error, so callers must follow this
     * order.
     */
    public CreateAndPayReq(String channel, String address_id, String coupon_id, String product_id, String remark, List<CalculatePriceReq.ItemBean> items) {
        this.channel = channel;
        this.address_id = address_id;
        this.coupon_id = coupon_id;
        this.product_id = product_id;
        this.remark = remark;
        this.items = items;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CalculatePriceReq.ItemBean> getItems() {
        return items;
    }

    public void setItems(List<CalculatePriceReq.ItemBean> items) {
        this.items = items;
    }
}
