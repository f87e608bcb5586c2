/*
 * Grid adapter that shows square tiles for MediaFile items, each with a thumbnail, name and size,
 * and handles selection in edit mode. Each item's edit state decides what a tap does: in UN the
 * checkbox is hidden and a tap opens a preview, while in SEL_UN or SEL a tap flips between those
 * two. setEditMode and selectAllMediaFiles set the state of every item and refresh the grid, and
 * getMediaInfoForAction collects the items currently in SEL. The adapter keeps its own copy of the
 * list, filled by setMediaFiles.
 */
package cn.syvilix.sport.dv.lianyong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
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
import cn.syvilix.sport.dv.lianyong.bean.MediaFile;
import cn.syvilix.sport.dv.sth.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyViewHolder> {

    Activity mContext;
    List<MediaFile> mMediaFiles = new ArrayList<>();
    int itemSize = 0;
    RequestOptions requestOptions = new RequestOptions();

    /**
     * Set only by selectAllMediaFiles and setSelectedAll. Tapping single tiles does not change it,
     * so callers must keep it in step themselves.
     */
    boolean mSelectedAll = false;

    /**
     * Tile side = (first value from getScreenSize - spacing in px × (spanCount + 1)) / spanCount,
     * which leaves a gap at both edges and between columns. For example, 1080, 12 px spacing after
     * dip2px and 3 columns give (1080 - 48) / 3 = 344.
     */
    public AlbumAdapter(Activity context, int gridSpacing, int spanCount) {
        this.mContext = context;
        int windthWithSpacing = DensityUtils.getScreenSize(context)[0];
        int windth = windthWithSpacing - DensityUtils.dip2px(context, gridSpacing) * (spanCount + 1);
        itemSize = windth / spanCount;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen here. A null argument leaves the current items in place.
     */
    public void setMediaFiles(List<MediaFile> mediaFiles) {
        if (mediaFiles != null) {
            mMediaFiles.clear();
            mMediaFiles.addAll(mediaFiles);
            notifyDataSetChanged();
        }
    }

    /**
     * Turning edit mode on marks every item unselected with its checkbox shown; turning it off
     * hides all checkboxes. With no items, nothing is changed or refreshed.
     */
    public void setEditMode(boolean isEdit) {
        if (mMediaFiles.size() > 0) {
            for (int i = 0; i < mMediaFiles.size(); i++) {
                mMediaFiles.get(i).setEditState(isEdit ? MediaFile.EDIT_MODE_SEL_UN : MediaFile.EDIT_MODE_UN);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout modeView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.fun_item_album_local, parent, false);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) modeView.getLayoutParams();
        // Forces square tiles of the size computed in the constructor.
        lp.height = itemSize;
        lp.width = itemSize;
        modeView.setLayoutParams(lp);
        return new MyViewHolder(modeView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        MediaFile mediaInfo = mMediaFiles.get(position);


        myViewHolder.size.setText(DVApplication.getFileSize(mediaInfo.getSize()));
        myViewHolder.name.setText(mediaInfo.getName());
        Log.d(">>>",mediaInfo.getThumbPath()+"");
        // requestOptions carries no settings, so no placeholder is shown while the thumbnail
        // loads.
        Glide.with(mContext).load(mediaInfo.getThumbPath()).apply(requestOptions).into(myViewHolder.pic);

        // Visibility and checked state are set from the item on every bind because holders are
        // reused across positions.
        if (mediaInfo.getEditState() == MediaFile.EDIT_MODE_UN) {
            //未打开编辑模式
            myViewHolder.checkBox.setVisibility(View.GONE);
        } else if (mediaInfo.getEditState() == MediaFile.EDIT_MODE_SEL_UN) {
            myViewHolder.checkBox.setVisibility(View.VISIBLE);
            myViewHolder.checkBox.setChecked(false);
        } else {
            myViewHolder.checkBox.setChecked(true);
            myViewHolder.checkBox.setVisibility(View.VISIBLE);
        }

        myViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox's visibility, set above from the edit state, decides between
                // toggling the selection and opening a preview.
                if (myViewHolder.checkBox.getVisibility() == View.VISIBLE) {
                    if (mediaInfo.getEditState() == MediaFile.EDIT_MODE_SEL) {
                        mediaInfo.setEditState(MediaFile.EDIT_MODE_SEL_UN);
                        myViewHolder.checkBox.setChecked(false);
                    } else if (mediaInfo.getEditState() == MediaFile.EDIT_MODE_SEL_UN) {
                        mediaInfo.setEditState(MediaFile.EDIT_MODE_SEL);
                        myViewHolder.checkBox.setChecked(true);
                    }
                } else {
                    previewFile(mediaInfo);
                }
            }
        });

        // A downloaded thumbnail is also decoded synchronously from its path and set on the view
        // directly, in addition to the Glide request above.
        if (mediaInfo.getThumbDownloadState() == MediaFile.ThumbCacheState.DOWNLOADED) {
            Bitmap bitmap = BitmapFactory.decodeFile(mediaInfo.getThumbPath());
            myViewHolder.pic.setImageBitmap(bitmap);
        }
    }

    /**
     * Suffix checks are case-sensitive: "a.MP4" opens PlaybackActivity with type 2, "a.JPG" opens
     * PlayImageActivity, and "a.mp4" or any other name opens nothing.
     */
    private void previewFile(MediaFile mediaInfoFile) {
        if (mediaInfoFile.getName().endsWith(".MOV")
                || mediaInfoFile.getName().endsWith(".MP4")) {
            Intent intent = new Intent(mContext, PlaybackActivity.class);
            intent.putExtra("path", mediaInfoFile.getFileDownloadPath());
            intent.putExtra("name", mediaInfoFile.getName());
            intent.putExtra("type", 2);
            mContext.startActivity(intent);
        } else if (mediaInfoFile.getName().endsWith(".JPG")) {
            Intent intent = new Intent(mContext, PlayImageActivity.class);
            intent.putExtra("path", mediaInfoFile.getFileDownloadPath());
            intent.putExtra("name", mediaInfoFile.getName());
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return mMediaFiles.size();
    }

    /**
     * Refreshes the grid, then returns a new list of the SEL items in display order; the list is
     * empty when nothing is selected.
     */
    public List<MediaFile> getMediaInfoForAction() {
        notifyDataSetChanged();
        List<MediaFile> mediaInfoFiles = new ArrayList<>();
        if (mMediaFiles != null && mMediaFiles.size() > 0) {
            for (MediaFile mediaInfoFile : mMediaFiles) {
                if (mediaInfoFile.getEditState() == MediaFile.EDIT_MODE_SEL) {
                    mediaInfoFiles.add(mediaInfoFile);
                }
            }
        }
        return mediaInfoFiles;
    }

    /**
     * Applies to every item even outside edit mode, and both SEL and SEL_UN show the checkbox on
     * the next bind.
     */
    public void selectAllMediaFiles(boolean isSelectAll) {
        for (MediaFile mediaInfoFile : mMediaFiles) {
            mediaInfoFile.setEditState(isSelectAll ? MediaFile.EDIT_MODE_SEL : MediaFile.EDIT_MODE_SEL_UN);
        }
        notifyDataSetChanged();
        mSelectedAll = isSelectAll;
    }

    public boolean isSelectedAll() {
        return mSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        mSelectedAll = selectedAll;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        ImageView pic;
        TextView size;
        TextView name;
        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            pic = itemView.findViewById(R.id.pic);
            size = itemView.findViewById(R.id.size);
            name = itemView.findViewById(R.id.name);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
