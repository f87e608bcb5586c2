/*
 * Shows camera media as square tiles in a RecyclerView and lets the user select tiles. Each
 * MediaInfo carries an edit state: EDIT_MODE_UN hides the checkbox, EDIT_MODE_SEL_UN shows it
 * unchecked, and any other state shows it checked. setEditMode and setSelectAll rewrite the state
 * of every item. A click toggles the selection while the checkbox is visible and otherwise opens
 * PlaybackActivity for that file. getMediaInfosForAction then returns the items that are currently
 * selected.
 */
package cn.syvilix.sport.dv.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.activity.PlaybackActivity;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.sth.DensityUtils;
import cn.syvilix.sport.dv.sth.UrlManager;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyViewHolder> {
    List<MediaInfo> mMediaInfos = new ArrayList<>();
    Context mContext;
    int itemSize = 0;

    /**
     * The caller's list is kept by reference, so later setMediaInfos calls clear and refill that
     * same list. clumenCount must be at least 1, since the tile size is divided by it.
     */
    public AlbumAdapter(Context mContext, List<MediaInfo> mediaInfos, int padding, int clumenCount) {
        this.mContext = mContext;
        this.mMediaInfos = mediaInfos;
        int[] sizes = DensityUtils.getScreenSize(mContext);
        int pad = DensityUtils.dip2px(mContext, padding);
        //根据总像素和每个view的边界获得view的宽度
        itemSize = (sizes[0] - pad * (clumenCount + 1)) / clumenCount;
    }

    /**
     * A null argument is ignored and the current items stay shown.
     */
    public void setMediaInfos(List<MediaInfo> mediaInfos) {
        if (mediaInfos != null) {
            mMediaInfos.clear();
            mMediaInfos.addAll(mediaInfos);
            notifyDataSetChanged();
        }
    }


    public void setEditMode(boolean mode) {
        if (mMediaInfos.size() > 0) {
            //设置EditMode
            for (int i = 0; i < mMediaInfos.size(); i++) {
                // Entering edit mode leaves every item unselected, and leaving it hides every
                // checkbox; an empty list skips the refresh.
                mMediaInfos.get(i).setEditState(mode ? MediaInfo.EDIT_MODE_SEL_UN : MediaInfo.EDIT_MODE_UN);
            }
            //刷新列表
            notifyDataSetChanged();
        }
    }


    public void setSelectAll(boolean isSelectAll) {
        if (mMediaInfos.size() > 0) {
            //设置EditMode
            for (int i = 0; i < mMediaInfos.size(); i++) {
                mMediaInfos.get(i).setEditState(isSelectAll ? MediaInfo.EDIT_MODE_SEL : MediaInfo.EDIT_MODE_SEL_UN);
                //刷新列表
                notifyDataSetChanged();
            }

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the root RecyclerView layout
        // params, which are then set to a square of itemSize.
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.fun_item_album, parent, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        root.setLayoutParams(layoutParams);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The placeholder icon is set first because holders are recycled; it is replaced at the
        // end only when the cover has been downloaded.
        holder.pic.setImageResource(R.mipmap.icon_movie);
        final MediaInfo mediaInfo = mMediaInfos.get(position);
        // The format "MOV", or a name ending in upper-case ".MP4", counts as video and shows a
        // duration; anything else shows the capture time.
        if ("MOV".equals(mediaInfo.getFormat()) || mediaInfo.getName().endsWith(".MP4")) {
            holder.time.setVisibility(View.GONE);
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(DVApplication.getVideoDuration(mediaInfo.getDuration()));
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.duration.setVisibility(View.GONE);
            String timeInfo =mediaInfo.getTime();
            holder.time.setText(DVApplication.getDateFromTimeStr(timeInfo));
        }
        holder.size.setText(DVApplication.getFileSize(mediaInfo.getSize()));
        if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_UN) {
            holder.checkBox.setVisibility(View.GONE);
        } else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        //设置点击
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkbox visibility, fixed when the item was bound, decides whether a tap
                // toggles the selection or opens playback.
                if (holder.checkBox.getVisibility() == View.VISIBLE) {
                    if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL) {
                        mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL_UN);
                        holder.checkBox.setChecked(false);
                    } else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
                        mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL);
                        holder.checkBox.setChecked(true);
                    }
                } else {
                    // Playback gets type 2, the full path made by prefixing UrlManager.ROOT to the
                    // item path, and the item's duration.
                    Intent intent = new Intent(mContext, PlaybackActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("path", UrlManager.ROOT + mediaInfo.getPath());
                    intent.putExtra("duration", mediaInfo.getDuration());
                    mContext.startActivity(intent);
                }
            }
        });
        //设置封面，如果没下载显示icon。
        if (mediaInfo.getmCoverPicState() == MediaInfo.CoverPicState.DOWNLOADED) {
            Bitmap bitmap = BitmapFactory.decodeFile(mediaInfo.getCoverPath());
            holder.pic.setImageBitmap(bitmap);
        }
    }

    @Override
    public int getItemCount() {
        return mMediaInfos.size();
    }


    public List<MediaInfo> getMediaInfosForAction() {
        // Returns a new list holding the selected items in list order, and refreshes the grid
        // before collecting them.
        notifyDataSetChanged();
        List<MediaInfo> mediaInfos = new ArrayList<>();
        if (mMediaInfos != null && mMediaInfos.size() > 0) {
            for (MediaInfo item : mMediaInfos) {
                if (item.getEditState() == MediaInfo.EDIT_MODE_SEL) {
                    mediaInfos.add(item);
                }
            }
        }
        return mediaInfos;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        ImageView pic;
        TextView size;
        TextView time;
        CheckBox checkBox;
        TextView duration;//视频时长

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            rootView = itemView.findViewById(R.id.root_view);
            size = itemView.findViewById(R.id.size);
            time = itemView.findViewById(R.id.time);
            duration = itemView.findViewById(R.id.duration);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
