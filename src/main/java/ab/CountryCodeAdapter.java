/*
 * Binds a list of CountryCodeInfo rows into RecyclerView items through a view-binding layout and
 * forwards row taps to an OnItemClickListener by position. The list and the listener are stored as
 * given and can be swapped together through setData, which redraws every row.
 */
package ab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.login.bean.CountryCodeInfo;

import com.gardenor.login.databinding.LayoutItemCountryCodeBinding;

import java.util.List;

/**
 * Rows of the country code dialog: the code ("+86", or "86+" in Arabic) and the country name.
 * A tap reports the row's position to the listener.
 */
public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not final, because setData replaces it; the adapter reads whatever this list holds at bind
     * time.
     */
    private List<CountryCodeInfo> data;
    private OnItemClickListener listener;

    public CountryCodeAdapter(Context context, List<CountryCodeInfo> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    public void setData(List<CountryCodeInfo> data, OnItemClickListener listener) {
        this.data = data;
        this.listener = listener;
        // notifyDataSetChanged rebinds every row because no per-item difference is computed;
        // without it the RecyclerView would keep showing rows of the old list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutItemCountryCodeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountryCodeInfo info = data.get(position);
        // GlobalParams.isArabic is read at each bind, so rows bound after the setting changes
        // follow the new sign position.
        holder.binding.tvCountryCode.setText(GlobalParams.isArabic() ? (info.countryCode + "+") : ("+" + info.countryCode));
        holder.binding.tvCountryName.setText(info.countryName);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, because a
            // recycled or moved holder may now show another row; NO_POSITION means the row is
            // being removed or the data was just reset, so the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing, so the adapter can be built before
        // data arrives.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutItemCountryCodeBinding binding;

        ViewHolder(LayoutItemCountryCodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
