/*
 * Fills a GridView with album tiles for three columns, sharing the tile layout and the selection
 * states used by the RecyclerView adapter. getView builds each tile from its MediaInfo, choosing
 * between a duration and a capture time, showing the file size, and showing or checking the
 * checkbox to match the item's edit state. The adapter has no click handling; selection changes
 * come through setSelectAll, and getMediaInfosForAction collects the items marked EDIT_MODE_SEL.
 */
package cn.syvilix.sport.dv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.sth.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumForGridViewAdapter extends BaseAdapter {
    List<MediaInfo> mMediaInfos = new ArrayList<>();
    Context mContext;
    int itemSize = 0;
    private LayoutInflater layoutInflater;

    /**
     * The list is stored by reference, so setMediaInfos clears and refills the caller's own list.
     */
    public AlbumForGridViewAdapter(Context mContext, List<MediaInfo> mMediaInfos) {
        this.mContext = mContext;
        this.mMediaInfos = mMediaInfos;
        this.layoutInflater = LayoutInflater.from(mContext);
        //根据总像素和每个view的边界获得view的宽度
        itemSize = (DensityUtils.getScreenSize(mContext)[0] - DensityUtils.dip2px(mContext, 10.0F) * 4) / 3;
    }

    @Override
    public int getCount() {
        return mMediaInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mMediaInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    class ViewHolder {
        RelativeLayout rootView;
        ImageView pic;
        TextView size;
        TextView time;
        CheckBox checkBox;
        TextView duration;//视频时长
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The view argument is replaced by a freshly inflated tile on every call, so no tile is
        // reused.
        view = layoutInflater.inflate(R.layout.fun_item_album, null);
        RelativeLayout rootView=view.findViewById(R.id.root_view);
        ImageView pic = view.findViewById(R.id.pic);
        // The square size is applied to the picture, whose parent is the tile's RelativeLayout,
        // rather than to the tile root.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pic.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        pic.setLayoutParams(layoutParams);
        TextView size;
        TextView time;
        CheckBox checkBox;
        TextView duration;
        size = view.findViewById(R.id.size);
        time = view.findViewById(R.id.time);
        duration = view.findViewById(R.id.duration);
        checkBox = view.findViewById(R.id.checkbox);
        pic.setImageResource(R.mipmap.icon_movie);
        final MediaInfo mediaInfo = mMediaInfos.get(position);
        // The same rule as the RecyclerView adapter: the format "MOV" or a name ending in ".MP4"
        // shows a duration, and anything else shows the formatted capture time.
        if ("MOV".equals(mediaInfo.getFormat()) || mediaInfo.getName().endsWith(".MP4")) {
            time.setVisibility(View.GONE);
            duration.setVisibility(View.VISIBLE);
            duration.setText(DVApplication.getVideoDuration(mediaInfo.getDuration()));
        } else {
            time.setVisibility(View.VISIBLE);
            duration.setVisibility(View.GONE);
            String timeInfo =mediaInfo.getTime();
            time.setText(DVApplication.getDateFromTimeStr(timeInfo));
        }
        size.setText(DVApplication.getFileSize(mediaInfo.getSize()));
        if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_UN) {
            checkBox.setVisibility(View.GONE);
        } else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
            checkBox.setVisibility(View.VISIBLE);
        }
        size.setText(DVApplication.getFileSize(mediaInfo.getSize()));
        if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_UN) {
            checkBox.setVisibility(View.GONE);
        } else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
            checkBox.setVisibility(View.VISIBLE);
        }

        return view;
    }


    /**
     * A null argument leaves the current items unchanged.
     */
    public void setMediaInfos(List<MediaInfo> mediaInfos) {
        if (mediaInfos != null) {
            mMediaInfos.clear();
            mMediaInfos.addAll(mediaInfos);
            notifyDataSetChanged();
        }
    }


    /**
     * Every item becomes selected, or visibly unselected; either way each checkbox is shown on the
     * next redraw.
     */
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


    /**
     * The scan keeps the list's order and returns an empty list when nothing is selected.
     */
    public List<MediaInfo> getMediaInfosForAction() {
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
}
