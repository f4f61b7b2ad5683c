/*
 * Encodes a command 1245521 packet carrying one page of textbook entries. PageBody.parse reads
 * ids, type, page and a data array of PageItem objects from JSON. encodeBody then allocates from
 * PageBody.size() and writes the header followed by each item's localId and value string. count,
 * set from the array length, drives both size() and the encode loop, so the two agree only while
 * items holds count entries.
 */
package com.gardenor.baseclass.socket.h5;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class TextBookPageRequest extends SocketPacket {
    private PageBody body;

    @Override
    public int getCommandId() {
        return 1245521;
    }

    @Override
    public byte[] encodeBody() {
        if (this.body == null) {
            // An unset body encodes as an empty array, not null.
            return new byte[0];
        }
        ByteBuffer bb = ByteBuffer.allocate(this.body.size());
        bb.putLong(PageBody.getCid(this.body));
        bb.putLong(PageBody.getTextBookId(this.body));
        bb.put(PageBody.getType(this.body));
        bb.putInt(PageBody.getPage(this.body));
        bb.putInt(PageBody.getCount(this.body));
        // Each item is its 4-byte localId followed by its value written through writeString.
        for (int i = 0; i < PageBody.getCount(this.body); i++) {
            PageItem item = (PageItem) PageBody.getItems(this.body).get(i);
            bb.putInt(PageItem.getLocalId(item));
            writeString(PageItem.getValue(item), bb);
        }
        return toByteArray(bb);
    }

    public void setBody(PageBody body) {
        this.body = body;
    }

    public static class PageBody {
        private long cid;
        private long textBookId;
        private byte type;
        private int page;
        /**
         * 数据有多少条
         */
        private int count;
        private List<PageItem> items;

        public PageBody() {
        }

        static long getCid(PageBody pageBody) {
            return pageBody.cid;
        }

        static List getItems(PageBody pageBody) {
            return pageBody.items;
        }

        static int getCount(PageBody pageBody) {
            return pageBody.count;
        }

        static int getPage(PageBody pageBody) {
            return pageBody.page;
        }

        static long getTextBookId(PageBody pageBody) {
            return pageBody.textBookId;
        }

        static byte getType(PageBody pageBody) {
            return pageBody.type;
        }

        public void parse(JsonHelper jsonHelper) {
            JSONArray jArr;
            this.cid = jsonHelper.json.getLong("CID");
            this.textBookId = (long) jsonHelper.getInt(0, "textBookID");
            this.type = (byte) jsonHelper.getInt(0, "textBookType");
            // page is narrowed to short before being stored in the int field, so values outside
            // the short range wrap.
            this.page = (short) jsonHelper.getInt(0, "page");
            int size = 0;
            jArr = jsonHelper.json.getJSONArray("data");
            if (jArr != null) {
                size = jArr.size();
            }
            for (int i = 0; i < size; i++) {
                // items is created lazily, so with a missing or empty data array it stays null.
                // count is then 0, and neither size() nor encodeBody touches the list.
                if (this.items == null) {
                    this.items = new ArrayList(size);
                }
                JSONObject itemObject = jArr.getJSONObject(i);
                PageItem item = new PageItem();
                item.parse(itemObject);
                this.items.add(item);
            }
            this.count = size;
        }

        // Byte length of the encoded body: 25 header bytes plus every item
        public int size() {
            int size = 0;
            for (int i = 0; i < this.count; i++) {
                size += this.items.get(i).size();
            }
            // (size + 32) - 7 equals size + 25: two 8-byte ids, one type byte, and 4 bytes each
            // for page and count. For example, items with values "ab" and "xyz" give 11 + 12 + 25
            // = 48.
            return (size + 32) - 7;
        }
    }

    public static class PageItem {
        private int localId;
        private String value;
        private short flag;
        private byte[] data;

        public PageItem() {
        }

        static int getLocalId(PageItem pageItem) {
            return pageItem.localId;
        }

        static String getValue(PageItem pageItem) {
            return pageItem.value;
        }

        public void parse(JSONObject jsonHelper) {
            this.localId = jsonHelper.getIntValue("localID");
            this.value = jsonHelper.getString("value");
        }

        public int size() {
            // Reserves 4 bytes for localId and value.length() + 5 for the written string. length()
            // counts chars, so "ab" reserves 11 bytes.
            return this.value.length() + 9;
        }
    }
}
