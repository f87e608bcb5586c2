/*
 * Fills a RecyclerView with clickable thumbnails for a list of MediaInfo items, loading each image
 * through Glide with one shared placeholder, fallback and error icon. The isLocal flag, fixed at
 * construction, chooses the image source. Local items use their file path. Remote items use a
 * cover file once it is downloaded, and otherwise a URL built from a UrlConfigManager prefix and
 * the item's path. setMediaInfos replaces the contents and redraws every row. A tap reports the
 * row's position to the listener, and an item whose current-selected value is 1 shows a highlight
 * view.
 */
package cn.syvilix.sport.dv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.http.UrlConfigManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {

    /**
     * setMediaInfos copies entries into this list, so the caller's own list can change without
     * affecting the adapter until the next call.
     */
    private ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
    private Context mContext;
    private OnThumbnailClickListener listener;
    private Boolean isLocal;
    RequestOptions mRequestOptions;
    RequestOptions requestOptions = new RequestOptions();

    public ThumbnailAdapter(OnThumbnailClickListener listener, Boolean isLocal) {
        this.listener = listener;
        this.isLocal = isLocal;
        // One options object serves every load, so the same icon shows while loading, when the
        // model is null and when a load fails.
        mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_movie)
                .fallback(R.mipmap.icon_movie)
                .error(R.mipmap.icon_movie);
    }

    public void setMediaInfos(ArrayList<MediaInfo> mediaInfos) {
        // A null argument keeps the current items but still redraws every row.
        if (mediaInfos != null) {
            this.mediaInfos.clear();
            this.mediaInfos.addAll(mediaInfos);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_thumb_list, parent, false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        MediaInfo mediaInfo = mediaInfos.get(position);

        if (isLocal) {
            String localPath = mediaInfo.getLocalFilePath();
            Glide.with(holder.itemView.getContext())
                    .load(localPath)
                    .apply(mRequestOptions)
                    .into(holder.imageView);
        } else {

            // The prefix and the item's path are joined directly, with no separator added between
            // them.
            String url = UrlConfigManager.getInstance().getThumbVideoDLK() + mediaInfo.getPath();
            // Once the cover is downloaded, its stored file is loaded instead of fetching from the
            // URL. Any other state loads the URL.
            if (mediaInfo.getmCoverPicState() == MediaInfo.CoverPicState.DOWNLOADED) {
                Glide.with(holder.itemView.getContext())
                        .load(mediaInfo.getCoverPath())
                        .apply(mRequestOptions)
                        .into(holder.imageView);


            } else {

                Glide.with(holder.itemView.getContext()).load(url).apply(mRequestOptions).into(holder.imageView);
            }
        }

        // Setting the listener on every bind replaces the one from the holder's previous item. It
        // reports the position this row was bound with.
        holder.imageView.setOnClickListener(view -> {
            listener.onThumbnailClick(position);
        });


        // Visibility is set in both cases so a recycled holder doesn't keep the previous item's
        // highlight. Any value other than 1 hides it.
        holder.mSelectedBG.setVisibility(mediaInfo.getCurrentSelected() == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return mediaInfos.size();
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View mSelectedBG;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            mSelectedBG = itemView.findViewById(R.id.selected_bg);
        }
    }

    /**
     * Receives the adapter position of the tapped thumbnail.
     */
    public interface OnThumbnailClickListener {
        void onThumbnailClick(int position);
    }

}
