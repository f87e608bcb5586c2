/*
 * Lists files being downloaded, each with a progress bar, a downloaded/total size label and a
 * cover thumbnail. Binding reads only the current size, total size and cover state from each
 * MediaInfo, so a row changes only when it is bound again after those fields change.
 */
package cn.syvilix.sport.dv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.bean.MediaInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.MyViewHolder> {

    Context mContext;
    List<MediaInfo> mMediaInfos = new ArrayList<>();
    public DownloadingAdapter(Context context, List<MediaInfo> data) {
        mContext = context;
        mMediaInfos = data;
        // The icon serves as placeholder, fallback and error image, so each row shows it until a
        // cover loads.
        mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_movie)
                .fallback(R.mipmap.icon_movie)
                .error(R.mipmap.icon_movie);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.fun_item_downloading, parent, false);
        return new MyViewHolder(contentView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final MediaInfo mediaInfo = mMediaInfos.get(position);
        // Multiplying by 100L keeps the product in long arithmetic before the division. For
        // example, 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
        int progress = (int) (mediaInfo.getCurrentDownloadSize() * 100L / mediaInfo.getSize());
        holder.progressBar.setProgress(progress);
        String currentDownloadSizeStr = DVApplication.getFileSize(mediaInfo.getCurrentDownloadSize());
        String totalSize = DVApplication.getFileSize(mediaInfo.getSize());
        holder.item.setText(currentDownloadSizeStr + "/" + totalSize);
        // A row without a downloaded cover also loads the icon through Glide, which replaces any
        // cover request still pending on a recycled view.
        if (mediaInfo.getmCoverPicState() == MediaInfo.CoverPicState.DOWNLOADED){
            Glide.with(mContext).load(mediaInfo.getCoverPath()).apply(mRequestOptions).into(holder.thumb);
        }else {
            Glide.with(mContext).load(R.mipmap.icon_movie).apply(mRequestOptions).into(holder.thumb);
        }

    }


    @Override
    public int getItemCount() {
        return mMediaInfos.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item;
        ProgressBar progressBar;
        ImageView thumb;
        public MyViewHolder(View view){
            super(view);
            item = view.findViewById(R.id.item_settings_tv);
            progressBar = view.findViewById(R.id.progressbar);
            thumb = view.findViewById(R.id.thumb);
        }
    }

    RequestOptions mRequestOptions;

}
