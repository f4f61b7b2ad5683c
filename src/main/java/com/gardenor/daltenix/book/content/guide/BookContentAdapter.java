/*
 * Supplies the page views for a flip-page book reader, one PictureResObj per page. getView picks a
 * layout from the view type and reuses convertView only when its tag holds the matching holder
 * subclass. It then binds the picture, the page label and listeners onto the page's BookGuideView.
 * The public methods that take a PageItem find that page's holder through getHolder, which reads
 * the view tag set in getView, and then forward to the BookGuideView. Until getView has bound a
 * page, these calls return early or return null.
 */
package com.gardenor.daltenix.book.content.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.daltenix.book.content.BookContentConstants;
import com.gardenor.daltenix.customview.BookGuideView;
import com.gardenor.daltenix.customview.FlipPageLayout;
import com.gardenor.daltenix.customview.tag.TagGroup;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.daltenix.widget.BaseListAdapter;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.PictureResObj;
import com.gardenor.raccoon.common.utils.DisplayUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.List;

@NBSInstrumented
public class BookContentAdapter extends BaseListAdapter<PictureResObj> {

    private Context context3;
    public static final String TAG = "DalteNix-BookContentAdapter";

    /**
     * Must cover every value getItemViewType can return (0 and 1), so the list keeps a separate
     * recycle pool for each layout.
     */
    private final int viewTypeCount = 2;
    /**
     * Computed once per adapter from 20 dp and passed to loadReadPic for every page.
     */
    private int pageMarginPx = DisplayUtil.dpToPxApp(20.0F);
    /**
     * Mode given at construction; applyAutoPlay compares it with MODE_LISTEN.
     */
    private int displayMode;

    public BookContentAdapter(Context context, List<PictureResObj> readObjs, int mode) {
        super(context, readObjs);
        this.context3 = context;
        this.displayMode = mode;

    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < items.size()) {
            PictureResObj obj = items.get(position);
            String layout = obj.layout;
            return 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        RaccoonLog.debugTagged(TAG, "getView:position=" + position + ",getItemViewType(0左右，1上下)=" + itemViewType);
        GuideViewHolder holder = null;
        View view = null;
        switch (itemViewType) {
            case 0:
                if (convertView != null && convertView.getTag() instanceof HorizontalViewHolder) {
                    holder = (HorizontalViewHolder) convertView.getTag();
                    view = convertView;
                } else {
                    view = inflater.inflate(R.layout.daltenix_view_content_page_hor_guide, parent, false);
                    holder = new HorizontalViewHolder(view);
                    view.setTag(holder);
                }
                break;
            case 1:
                if (convertView != null && convertView.getTag() instanceof VerticalViewHolder) {
                    holder = (VerticalViewHolder) convertView.getTag();
                    view = convertView;
                } else {
                    view = inflater.inflate(R.layout.daltenix_view_content_page_ver_guide, parent, false);
                    holder = new VerticalViewHolder(view);
                    view.setTag(holder);
                }
                break;
            default:
                break;
        }
        // Out-of-range positions return the inflated or recycled view without binding.
        if (position >= 0 && position < items.size()) {
            PictureResObj obj = getItemAt(position);
            PictureResObj pictureRes = DalteNixHelper.getInstance().getPictureRes(position);
            // bindView binds from obj; the helper's picture is passed along as the third argument.
            bindView(position, obj, pictureRes, holder);
        }
        return view;
    }

    private void bindView(int pageIndex, PictureResObj como, PictureResObj daltenix, GuideViewHolder viewHolder) {
        RaccoonLog.debugTagged(TAG, "bindView:position=" + pageIndex);
        // A null item leaves the view exactly as it was inflated or recycled.
        if (como == null) {
            return;
        }
        bindPage(pageIndex, viewHolder.guideView, como);
    }

    private void bindPage(int pageIndex, BookGuideView guideView, PictureResObj pictureResObj) {
        // Prefers a local copy of recordUrl when the helper reports one; an empty result falls
        // back to the URL itself, and the chosen path feeds both the image and the background.
        String coverPath = DalteNixHelper.getInstance().getExistingPath(pictureResObj.recordUrl);
        RaccoonLog.debugTagged(TAG, "绘本图片 coverLocalPath = " + coverPath);
        if (TextUtils.isEmpty(coverPath)) {
            coverPath = pictureResObj.recordUrl;
        }
        guideView.loadReadPic(coverPath, pageMarginPx);

        guideView.setImageClickListener(pageIndex, v -> {
            onPageClick(pageIndex, v);
        });
        guideView.setImageBg(coverPath);

        // The label is one-based because addition runs left to right before string concatenation:
        // pageIndex 0 in a 12-item list shows "1/12".
        String s = pageIndex + 1 + "/" + getCount();
        RaccoonLog.debugTagged(TAG, "page=" + s);
        guideView.setPageNum(s);

        // Tag clicks and tag changes are only logged or ignored here.
        guideView.setTagClickListener(pageIndex, new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(View v, int position, String msg) {
                RaccoonLog.debugTagged("TAG", "position=" + pageIndex);
            }

            @Override
            public void onTagChanged(String selectedIds) {

            }
        });

        guideView.setText(pictureResObj);
        guideView.adjustRootMargin();
    }

    /**
     * Static because it uses no adapter state; the log sits between the NBS enter and exit calls
     * so the click is recorded as one instrumented event.
     */
    private static void onPageClick(int index, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        RaccoonLog.debugTagged(TAG, "position=" + index);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Does nothing when the page has no bound holder.
     */
    public void bindErrorWords(FlipPageLayout.PageItem pageItem, String[] wordsArray, String[] errorWords) {
        GuideViewHolder viewHolder = getHolder(pageItem);
        if (viewHolder == null) {
            return;
        }
        applyErrorWords(viewHolder, wordsArray, errorWords);
    }

    private void applyErrorWords(GuideViewHolder viewHolder, String[] wordsArray, String[] errorWords) {
        // Stays null when errorWords is null, so the log prints "null".
        StringBuilder stringBuilder = null;
        if (errorWords != null) {
            stringBuilder = new StringBuilder();
            // Joins the words without a trailing comma, so {"cat","dog"} gives "cat,dog"; the
            // joined string is only logged, while the array itself goes to highlightWords.
            for (int i = 0; i < errorWords.length; i++) {
                if (i == errorWords.length - 1) {
                    stringBuilder.append(errorWords[i]);
                } else {
                    stringBuilder.append(errorWords[i] + ",");
                }
            }
            viewHolder.guideView.highlightWords(errorWords);
        } else {
            viewHolder.guideView.stopHighlight();
        }
        RaccoonLog.warnTagged(TAG, "字幕bindAnimText errorWords = " + stringBuilder);
    }

    /**
     * Ignores positions or durations below 1, and holders without a guide view; holder itself must
     * be non-null. With duration 3000, position 1500 sets the highlight to 1500, while 3000 or
     * more clears it.
     */
    public void updateProgress(GuideViewHolder holder, long position, long duration) {
        if (duration < 1 || position < 1 || holder.guideView == null) {
            return;
        }

        if (position < duration) {
            holder.guideView.setHighlightDuration(position);
        } else {
            holder.guideView.clearHighlight();
        }
    }

    public void updatePageProgress(FlipPageLayout.PageItem pageItem, long position, long duration) {
        GuideViewHolder viewHolder = getHolder(pageItem);
        if (viewHolder == null) {
            return;
        }
        updateProgress(viewHolder, position, duration);
    }

    /**
     * Caches the BookGuideView by id, so both guide layouts must contain book_read_base_view.
     */
    public static class GuideViewHolder {
        BookGuideView guideView;

        public GuideViewHolder(View view) {
            guideView = view.findViewById(R.id.book_read_base_view);
        }
    }

    /**
     * Adds nothing to the base holder; its class lets the instanceof check in getView tell the two
     * layouts apart.
     */
    public static class HorizontalViewHolder extends GuideViewHolder {

        public HorizontalViewHolder(View view) {
            super(view);
        }
    }

    public static class VerticalViewHolder extends GuideViewHolder {

        public VerticalViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Both branches make the same call, so the state is true with isCurrent passed through,
     * whatever displayMode is.
     */
    public void applyAutoPlay(GuideViewHolder viewHolder, boolean isCurrent) {
        if (displayMode == BookContentConstants.MODE_LISTEN) {
            viewHolder.guideView.updatePlayState(true, isCurrent);
        } else {
            viewHolder.guideView.updatePlayState(true, isCurrent);
        }
    }

    public void setAutoPlay(FlipPageLayout.PageItem pageItem, boolean isCurrent) {
        GuideViewHolder viewHolder = getHolder(pageItem);
        if (viewHolder == null) {
            return;
        }
        applyAutoPlay(viewHolder, isCurrent);
    }

    /**
     * Returns null when the page has no bound holder, otherwise whatever findWordView returns for
     * the word.
     */
    public View findGuideView(FlipPageLayout.PageItem pageItem, String word) {
        GuideViewHolder viewHolder = getHolder(pageItem);
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.guideView.findWordView(word);
    }

    /**
     * A null page, a null view or a tag that is not a GuideViewHolder all give null, which every
     * PageItem method treats as "do nothing".
     */
    public GuideViewHolder getHolder(FlipPageLayout.PageItem pageItem) {
        if (pageItem != null) {
            View view = pageItem.getView();
            if (view != null && view.getTag() instanceof GuideViewHolder) {
                return (GuideViewHolder) view.getTag();
            }
        }
        return null;
    }

    /**
     * A null page maps to 0, which cannot be told apart from the first page.
     */
    public int getPageIndex(FlipPageLayout.PageItem pageItem) {
        return pageItem != null ? pageItem.getPosition() : 0;
    }

    public void pauseAudio(FlipPageLayout.PageItem pageItem) {
        GuideViewHolder holder = getHolder(pageItem);
        if (holder == null) {
            return;
        }
        // The only action taken here is scrolling the guide view to its top.
        holder.guideView.scrollToTop();
    }
}
