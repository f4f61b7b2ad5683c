/*
 * Tracks video items by uid, sizes each one within the current maximum area, and tells a single
 * listener when an item goes up or down. addItem marks an item ready. Once updateMaxSize has
 * stored a positive width and height, addItem also sizes the item and fires onLargeVideoUp, and
 * updateMaxSize re-sizes and re-announces every ready item. removeItem and both dispatchDown
 * methods fire onLargeVideoDown and clear the ready flag but keep the entry, so a later addItem
 * with the same uid reuses it. In MODE_FILL an item takes the whole area; any other mode lays it
 * out at 4:3 through LargeVideoItem.layout.
 */
package com.gardenor.basiclib.controller;

import java.util.HashMap;
import java.util.Map;

/**
 * 大画面视频布局控制
 * <p>
 * 以最大高（或宽）按4:3铺满
 *
 */

public class LargeVideoController
{
    public static final int MODE_FIT=0;
    public static final int MODE_FILL=1;
    /**
     * Holds one entry per uid. addItem adds entries and nothing here removes them; they are only
     * marked not ready.
     */
    private Map<String, LargeVideoItem> items = new HashMap<>();
    private LargeVideoListener listener;
    private int maxWidth;
    private int maxHeight;

    /**
     * Starts as 0, which is MODE_FIT. setMode stores any int, and every value other than MODE_FILL
     * gets the 4:3 layout.
     */
    private int mode;

    /**
     * Both bounds must be positive. Until they are, addItem registers items without sizing or
     * announcing them.
     */
    private boolean hasMaxSize()
    {
        return maxWidth > 0 && maxHeight > 0;
    }

    /**
     * 按模式计算尺寸，FILL模式铺满，否则按比例
     * @param maxW
     * @param maxH
     * @param item
     */
    private void applySize(int maxW, int maxH, LargeVideoItem item)
    {
        if(mode==MODE_FILL){
            item.setSize(maxW, maxH);
        }else {
            LargeVideoItem.layout(item, maxW, maxH);
        }
    }

    public void setListener(LargeVideoListener listener)
    {
        // A null listener is ignored and the current one stays; removeListener is the way to clear
        // it.
        if (listener == null) return;
        this.listener = listener;
    }

    public void resetMode()
    {
        this.mode = MODE_FIT;
    }

    /**
     * 通知所有已就绪的画面下线
     */
    public void dispatchDownReady()
    {
        if (items.isEmpty()) return;

        for (Map.Entry<String, LargeVideoItem> e : items.entrySet())
        {
            LargeVideoItem item = e.getValue();

            if (item != null && LargeVideoItem.isReady(item))
            {
                if (listener != null)
                {
                    listener.onLargeVideoDown(LargeVideoItem.getUid(item), item);
                }

                LargeVideoItem.setReady(item, false);
            }
        }
    }

    public void updateMaxSize(int maxWidth, int maxHeight)
    {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;

        // The new bounds are stored even when one is zero or negative, and that stops later
        // addItem calls from sizing until valid bounds arrive.
        if (!hasMaxSize()) return;

        if (items.isEmpty()) return;

        for (Map.Entry<String, LargeVideoItem> e : items.entrySet())
        {
            LargeVideoItem item = e.getValue();

            // Only ready items are re-sized. Items taken down keep their old geometry until
            // addItem readies them again.
            if (item != null && LargeVideoItem.isReady(item))
            {
                applySize(maxWidth, maxHeight, item);

                if (listener != null)
                {
                    listener.onLargeVideoUp(LargeVideoItem.getUid(item), item);
                }
            }
        }
    }


    public void removeItem(String uid)
    {
        // Unknown uids are ignored. A known uid stays in items with ready set to false.
        if (items.containsKey(uid))
        {
            LargeVideoItem largeVideoItem = items.get(uid);

            if (listener != null) listener.onLargeVideoDown(uid, largeVideoItem);

            LargeVideoItem.setReady(largeVideoItem, false);
        }
    }

    public void addItem(String uid)
    {
        LargeVideoItem item = null;
        // A reused item keeps its last geometry and is only changed if applySize runs below.
        if (items.containsKey(uid))
        {
            item = items.get(uid);
        }
        else
        {
            item = new LargeVideoItem();
            items.put(uid, item);
        }

        LargeVideoItem.setUid(item, uid);
        LargeVideoItem.setReady(item, true);

        if (hasMaxSize())
        {
            applySize(maxWidth, maxHeight, item);

            if (listener != null) listener.onLargeVideoUp(uid, item);
        }
    }

    public interface LargeVideoListener
    {
        void onLargeVideoDown(String uid, LargeVideoItem largeVideoItem);

        void onLargeVideoUp(String uid, LargeVideoItem largeVideoItem);
    }

    public void removeListener(LargeVideoListener listener)
    {
        // Clears the current listener whichever listener is passed.
        this.listener = null;
    }

    public void dispatchDownAll()
    {
        if (items.isEmpty()) return;

        // Unlike dispatchDownReady, this announces every item, including ones that are already
        // down.
        for (Map.Entry<String, LargeVideoItem> e : items.entrySet())
        {
            LargeVideoItem item = e.getValue();

            if (listener != null) listener.onLargeVideoDown(LargeVideoItem.getUid(item), item);

            LargeVideoItem.setReady(item, false);
        }
    }

    public void setMode(int type)
    {
        this.mode=type;
    }

    public static class LargeVideoItem
    {
        // 设计尺寸
        private static final int DESIGN_WIDTH = 1000;

        private static final int DESIGN_HEIGHT = 750;

        public int width;

        public int height;

        public int left;

        public int top;

        public int materialHeight;
        private String uid;

        private boolean ready = false;

        static boolean isReady(LargeVideoItem item)
        {
            return item.ready;
        }

        static String getUid(LargeVideoItem item)
        {
            return item.uid;
        }

        static void setReady(LargeVideoItem item, boolean b)
        {
            item.ready = b;
        }

        static void setUid(LargeVideoItem item, String uid)
        {
            item.uid = uid;
        }

        static void layout(LargeVideoItem item, int maxWidth, int maxHeight)
        {
            item.computeLayout(maxWidth, maxHeight);
        }

        private void computeLayout(int maxWidth, int maxHeight)
        {
            // materialHeight always records the full available height, whichever branch runs.
            // setSize leaves it unchanged.
            materialHeight = maxHeight;

            // 以高为基准
            if (DESIGN_WIDTH < maxWidth)
            {
                if (DESIGN_HEIGHT <= maxHeight)
                {
                    // Width above 1000 and height at least 750: the item keeps its design size, so
                    // 1200x900 gives 1000x750 at left 100, top 75.
                    width = DESIGN_WIDTH;
                    height = DESIGN_HEIGHT;
                    left = (maxWidth - width) / 2;
                    top = (maxHeight - height) / 2;
                }
                else
                {
                    // Wider but shorter: the height fills the area, so 1200x600 gives width
                    // 1000*0.8 = 800 at left 200, top 0.
                    height = maxHeight;
                    width = (int) (DESIGN_WIDTH * ((float) maxHeight / DESIGN_HEIGHT));
                    left = (maxWidth - width) / 2;
                    top = 0;
                }
            }
            else
            {
                if (DESIGN_HEIGHT <= maxHeight)
                {
                    // Narrower but tall enough: the width fills the area, so 800x900 gives 800x600
                    // at left 0, top 150.
                    float density = (float) maxWidth / DESIGN_WIDTH;
                    width = (int) (DESIGN_WIDTH * density);
                    height = (int) (DESIGN_HEIGHT * density);
                    left = (maxWidth - width) / 2;
                    top = (maxHeight - height) / 2;
                }
                else
                {
                    // Smaller both ways: the tighter ratio wins. 800x500 gives min(0.8, 0.667),
                    // which truncates to 666x500 at left 67, top 0.
                    float density = Math.min((float) maxWidth / DESIGN_WIDTH, (float) maxHeight / DESIGN_HEIGHT);
                    width = (int) (DESIGN_WIDTH * density);
                    height = (int) (DESIGN_HEIGHT * density);
                    left = (maxWidth - width) / 2;
                    top = (maxHeight - height) / 2;
                }

            }


        }

        /**
         * Used by MODE_FILL: the item fills the whole area from the top-left corner with no 4:3
         * correction.
         */
        public void setSize(int maxWidth, int maxHeight)
        {
            this.width=maxWidth;
            this.height=maxHeight;
            this.left=0;
            this.top=0;
        }
    }
}
