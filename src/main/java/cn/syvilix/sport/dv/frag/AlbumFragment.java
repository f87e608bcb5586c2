/*
 * Shows local media from DVApplication.getMediaInfoFromDCIM in a four-column RecyclerView. A
 * select toggle reveals a bottom bar for sharing one item or deleting the selected ones. The
 * mediaInfos field is replaced on each reload and handed to the adapter through updateDisplay,
 * which also switches between the grid and a no-file message. The hasClickShareOrOpen flag is set
 * when a share intent starts and makes the following onResume skip its reload once.
 */
package cn.syvilix.sport.dv.frag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.adapter.AlbumLocalAdapter;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.RecyclerViewNoBugGridLayoutManager;
import cn.syvilix.sport.dv.SimpleDividerDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumFragment extends Fragment {
    View mView;
    TextView mTVTitle;
    TextView mTVSelect;
    RecyclerView mRecyclerView;
    AlbumLocalAdapter mAlbumAdapter;
    /**
     * Replaced, not refilled, on each reload, and becomes null when getMediaInfoFromDCIM returns
     * null; updateDisplay must run afterwards so the adapter receives the new list.
     */
    ArrayList<MediaInfo> mediaInfos= new ArrayList<>();
    /**
     * Kept as a field so that a later initViews call can remove it from the reused RecyclerView.
     */
    RecyclerView.ItemDecoration itemDecoration;
    boolean isEditMode = false;
    LinearLayout mBottomViews;
    TextView mNoFile;
    boolean hasClickShareOrOpen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mView == null){
            // The view survives across calls, so initViews runs on the same tree each time and
            // rebuilds its adapter and listeners.
            mView = inflater.inflate(R.layout.fun_frag_album,null);
        }
        initViews();
        return mView;
    }

    private void initViews() {
        mTVTitle = mView.findViewById(R.id.title_album);
        ConstraintLayout.LayoutParams lpTitle = (ConstraintLayout.LayoutParams) mTVTitle.getLayoutParams();
        // The title and select labels are pushed down by the status bar height so they sit below
        // it.
        lpTitle.topMargin= DVApplication.mStatusBarHeight;
        mTVTitle.setLayoutParams(lpTitle);

        mTVSelect = mView.findViewById(R.id.select_album);
        ConstraintLayout.LayoutParams lpSelect = (ConstraintLayout.LayoutParams) mTVSelect.getLayoutParams();
        lpSelect.topMargin= DVApplication.mStatusBarHeight;
        mTVSelect.setLayoutParams(lpSelect);
        mTVSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode shows the share and delete bar and relabels the toggle;
                // leaving hides the bar again. In both cases the adapter receives the new mode.
                if(!isEditMode){
                    isEditMode = true;
                    mBottomViews.setVisibility(View.VISIBLE);
                    mTVSelect.setText(R.string.action_select_un);
                }else{
                    isEditMode = false;
                    mBottomViews.setVisibility(View.GONE);
                    mTVSelect.setText(R.string.action_select);
                }
                mAlbumAdapter.setEditMode(isEditMode);
            }
        });

        mRecyclerView = mView.findViewById(R.id.recycleview);
        // Grid layout with four items per row.
        RecyclerViewNoBugGridLayoutManager layoutManager = new RecyclerViewNoBugGridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManager);

        // A reused view still holds the previous divider, which is replaced rather than doubled.
        if (itemDecoration != null) mRecyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new SimpleDividerDecoration(getActivity());
        mAlbumAdapter = new AlbumLocalAdapter(getActivity(),mediaInfos,1,4);

        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAlbumAdapter);

        mBottomViews = mView.findViewById(R.id.bottom_views);
        mNoFile = mView.findViewById(R.id.no_file);



        mView.findViewById(R.id.action_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MediaInfo> data = mAlbumAdapter.getMediaInfoForAction();
                // Exactly one selected entry is required. A null or empty list, or any other
                // number of selected entries, only shows the prompt.
                if(mediaInfos == null || mediaInfos.size() == 0 || data == null || data.size() != 1){
                    Toast.makeText(getActivity(), R.string.select_one_file, Toast.LENGTH_LONG).show();
                    return;
                }

                File file;
                Uri uri;
                // Suffixes match in all upper case or all lower case: .MOV, .MP4, .mov and .mp4
                // are shared as video, .JPG and .jpg as images. A mixed-case suffix such as .Mp4,
                // or any other type, starts nothing and leaves the flag unset.
                if(data.get(0).getName().endsWith(".MOV") || data.get(0).getName().endsWith(".MP4")
                        || data.get(0).getName().endsWith(".mov") || data.get(0).getName().endsWith(".mp4")){
                    file = new File(data.get(0).getLocalFilePath());
                    uri = DVApplication.getUriForFile(getActivity(),file);
                    shareVideo("","","",uri);
                    // Marks that the next onResume follows a return from the share target, so the
                    // list and selection are not reloaded.
                    hasClickShareOrOpen = true;
                }else{
                    if(data.get(0).getName().endsWith(".JPG")
                            || data.get(0).getName().endsWith(".jpg")){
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
                    // The dialog stays up until the delayed runnable closes it.
                    ProgressDialog.showProgressDialog(getActivity(),0);
                    for (int i = 0; i < dataSize; i++) {
                        // An exception on one file is swallowed, so the rest of the selection is
                        // still tried.
                        try {
                            File file = new File(data.get(i).getLocalFilePath());
                            file.delete();
                        } catch (Exception e) {
                        }
                    }
                    // After 600 ms the folder is rescanned and the grid rebuilt from whatever
                    // remains on disk, so a file that was not removed shows up again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mediaInfos = DVApplication.getMediaInfoFromDCIM(getActivity());
                            updateDisplay();
                            // Called after updateDisplay, this leaves the adapter in edit mode so
                            // selection can go on with the remaining items.
                            mAlbumAdapter.setEditMode(true);
                            ProgressDialog.closeProgressDialog();
                        }
                    },600);
                    // Runs at once, before the delayed rebuild, and empties the list the adapter
                    // returned for this action.
                    data.clear();
                }
            }
        });
    }

    private void updateDisplay() {
        // The adapter receives the list even when it is null or empty; only the visibility switch
        // depends on its content.
        mAlbumAdapter.setMediaInfos(mediaInfos);
        if (this.mediaInfos == null || this.mediaInfos.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mNoFile.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoFile.setVisibility(View.GONE);
            // Applied again after the adapter takes the new list, so the items render in the
            // current mode.
            mAlbumAdapter.setEditMode(isEditMode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A normal resume reloads the list. After a share, only the flag is reset, so the
        // selection survives the return.
        if(!hasClickShareOrOpen){
            mediaInfos = DVApplication.getMediaInfoFromDCIM(getActivity());
            updateDisplay();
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
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // Subject, text and chooser title are added only when non-empty. Both share calls in this
        // class pass empty strings for all three, so only the stream URI is sent and the intent
        // starts without a chooser.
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
