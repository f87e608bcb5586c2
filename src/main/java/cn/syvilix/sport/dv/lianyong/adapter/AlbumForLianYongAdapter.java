/*
 * Grid adapter for MediaInfo items that shows a cover image, a duration for videos or a date for
 * other files, and the file size, and lets the user pick items in edit mode. A tap either toggles
 * an item between SEL and SEL_UN when its checkbox is showing, or opens a player or an image
 * viewer. setEditMode, setSelectAll and each tap change the edit state stored on the MediaInfo
 * objects, and getMediaInfosForAction reads those states back. The list passed to the constructor
 * is held, not copied, so the caller and this adapter share one list object.
 */
package cn.syvilix.sport.dv.lianyong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.activity.PlayImageActivity;
import cn.syvilix.sport.dv.activity.PlaybackActivity;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.sth.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumForLianYongAdapter extends RecyclerView.Adapter<AlbumForLianYongAdapter.MyViewHolder> {

    Context mContext;
    List<MediaInfo> mMediaInfos = new ArrayList<>();
    int itemSize = 0;
    RequestOptions mRequestOptions;

    /**
     * Tile side uses the same formula as the other album grid; for example, width 1080, 10 px
     * spacing and 4 columns give (1080 - 50) / 4 = 257 after integer division.
     */
    public AlbumForLianYongAdapter(Context context, List<MediaInfo> mediaInfos, int gridSpacing, int spanCount) {
        this.mContext = context;
        this.mMediaInfos = mediaInfos;
        int windthWithSpacing = DensityUtils.getScreenSize(context)[0];
        int windth = windthWithSpacing - DensityUtils.dip2px(context, gridSpacing) * (spanCount + 1);
        itemSize = windth / spanCount;
        // icon_movie is shown in all three cases: while loading, when the model is null, and when
        // loading fails.
        mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_movie)
                .fallback(R.mipmap.icon_movie)
                .error(R.mipmap.icon_movie);
    }

    /**
     * Because the adapter holds the caller's list, clear and addAll act on that same list. A null
     * argument is ignored.
     */
    public void setMediaInfos(List<MediaInfo> mediaInfos) {
        if (mediaInfos != null) {
            mMediaInfos.clear();
            mMediaInfos.addAll(mediaInfos);
            notifyDataSetChanged();
        }
    }

    public void setEditMode(boolean isEdit) {
        if (mMediaInfos.size() > 0) {
            for (int i = 0; i < mMediaInfos.size(); i++) {
                mMediaInfos.get(i).setEditState(isEdit ? MediaInfo.EDIT_MODE_SEL_UN : MediaInfo.EDIT_MODE_UN);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Passing false marks items SEL_UN, not UN, so checkboxes stay visible and edit mode stays on.
     * With no items, nothing is refreshed.
     */
    public void setSelectAll(boolean isEdit) {
        if (mMediaInfos.size() > 0) {
            for (int i = 0; i < mMediaInfos.size(); i++) {
                mMediaInfos.get(i).setEditState(isEdit ? MediaInfo.EDIT_MODE_SEL : MediaInfo.EDIT_MODE_SEL_UN);
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout modeView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.fun_item_album, parent, false);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) modeView.getLayoutParams();
        lp.height = itemSize;
        lp.width = itemSize;
        modeView.setLayoutParams(lp);
        return new MyViewHolder(modeView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Holders are kept out of the reuse pool for other positions, and the picture is reset to
        // the default icon before this item's data is applied.
        myViewHolder.setIsRecyclable(false);
        myViewHolder.pic.setImageResource(R.mipmap.icon_movie);
        MediaInfo mediaInfo = mMediaInfos.get(position);

        // This label check uses the format field or an upper-case ".MP4" suffix, while the tap
        // handler below checks the name case-insensitively. For example, "clip.mov" with a format
        // other than "MOV" shows a date here but opens PlaybackActivity on tap.
        if ("MOV".equals(mediaInfo.getFormat())
                || mediaInfo.getName().endsWith(".MP4")) {
            myViewHolder.time.setVisibility(View.GONE);
            myViewHolder.duration.setVisibility(View.VISIBLE);
            myViewHolder.duration.setText(DVApplication.getVideoDuration(mediaInfo.getDuration()));
        } else {
            myViewHolder.time.setVisibility(View.VISIBLE);
            myViewHolder.duration.setVisibility(View.GONE);
            myViewHolder.time.setText(DVApplication.getDateFromTimeStr(mediaInfo.getTime()));
        }

        myViewHolder.size.setText(DVApplication.getFileSize(mediaInfo.getSize()));

        // UN hides the checkbox; SEL_UN and SEL show it unchecked or checked.
        if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_UN) {
            //未打开编辑模式
            myViewHolder.checkBox.setVisibility(View.GONE);
        } else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
            myViewHolder.checkBox.setVisibility(View.VISIBLE);
            myViewHolder.checkBox.setChecked(false);
        } else {
            myViewHolder.checkBox.setChecked(true);
            myViewHolder.checkBox.setVisibility(View.VISIBLE);
        }

        myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility comes from the edit state set above, so a visible checkbox means edit
                // mode and a tap only toggles the selection.
                if (myViewHolder.checkBox.getVisibility() == View.VISIBLE) {
                    if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL) {
                        mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL_UN);
                        myViewHolder.checkBox.setChecked(false);
                    } else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
                        mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL);
                        myViewHolder.checkBox.setChecked(true);
                    }
                } else {
                    String name = mediaInfo.getName();
                    // A null or empty name makes the tap do nothing.
                    if (!TextUtils.isEmpty(name)) {
                        if (name.toLowerCase(Locale.US).endsWith(".mp4") || name.toLowerCase(Locale.US).endsWith(".mov")) {
                            Intent intent = new Intent(mContext, PlaybackActivity.class);
                            // The video intent sends the item's path under the "name" key, with
                            // type 2.
                            intent.putExtra("name", mediaInfo.getPath());
                            intent.putExtra("type", 2);
                            mContext.startActivity(intent);
                        } else {
                            // Any name not ending in .mp4 or .mov, in any letter case, goes to the
                            // image viewer with path and name.
                            Intent intent = new Intent(mContext, PlayImageActivity.class);
                            intent.putExtra("path", mediaInfo.getPath());
                            intent.putExtra("name", mediaInfo.getName());
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });

        // Only a DOWNLOADED cover is loaded from its path; any other state shows the default icon
        // through the same options.
        if (mediaInfo.getmCoverPicState() == MediaInfo.CoverPicState.DOWNLOADED){
            Glide.with(mContext).load(mediaInfo.getCoverPath()).apply(mRequestOptions).into(myViewHolder.pic);
        }else{
            Glide.with(mContext).load(R.mipmap.icon_movie).apply(mRequestOptions).into(myViewHolder.pic);
        }
    }

    @Override
    public int getItemCount() {
        return mMediaInfos.size();
    }

    /**
     * Refreshes the grid, then returns a new list of the SEL items in display order; the list is
     * empty when none are chosen.
     */
    public List<MediaInfo> getMediaInfosForAction() {
        notifyDataSetChanged();
        List<MediaInfo> mediaInfoFiles = new ArrayList<>();
        if (mMediaInfos != null && mMediaInfos.size() > 0) {
            for (MediaInfo mediaInfoFile : mMediaInfos) {
                if (mediaInfoFile.getEditState() == MediaInfo.EDIT_MODE_SEL) {
                    mediaInfoFiles.add(mediaInfoFile);
                }
            }
        }
        return mediaInfoFiles;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        ImageView pic;
        TextView size;
        TextView time;
        TextView duration;
        CheckBox checkBox;
        RelativeLayout bottomView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            pic = itemView.findViewById(R.id.pic);
            size = itemView.findViewById(R.id.size);
            time = itemView.findViewById(R.id.time);
            duration = itemView.findViewById(R.id.duration);
            checkBox = itemView.findViewById(R.id.checkbox);
            bottomView = itemView.findViewById(R.id.bottom_container);
        }
    }
}
