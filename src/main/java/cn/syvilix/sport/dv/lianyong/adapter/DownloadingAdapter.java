/*
 * Shows one row per MediaFile in a download list, each with a progress bar and a
 * "downloaded/total" size text. Rows are drawn from the MediaFile fields, so progress changes
 * appear only after the owner updates an item and notifies the adapter. The list given to the
 * constructor is held, not copied.
 */
package cn.syvilix.sport.dv.lianyong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.lianyong.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.MyViewHolder> {

    Context mContext;
    List<MediaFile> mMediaFiles = new ArrayList<>();


    public DownloadingAdapter(Context context, List<MediaFile> mediaFiles) {
        this.mContext = context;
        this.mMediaFiles = mediaFiles;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout modeView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.fun_item_downloading, parent, false);
        return new MyViewHolder(modeView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        MediaFile mediaInfo = mMediaFiles.get(position);
        // Percent = current × 100 / size, truncated; for example, 512 of 2048 bytes gives 25. A
        // size of zero or less shows 0 instead of dividing by zero.
        int progress = mediaInfo.getSize() > 0
                ? (int) (mediaInfo.getCurrentDownloadSize() * 100 / mediaInfo.getSize()) : 0;
        myViewHolder.progressBar.setProgress(progress);
        String downloaded = DVApplication.getFileSize(mediaInfo.getCurrentDownloadSize());
        String totalSize = DVApplication.getFileSize(mediaInfo.getSize());
        myViewHolder.item.setText(downloaded + "/" + totalSize);
    }

    @Override
    public int getItemCount() {
        return mMediaFiles.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item;
        ProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item_settings_tv);
            progressBar = itemView.findViewById(R.id.progressbar);
        }
    }
}
