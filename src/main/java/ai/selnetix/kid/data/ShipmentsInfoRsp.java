/*
 * Models a response that lists shipments with one delivery contact, as a plain tree of beans. code
 * and msg sit at the top, and data holds delivery_info and the shipments list. Nothing validates
 * or converts values, and times stay strings. Any field never set keeps its Java default: null for
 * objects and lists, 0 for ints.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * code and msg are carried as received. The class gives no meaning to particular codes, so callers
 * decide which one means success before reading data.
 */
public class ShipmentsInfoRsp {

    private int code;
    private String msg;
    /**
     * Stays null unless set, so callers that read shipments need to check both data and the list
     * for null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields and their accessors keep snake_case names such as delivery_info. Renaming a field
     * also means renaming its getter and setter.
     */
    public static class DataBean {

        private DeliveryInfoBean delivery_info;
        /**
         * A list, while delivery_info is a single object, so one response holds many shipments but
         * one delivery contact.
         */
        private List<ShipmentsBean> shipments;

        public DeliveryInfoBean getDelivery_info() {
            return delivery_info;
        }

        public List<ShipmentsBean> getShipments() {
            return shipments;
        }

        public void setDelivery_info(DeliveryInfoBean delivery_info) {
            this.delivery_info = delivery_info;
        }

        public void setShipments(List<ShipmentsBean> shipments) {
            this.shipments = shipments;
        }

        /**
         * Three plain strings for a delivery contact. No format is checked for the phone number or
         * the address.
         */
        public static class DeliveryInfoBean {

            private String name;
            private String address;
            private String phone;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * One shipment entry. It has both a string shipment_status and an int state, and nothing
         * in this class relates the two.
         */
        public static class ShipmentsBean {

            private int shipment_id;
            private String shipment_status;
            private String goods_display;
            /**
             * Kept as a plain string; no URL parsing happens here.
             */
            private String product_cover_url;
            private String tracking_number;
            private String delivery_name;
            /**
             * A time kept as text; any parsing or time-zone handling is left to the caller.
             */
            private String logistics_order_create_time;
            private String delivery_phone;
            private String delivery_addr;
            /**
             * An int, so it reads 0 when never set, which looks the same as an explicit 0.
             */
            private int state;

            public int getShipment_id() {
                return shipment_id;
            }

            public String getShipment_status() {
                return shipment_status;
            }

            public String getGoods_display() {
                return goods_display;
            }

            public String getProduct_cover_url() {
                return product_cover_url;
            }

            public String getTracking_number() {
                return tracking_number;
            }

            public String getDelivery_name() {
                return delivery_name;
            }

            public String getLogistics_order_create_time() {
                return logistics_order_create_time;
            }

            public String getDelivery_phone() {
                return delivery_phone;
            }

            public String getDelivery_addr() {
                return delivery_addr;
            }

            public int getState() {
                return state;
            }

            public void setShipment_id(int shipment_id) {
                this.shipment_id = shipment_id;
            }

            public void setShipment_status(String shipment_status) {
                this.shipment_status = shipment_status;
            }

            public void setGoods_display(String goods_display) {
                this.goods_display = goods_display;
            }

            public void setProduct_cover_url(String product_cover_url) {
                this.product_cover_url = product_cover_url;
            }

            public void setTracking_number(String tracking_number) {
                this.tracking_number = tracking_number;
            }

            public void setDelivery_name(String delivery_name) {
                this.delivery_name = delivery_name;
            }

            public void setLogistics_order_create_time(String logistics_order_create_time) {
                this.logistics_order_create_time = logistics_order_create_time;
            }

            public void setDelivery_phone(String delivery_phone) {
                this.delivery_phone = delivery_phone;
            }

            public void setDelivery_addr(String delivery_addr) {
                this.delivery_addr = delivery_addr;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
