/*
 * Parses the learning-goal picker data: a titled list of top-level goals, each holding a nested
 * PurposeBean of sub-choices. parseRes keeps only top-level items whose id is TYPE_CHIlD or
 * TYPE_ADULT and gives them background and icon drawables from PURPOSE_DRAWABLE.
 * PurposeItemBean.parse then builds each item's children with parseChild, keeps only the six
 * occupation ids, and assigns their drawables from two lookup tables. The static tables are filled
 * once at class load and only read afterwards.
 */
package com.gardenor.bespoke.bean;

import android.graphics.Color;
import android.util.SparseArray;

import com.gardenor.bespoke.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 学习目标bean
 */
public class PurposeBean implements ResParser, Serializable {
    public static final int TYPE_CHIlD = 1;
    public static final int TYPE_ADULT = 2;

    /**
     * Maps a top-level type id to a two-element array: index 0 is the background drawable, index 1
     * the icon.
     */
    private static final SparseArray<int[]> PURPOSE_DRAWABLE = new SparseArray<int[]>();

    static {
        PURPOSE_DRAWABLE.put(TYPE_CHIlD, new int[]{R.drawable.purpose_child, R.drawable.img_purpose_child});
        PURPOSE_DRAWABLE.put(TYPE_ADULT, new int[]{R.drawable.purpose_adult, R.drawable.img_purpose_adult});
    }

    private static boolean checkIdIfSupport(int id) {
        return id == TYPE_CHIlD || id == TYPE_ADULT;
    }

    public String title;
    public List<PurposeItemBean> list;

    public PurposeBean() {
    }

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        title = jsonObject.optString("title");
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        final int length = jsonArray == null ? 0 : jsonArray.length();
        for (int i = 0; i < length; i++) {
            if (list == null) {
                // Created on the first iteration, so an absent or empty "list" leaves it null,
                // while a non-empty array whose ids are all unsupported leaves it empty.
                list = new ArrayList<PurposeItemBean>(length);
            }
            // getJSONObject throws JSONException for an element that is not an object, aborting
            // the parse.
            JSONObject json = jsonArray.getJSONObject(i);
            PurposeItemBean bean = PurposeItemBean.parse(json);
            int id = bean.id;
            // Items with any other id are dropped; for example id 3 never reaches the list, while
            // id 2 gets purpose_adult as bg and img_purpose_adult as icon.
            if (PurposeBean.checkIdIfSupport(id)) {
                int[] drawables = PURPOSE_DRAWABLE.get(id, null);
                // The length check keeps the two indexed reads below within bounds.
                if (drawables != null && drawables.length > 1) {
                    bean.bg = drawables[0];
                    bean.icon = drawables[1];
                }
                list.add(bean);
            }
        }
    }

    public static class PurposeItemBean implements Serializable {

        public static final int ID_WORK = 1;
        public static final int ID_UNIVERSITY = 2;
        public static final int ID_PRIMARY = 4;
        public static final int ID_HIGH = 5;
        public static final int ID_JUNIOR = 6;
        public static final int ID_CHILD = 7;

        /**
         * Occupation id to background drawable; ICON_OCCUP_DRAWABLE below uses the same keys for
         * icons.
         */
        private static final SparseArray<Integer> BG_OCCUP_DRAWABLE = new SparseArray<Integer>();

        private static final SparseArray<Integer> ICON_OCCUP_DRAWABLE = new SparseArray<Integer>();

        static {
            BG_OCCUP_DRAWABLE.put(ID_CHILD, R.drawable.img_child);
            BG_OCCUP_DRAWABLE.put(ID_PRIMARY, R.drawable.img_primary);
            BG_OCCUP_DRAWABLE.put(ID_JUNIOR, R.drawable.img_junior);
            BG_OCCUP_DRAWABLE.put(ID_HIGH, R.drawable.img_high);
            BG_OCCUP_DRAWABLE.put(ID_UNIVERSITY, R.drawable.img_university);
            BG_OCCUP_DRAWABLE.put(ID_WORK, R.drawable.img_work);

            ICON_OCCUP_DRAWABLE.put(ID_CHILD, R.drawable.icon_child);
            ICON_OCCUP_DRAWABLE.put(ID_PRIMARY, R.drawable.icon_primary);
            ICON_OCCUP_DRAWABLE.put(ID_JUNIOR, R.drawable.icon_junior);
            ICON_OCCUP_DRAWABLE.put(ID_HIGH, R.drawable.icon_high);
            ICON_OCCUP_DRAWABLE.put(ID_UNIVERSITY, R.drawable.icon_university);
            ICON_OCCUP_DRAWABLE.put(ID_WORK, R.drawable.icon_work);
        }

        private static boolean checkIdIfSupport(int id) {
            return id == ID_CHILD || id == ID_PRIMARY
                    || id == ID_JUNIOR || id == ID_HIGH
                    || id == ID_UNIVERSITY || id == ID_WORK;
        }

        public int id;

        public String text;

        /**
         * Defaults to white; only parse changes it, so items built by parseChild stay white.
         */
        public int textColor = Color.WHITE;

        public int bg;

        public int icon;

        public int bg_color;

        /**
         * Always non-null after parse; its list is null when the item has no children.
         */
        public PurposeBean children;

        /**
         * Text color depends only on id: id 1 (TYPE_CHIlD at the top level) gets black, everything
         * else white.
         */
        public static PurposeItemBean parse(JSONObject jsonObject) throws JSONException {
            PurposeItemBean bean = new PurposeItemBean();
            bean.id = jsonObject.optInt("id");
            bean.text = jsonObject.optString("text");
            if (bean.id == 1) {
                bean.textColor = Color.BLACK;
            } else {
                bean.textColor = Color.WHITE;
            }

            JSONObject childrenObj = jsonObject.optJSONObject("children");
            // A PurposeBean is built even without a "children" object, giving an empty title and a
            // null list.
            PurposeBean childrn = new PurposeBean();
            childrn.title = childrenObj == null ? "" : childrenObj.optString("title");
            JSONArray jsonArray = childrenObj == null ? null : childrenObj.optJSONArray("list");
            final int length = jsonArray == null ? 0 : jsonArray.length();
            for (int i = 0; i < length; i++) {
                if (childrn.list == null) {
                    childrn.list = new ArrayList<PurposeItemBean>(length);
                }
                JSONObject json = jsonArray.getJSONObject(i);
                // Children use parseChild, so they carry no nested children of their own and keep
                // the default text color.
                PurposeItemBean item = PurposeItemBean.parseChild(json);
                if (PurposeItemBean.checkIdIfSupport(item.id)) {
                    final int id = item.id;
                    // The 0 defaults are never used because checkIdIfSupport has already limited
                    // id to keys present in both tables; for example id 4 gets img_primary and
                    // icon_primary.
                    item.bg = BG_OCCUP_DRAWABLE.get(id, 0);
                    item.icon = ICON_OCCUP_DRAWABLE.get(id, 0);
                    childrn.list.add(item);
                }
            }
            bean.children = childrn;
            return bean;
        }

        /**
         * Reads only id and text; bg, icon and children keep their defaults until the caller sets
         * them.
         */
        public static PurposeItemBean parseChild(JSONObject jsonObject) {
            PurposeItemBean bean = new PurposeItemBean();
            bean.id = jsonObject.optInt("id");
            bean.text = jsonObject.optString("text");
            return bean;
        }
    }
}
