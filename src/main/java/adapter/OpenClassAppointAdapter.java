/*
 * Shows each OpenClassBean of a list as an OpenClassItemView built in code, with no layout
 * inflation; the holder keeps no fields, and binding casts itemView back to that view type.
 */
package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.openclass.school.view.OpenClassItemView;

import java.util.List;

/**
 * 已预约公开课列表: one OpenClassItemView row per booked open class.
 */
public class OpenClassAppointAdapter extends RecyclerView.Adapter<OpenClassAppointAdapter.Holder> {

    /**
     * Stored as given and never replaced, so callers that change this list must notify the adapter
     * themselves.
     */
    private final List<OpenClassBean> mList;

    public OpenClassAppointAdapter(List<OpenClassBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OpenClassItemView itemView = new OpenClassItemView(parent.getContext());
        // A view built in code has no layout params, so these make each row fill the width and
        // take the height of its content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((OpenClassItemView) holder.itemView).setItemData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull OpenClassItemView itemView) {
            super(itemView);
        }
    }
}
