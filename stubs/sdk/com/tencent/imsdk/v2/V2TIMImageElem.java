// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    String path;
    List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() { return path; }
    public List<V2TIMImage> getImageList() { return imageList; }

    /** One size of the image: type 0 original, 1 thumbnail, 2 large. */
    public static class V2TIMImage implements java.io.Serializable {
        String uuid;
        int type;
        int size;
        int width;
        int height;

        public String getUUID() { return uuid; }
        public int getType() { return type; }
        public int getSize() { return size; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }
}
