/*
 * Shows the media list from DVApplication.getMediaInfoFromDCIM in a GridView and lets the user
 * select items, share one of them or delete several. mediaInfos is a single list shared by the
 * fragment and its adapter: onResume refills it in place, the item listener flips each entry's
 * edit state, and the delete action refills it after a short delay. The hasClickShareOrOpen flag
 * links the share action to onResume, so returning from the share target does not reload the list
 * and lose the current selection.
 */
package cn.syvilix.sport.dv.frag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.adapter.AlbumLocalForGridViewAdapter;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.sth.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumForGridViewFragment extends Fragment {
    View mView;
    GridView mGridView;
    TextView mSelectTV;
    AlbumLocalForGridViewAdapter mAlbumAdapter;
    /**
     * The adapter is given this list by reference, and this class only clears and refills it and
     * never replaces it, so the adapter always sees the current entries.
     */
    List<MediaInfo> mediaInfos= new ArrayList<>();
    /**
     * Edit mode switches a tap on an item from previewing the file to toggling its selection.
     */
    boolean isEditMode = false;
    /**
     * Set when a share intent is started; the next onResume consumes it and skips its reload once.
     */
    boolean hasClickShareOrOpen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mView==null){
            // Inflated with no parent. The view is kept across calls, but initViews runs every
            // time, so each call attaches a new adapter and fresh listeners to it.
            mView = inflater.inflate(R.layout.fun_frag_album_for_gridview,null);
        }
        initViews();
        return mView;
    }

    private void initViews() {
        mGridView = mView.findViewById(R.id.recycleview);
        mAlbumAdapter = new AlbumLocalForGridViewAdapter(getActivity(),mediaInfos);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries already in one of the two selection states are toggled; an entry in
                // any other edit state stays as it is, though the grid is still redrawn.
                if (isEditMode) {
                    if (mediaInfos.get(position).getEditState() == MediaInfo.EDIT_MODE_SEL) {
                        mediaInfos.get(position).setEditState(MediaInfo.EDIT_MODE_SEL_UN);
                    } else if (mediaInfos.get(position).getEditState() == MediaInfo.EDIT_MODE_SEL_UN) {
                        mediaInfos.get(position).setEditState(MediaInfo.EDIT_MODE_SEL);
                    }
                    mAlbumAdapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode, a tap hands the entry to the adapter for preview instead
                    // of changing its selection.
                    mAlbumAdapter.previewFile(mediaInfos.get(position));
                }
            }
        });
        mGridView.setAdapter(mAlbumAdapter);
        mSelectTV = mView.findViewById(R.id.action_select);
        mSelectTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment flag and the adapter's mode are flipped together so that taps and
                // item rendering agree; the label then offers the opposite action.
                isEditMode = !isEditMode;
                mAlbumAdapter.setEditMode(isEditMode);
                if(isEditMode){
                    mSelectTV.setText(R.string.action_select_un);
                }else{
                    mSelectTV.setText(R.string.action_select);
                }
            }
        });

        mView.findViewById(R.id.action_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MediaInfo> data = mAlbumAdapter.getMediaInfoForAction();
                // Sharing needs exactly one selected entry; with zero or several selected, the
                // same prompt is shown and nothing is started.
                if(mediaInfos == null || mediaInfos.size() == 0 || data == null || data.size() != 1){
                    Toast.makeText(getActivity(), R.string.select_one_file, Toast.LENGTH_LONG).show();
                    return;
                }

                File file;
                Uri uri;
                if(data.get(0).getName().endsWith(".MOV") || data.get(0).getName().endsWith(".MP4")){
                    file = new File(data.get(0).getLocalFilePath());
                    uri = DVApplication.getUriForFile(getActivity(),file);
                    shareVideo("","","",uri);
                    hasClickShareOrOpen = true;
                }else{
                    if(data.get(0).getName().endsWith(".JPG")){
                        file = new File(data.get(0).getLocalFilePath());
                        uri = DVApplication.getUriForFile(getActivity(),file);
                        shareImg("","","",uri);
                        hasClickShareOrOpen = true;
                    }
                }
            }
        });

        mView.findViewById(R.id.action_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MediaInfo> data = mAlbumAdapter.getMediaInfoForAction();
                if(data != null && data.size() > 0){
                    int dataSize = data.size();
                    // The progress dialog stays up until the delayed reload below closes it.
                    ProgressDialog.showProgressDialog(getActivity(),0);
                    for (int i = 0; i < dataSize; i++) {
                        // Each file is deleted on its own; a thrown exception is swallowed, so the
                        // remaining files are still tried.
                        try {
                            File file = new File(data.get(i).getLocalFilePath());
                            file.delete();
                        } catch (Exception e) {
                        }
                    }
                    // The list is rebuilt 600 ms later through a Handler on the current thread,
                    // not right after the deletes, and the dialog is closed only then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mediaInfos.clear();
                            // This local variable shadows the field, so the refill goes through
                            // AlbumForGridViewFragment.this; a null result leaves the grid's list
                            // empty.
                            ArrayList<MediaInfo> mediaInfos = DVApplication.getMediaInfoFromDCIM(getActivity());
                            if(mediaInfos!=null)
                                AlbumForGridViewFragment.this.mediaInfos.addAll(mediaInfos);
                            // After the rebuild the adapter is put back into edit mode, so
                            // selection goes on with the items that remain.
                            mAlbumAdapter.setEditMode(true);
                            ProgressDialog.closeProgressDialog();
                        }
                    },600);
                    // Runs right after posting, before the delayed reload, and empties the list
                    // the adapter returned for this action.
                    data.clear();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A normal resume reloads the list and resets to browse mode. A resume that follows a
        // share only clears the flag, so the list, mode and selection stay as they were.
        if(!hasClickShareOrOpen){
            mediaInfos.clear();
            ArrayList<MediaInfo> mediaInfos = DVApplication.getMediaInfoFromDCIM(getActivity());
            if(mediaInfos!=null)
                this.mediaInfos.addAll(mediaInfos);
            isEditMode = false;
            mAlbumAdapter.setEditMode(isEditMode);
            mAlbumAdapter.notifyDataSetChanged();
            mSelectTV.setText(R.string.action_select);
        }else{
            hasClickShareOrOpen = false;
        }
    }

    /**
     * 分享功能
     * @param activityTitle Activity的名字
     * @param msgTitle 消息标题
     * @param msgText 消息内容
     * @param uri 图片资源的URI
     */
    private void shareImg(String activityTitle, String msgTitle, String msgText,
                             Uri uri) {
        // With a null URI nothing is started.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // Subject, text and chooser title are applied only when non-empty. The calls in this class
        // pass empty strings for all three, so the intent carries only the stream URI and is
        // started directly, without a chooser.
        if (msgTitle != null && !"".equals(msgTitle)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        }

        if (msgText != null && !"".equals(msgText)) {
            intent.putExtra(Intent.EXTRA_TEXT, msgText);
        }

        if (activityTitle != null && !"".equals(activityTitle)) {
            startActivity(Intent.createChooser(intent, activityTitle));
        } else {
            startActivity(intent);
        }
    }

    private void shareVideo(String activityTitle, String msgTitle, String msgText,
                             Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        if (msgTitle != null && !"".equals(msgTitle)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        }

        if (msgText != null && !"".equals(msgText)) {
            intent.putExtra(Intent.EXTRA_TEXT, msgText);
        }

        if (activityTitle != null && !"".equals(activityTitle)) {
            startActivity(Intent.createChooser(intent, activityTitle));
        } else {
            startActivity(intent);
        }
    }
}
