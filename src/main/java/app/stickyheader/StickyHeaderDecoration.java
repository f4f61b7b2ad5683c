package app.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header above the first item of each header-id group and keeps the header of the topmost
 * visible group pinned to the top until the next group's header pushes it up. Headers are painted
 * over the list and never become child views.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public static final long NO_ID = -1;

    private HeaderAdapter headerAdapter;
    /**
     * Keyed by header id. Each header is created and bound once per id and then reused, so its
     * content stays as first bound until clearCache is called.
     */
    private Map<Long, RecyclerView.ViewHolder> headerCache;
    private boolean headersDisabled = false;
    private boolean overlay = false;

    /**
     * Khởi tạo đối tượng để thêm sticky header bằng trang trí
     * @param headerAdapter adapter Bộ điều hợp triển khai giao diện HeaderAdapter
     */
    public StickyHeaderDecoration(HeaderAdapter headerAdapter) {
        this(headerAdapter, false);
    }

    /**
     * Khởi tạo đối tượng để thêm sticky header bằng trang trí
     * @param headerAdapter adapter Bộ điều hợp triển khai giao diện HeaderAdapter
     * @param overlay header có nên nằm chồng lên danh sách mục hay không (khi đó chiều cao tiêu đề không được tính vào khoảng đệm)
     */
    public StickyHeaderDecoration(HeaderAdapter headerAdapter, boolean overlay) {
        this.headerAdapter = headerAdapter;
        this.headerCache = new HashMap<>();
        this.overlay = overlay;
    }

    /**
     * Xóa bộ đệm bộ nhớ trong của tiêu đề.
     */
    public void clearCache() {
        // Call this after the data or header content changes. The next layout or draw pass then
        // re-creates and re-binds each header.
        headerCache.clear();
    }

    /**
     * Tìm view tiêu đề đã lưu tại tọa độ đã cho
     * @param x tọa độ x
     * @param y tọa độ y
     * @return header view
     */
    public View findHeaderView(float x, float y) {
        // Headers are tested in HashMap order, which is unspecified, so if two cached headers
        // overlap the point, either may be returned. Returns null when the cache is empty or no
        // header contains the point.
        for (RecyclerView.ViewHolder viewHolder : headerCache.values()) {
            View child = viewHolder.itemView;

            float translationX = ViewCompat.getTranslationX(viewHolder.itemView);
            float translationY = ViewCompat.getTranslationY(viewHolder.itemView);

            //kiểm tra để xem tọa độ có nằm trong view này không
            if (x >= child.getLeft() + translationX &&
                    x <= child.getRight() + translationX &&
                    y >= child.getTop() + translationY &&
                    y <= child.getBottom() + translationY) {

                return child;
            }
        }
        return null;
    }

    private RecyclerView.ViewHolder getHeaderView(RecyclerView parent, int position) {
        long key = headerAdapter.getHeaderId(position);

        //nếu id tiêu đề đã tồn tại trong bộ nhớ cache, hãy sử dụng mà không cần liên kết lại
        if (headerCache.containsKey(key)) {
            // The cached holder was bound for whichever position first asked for this id. Later
            // positions in the same group are not rebound.
            return headerCache.get(key);
        } else {
            RecyclerView.ViewHolder holder = headerAdapter.onCreateViewHolder(parent);
            View header = holder.itemView;

            headerAdapter.onBindViewHolder(holder, position);

            //đặt chiều rộng để khớp với recyclerview, nhưng để cho chiều cao được bao bọc theo nội dung
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

            // header.getLayoutParams() must be non-null here, so onCreateViewHolder has to return
            // a view with layout params. The width becomes EXACTLY the parent width minus its
            // horizontal padding, and the UNSPECIFIED height lets the header take its content
            // height.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

            header.measure(childWidth, childHeight);

            // Laid out at the origin, because onDrawOver places the header by translating the
            // canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            headerCache.put(key, holder);

            return holder;
        }
    }

    private int getHeaderTranslationY(RecyclerView parent, View child, View header, int position, int index) {
        int headerHeight = getHeaderHeight(header);
        // Where the header sits when resting directly above its item. For example, a child at
        // y=120 with a 40 px header gives 80.
        int top = (int) (child.getY()) - headerHeight;
        int translationY;

        //Tiêu đề của view con đầu tiên được giữ cố định ở trên cùng và bị tiêu đề tiếp theo đẩy lên
        if (index == 0) {
            //lấy số lượng view con
            int childCount = parent.getChildCount();
            long currentId = headerAdapter.getHeaderId(position);

            //tìm view con đầu tiên thuộc một nhóm tiêu đề khác
            int nextPosition = -1;
            int nextAdapterPosition = -1;
            View nextChild;

            for (int i = 1; i < childCount; i++) {
                int adapterPos = parent.getChildAdapterPosition(parent.getChildAt(i));
                // Same range check and shift as in getItemOffsets.
                if (adapterPos != RecyclerView.NO_POSITION && !headersDisabled && (parent.getAdapter() instanceof RecyclerArrayAdapter)) {
                    int hCount = ((RecyclerArrayAdapter) parent.getAdapter()).getHeaderCount();
                    int realItemCount = ((RecyclerArrayAdapter) parent.getAdapter()).getCount();
                    if (adapterPos < hCount || adapterPos >= hCount + realItemCount) {
                        continue;
                    }
                    adapterPos -= hCount;
                }

                if (adapterPos != RecyclerView.NO_POSITION && headerAdapter.getHeaderId(adapterPos) != currentId) {
                    nextPosition = i;
                    nextAdapterPosition = adapterPos;
                    break;
                }
            }

            //nếu tiêu đề tiếp theo chạm vào tiêu đề hiện tại thì đẩy tiêu đề hiện tại lên
            if (nextPosition > -1) {
                nextChild = parent.getChildAt(nextPosition);
                // Room left before the next group's header collides with this one. For example,
                // with both headers 40 px and the next child at y=60, the limit is 60 - 80 = -20,
                // so the pinned header is drawn 20 px above the top edge.
                int limit = (int) nextChild.getY() - (headerHeight + getHeaderView(parent, nextAdapterPosition).itemView.getHeight());

                if (limit < 0) {
                    translationY = limit;
                } else {
                    // Pinned. For example, a child scrolled to y=-100 gives top -140, which is
                    // clamped to 0 so the header stays at the top edge.
                    translationY = Math.max(0, top);
                }
            } else {
                translationY = Math.max(0, top);
            }
        } else {
            // Only layout index 0 sticks. Other group headers simply ride above their first item.
            translationY = top;
        }
        return translationY;
    }

    private boolean hasHeader(int position) {
        return headerAdapter.getHeaderId(position) != NO_ID;
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        } else {
            long prevGroup = headerAdapter.getHeaderId(position - 1);
            long group = headerAdapter.getHeaderId(position);

            return (prevGroup != group);
        }
    }

    private int getHeaderHeight(View header) {
        // With overlay the header takes no space: the item offset is 0 and the header is drawn
        // over the item.
        return overlay ? 0 : header.getHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions below hCount, or at or above hCount + realItemCount, get no top inset. The
        // rest are shifted down by hCount so headerAdapter sees indices starting at 0.
        if (!headersDisabled && (parent.getAdapter() instanceof RecyclerArrayAdapter)) {
            int hCount = ((RecyclerArrayAdapter) parent.getAdapter()).getHeaderCount();
            ((RecyclerArrayAdapter) parent.getAdapter()).getFooterCount();
            int realItemCount = ((RecyclerArrayAdapter) parent.getAdapter()).getCount();
            // Bỏ qua đệm trên bắt đầu từ vị trí tiêu đề
            if (position < hCount) {
                return;
            }
            // Bỏ qua bắt đầu đệm từ vị trí chân trang
            if (position >= hCount + realItemCount) {
                return;
            }

            if (position >= hCount) {
                position -= hCount;
            }
        }
        // Only the first item of a group gets a top inset equal to the header height. This is the
        // space the header is drawn into.
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && isFirstInGroup(position)) {
            RecyclerView.ViewHolder holder = getHeaderView(parent, position);
            View header = holder.itemView;
            outRect.set(0, getHeaderHeight(header), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }

        final int count = parent.getChildCount();
        // -1 equals NO_ID, but positions without a header are filtered out before this comparison,
        // so the first header found always draws.
        long previousHeaderId = -1;

        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);

            final int adapterPos = parent.getChildAdapterPosition(child);
            int position = adapterPos;
            // Same range check and shift as in getItemOffsets. Positions outside the range draw
            // nothing.
            if (!headersDisabled && (parent.getAdapter() instanceof RecyclerArrayAdapter)) {
                int hCount = ((RecyclerArrayAdapter) parent.getAdapter()).getHeaderCount();
                ((RecyclerArrayAdapter) parent.getAdapter()).getFooterCount();
                int realItemCount = ((RecyclerArrayAdapter) parent.getAdapter()).getCount();
                // Bỏ qua các vị trí tiêu đề
                if (position < hCount) {
                    continue;
                }
                // Bỏ qua các vị trí chân trang
                if (position >= hCount + realItemCount) {
                    continue;
                }

                if (position >= hCount) {
                    position -= hCount;
                }
            }
            if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
                long headerId = headerAdapter.getHeaderId(position);

                // One header per run of consecutive children sharing an id, drawn for the first
                // visible child of that run.
                if (headerId != previousHeaderId) {
                    previousHeaderId = headerId;

                    RecyclerView.ViewHolder holder = getHeaderView(parent, position);
                    View header = holder.itemView;

                    c.save();
                    final int left = child.getLeft();
                    final int top = getHeaderTranslationY(parent, child, header, position, layoutPos);
                    c.translate(left, top);
                    // Also stored as the view's translation, so the header's reported position
                    // matches where it was drawn.
                    header.setTranslationX(left);
                    header.setTranslationY(top);
                    header.draw(c);
                    c.restore();
                }
            }
        }
    }

    /**
     * Adapter bắt buộc phải triển khai giao diện HeaderAdapter khi thêm các tiêu đề dính vào RecyclerView.
     * Người gọi bắt buộc phải ghi đè id tiêu đề nhằm xác định khi nào trong danh sách của họ có tiêu đề, Nếu một số phần tử không có tiêu đề, giá trị của NO_ID phải được trả về.
     */
    public interface HeaderAdapter<T extends RecyclerView.ViewHolder> {

        /**
         * Trả về id tiêu đề cho mục tại vị trí chỉ mục của nó. Để xây dựng tiêu đề, giá trị được trả về bắt buộc phải được khác với các tiêu đề khác.
         * @param position chỉ mục vị trí của mục trong danh sách
         * @return giá trị id tiêu đề
         */
        long getHeaderId(int position);

        /**
         * Tạo view holder cho tiêu đề.
         * @param parent view cha
         * @return view holder của tiêu đề
         */
        T onCreateViewHolder(ViewGroup parent);

        /**
         * Liên kết tiêu đề cho nhóm.
         * @param holder holder tiêu đề.
         * @param position chỉ mục vị trí của mục trong danh sách
         */
        void onBindViewHolder(T holder, int position);

    }

    /**
     * đặt có bỏ qua việc xử lý header/footer của RecyclerArrayAdapter hay không
     * @param disabled có bỏ qua hay không
     */
    public void setHeadersDisabled(boolean disabled) {
        // Turns off the RecyclerArrayAdapter range check and shift, so raw adapter positions go
        // straight to headerAdapter.
        headersDisabled = disabled;
    }
}
