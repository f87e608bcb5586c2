/*
 * Fills a BaseAdapter grid with local media cells of a fixed three-column size, using the same
 * edit-state rules as the RecyclerView album adapter. getView reuses convertView when one is
 * given, sizes the picture square, shows the checkbox according to edit state and decodes the
 * downloaded cover. setEditMode and getMediaInfoForAction work through the edit state stored on
 * each MediaInfo, and previewFile opens a single file in an external viewer.
 */
package cn.syvilix.sport.dv.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumLocalForGridViewAdapter extends BaseAdapter {


    private LayoutInflater layoutInflater;
    Context mContext;
    List<MediaInfo> mMediaInfos = new ArrayList<>();

    public AlbumLocalForGridViewAdapter(Context context, List<MediaInfo> data) {
        mContext = context;
        // The caller's list is held directly, so setMediaInfos and setEditMode change that list
        // and its items.
        mMediaInfos = data;
        layoutInflater = LayoutInflater.from(context);
        // Three columns share the width after four 10 dp gaps. For example, a 1080 px width with
        // 30 px gaps gives (1080 - 120) / 3 = 320 px.
        itemSize = ( DensityUtils.getScreenSize(context)[0] - 4 * DensityUtils.dip2px(context,10)) / 3;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null){
            // The view is inflated without a parent, so the root's XML layout params are not
            // applied; the square size is set on the picture instead.
            convertView = layoutInflater.inflate(R.layout.fun_item_album_local, null);
        }
        RelativeLayout rootView = convertView.findViewById(R.id.root_view);
        ImageView pic = convertView.findViewById(R.id.pic);
        // The cast requires the picture's parent in this item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pic.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        pic.setLayoutParams(layoutParams);
        TextView size = convertView.findViewById(R.id.size);
        TextView name = convertView.findViewById(R.id.name);
        CheckBox checkBox = convertView.findViewById(R.id.checkbox);

        //每个item的操作
        pic.setImageResource(R.mipmap.icon_movie);
        final MediaInfo mediaInfo = mMediaInfos.get(position);
        size.setText(DVApplication.getFileSize(mediaInfo.getSize()));
        name.setText(mediaInfo.getName());
        if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_UN){
            checkBox.setVisibility(View.GONE);
        }else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN){
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
        }else {
            checkBox.setChecked(true);
            checkBox.setVisibility(View.VISIBLE);
        }

        // The cover is decoded on the calling thread each time getView runs. When the cover is not
        // downloaded, the default icon set above stays.
        if (mediaInfo.getmCoverPicState() == MediaInfo.CoverPicState.DOWNLOADED){
            pic.setImageBitmap(BitmapFactory.decodeFile(mediaInfo.getCoverPath()));
        }

        return convertView;
    }


    class ViewHolder{
        ImageView pic;
        TextView name, size;
        RelativeLayout rootView;
        CheckBox checkBox;

    }

    int itemSize = 0;

    public void setMediaInfos(List<MediaInfo> mediaInfos) {

        if (mediaInfos != null){
            mMediaInfos.clear();
            mMediaInfos.addAll(mediaInfos);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy, so the caller's changes show on the next redraw.
     */
    public List<MediaInfo> getmMediaInfos(){
        return mMediaInfos;
    }

    public void setEditMode(boolean isSelect){
        if (mMediaInfos.size() > 0){
            for (int i = 0; i < mMediaInfos.size(); i++){
                mMediaInfos.get(i).setEditState(isSelect ? MediaInfo.EDIT_MODE_SEL_UN: MediaInfo.EDIT_MODE_UN);
            }
            notifyDataSetChanged();
        }
    }



    /**
     * The suffix match ignores case, so .mp4 and .MP4 alike set the data and type.
     */
    public void previewFile(MediaInfo mediaInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File file = new File(mediaInfo.getLocalFilePath());
        // The read grant added below lets the chosen viewer open this uri.
        Uri uri = DVApplication.getUriForFile(mContext, file);
        String name = mediaInfo.getName().toUpperCase(Locale.US);
        if (name.endsWith(".MOV") || name.endsWith(".MP4")){
            intent.setDataAndType(uri, "video/*");
        }else if (name.endsWith(".JPG")){
            intent.setDataAndType(uri, "image/*");
        }

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);

    }

    /**
     * Redraws first, then returns a new list of the EDIT_MODE_SEL items in list order.
     */
    public List<MediaInfo> getMediaInfoForAction(){
        notifyDataSetChanged();
        List<MediaInfo> mediaInfos = new ArrayList<>();
        if (mMediaInfos != null && mMediaInfos.size() > 0){
            for (MediaInfo mediaInfo : mMediaInfos){
                if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL){
                    mediaInfos.add(mediaInfo);
                }
            }
        }
        return mediaInfos;
    }
}
