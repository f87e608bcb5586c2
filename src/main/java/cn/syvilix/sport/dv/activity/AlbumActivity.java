/*
 * Shows a camera's photo and video lists in a three-column grid and lets the user delete selected
 * files or download them to local storage. Selecting a tab fetches its list through Communication,
 * refills the shared mMediaInfos list that the grid adapter displays, and then fetches missing
 * covers one at a time. Delete and download also run one item at a time: each completion callback
 * starts the next head of its list, so only one request of each kind is in flight. A small ad
 * banner can be hidden for one day, three days or for good, with the choice stored in preferences
 * and read when the views are set up.
 */
package cn.syvilix.sport.dv.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.SimpleDividerDecoration;
import cn.syvilix.sport.dv.VerticalSpacesItemDecoration;
import cn.syvilix.sport.dv.adapter.AlbumAdapter;
import cn.syvilix.sport.dv.adapter.DownloadingAdapter;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.databinding.FunActivityAlbumBinding;
import cn.syvilix.sport.dv.sth.Communication;
import cn.syvilix.sport.dv.sth.DensityUtils;
import cn.syvilix.sport.dv.sth.PreferencesUtils;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.RecyclerViewNoBugGridLayoutManager;
import cn.syvilix.sport.dv.sth.UrlManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends AppCompatActivity {
    /**
     * Queue of items whose cover is not yet fetched. The head is always the item being fetched,
     * and each tab switch clears it.
     */
    List<MediaInfo> mediaInfosForDownloadCover = new ArrayList<>();
    /**
     * Items the grid shows. It is only ever cleared and refilled in place, never reassigned, so
     * the adapter built in initViews keeps seeing its current contents.
     */
    List<MediaInfo> mMediaInfos = new ArrayList<>();
    /**
     * Last fetched photo and video lists. These are kept apart from mMediaInfos so deletions can
     * be removed from whichever list holds the item.
     */
    List<MediaInfo> mediaInfosForPhoto = new ArrayList<>();
    List<MediaInfo> mediaInfosForVideo = new ArrayList<>();
    /**
     * Handler on the thread that creates the activity. Used for the 500 ms delays around the
     * download dialog.
     */
    Handler mHandler = new Handler();

    FunActivityAlbumBinding binding;
    RecyclerView.ItemDecoration itemDecoration;
    AlbumAdapter mAlbumAdapter;

    /**
     * Starts true and is set true again by each tab load. editModeSwitch flips it and passes it to
     * the adapter.
     */
    boolean isEditMode = true;
    boolean isSelectAll = false;
    List<MediaInfo> mediaInfosHasDeleted = new ArrayList<>();
    /**
     * Holds the adapter's selection during a delete or download. Both chains remove or update
     * items here while they run.
     */
    List<MediaInfo> mediaInfosForDownload;
    Dialog filesDownloadingDialog;
    DownloadingAdapter downloadAdapter;
    /**
     * Time of the last accepted download tap, used by actionDownload to ignore taps within 2000 ms
     * of it.
     */
    long mClickTimes=0;
    /**
     * Item most recently handed to startDownloadFile. The cancel button only asks Communication to
     * cancel once this is set.
     */
    MediaInfo mMediaInfoDownloadFile = null;
    RelativeLayout mBigPicViews;
    RelativeLayout mAdViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FunActivityAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews already starts the first photo request before the file paths are set up on the
        // next line.
        initViews();

        DVApplication.initFilePaths(this);
    }

    void initViews(){
        // The same span count goes to the grid layout manager and to the adapter, which also gets
        // spanCount+7, so both sides agree on the column count.
        int spanCount = 3;
        RecyclerViewNoBugGridLayoutManager layoutManager = new RecyclerViewNoBugGridLayoutManager(this, spanCount);
        binding.recycleView.setLayoutManager(layoutManager);
        itemDecoration  = new SimpleDividerDecoration(this);
        mAlbumAdapter = new AlbumAdapter(this, mMediaInfos, spanCount+7, spanCount);
        binding.recycleView.addItemDecoration(itemDecoration);
        binding.recycleView.setAdapter(mAlbumAdapter);

        // Loads the photo tab first. The argument is null because selectPhotoClick never reads its
        // view.
        selectPhotoClick(null);

        mBigPicViews = findViewById(R.id.big_views);
        mAdViews = findViewById(R.id.ad_views);

        // Tapping the small ad opens the large ad view, and close_big hides it again. Each
        // listener only acts when the view is in the opposite state.
        findViewById(R.id.ad_imageview).setOnClickListener(v-> {
            if (mBigPicViews.getVisibility()==View.GONE)
                mBigPicViews.setVisibility(View.VISIBLE);
        });

        findViewById(R.id.close_big).setOnClickListener(v->{
            if (mBigPicViews.getVisibility()==View.VISIBLE)
                mBigPicViews.setVisibility(View.GONE);
        });

        findViewById(R.id.ad_setting).setOnClickListener(v-> showSettingsDialog());

        // ALBUM_AD_SHOW_TIME is 0 when never set, a future epoch time while a timed hide is
        // running, or -100 after "hide always".
        long milliTime = PreferencesUtils.getValue(this, PreferencesUtils.ALBUM_AD_SHOW_TIME, 0L);
        long systemTimeMillis = System.currentTimeMillis();
        Log.d(">>>","timeSet="+milliTime+" currentTime="+systemTimeMillis+"timeSet-currentTime="+(milliTime-systemTimeMillis) );
        // The ad shows when no hide was ever chosen, or when a timed hide has run out, and
        // mLocalChina is false. A stored -100 fails both the ==0 and >0 tests, so it stays hidden.
        // For example, a one-day hide saved at T stores T+86,400,000 and the ad returns once the
        // clock passes it.
        if ((milliTime == 0 ||( milliTime > 0 && ( systemTimeMillis - milliTime > 0) )) && !DVApplication.mLocalChina) mAdViews.setVisibility(View.VISIBLE);

    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Switches to the photo tab: resets edit and select-all state, clears the cover queue so that
     * callbacks still pending for the other tab are dropped, and shows a progress dialog that
     * every path through the callback closes.
     */
    public void selectPhotoClick(View view) {
        binding.btnSelect.setVisibility(View.GONE);
        isEditMode = true;
        binding.bottomViews.setVisibility(View.VISIBLE);
        isSelectAll = false;
        mediaInfosForDownloadCover.clear();
        ProgressDialog.showProgressDialog(this, R.string.progress_ing);

        binding.selectPhoto.setBackground(getResources().getDrawable(R.drawable.fun_album_title_left_sel_bg));
        binding.selectVideo.setBackground(null);
        binding.selectPhoto.setTextColor(getResources().getColor(R.color.black));
        binding.selectVideo.setTextColor(getResources().getColor(R.color.golden_theme));

        // The empty list and the 0 are passed into Communication. The result handled below comes
        // back through obj.
        ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
        Communication.getPhotoList(this,
                UrlManager.getInstance().getGetPhotoList(),
                mediaInfos,
                0,
                new Communication.OnResultCallBack() {
                    @Override
                    public void onResult(int code, Object obj) {
                        // A null result closes the progress dialog and returns, leaving the lists
                        // and the adapter as they were.
                        if (obj==null) {
                            runOnUiThread(() -> ProgressDialog.closeProgressDialog());
                            return;
                        }
                        // The lists and the adapter are only changed inside runOnUiThread. All
                        // later work on them, such as the cover chain, also runs there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                List<MediaInfo> photoList = (List<MediaInfo>) obj;
                                //PhotoList
                                if (photoList != null) {
                                    mediaInfosForPhoto.clear();
                                    mediaInfosForPhoto.addAll(photoList);
                                    mMediaInfos.clear();
                                    mMediaInfos.addAll(mediaInfosForPhoto);
                                    mAlbumAdapter.notifyDataSetChanged();
                                }
                                // Only items whose cover state is NO are queued. The chain then
                                // starts at the head, and startDownloadCover moves on to each next
                                // item by itself.
                                for (MediaInfo mf:photoList){
                                    if (mf.getmCoverPicState() == MediaInfo.CoverPicState.NO){
                                        mediaInfosForDownloadCover.add(mf);
                                    }
                                }
                                if (mediaInfosForDownloadCover.size() > 0){
                                    startDownloadCover(mediaInfosForDownloadCover.get(0));
                                }
                                ProgressDialog.closeProgressDialog();
                            }
                        });
                    }
                });
    }

    /**
     * Mirrors selectPhotoClick for the video list. It also resets the select button's text, and
     * its results replace mMediaInfos in the same way.
     */
    public void selectVideoClick(View view) {
        binding.btnSelect.setVisibility(View.GONE);
        isEditMode = true;
        isSelectAll = false;
        binding.bottomViews.setVisibility(View.VISIBLE);
        binding.btnSelect.setText(R.string.action_select);
        mediaInfosForDownloadCover.clear();
        ProgressDialog.showProgressDialog(this, R.string.progress_ing);

        binding.selectPhoto.setBackground(null);
        binding.selectVideo.setBackground(getResources().getDrawable(R.drawable.fun_album_title_right_sel_bg));
        binding.selectVideo.setTextColor(getResources().getColor(R.color.black));
        binding.selectPhoto.setTextColor(getResources().getColor(R.color.golden_theme));

        ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
        Communication.getPhotoList(this,
                UrlManager.getInstance().getGetVideoList(),
                mediaInfos,
                0,
                new Communication.OnResultCallBack() {
                    @Override
                    public void onResult(int code, Object obj) {
                        // A null result only closes the progress dialog. The grid keeps the
                        // previous tab's items.
                        if (obj==null) {
                            runOnUiThread(() -> ProgressDialog.closeProgressDialog());
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                List<MediaInfo> videoList = (List<MediaInfo>) obj;
                                //Video List
                                if (videoList != null) {
                                    mediaInfosForVideo.clear();
                                    mediaInfosForVideo.addAll(videoList);
                                    mMediaInfos.clear();
                                    mMediaInfos.addAll(mediaInfosForVideo);
                                    mAlbumAdapter.notifyDataSetChanged();
                                }
                                // Queues the same NO-state covers as the photo tab and starts the
                                // chain on the first one.
                                for (MediaInfo mf:videoList){
                                    if (mf.getmCoverPicState() == MediaInfo.CoverPicState.NO){
                                        mediaInfosForDownloadCover.add(mf);
                                    }
                                }
                                if (mediaInfosForDownloadCover.size() > 0){
                                    startDownloadCover(mediaInfosForDownloadCover.get(0));
                                }
                                ProgressDialog.closeProgressDialog();
                            }
                        });
                    }
                });
    }

    /**
     * Each tap flips edit mode. The bottom action bar and the select button's label follow the new
     * state, and the adapter is told so it can show or hide selection.
     */
    public void editModeSwitch(View view) {
        isEditMode = !isEditMode;
        mAlbumAdapter.setEditMode(isEditMode);
        if(isEditMode) {
            binding.bottomViews.setVisibility(View.VISIBLE);
            binding.btnSelect.setText(R.string.action_select_un);
        }else {
            binding.bottomViews.setVisibility(View.GONE);
            binding.btnSelect.setText(R.string.action_select);
        }
    }

    /**
     * Select-all only toggles while in edit mode. Outside it, taps are ignored and isSelectAll
     * keeps its value.
     */
    public void btnSelectAll(View view) {
        if (isEditMode) {
            isSelectAll = !isSelectAll;
            mAlbumAdapter.setSelectAll(isSelectAll);
        }
    }

    /**
     * Fetches one cover or JPG preview. On success it marks the item DOWNLOADED, removes it from
     * the queue and chains to the next head; a failed item is removed and the chain goes on.
     */
    public void startDownloadCover(MediaInfo mf){
        File picFile;
        // The suffix test is case-sensitive. "DSC1.JPG" goes to getJPGPath, while "DSC1.jpg" and
        // video names go to getCoverPath.
        if(mf.getName().endsWith(".JPG")){
            picFile  = new File(mf.getJPGPath());
        }else {
            picFile  = new File(mf.getCoverPath());
        }
        // Any old file at the target path is removed first, so the download starts from an empty
        // file.
        if (picFile.exists()){
            picFile.delete();
        }
        Communication.downLoadFile(picFile, mf, true, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int code, Object obj) {
                MediaInfo mi = (MediaInfo)obj;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Results are acted on only when they are for this call's item and the
                        // item is still queued. After a tab switch has cleared the queue, late
                        // results are dropped and no further cover is started.
                        if (mf.equals(mi) && mediaInfosForDownloadCover.contains(mi)){
                            // Here code 1 means success. Any other code drops the item from the
                            // queue and starts the next one.
                            if (code == 1){//下载成功
                                // The state is set on the element inside mMediaInfos, found by
                                // equals, so the grid sees the DOWNLOADED mark once it is
                                // notified.
                                int idx = mMediaInfos.indexOf(mi);
                                if (idx != -1){
                                    mMediaInfos.get(idx).setmCoverPicState(MediaInfo.CoverPicState.DOWNLOADED);
                                    mAlbumAdapter.notifyDataSetChanged();
                                    if (mediaInfosForDownloadCover!=null && mediaInfosForDownloadCover.size() > 0){
                                        // The item is removed before the head is read, so get(0)
                                        // is the next item. With a queue of [A,B], A's success
                                        // removes A and starts B.
                                        mediaInfosForDownloadCover.remove(mi);
                                        if(mediaInfosForDownloadCover.size() > 0){
                                            startDownloadCover(mediaInfosForDownloadCover.get(0));
                                        }
                                    }
                                }

                            } else if (mediaInfosForDownloadCover.remove(mi) && mediaInfosForDownloadCover.size() > 0) {
                                startDownloadCover(mediaInfosForDownloadCover.get(0));
                            }
                        }
                    }
                });
            }
        });
    }


    public void actionDelete(View view) {
        // The selection is taken from the adapter at tap time. An empty or null selection only
        // shows a toast, before any progress dialog is opened.
        mediaInfosForDownload = mAlbumAdapter.getMediaInfosForAction();
        if(mediaInfosForDownload == null || mediaInfosForDownload.size() == 0){
            Toast.makeText(this, R.string.activity_album_select_file,Toast.LENGTH_LONG).show();
            return;
        }
        ProgressDialog.showProgressDialog(this, R.string.progress_ing);
        // The deleted list is reset before each run, so afterDeleteUpdateUI only removes items
        // from this run.
        mediaInfosHasDeleted.clear();
        if(mediaInfosForDownload != null && mediaInfosForDownload.size() > 0){
            startDeleteFile(mediaInfosForDownload.get(0));
        }

    }

    /**
     * Deletes one file, then the next head of mediaInfosForDownload. Here code 0 means success,
     * unlike downloads where success is 1.
     */
    private void startDeleteFile(MediaInfo mf) {
        Communication.deleteFile(AlbumActivity.this, mf, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int code, Object obj) {
                MediaInfo mi = (MediaInfo)obj;
                // Any other code, or a result for another item, ends the chain at once. Items
                // already deleted are still removed from the lists by afterDeleteUpdateUI.
                if (mf.equals(mi) && code == 0){
                    // The item is taken off the front before the next get(0), so each call works
                    // on a new item. With [A,B,C], A's success starts B, and C's success finishes
                    // the run.
                    mediaInfosForDownload.remove(mi);

                    mediaInfosHasDeleted.add(mi);
                    if (mediaInfosForDownload.size() > 0){
                        startDeleteFile(mediaInfosForDownload.get(0));
                    }else {
                        afterDeleteUpdateUI();
                    }
                }else {
                    afterDeleteUpdateUI();
                }
            }
        });
    }

    /**
     * Removes each deleted item from the photo, video and shown lists, then closes the progress
     * dialog. With nothing deleted it only closes the dialog.
     */
    public void afterDeleteUpdateUI(){
        // mediaInfosHasDeleted holds only items this run reported as deleted.
        if (mediaInfosHasDeleted != null && mediaInfosHasDeleted.size() > 0){
            for (MediaInfo mf:mediaInfosHasDeleted){
                if (mediaInfosForPhoto != null && mediaInfosForPhoto.contains(mf)){
                    mediaInfosForPhoto.remove(mf);
                }
                if (mediaInfosForVideo != null && mediaInfosForVideo.contains(mf)){
                    mediaInfosForVideo.remove(mf);
                }

                if (mMediaInfos != null && mMediaInfos.contains(mf)){
                    mMediaInfos.remove(mf);
                }

                // Adapter updates and closing the dialog are posted with runOnUiThread, so this
                // method can be called from the delete callback whatever thread it runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAlbumAdapter.notifyDataSetChanged();
                    }
                });

            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProgressDialog.closeProgressDialog();
                }
            });

        } else {
            runOnUiThread(() -> ProgressDialog.closeProgressDialog());
        }

    }

    public void setCoverPicForItem() {
    }

    public void actionDownload(View view) {

        // A tap within 2000 ms of the last accepted one is ignored. For example, taps at 10,000 ms
        // and 11,500 ms start one run, and a third tap at 12,100 ms is accepted again.
        if(System.currentTimeMillis() - mClickTimes>2000) {
            mClickTimes = System.currentTimeMillis();
        }else {
            return;
        }

        mediaInfosForDownload = mAlbumAdapter.getMediaInfosForAction();
        if(mediaInfosForDownload == null || mediaInfosForDownload.size() == 0){
            Toast.makeText(this,R.string.activity_album_select_file,Toast.LENGTH_LONG).show();
            return;
        }
        if (mediaInfosForDownload!=null && mediaInfosForDownload.size() > 0){
            // Each selected item is reset to state NO with 0 bytes, so items downloaded in an
            // earlier run are fetched again and the dialog's progress starts from zero.
            for (int i = 0; i < mediaInfosForDownload.size(); i++){
                mediaInfosForDownload.get(i).setFileDownloadState(MediaInfo.FileDownloadState.NO);
                mediaInfosForDownload.get(i).setCurrentDownloadSize(0L);
            }
            showDownloadingDialog();
        }
    }

    /**
     * Builds the progress dialog over mediaInfosForDownload and starts the download chain 500 ms
     * after showing it.
     */
    private void showDownloadingDialog() {
        filesDownloadingDialog = new Dialog(this, R.style.simpleDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.fun_dialog_for_downloading, null);
        filesDownloadingDialog.setContentView(layout);
        Window dlgwin = filesDownloadingDialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        // The height is fixed at 300 dp converted to pixels.
        lp.width =  WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtils.dip2px(this,300);
        dlgwin.setAttributes(lp);
        dlgwin.setGravity(Gravity.CENTER);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        RecyclerView settingsItemRec = layout.findViewById(R.id.settings_item_rec);
        downloadAdapter = new DownloadingAdapter(this, mediaInfosForDownload);
        RecyclerView.ItemDecoration divider = new VerticalSpacesItemDecoration(DensityUtils.dip2px(this,1));
        settingsItemRec.setLayoutManager(manager);
        settingsItemRec.addItemDecoration(divider);
        settingsItemRec.setAdapter(downloadAdapter);
        filesDownloadingDialog.setCanceledOnTouchOutside(false);
        // Back is consumed and outside touches are ignored, so the dialog only closes through the
        // cancel button or when the chain finishes.
        filesDownloadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 判断是否点击了返回键
                    return true;
                }
                return false;
            }
        });
        layout.findViewById(R.id.cancel_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears the download list. Any callback that still arrives then fails the
                // contains check in startDownloadFile, so no next file is started.
                if(mMediaInfoDownloadFile!=null){
                    Communication.downloadFileCancel();
                }
                if(mediaInfosForDownload!=null){
                    mediaInfosForDownload.clear();
                }
                if(filesDownloadingDialog.isShowing()){
                    filesDownloadingDialog.dismiss();
                }
            }
        });
        filesDownloadingDialog.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {getFileToDownload();}},500);

    }

    /**
     * Downloads one selected file to its local path and reports progress and completion to the
     * dialog. On success it starts the next file through getFileToDownload.
     */
    public void startDownloadFile(MediaInfo mf){
        File picFile = new File(mf.getLocalFilePath());

        // Any old file is deleted and an empty one is created. An IOException is only printed, and
        // the download is still started.
        if (picFile.exists()){
            picFile.delete();
        }
        try {
            picFile.createNewFile();
        } catch (IOException e) {
             e.printStackTrace();
        }
        Communication.downLoadFile(picFile, mf, false, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int code, Object obj) {
                MediaInfo mi = (MediaInfo)obj;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only results for this item that is still in the list are handled. This
                        // also drops results that arrive after cancel cleared the list.
                        if (mf.equals(mi) && mediaInfosForDownload.contains(mi)){
                            if(code == 0){//更新进度
                                // Code 0 carries progress: the byte count from the result is
                                // copied onto the list's element, and the dialog is refreshed.
                                mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mi)).setCurrentDownloadSize(mi.getCurrentDownloadSize());
                                downloadAdapter.notifyDataSetChanged();
                            }else if (code == 1){//下载成功
                                //扫描媒体文件加入媒体库
                                if (mediaInfosForDownload != null && mediaInfosForDownload.size() > 0){
                                    Uri localUri = Uri.parse("file://"+mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mi)).getLocalFilePath());
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
                                    //设置downloaded标志
                                    mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mi)).setFileDownloadState(MediaInfo.FileDownloadState.DOWNLOADED);
                                    // The size is set to the file's full size, so the dialog shows
                                    // the item as complete even if the last progress report was
                                    // lower.
                                    mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mi)).setCurrentDownloadSize(mf.getSize());
                                    downloadAdapter.notifyDataSetChanged();
                                    getFileToDownload();
                                }

                            }

                        }
                    }
                });

            }
        });

    }

    /**
     * Picks the first item not yet DOWNLOADED, so the list order is the download order. When none
     * is left, it closes the dialog after 500 ms. With an empty list it does nothing.
     */
    private void getFileToDownload() {
        if (mediaInfosForDownload.size() > 0){
            MediaInfo mf = null;
            for (MediaInfo mmf :mediaInfosForDownload){
                if (mmf.getFileDownloadState() != MediaInfo.FileDownloadState.DOWNLOADED){
                    mf = mmf;
                    break;
                }
            }
            if (mf!=null){
                startDownloadFile(mf);
                // The DOWNLOADING mark and mMediaInfoDownloadFile are set on the list's own
                // element, so the cancel button can see that a download is running.
                mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mf)).setFileDownloadState(MediaInfo.FileDownloadState.DOWNLOADING);
                mMediaInfoDownloadFile = mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mf));
            }else {
                if (filesDownloadingDialog!=null && filesDownloadingDialog.isShowing()){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {filesDownloadingDialog.dismiss();}},500);
                }
            }
        }else {
            return;
        }
    }

    /**
     * Shows a bottom sheet with three ways to hide the ad and a cancel button. Each hide choice
     * writes ALBUM_AD_SHOW_TIME and hides the banner at once.
     */
    private void showSettingsDialog() {
        Dialog settingsDialog = new Dialog(this, R.style.simpleDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.fun_dialog_album_ad_time, null);
        settingsDialog.setContentView(layout);
        Window dlgwin = settingsDialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.width =  WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dlgwin.setAttributes(lp);
        dlgwin.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

        layout.findViewById(R.id.no_ad_one_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores now plus 86,400,000 ms (24 h). initViews shows the ad again once the
                // clock passes this time.
                PreferencesUtils.saveValue(AlbumActivity.this, PreferencesUtils.ALBUM_AD_SHOW_TIME, System.currentTimeMillis() + 24*60*60*1000);
                settingsDialog.dismiss();
                mAdViews.setVisibility(View.GONE);
                settingsDialog.dismiss();
            }
        });

        layout.findViewById(R.id.no_ad_3_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 72*60*60*1000 is 259,200,000 ms (three days). This still fits in an int before
                // it is added to the long time.
                PreferencesUtils.saveValue(AlbumActivity.this, PreferencesUtils.ALBUM_AD_SHOW_TIME, System.currentTimeMillis() + 72*60*60*1000);
                settingsDialog.dismiss();
                mAdViews.setVisibility(View.GONE);
            }
        });

        layout.findViewById(R.id.no_ad_always).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A negative value fails both of the show tests in initViews, so the ad stays
                // hidden until the stored value changes.
                PreferencesUtils.saveValue(AlbumActivity.this, PreferencesUtils.ALBUM_AD_SHOW_TIME, -100L);
                settingsDialog.dismiss();
                mAdViews.setVisibility(View.GONE);
            }
        });

        layout.findViewById(R.id.settings_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsDialog.dismiss();
            }
        });

        settingsDialog.show();
    }
}
