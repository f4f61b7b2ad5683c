/*
 * Binds a list of DownloadEntity rows to views showing a name, a progress bar with a state icon,
 * progress text, a delete button and a divider. Each row's entity is stored as the tag of the row
 * view, the progress bar and the delete button. This lets the single onClick handler read it back
 * with getTag and dispatch by view id. Progress-bar and whole-row clicks pass through
 * handleItemAction, which picks a DownloadActionListener callback from the entity state. Partial
 * rebinds that carry payloads only redraw the progress parts through
 * DownloadViewHolder.updateTask.
 */
package com.gardenor.account.download.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.download.view.DownloadProgressBar;
import com.gardenor.basiclib.common.utils.FileSizeFormatter;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;
import com.gardenor.basiclib.util.ResUtils;

import java.util.List;

@NBSInstrumented
public class DownloadListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The list is held by reference, as given to setData, so whoever changes it must notify the
     * adapter afterwards.
     */
    public List<DownloadEntity> data;
    private DownloadActionListener listener;

    /**
     * Maps the state to a callback: 0, 4 and 5 go to onStart, 1 to onPlay, and 2 and 3 to onPause;
     * any other state, or a null listener, does nothing. For example, tapping the bar of a state-4
     * row calls onStart.
     */
    private void handleItemAction(DownloadEntity info) {
        switch (info.state) {
            case 0:
            case 4:
            case 5:
                if (listener != null) {
                    listener.onStart(info);
                }
                break;
            case 1:
                if (listener != null) {
                    listener.onPlay(info);
                }
                break;
            case 2:
            case 3:
                if (listener != null) {
                    listener.onPause(info);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A full bind: it sets the name text and all three entity tags, redraws the progress, and
     * wires the click listeners.
     */
    public void bindItem(DownloadViewHolder holder, int position) {
        DownloadEntity downloadEntity = this.data.get(position);
        holder.nameView.setText(downloadEntity.directory);
        holder.deleteButton.setTag(downloadEntity);

        //填充数据
        DownloadViewHolder.updateTask(holder, downloadEntity);

        // The adapter itself is the click listener for every clickable view, and onClick tells
        // them apart by view id.
        holder.progressBar.setOnClickListener(this);
        holder.deleteButton.setOnClickListener(this);

        holder.itemView.setTag(downloadEntity);
        holder.itemView.setOnClickListener(this);

        // Only the last position hides its divider. With 3 items, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == data.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no payloads, the call goes to the base three-argument bind, which routes to the
     * two-argument onBindViewHolder and so to a full bindItem. With payloads, only the progress
     * views and the progress bar tag are refreshed; the name and the other tags keep what the last
     * full bind set.
     */
    public void bindPayload(DownloadViewHolder holder, int position, List<Object> payloads) {
        DownloadEntity downloadEntity = this.data.get(position);

        Log.e("DownloadListAdapter", "payloads=" + payloads.toString());

        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            DownloadViewHolder.updateTask(holder, downloadEntity);
        }
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mInflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_download, parent, false);
        // The root view gets the tag_first id, so onClick can tell a whole-row click from the
        // progress bar (download_state) and delete (download_delete) clicks.
        mInflater.setId(R.id.tag_first);
        return new DownloadViewHolder(mInflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder,position);
        bindItem((DownloadViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        NBSActionInstrumentation.setRowTagForList(holder,position);
        bindPayload((DownloadViewHolder)holder,position,payloads);
    }

    public void setListener(DownloadActionListener listener) {
        this.listener = listener;
    }

    /**
     * A class with empty methods rather than an interface, so a listener overrides only the
     * callbacks it needs.
     */
    public static class DownloadActionListener {
        public void onPause(DownloadEntity info) {
        }

        public void onStart(DownloadEntity info) {
        }

        public void onPlay(DownloadEntity info) {
        }

        public void onDelete(DownloadEntity info) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before setData is called.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Works only because each clickable view had a DownloadEntity set as its tag during
        // binding.
        DownloadEntity info = (DownloadEntity) v.getTag();

        int id = v.getId();
        if (id == R.id.tag_first) {
            // 仅状态为1的条目响应整行点击
            if (info == null || info.state != 1) {
                // Exit is called before the early return so every enter stays paired with an exit.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Because only state 1 gets here, a whole-row click can only ever reach onPlay.
            handleItemAction(info);
        } else if (id == R.id.download_state) {
            handleItemAction(info);
        } else if (id == R.id.download_delete) {
            if (listener != null) {
                listener.onDelete(info);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    static class DownloadViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView deleteButton;
        TextView progressText;
        DownloadProgressBar progressBar;
        View divider;

        /**
         * A static entry point shared by the full and partial bind paths.
         */
        static void updateTask(DownloadViewHolder holder, DownloadEntity task) {
            holder.bindTask(task);
        }

        public DownloadViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.download_state);
            nameView = itemView.findViewById(R.id.download_name);
            progressText = itemView.findViewById(R.id.download_progress);
            deleteButton = itemView.findViewById(R.id.download_delete);
            divider = itemView.findViewById(R.id.download_divider);
        }

        private void bindTask(DownloadEntity info) {

            // The bar's tag is refreshed here rather than in bindItem, so payload rebinds also
            // give it the current entity for onClick.
            progressBar.setTag(info);

            Drawable bitmap;
            String progress;
            String size = FileSizeFormatter.formatFileSize(itemView.getContext(), info.downloadedSize);
            String total = FileSizeFormatter.formatFileSize(itemView.getContext(), info.totalSize);
            // State 1 shows the play icon and only the total size. States 3 and 4 show the pause
            // or download icon with downloaded size, a slash and total. State 5 shows the download
            // icon with the localized pause text. Any other state, such as 0 or 2, shows the pause
            // icon with the wait text.
            switch (info.state) {
                case 1:
                    bitmap = itemView.getContext().getResources().getDrawable(R.drawable.icon_download_play);
                    progress = total;
                    break;
                case 3:
                    bitmap = itemView.getContext().getResources().getDrawable(R.drawable.icon_download_pause);
                    progress = size + "/" + total;
                    break;
                case 4:
                    bitmap = itemView.getContext().getResources().getDrawable(R.drawable.icon_download);
                    progress = size + "/" + total;
                    break;
                case 5:
                    bitmap = itemView.getContext().getResources().getDrawable(R.drawable.icon_download);
                    progress = ResUtils.getLocalizedString("account_download_pause");
                    break;
                default:
                    bitmap = itemView.getContext().getResources().getDrawable(R.drawable.icon_download_pause);
                    progress = ResUtils.getLocalizedString("account_download_wait");
                    break;
            }
            progressBar.setmBitmapThumb(bitmap);
            // The bar's filled fraction is downloadedSize over totalSize; for example, 25 of 100
            // fills a quarter.
            progressBar.setMax(info.totalSize);
            progressBar.setProgress(info.downloadedSize);
            progressText.setText(progress);
        }
    }

    public void setData(List<DownloadEntity> data) {
        this.data = data;
    }

}
