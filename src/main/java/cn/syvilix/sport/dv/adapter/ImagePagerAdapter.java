/*
 * Pages through full images, one MediaInfo per page, for local or remote files as chosen by the
 * isLocal flag given at construction. Each bind first loads the item's path into the page. It then
 * starts a second load from either the local file path or the relative path prefixed with
 * UrlConfigManager.ROOT, and that second request replaces the first on the same view.
 */
package cn.syvilix.sport.dv.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.http.UrlConfigManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder> {

    private ArrayList<MediaInfo> mediaInfos;
    private Context mContext;
    private Boolean isLocal = true;

    /**
     * The list is held as given, so getItemCount follows later changes to it.
     */
    public ImagePagerAdapter(ArrayList<MediaInfo> mData, Context context, Boolean iLocal) {
        this.mediaInfos = mData;
        this.mContext = context;
        this.isLocal = iLocal;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_viewpager, parent, false);
        return new ImageViewHolder(v);
    }

    RequestOptions requestOptions = new RequestOptions();
    Handler handler = new Handler();
    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {

        String thumbPath = mediaInfos.get(position).getPath();
        // Glide keeps one request per target, so the load at the end of this method cancels and
        // replaces this one.
        Glide.with(holder.itemView.getContext()).load(thumbPath).into(holder.imageView);

        String httpThumbPath = "";
        if (isLocal){
            httpThumbPath = mediaInfos.get(position).getLocalFilePath();
        }else {
            // A relative path such as /DCIM/a.jpg becomes UrlConfigManager.ROOT followed by
            // /DCIM/a.jpg. A path that already contains http, or an empty path, gets an empty
            // model instead.
            if (!TextUtils.isEmpty(thumbPath) && !thumbPath.contains("http")){
                httpThumbPath = UrlConfigManager.ROOT + thumbPath;
            }else {
                httpThumbPath = "";
            }
        }


        // Both callbacks return false, so Glide still sets the image or the error state itself.
        Glide.with(mContext).load(httpThumbPath).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).apply(requestOptions).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mediaInfos.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imageView);
        }
    }
}
