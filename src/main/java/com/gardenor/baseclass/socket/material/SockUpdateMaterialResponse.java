/*
 * Decodes a courseware replacement: after the class id and sender uid comes one length-prefixed
 * JSON string, whose fields are copied into a PdfBean attached to ReplaceTeachBean.pdfBean. A JSON
 * parse failure is only printed, so code receiving the bean must allow pdfBean to be null.
 */
package com.gardenor.baseclass.socket.material;

import com.gardenor.baseclass.socket.core.BaseSocketBean;
import com.gardenor.baseclass.socket.core.PacketUtil;
import com.gardenor.basiclib.common.utils.ByteStringUtils;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 替换课件信息
 */
public class SockUpdateMaterialResponse extends PacketUtil {
    @Override
    public ReplaceTeachBean parse(ByteBuffer buffer) {
        ByteBuffer b = unpack(buffer);
        ReplaceTeachBean data = new ReplaceTeachBean();

        data.classId = b.getLong();
        data.sourceUID = b.getLong();
        int len = b.getInt();
        // len counts the terminator byte. A len of 0, or one larger than what remains, skips the
        // whole block and leaves pdfBean null.
        if (len > 0 && len - 1 <= b.remaining()) {
            byte[] jd = new byte[len - 1];
            b.get(jd);
            String jsonStr = ByteStringUtils.bytesToString(jd);
            try {
                JSONObject object = new JSONObject(jsonStr);

                PdfBean pdfBean = new PdfBean();
                // optString gives an empty string for absent keys; the last two keys are
                // capitalised in the JSON while the others are not.
                pdfBean.id = object.optString("id");
                pdfBean.name = object.optString("name");
                pdfBean.stuUrl = object.optString("stuUrl");
                pdfBean.stubookmd5 = object.optString("stubookmd5");
                pdfBean.stuCourseH5Source = object.optString("stuCourseH5Source");
                pdfBean.h5PageCount = object.optString("H5PageCount");
                pdfBean.controller = object.optString("Controller");

                data.pdfBean = pdfBean;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Consumes the terminator byte counted in len, whether or not the JSON parsed.
            b.get();
        }
        dispatch(data, buffer);

        return data;
    }

    public static class ReplaceTeachBean extends BaseSocketBean{
        public long classId;
        public long sourceUID;

        public PdfBean pdfBean;
    }

    public static class PdfBean extends BaseSocketBean {
        public String id;
        public String name;
        public String stuUrl;
        public String stubookmd5;
        public String stuCourseH5Source;
        public String h5PageCount;
        public String controller;
    }
}
