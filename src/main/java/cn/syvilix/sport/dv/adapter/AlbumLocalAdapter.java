/*
 * Shows local media files as square cells in a RecyclerView grid and runs a select-for-action
 * mode. Each MediaInfo carries an edit state. setEditMode sets that state on every item, a tap
 * flips it between checked and unchecked while the checkbox is shown, and getMediaInfoForAction
 * reads it back to collect the checked items. Outside edit mode a tap previews the file: names
 * ending in .mp4 or .mov open an external video viewer, and any other name opens
 * PlayImageWithListActivity over the non-video items.
 */
package cn.syvilix.sport.dv.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import cn.syvilix.sport.dv.activity.PlayImageWithListActivity;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.sth.DensityUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumLocalAdapter extends RecyclerView.Adapter<AlbumLocalAdapter.MyViewHolder> {


    Context mContext;
    ArrayList<MediaInfo> mMediaInfos = new ArrayList<>();

    /**
     * The spanCount columns share the screen width after spanCount + 1 gaps of marginSpace dp. For
     * example, with a 1080 px width, 3 columns and gaps of 30 px, each cell is (1080 - 4 * 30) / 3
     * = 320 px square.
     */
    public AlbumLocalAdapter(Context context, ArrayList<MediaInfo> data, int marginSpace, int spanCount) {
        mContext = context;
        // The caller's list is kept, not copied, so setMediaInfos later clears and refills that
        // same list in place.
        mMediaInfos = data;
        // 按列数与间距计算每个item的边长
        itemSize = ( DensityUtils.getScreenSize(context)[0] - (spanCount + 1) * DensityUtils.dip2px(context,marginSpace)) / spanCount;
    }

    /**
     * A null argument is ignored and the current items stay; otherwise the contents are replaced
     * and the whole list is redrawn.
     */
    public void setMediaInfos(List<MediaInfo> mediaInfos) {

        if (mediaInfos != null){
            mMediaInfos.clear();
            mMediaInfos.addAll(mediaInfos);
            notifyDataSetChanged();
        }
    }

    /**
     * Passing true puts every item into the unchecked but selectable state, and passing false
     * leaves edit mode and hides the checkboxes. On an empty list nothing is redrawn.
     */
    public void setEditMode(boolean isSelect){
        if (mMediaInfos.size() > 0){
            for (int i = 0; i < mMediaInfos.size(); i++){
                mMediaInfos.get(i).setEditState(isSelect ? MediaInfo.EDIT_MODE_SEL_UN: MediaInfo.EDIT_MODE_UN);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the root RecyclerView layout
        // params, which makes the cast valid. Those params are then forced to itemSize so every
        // cell is square.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.fun_item_album_local,parent,false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        view.setLayoutParams(layoutParams);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The default icon is set first so a recycled cell does not keep the previous item's
        // picture while Glide loads this item's file at the end of the method.
        holder.pic.setImageResource(R.mipmap.icon_movie);
        final MediaInfo mediaInfo = mMediaInfos.get(position);
        holder.size.setText(DVApplication.getFileSize(mediaInfo.getSize()));
        holder.name.setText(mediaInfo.getName());
        // EDIT_MODE_UN hides the checkbox, EDIT_MODE_SEL_UN shows it unchecked, and any other
        // state shows it checked.
        if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_UN){
            holder.checkBox.setVisibility(View.GONE);
        }else if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN){
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(false);
        }else {
            holder.checkBox.setChecked(true);
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkbox visibility is what marks edit mode. In edit mode the tap flips the
                // model state and the checkbox together without redrawing the list, and the early
                // return keeps a just-unchecked item from being rechecked by the second test.
                if (holder.checkBox.getVisibility() == View.VISIBLE){
                    if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL){
                        mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL_UN);
                        holder.checkBox.setChecked(false);
                        return;
                    }
                    if (mediaInfo.getEditState() == MediaInfo.EDIT_MODE_SEL_UN){
                        mediaInfo.setEditState(MediaInfo.EDIT_MODE_SEL);
                        holder.checkBox.setChecked(true);
                    }
                }else {
                    previewFile(mediaInfo, position);
                }
            }
        });

        Glide.with(mContext).load(mediaInfo.getLocalFilePath()).into(holder.pic);
    }


    /**
     * Names are matched by suffix in lower case, so CLIP.MOV counts as video; an empty name does
     * nothing.
     */
    private void previewFile(MediaInfo mediaInfo, int pos) {
        String fileName = mediaInfo.getName();
        if (TextUtils.isEmpty(fileName)) return;
        if (fileName.toLowerCase(Locale.US).endsWith(".mp4")
                || fileName.toLowerCase(Locale.US).endsWith(".mov")){
            // 视频
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            File file = new File(mediaInfo.getLocalFilePath());
            // The uri comes from DVApplication.getUriForFile, and the read-permission flag below
            // grants the receiving app read access to it.
            Uri uri = DVApplication.getUriForFile(mContext, file);
            intent.setDataAndType(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(intent);

        }else {
            // 图片
            filterVideoMediaInfos(mediaInfo);
        }

    }


    /**
     * Collects the non-video items in list order. Items with an empty name are skipped.
     */
    private void filterVideoMediaInfos(MediaInfo mediaInfo) {
        ArrayList<MediaInfo> imageMediaInfos = new ArrayList<>();
        if (mMediaInfos != null){
            for (int i = 0; i < mMediaInfos.size(); i++){
                String fileName = mMediaInfos.get(i).getName();
                if (TextUtils.isEmpty(fileName)) continue;
                if (!(fileName.toLowerCase(Locale.US).endsWith(".mp4")
                        || fileName.toLowerCase(Locale.US).endsWith(".mov"))){
                    // 图片
                    imageMediaInfos.add(mMediaInfos.get(i));

                }
            }
        }
        // When every item is a video or has an empty name, no activity is started.
        if (!imageMediaInfos.isEmpty()){
            Intent intent = new Intent(mContext, PlayImageWithListActivity.class);
            // Stays -1 if mediaInfo is not among the collected items. If several paths match, the
            // last one wins.
            int pos = -1;
            for (int i = 0; i < imageMediaInfos.size(); i++){
                // Items are matched by local file path, and an item with an empty path never
                // matches.
                if (!TextUtils.isEmpty(imageMediaInfos.get(i).getLocalFilePath()) && imageMediaInfos.get(i).getLocalFilePath().equals(mediaInfo.getLocalFilePath())){
                    pos = i;
                }
            }
            intent.putExtra("pos", pos);
            // This extra needs MediaInfo to be Parcelable. The index and a true isLocal flag go
            // along with the image list.
            intent.putParcelableArrayListExtra("mediaInfos", imageMediaInfos);
            intent.putExtra("isLocal", true);
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return mMediaInfos.size();
    }

    /**
     * The list is redrawn first. Then the items in EDIT_MODE_SEL are returned in list order as a
     * new list, which is empty when nothing is checked.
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

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView pic;
        TextView name, size;
        RelativeLayout rootView;
        CheckBox checkBox;
        public MyViewHolder(View view){
            super(view);
            rootView = view.findViewById(R.id.root_view);
            pic = view.findViewById(R.id.pic);
            size = view.findViewById(R.id.size);
            name = view.findViewById(R.id.name);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }



    /**
     * Field initializers run before the constructor body, so this zero is replaced by the size the
     * constructor computes.
     */
    int itemSize = 0;

}
