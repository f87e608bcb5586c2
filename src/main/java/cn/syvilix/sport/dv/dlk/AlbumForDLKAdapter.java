/*
 * Shows a remote media list as a grid of square tiles, each with a cover picture, a video duration
 * or a timestamp, the file size, and a checkbox in edit mode. Each MediaInfo carries one of three
 * edit states: checkbox hidden, shown unchecked, or shown checked. setEditMode, setSelectAll and
 * tile taps move items between these states, onBindViewHolder draws them, and
 * getMediaInfosForAction collects the checked items. Outside edit mode a tap opens either a video
 * player or an image viewer that receives the whole list.
 */
package cn.syvilix.sport.dv.dlk;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.activity.PlayImageWithListActivity;
import cn.syvilix.sport.dv.activity.PlaybackActivity;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.impl.OnlineAlbumItemClickCallBack;
import cn.syvilix.sport.dv.sth.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumForDLKAdapter extends RecyclerView.Adapter<AlbumForDLKAdapter.MyViewHolder> {
    
    Context mContext;
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so setMediaInfos
     * also changes the list the caller holds.
     */
    ArrayList<MediaInfo> mMediaInfos=new ArrayList<>();
    /**
     * Side length in pixels of every square tile, set once in the constructor and applied in
     * onCreateViewHolder.
     */
    int itemSize=0;
    OnlineAlbumItemClickCallBack mOnlineAlbumItemClickCallBack;
    RequestOptions mRequestOptions;
    
    public AlbumForDLKAdapter(Context context, ArrayList<MediaInfo> onlineMediaList, int leftDistanceScreen, int spanCount, OnlineAlbumItemClickCallBack itemClickCallBack) {
        this.mContext = context;
        this.mMediaInfos = onlineMediaList;
        this.mOnlineAlbumItemClickCallBack = itemClickCallBack;
        // Takes the first value of getScreenSize and subtracts spanCount + 1 gaps of
        // dip2px(leftDistanceScreen), one before each column and one after the last; the next line
        // splits what is left evenly. Example: 1080 minus 4 gaps of 15 is 1020, and 1020 / 3 gives
        // 340 per tile; integer division drops any remainder, so 1021 also gives 340.
        itemSize = DensityUtils.getScreenSize(context)[0] - DensityUtils.dip2px(mContext, leftDistanceScreen) * (spanCount + 1);
        itemSize = itemSize / spanCount;
        // The movie icon shows while a cover loads, when the model is null, and when loading
        // fails.
        mRequestOptions = new RequestOptions().placeholder(R.mipmap.icon_movie)
                .fallback(R.mipmap.icon_movie)
                .error(R.mipmap.icon_movie);
    }
    
    /**
     * A null list leaves the current items untouched. An empty list clears them. The items are
     * copied first, so the list the adapter was built on may be passed back.
     */
    public void setMediaInfos(List<MediaInfo> onlineMediaInfoList) {
        if (onlineMediaInfoList != null) {
            List<MediaInfo> items = new ArrayList<>(onlineMediaInfoList);
            this.mMediaInfos.clear();
            this.mMediaInfos.addAll(items);
            notifyDataSetChanged();
        }
    }
    
    /**
     * Entering edit mode puts every item in the shown-unchecked state, and leaving it hides every
     * checkbox, so any earlier selection is dropped either way. An empty list skips the refresh.
     */
    public void setEditMode(boolean isEdit) {
        if (mMediaInfos.size() > 0) {
            for (int i = 0; i < mMediaInfos.size(); i++) {
                mMediaInfos.get(i).setEditState(isEdit ? MediaInfo.EDIT_MODE_SEL_UN : MediaInfo.EDIT_MODE_UN);
            }
            notifyDataSetChanged();
        }
    }
    
    /**
     * Checks or unchecks every item. Both states show the checkbox, so called outside edit mode
     * this makes every tile behave as in edit mode.
     */
    public void setSelectAll(boolean isSelectAll) {
        if (mMediaInfos.size() > 0) {
            for (int i = 0; i < mMediaInfos.size(); i++) {
                mMediaInfos.get(i).setEditState(isSelectAll ? MediaInfo.EDIT_MODE_SEL : MediaInfo.EDIT_MODE_SEL_UN);
            }
            notifyDataSetChanged();
        }
    }
    
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the root RecyclerView layout
        // params, which the cast below needs; width and height both become itemSize, so the tile
        // is square.
        RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.fun_item_album, parent, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        itemView.setLayoutParams(layoutParams);
        return new MyViewHolder(itemView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // This holder is kept from being recycled while flagged, and the icon reset clears any
        // picture left from an earlier bind before Glide loads the new one.
        myViewHolder.setIsRecyclable(false);
        myViewHolder.pic.setImageResource(R.mipmap.icon_movie);
        // An item counts as a video here when its format is exactly "MOV" or its name ends in .mp4
        // in any letter case.
        MediaInfo mediaInfo = mMediaInfos.get(position);
        
        //视频显示时长,00:00:15
        if ("MOV".equals(mediaInfo.getFormat()) || mediaInfo.getName().toUpperCase(Locale.US).endsWith(".MP4")) {
            myViewHolder.time.setVisibility(View.GONE);
            myViewHolder.duration.setVisibility(View.VISIBLE);
            myViewHolder.duration.setText(DVApplication.getVideoDuration(mediaInfo.getDuration()));
        } else {//其他显示时间,2018/12/24 20:45:48
            myViewHolder.time.setVisibility(View.VISIBLE);
            myViewHolder.duration.setVisibility(View.GONE);
            myViewHolder.time.setText(DVApplication.getDateFromTimeStr(mediaInfo.getTime()));
        }
        myViewHolder.size.setText(DVApplication.getFileSize(mediaInfo.getSize()));
        // The checkbox is hidden for EDIT_MODE_UN, unchecked for EDIT_MODE_SEL_UN, and checked for
        // any other state.
        if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_UN) {
            myViewHolder.checkBox.setVisibility(View.GONE);
        } else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
            myViewHolder.checkBox.setVisibility(View.VISIBLE);
            myViewHolder.checkBox.setChecked(false);
        } else {
            myViewHolder.checkBox.setChecked(true);
            myViewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        // The listener captures mediaInfo and position as they were at this bind.
        myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible checkbox means edit mode: a tap flips the item between checked and
                // unchecked, updates the box directly without a rebind, and then tells the
                // callback.
                if (myViewHolder.checkBox.getVisibility() == View.VISIBLE) {
                    if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL) {
                        mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL_UN);
                        myViewHolder.checkBox.setChecked(false);
                    } else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
                        mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL);
                        myViewHolder.checkBox.setChecked(true);
                    }
                    mOnlineAlbumItemClickCallBack.itemClickCallBack();
                } else {
                    // Outside edit mode the name alone picks the viewer, ignoring case. Names
                    // ending in .mp4 or .mov open PlaybackActivity with type 1; anything else
                    // opens the image viewer at this position with the full list. A null or empty
                    // name does nothing.
                    String name = mediaInfo.getName();
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    if (name.toLowerCase(Locale.US).endsWith(".mp4") || name.toLowerCase(Locale.US).endsWith(".mov")) {
                        Intent intent = new Intent(mContext, PlaybackActivity.class);
                        intent.putExtra("name", mediaInfo.getName());
                        intent.putExtra("type", 1);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PlayImageWithListActivity.class);
                        intent.putExtra("pos", position);
                        intent.putParcelableArrayListExtra("mediaInfos", mMediaInfos);
                        intent.putExtra("isLocal", false);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        /* 显示封面缩略图 */
        if (mediaInfo.getmCoverPicState() == MediaInfo.CoverPicState.DOWNLOADED) {
            // Only a cover marked DOWNLOADED is loaded from its path; every other state loads the
            // movie icon with the same options.
            Glide.with(mContext).load(mediaInfo.getCoverPath())
                    .apply(mRequestOptions)
                    .into(myViewHolder.pic);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_movie)
                    .apply(mRequestOptions)
                    .into(myViewHolder.pic);
        }
    }
    
    @Override
    public int getItemCount() {
        return mMediaInfos.size();
    }
    
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView, bottomView;
        ImageView pic;
        CheckBox checkBox;
        TextView time, duration, size;
        
        public MyViewHolder(@NonNull View view) {
            super(view);
            rootView = view.findViewById(R.id.root_view);
            pic = view.findViewById(R.id.pic);
            size = view.findViewById(R.id.size);
            time = view.findViewById(R.id.time);
            duration = view.findViewById(R.id.duration);
            checkBox = view.findViewById(R.id.checkbox);
            bottomView = view.findViewById(R.id.bottom_container);
        }
    }
    
    /**
     * Refreshes all tiles first, then returns the checked items in list order. The new list holds
     * the same MediaInfo objects and is empty when nothing is checked.
     */
    public List<MediaInfo> getMediaInfosForAction() {
        notifyDataSetChanged();
        List<MediaInfo> selectedItems = new ArrayList<>();
        if (mMediaInfos != null && mMediaInfos.size() > 0) {
            for (MediaInfo mediaInfo : mMediaInfos) {
                if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL) {
                    selectedItems.add(mediaInfo);
                }
            }
        }
        return selectedItems;
    }
}
