/*
 * Lists the media stored on a connected device as a four-column grid of photos or videos, and lets
 * the user delete or download the selected items. List requests are paged in steps of 20 through
 * HttpRequestManager, and onResult dispatches each response by its event code. After the last
 * page, missing cover thumbnails are fetched one after another. Deletes, full-file downloads and
 * cover downloads each run as a chain: the next request is issued only from the handler of the
 * previous response. Responses are read on the thread that calls onResult, while the lists behind
 * the grid are changed on the UI thread through runOnUiThread. A banner view (mAdViews) is shown
 * or hidden according to a time stored in preferences.
 */
package cn.syvilix.sport.dv.dlk;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.activity.BaseActivity;
import cn.syvilix.sport.dv.adapter.DownloadingAdapter;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.databinding.FunActivityAlbumDlkBinding;
import cn.syvilix.sport.dv.http.HttpRequestManager;
import cn.syvilix.sport.dv.http.RequestStatus;
import cn.syvilix.sport.dv.http.UrlConfigManager;
import cn.syvilix.sport.dv.http.impl.OnHttpResultCallBack;
import cn.syvilix.sport.dv.impl.OnlineAlbumItemClickCallBack;
import cn.syvilix.sport.dv.sth.DensityUtils;
import cn.syvilix.sport.dv.sth.PreferencesUtils;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.RecyclerViewNoBugGridLayoutManager;
import cn.syvilix.sport.dv.SimpleDividerDecoration;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implements OnHttpResultCallBack so list and delete requests can pass this as their callback.
 * File and cover downloads go through the wrapper built by downloadTo instead.
 */
public class AlbumForDLKActivity extends BaseActivity implements OnHttpResultCallBack {
    FunActivityAlbumDlkBinding binding;
    RecyclerView.ItemDecoration itemDecoration;
    AlbumForDLKAdapter mAlbumAdapter;
    DownloadingAdapter downloadAdapter;
    /**
     * Backs the grid adapter, so its contents are what is shown. mediaInfosForPhoto and
     * mediaInfosForVideo hold the same items per tab, and both are cleared along with this list on
     * each tab switch.
     */
    ArrayList<MediaInfo> mMediaInfos = new ArrayList<MediaInfo>();
    ArrayList<MediaInfo> mediaInfosForPhoto = new ArrayList<MediaInfo>();
    ArrayList<MediaInfo> mediaInfosForVideo = new ArrayList<MediaInfo>();
    /**
     * Queue of items whose cover file was not found locally. The head is the cover being fetched,
     * and it is removed only when its download reports completion.
     */
    ArrayList<MediaInfo> mediaInfosForDownloadCover = new ArrayList<MediaInfo>();

    Handler mHandler = new Handler();
    /**
     * Paging offset formatted into the list URL. It is reset to 0 on a tab switch and raised by 20
     * after each full page.
     */
    private int mCurrentIndex = 0;
    boolean isEditMode = false;
    boolean isSelectAll = false;
    /**
     * Items the device confirmed as deleted during the current delete run. It is cleared when a
     * new run starts.
     */
    List<MediaInfo> mediaInfosHasDeleted = new ArrayList<MediaInfo>();
    /**
     * Holds the current selection for either a delete run or a download run. Both flows take it
     * from the adapter and shrink or mark it as they go, and closing the download dialog empties
     * it.
     */
    List<MediaInfo> mediaInfosForDownload;
    /**
     * Time of the last accepted download tap, used for the 2000 ms debounce in actionDownload.
     */
    long mClickTimes = 0;
    Dialog filesDownloadingDialog;
    RelativeLayout mBigPicViews;
    RelativeLayout mAdViews;
    private MediaInfo mCurrentMediaInfoForDownload;
    private File mCurrentFileToSave;
    /**
     * Event 21 serves both cover and full-file downloads, so each request sets this flag,
     * mCurrentFileToSave and mCurrentMediaInfoForDownload as its response arrives. The queue runs
     * one request at a time, so the fields hold the target of the response being read.
     */
    private boolean isDownloadThumb = false;
    MediaInfo mCurrentMediaInfoForDelete;
    /**
     * Item last started by getFileToDownload. The cancel button cancels a transfer only when this
     * is set.
     */
    MediaInfo mMediaInfoDownloadFile = null;
    /**
     * Set by the cancel button and reset at the start of each download read. It tells the
     * IOException handler not to clear the request queue when the failure came from a cancel.
     */
    boolean mHasCancelDownload = false;
    static String TAG = ">>:Communication";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FunActivityAlbumDlkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        requestPermission();
        DVApplication.initFilePaths(AlbumForDLKActivity.this);
        // Registers the activity with DVApplication; onDestroy removes it again.
        DVApplication.addActivity(this);
    }

    /**
     * Sets up the grid, its selection callback, the banner views and their buttons. It then starts
     * the first photo list request through selectPhotoClick.
     */
    void initViews(){
        RecyclerViewNoBugGridLayoutManager layoutManager=new RecyclerViewNoBugGridLayoutManager(AlbumForDLKActivity.this,4);
        binding.recycleView.setLayoutManager(layoutManager);
        itemDecoration=new SimpleDividerDecoration(AlbumForDLKActivity.this);
        // The item click callback refreshes the "selected/total" label; for example, 3 selected
        // out of 12 shows "3/12".
        mAlbumAdapter=new AlbumForDLKAdapter(AlbumForDLKActivity.this,mMediaInfos,1,4, new OnlineAlbumItemClickCallBack() {
            @Override
            public void itemClickCallBack() {
                List<MediaInfo> selectList=mAlbumAdapter.getMediaInfosForAction();
                if (selectList!=null) {
                    binding.selectedCount.setText(selectList.size()+"/"+mMediaInfos.size());
                }
            }
        });
        binding.recycleView.addItemDecoration(itemDecoration);
        binding.recycleView.setAdapter(mAlbumAdapter);

        // Loads the photo tab straight away, exactly as tapping it would, so the screen opens with
        // the first page of photos requested and the progress dialog shown.
        selectPhotoClick(null);

        mBigPicViews = findViewById(R.id.big_views);
        mAdViews = findViewById(R.id.ad_views);
        // The banner image opens the large view and close_big hides it; each acts only when the
        // view is in the opposite state.
        findViewById(R.id.ad_imageview).setOnClickListener(v->{
            if(mBigPicViews.getVisibility()==View.GONE) {
                mBigPicViews.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.close_big).setOnClickListener(v->{
            if(mBigPicViews.getVisibility()==View.VISIBLE) {
                mBigPicViews.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.ad_setting).setOnClickListener(v->{
            showSettingsDialog();
        });

        // The stored value is 0 when nothing was saved, a future time while the banner is snoozed,
        // or -100 when it is hidden for good.
        long timeSet = PreferencesUtils.getValue(AlbumForDLKActivity.this, PreferencesUtils.ALBUM_AD_SHOW_TIME, 0L);
        long currentTime = System.currentTimeMillis();
        Log.d(">>>", "timeSet=" + timeSet + " currentTime=" + currentTime + "timeSet-currentTime=" + (timeSet - currentTime));
        // Shows the banner when nothing was saved or the snooze time has passed, and only when
        // DVApplication.mLocalChina is false. For example, with timeSet saved as now plus
        // 86,400,000 ms, currentTime - timeSet stays negative for a day. For -100, both time tests
        // fail.
        if ((timeSet == 0 || (timeSet > 0 && (currentTime-timeSet) >0)) && !DVApplication.mLocalChina) {
            mAdViews.setVisibility(View.VISIBLE);
        }

    }

    public  void onBackClick(View v){
        AlbumForDLKActivity.this.finish();
    }

    /**
     * Leaves edit mode, empties the cover queue and starts paging the photo list from offset 0.
     * The list handler in onResult requests any further pages and closes the progress dialog shown
     * here after the last one.
     */
    public  void selectPhotoClick(View v){
        isEditMode = false;
        isSelectAll = false;
        binding.bottomViews.setVisibility(View.GONE);
        mediaInfosForDownloadCover.clear();
        binding.btnSelect.setText(R.string.action_select);
        ProgressDialog.showProgressDialog(AlbumForDLKActivity.this,R.string.progress_ing);
        binding.selectPhoto.setBackground(getResources().getDrawable(R.drawable.fun_album_title_left_sel_bg));
        binding.selectVideo.setBackground(null);
        mCurrentIndex = 0;

        // Both lists are cleared before the request so the pages that follow append to empty
        // lists.
        mediaInfosForPhoto.clear();
        mMediaInfos.clear();
        String urlOfPhoto = String.format(UrlConfigManager.getInstance().getPhotoListDLK(), mCurrentIndex);
        HttpRequestManager.getInstance().addHttpRequest(urlOfPhoto, HttpRequestManager.DLK_GET_PHOTO_LIST,this);
        binding.btnBack.setVisibility(View.VISIBLE);
        binding.actionSelectAll.setVisibility(View.GONE);





    }
    /**
     * Does the same reset as the photo tab, but requests the video list and refills the video
     * list.
     */
    public  void selectVideoClick(View v){
        isEditMode = false;
        isSelectAll = false;
        binding.bottomViews.setVisibility(View.GONE);
        binding.btnSelect.setText(R.string.action_select);
        mediaInfosForDownloadCover.clear();
        ProgressDialog.showProgressDialog(AlbumForDLKActivity.this,R.string.progress_ing);
        binding.selectPhoto.setBackground(null);
        binding.selectVideo.setBackground(getResources().getDrawable(R.drawable.fun_album_title_right_sel_bg));
        mCurrentIndex = 0;

        mediaInfosForVideo.clear();
        mMediaInfos.clear();
        String urlOfVideo = String.format(UrlConfigManager.getInstance().getVideoListDLK(), mCurrentIndex);
        HttpRequestManager.getInstance().addHttpRequest(urlOfVideo, HttpRequestManager.DLK_GET_VIDEO_LIST,this);

        binding.btnBack.setVisibility(View.VISIBLE);
        binding.actionSelectAll.setVisibility(View.GONE);
    }
    /**
     * Entering edit mode shows the bottom action bar and the select-all control, hides the back
     * button and restarts the count label at "0/N". Leaving edit mode reverses this.
     */
    public  void editModeSwitch(View v){
        isEditMode = !isEditMode;
        mAlbumAdapter.setEditMode(isEditMode);
        if (isEditMode) {
            binding.bottomViews.setVisibility(View.VISIBLE);
            binding.actionSelectAll.setVisibility(View.VISIBLE);
            binding.btnBack.setVisibility(View.GONE);
            binding.btnSelect.setText(R.string.action_select_un);
            binding.selectedCount.setText("0/" + mMediaInfos.size());
        }else{
            binding.bottomViews.setVisibility(View.GONE);
            binding.actionSelectAll.setVisibility(View.GONE);
            binding.btnBack.setVisibility(View.VISIBLE);
            binding.btnSelect.setText(R.string.action_select);
        }

    }
    /**
     * Acts only in edit mode. It toggles select-all in the adapter and sets the label to "N/N" or
     * "0/N"; with 12 items, for example, "12/12" and then "0/12". The download dialog's dismiss
     * listener sets isSelectAll to true before calling this, so the toggle lands on unselected.
     */
    public  void btnSelectAll(View v){

        if (isEditMode) {
            isSelectAll = !isSelectAll;
            mAlbumAdapter.setSelectAll(isSelectAll);
            int itemCount = mMediaInfos.size();
            binding.selectedCount.setText( (isSelectAll ? (itemCount+"/") : "0/" ) + itemCount);
        }


    }

    /**
     * Any old cover file is deleted before the request. Event 21 then writes the response into
     * mCurrentFileToSave, set to the cover file when the response arrives.
     */
    public void startDownloadCover(MediaInfo mediaInfo) {
        File mFileTemp=null;
        String path;
        path = mediaInfo.getCoverPath();

        mFileTemp = new File(path);
        try {
            if(mFileTemp.exists() ) {
                mFileTemp.delete();
            }
        } catch (Exception e) {
            Log.e(TAG, "startDownloadFile eMsg:" + e.getMessage());
        }

        // The cover URL is the thumbnail base plus the item's device path, while a full download
        // uses the getDownloadFile base instead.
        String szCoverPath = UrlConfigManager.getInstance().getThumbVideoDLK() + mediaInfo.getPath() ;
        HttpRequestManager.getInstance().addHttpRequest(szCoverPath, HttpRequestManager.N_DOWNLOAD_FILE, downloadTo(mFileTemp, mediaInfo, true), true);
    }

    /**
     * Sets the target of event 21 as its response arrives, then reads the response in onResult,
     * so a request still queued ahead keeps its own target.
     */
    private OnHttpResultCallBack downloadTo(File file, MediaInfo mediaInfo, boolean thumb) {
        return (status, event, obj) -> {
            // Each callback carries its own file and item, so a later request cannot overwrite the
            // target of a response still waiting in the queue.
            mCurrentFileToSave = file;
            mCurrentMediaInfoForDownload = mediaInfo;
            isDownloadThumb = thumb;
            onResult(status, event, obj);
        };
    }

    /**
     * Copies the adapter's selection into mediaInfosForDownload and deletes only the first item
     * here. The DLK_DELETE_FILE handler removes each confirmed item and requests the next one, so
     * deletes run one at a time.
     */
    public  void actionDelete(View v){

        mediaInfosForDownload = mAlbumAdapter.getMediaInfosForAction();
        if (mediaInfosForDownload == null || mediaInfosForDownload.size() == 0) {

            Toast.makeText(AlbumForDLKActivity.this,R.string.activity_album_select_file,Toast.LENGTH_LONG).show();

        }else{
            ProgressDialog.showProgressDialog(AlbumForDLKActivity.this,R.string.progress_ing);
            // Clears the previous run's record so afterDeleteUpdateUI removes only items deleted
            // in this run.
            mediaInfosHasDeleted.clear();
            if (mediaInfosForDownload != null && mediaInfosForDownload.size() > 0) {
                startDeleteFile(mediaInfosForDownload.get(0));
            }
        }

    }

    private void startDeleteFile(MediaInfo mediaInfo) {
        // Kept so the response handler knows which item the reply confirms.
        mCurrentMediaInfoForDelete = mediaInfo;
        String fName = mCurrentMediaInfoForDelete.getPath();
        // The device path is sent with every "/" replaced by "$"; for example, "Video/A/x.mp4"
        // becomes "Video$A$x.mp4".
        fName = fName.replace("/", "$");
        String szUrl = UrlConfigManager.getInstance().getDeleteFileDLK() + fName;
        HttpRequestManager.getInstance().addHttpRequest(szUrl, HttpRequestManager.DLK_DELETE_FILE,this);

    }

    /**
     * Runs after each delete response. It removes every item recorded as deleted from the photo,
     * video and shown lists on the calling thread, then posts the grid refresh and the progress
     * dialog close to the UI thread.
     */
    public  void afterDeleteUpdateUI(){
        if (mediaInfosHasDeleted != null && mediaInfosHasDeleted.size() > 0) {
            for (MediaInfo mediaInfo : mediaInfosHasDeleted) {
                if (mediaInfosForPhoto != null && mediaInfosForPhoto.contains(mediaInfo)) {
                    mediaInfosForPhoto.remove(mediaInfo);
                }
                if (mediaInfosForVideo != null && mediaInfosForVideo.contains(mediaInfo)) {
                    mediaInfosForVideo.remove(mediaInfo);
                }
                if (mMediaInfos != null && mMediaInfos.contains(mediaInfo)) {
                    mMediaInfos.remove(mediaInfo);
                }
                runOnUiThread(() -> {
                    mAlbumAdapter.notifyDataSetChanged();
                });
            }
            runOnUiThread(() -> {
                ProgressDialog.closeProgressDialog();
            });
        } else {
            runOnUiThread(() -> {
                mAlbumAdapter.notifyDataSetChanged();
                ProgressDialog.closeProgressDialog();
            });
        }
    }



    public  void actionDownload(View v){
        // Taps within 2000 ms of the last accepted tap are ignored; a second tap 1500 ms later,
        // for example, does nothing.
        if ((System.currentTimeMillis() - mClickTimes) > 2000) {
            mClickTimes = System.currentTimeMillis();
            mediaInfosForDownload = mAlbumAdapter.getMediaInfosForAction();
            if (mediaInfosForDownload == null || mediaInfosForDownload.size() == 0) {
                Toast.makeText(AlbumForDLKActivity.this,R.string.activity_album_select_file,Toast.LENGTH_LONG).show();
            } else {
                // Each selected item restarts as not downloaded with zero bytes, so the progress
                // rows and getFileToDownload's choice of next file start fresh.
                for (int i = 0; i < mediaInfosForDownload.size(); i++) {
                    mediaInfosForDownload.get(i).setFileDownloadState(MediaInfo.FileDownloadState.NO);
                    mediaInfosForDownload.get(i).setCurrentDownloadSize(0);
                }

                showDownloadingDialog();
            }
        }

    }

    /**
     * Builds a progress dialog listing the selection, shows it, and starts the download chain 500
     * ms later.
     */
    private void showDownloadingDialog() {
        filesDownloadingDialog  = new Dialog(AlbumForDLKActivity.this, R.style.simpleDialogStyle);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(AlbumForDLKActivity.this).inflate(R.layout.dialog_for_downloading, null);
        filesDownloadingDialog.setContentView(view);
        Window dialogWindow = filesDownloadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is fixed at 300 dp converted to pixels, and the width fills the screen.
        lp.height = DensityUtils.dip2px(AlbumForDLKActivity.this, 300.0f);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        LinearLayoutManager layoutManager = new LinearLayoutManager(AlbumForDLKActivity.this);
        RecyclerView downloadList = view.findViewById(R.id.settings_item_rec);
        downloadAdapter = new DownloadingAdapter(AlbumForDLKActivity.this, mediaInfosForDownload);
        downloadList.setLayoutManager(layoutManager);
        downloadList.setAdapter(downloadAdapter);

        filesDownloadingDialog.setCanceledOnTouchOutside(false);
        filesDownloadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Consumes the back key; together with the outside-touch setting, only
                            // the cancel button or the end of the chain closes the dialog.
                            return keyCode == KeyEvent.KEYCODE_BACK;
                        }
                    });

        view.findViewById(R.id.cancel_download).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A transfer is cancelled only once a download has started. The flag
                            // is set first so the IOException handler treats the resulting failure
                            // as a cancel.
                            if (mMediaInfoDownloadFile != null) {
                                mHasCancelDownload = true;
                                HttpRequestManager.getInstance().downloadFileCancel();
                            }
                            if (filesDownloadingDialog.isShowing()) {
                                filesDownloadingDialog.dismiss();
                            }
                        }
                    });

        // Emptying the selection makes later download callbacks for this run find no item and do
        // nothing. Presetting isSelectAll to true lets btnSelectAll toggle it to false, which
        // clears the grid selection when in edit mode.
        filesDownloadingDialog.setOnDismissListener(dialog -> {
            if (mediaInfosForDownload != null) {
                mediaInfosForDownload.clear();
            }
            isSelectAll = true;
            btnSelectAll(null);
        });

        filesDownloadingDialog.show();

        mHandler.postDelayed(() -> {
            getFileToDownload();
        }, 500);
    }

    public void startDownloadFile(MediaInfo mediaInfo) {
        String path;
        path = mediaInfo.getLocalFilePath();

        File file = new File(path);
        Log.i(HttpRequestManager.HTTP_TAG, "mediaInfo.getLocalFilePath()=" + mediaInfo.getLocalFilePath());
        // If the local file already exists, a random number from 0 to 89999 is inserted right
        // after the download directory prefix. The new path is saved on the item so the media scan
        // uses it. For example, prefix + "x.mp4" becomes prefix + "4821x.mp4".
        if(file.exists() ) {
            Random random = new Random();
            int randomInt = random.nextInt(90000);
            path = mediaInfo.getLocalFilePath().replace(DVApplication.FILE_DOWNLOAD_PATH,DVApplication.FILE_DOWNLOAD_PATH + randomInt);
            mediaInfo.setLocalFilePath(path);
            file = new File(path);
        }
        // The response is written to this file through the downloadTo wrapper with thumb set to
        // false, so per-chunk progress is reported.
        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getDownloadFile() + mediaInfo.getPath(), HttpRequestManager.N_DOWNLOAD_FILE, downloadTo(file, mediaInfo, false), true);
    }

    /**
     * Starts the first item not yet DOWNLOADED; with three items where the first is done, the
     * second starts. It runs once after the dialog opens and again from downloadCallback after
     * each completed file. When every item is done, it closes the dialog 500 ms later, and the
     * dismiss listener then empties the selection.
     */
    private void getFileToDownload() {
        if (mediaInfosForDownload.size() > 0) {
            MediaInfo mediaInfoToDownload = null;
            for(MediaInfo info : mediaInfosForDownload){
                if (info.getFileDownloadState() != MediaInfo.FileDownloadState.DOWNLOADED) {
                    mediaInfoToDownload = info;
                    break;
                }
            }
            if (mediaInfoToDownload != null) {
                startDownloadFile(mediaInfoToDownload);
                // The started item is marked DOWNLOADING and recorded so the cancel button knows a
                // transfer is running.
                mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mediaInfoToDownload)).setFileDownloadState(MediaInfo.FileDownloadState.DOWNLOADING);
                mMediaInfoDownloadFile = mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mediaInfoToDownload));
            } else {
                if (filesDownloadingDialog != null && filesDownloadingDialog.isShowing()) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            filesDownloadingDialog.dismiss();
                        }
                    }, 500);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending handler posts are dropped only when the activity is finishing, so the delayed
        // dialog closes and the delayed chain start do not run.
        if (isFinishing()) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending posts again and empties the cover queue and the selection, so callbacks
        // that still arrive find no queued item.
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mediaInfosForDownloadCover != null) {
            mediaInfosForDownloadCover.clear();
        }
        if(mediaInfosForDownload!= null) {
            mediaInfosForDownload.clear();
        }

        DVApplication.deleteActivity(this);
    }

    /**
     * Dispatches each response by its event code. List and delete responses arrive here directly;
     * download responses arrive through downloadTo, which sets the target fields first.
     */
    @Override
    public void onResult(int requestStatus, int event, Object obj) {
        Response response = null;
        // obj is cast to an OkHttp Response only when it is non-null.
        if (obj != null) {
            response = (Response) obj;
        }
        Log.i(HttpRequestManager.HTTP_TAG, "HttpRequestManager.event=" + event);
        switch (event) {
            case HttpRequestManager.DLK_GET_VIDEO_LIST: {
                // The page is parsed on the calling thread, and the lists and adapter are updated
                // on the UI thread.
                List<MediaInfo> list = parserMediaInfoFromXML(response);
                runOnUiThread(() -> {
                    mediaInfosForVideo.addAll(list);
                    mMediaInfos.addAll(list);
                    mAlbumAdapter.notifyDataSetChanged();
                });
                // Items whose cover file is missing join the cover queue, which builds up across
                // all pages.
                for (MediaInfo info : list) {
                    if (info.getmCoverPicState() == MediaInfo.CoverPicState.NO) {
                        mediaInfosForDownloadCover.add(info);
                    }
                }
                // A page of 20 or more items means more may follow, so the next page is requested
                // at offset +20. For example, 45 videos load at offsets 0, 20 and 40; the last
                // page holds 5 items and paging stops.
                if (list.size() >= 20) {
                    mCurrentIndex += 20;
                    String urlOfVideo = String.format(UrlConfigManager.getInstance().getVideoListDLK(), mCurrentIndex);
                    HttpRequestManager.getInstance().addHttpRequest(urlOfVideo, HttpRequestManager.DLK_GET_VIDEO_LIST,this);
                } else {
                    // After the last page, the cover chain starts with the head of the queue, and
                    // the progress dialog closes one second later.
                    if (mediaInfosForDownloadCover.size() > 0) {
                        startDownloadCover(mediaInfosForDownloadCover.get(0));
                    }
                    runOnUiThread(()->{
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialog.closeProgressDialog();
                            }
                        }, 1000);

                    });
                }
            }
            break;
            // Mirrors the video case for the photo list, its URL and its per-tab list.
            case HttpRequestManager.DLK_GET_PHOTO_LIST: {
                List<MediaInfo> list = parserMediaInfoFromXML(response);
                runOnUiThread(() -> {
                    mediaInfosForPhoto.addAll(list);
                    mMediaInfos.addAll(list);
                    mAlbumAdapter.notifyDataSetChanged();

                });
                for (MediaInfo info : list) {
                    if (info.getmCoverPicState() == MediaInfo.CoverPicState.NO) {
                        mediaInfosForDownloadCover.add(info);
                    }
                }
                if (list.size() >= 20) {
                    mCurrentIndex += 20;
                    String urlOfPhoto = String.format(UrlConfigManager.getInstance().getPhotoListDLK(), mCurrentIndex);
                    HttpRequestManager.getInstance().addHttpRequest(urlOfPhoto, HttpRequestManager.DLK_GET_PHOTO_LIST, this);
                } else {
                    if (mediaInfosForDownloadCover.size() > 0) {
                        startDownloadCover(mediaInfosForDownloadCover.get(0));
                    }
                     runOnUiThread(()->{
                            mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProgressDialog.closeProgressDialog();
                                    }
                            }, 1000);

                    });
                }
            }
            break;
            // The reply counts as success when its body contains "OK". The item then leaves the
            // selection, is recorded as deleted, and the next selected item is requested. Any
            // other reply, or a failure to read the body, ends the run.
            case HttpRequestManager.DLK_DELETE_FILE:{
                String ret = null;
                try {
                    ret = response.body().string();
                    if(!TextUtils.isEmpty(ret) && ret.contains("OK")){
                        mediaInfosForDownload.remove(mCurrentMediaInfoForDelete);
                        mediaInfosHasDeleted.add(mCurrentMediaInfoForDelete);
                        if (mediaInfosForDownload.size() > 0) {
                            startDeleteFile(mediaInfosForDownload.get(0));
                        }
                    }
                } catch (IOException e) {
                }
                // Runs after every delete response, so the grid shrinks as each confirmation
                // arrives.
                afterDeleteUpdateUI();
            }
            break;
            // Streams the body into mCurrentFileToSave in 4096-byte chunks, using the target
            // fields set by downloadTo.
            case HttpRequestManager.N_DOWNLOAD_FILE: {
                Log.i(HttpRequestManager.HTTP_TAG, "开始下载" + response.toString());
                InputStream is = null;
                byte[] buf = new byte[4096];
                int len = 0;
                FileOutputStream fos = null;
                mHasCancelDownload = false;
                try {
                    long totalSize = response.body().contentLength();
                    // When the server sends no length (-1), the size from the listing is used
                    // instead; the total is only logged.
                    if (totalSize == -1) {
                        totalSize = mCurrentMediaInfoForDownload.getSize();
                    }
                    Log.i(HttpRequestManager.HTTP_TAG, "total:" + totalSize);
                    is = response.body().byteStream();
                    fos = new FileOutputStream(mCurrentFileToSave);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        // Progress is reported per chunk only for full files; a cover reports only
                        // its completion.
                        if (!isDownloadThumb) {
                            mCurrentMediaInfoForDownload.setCurrentDownloadSize(sum);
                            downloadCallback(0, mCurrentMediaInfoForDownload, "");
                        }
                    }
                    Log.i(HttpRequestManager.HTTP_TAG, "download size:" + sum + " total size:" + totalSize);
                    fos.flush();
                    // Completion (1) is reported after the flush, which lets downloadCallback
                    // start the next file or cover.
                    downloadCallback(1, mCurrentMediaInfoForDownload, "");
                } catch (ProtocolException e) {
                    Log.i(HttpRequestManager.HTTP_TAG, "下载出现异常:" + e.getMessage());
                    downloadCallback(-1, mCurrentMediaInfoForDownload, "download error message:" + e.getMessage());
                    try {
                        mCurrentFileToSave.delete();
                    } catch (Exception ignore) {
                    }
                    downloadCallback(1, mCurrentMediaInfoForDownload, "");
                } catch (IOException e) {
                    Log.i(HttpRequestManager.HTTP_TAG, "下载出现异常:" + e.getMessage());
                    downloadCallback(-1, mCurrentMediaInfoForDownload, "download error message:" + e.getMessage());
                    try {
                        mCurrentFileToSave.delete();
                    } catch (Exception ignore) {
                    }
                    if (!mHasCancelDownload) {
                        // 取消下载
                        HttpRequestManager.getInstance().clearHttpRequestQueue();
                        DVApplication.backToDeviceConnectActivity();
                    }
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        Log.e(HttpRequestManager.HTTP_TAG, e.toString());
                    }
                    // The request status returns to IDLE whatever the outcome, after both streams
                    // are closed.
                    HttpRequestManager.getInstance().setRequestStatus(RequestStatus.IDLE);
                    Log.e(HttpRequestManager.HTTP_TAG, "结束下载");
                }
                break;
            }
        }
    }

    /**
     * Reads the body as text, parses it as XML and builds one MediaInfo per "file" element found
     * anywhere (XPath "//file"). Each child's text is mapped by its tag name. Children with an
     * empty name or text are skipped, and other nodes, such as whitespace text, match no branch.
     */
    private List<MediaInfo> parserMediaInfoFromXML(Response response) {
        List<MediaInfo> mediaInfos = new ArrayList<MediaInfo>();
        try {
            String list = response.body().string();
            Log.d("parserMediaInfoFromXML", "list:" + list);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // External entities are turned off where the parser supports it; otherwise the
                // exception is ignored and parsing continues with defaults.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignore) {
                // feature not supported by this parser
            }
            DocumentBuilder builder = null;
            builder = factory.newDocumentBuilder();
            Document doc = builder.parse(new InputSource(new ByteArrayInputStream(list.getBytes("utf-8"))));
            XPath path = XPathFactory.newInstance().newXPath();
            String expression = "//file";
            NodeList nodeList = ((NodeList) path.compile(expression).evaluate(doc, XPathConstants.NODESET));
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                NodeList childList = node.getChildNodes();
                int len = childList.getLength();
                MediaInfo mediaInfo = new MediaInfo();
                for (int j = 0; j < len; j++) {
                    String nodeName = null, nodeValue = null;
                    nodeName = childList.item(j).getNodeName();
                    nodeValue = childList.item(j).getTextContent();
                    if (!TextUtils.isEmpty(nodeName) && !TextUtils.isEmpty(nodeValue)) {
                        if ("name".equals(nodeName)) {
                            mediaInfo.setPath(nodeValue);
                            // The last "/"-separated segment names the local cover, download and
                            // JPG files; for example, "A/B/REC1.mp4" gives "REC1.mp4". A name
                            // without "/" sets only the device path.
                            String[] value = nodeValue.split("/");
                            if (value != null && value.length > 1) {
                                mediaInfo.setName(value[value.length - 1]);
                                String photoPath = DVApplication.getAPPCachePath(AlbumForDLKActivity.this) + DVApplication.FILE_COVER_PATH + value[value.length - 1];
                                mediaInfo.setCoverPath(photoPath);
                                mediaInfo.setLocalFilePath(DVApplication.FILE_DOWNLOAD_PATH + value[value.length - 1]);
                                mediaInfo.setJPGPath(DVApplication.getAPPCachePath(AlbumForDLKActivity.this) + DVApplication.FILE_JPG_PATH + value[value.length - 1]);

                                // Cover state depends on whether the cover file already exists
                                // locally, so items with a cached cover stay out of the cover
                                // queue.
                                File file = new File(photoPath);
                                if (file.exists()) {
                                    mediaInfo.setmCoverPicState(MediaInfo.CoverPicState.DOWNLOADED);
                                } else {
                                    mediaInfo.setmCoverPicState(MediaInfo.CoverPicState.NO);
                                }

                            }
                        } else if ("format".equals(nodeName)) {
                            mediaInfo.setFormat(nodeValue);
                            // The format tag's "size", "fps" and "time" attributes set the
                            // resolution, frame rate and duration.
                            NamedNodeMap  namedNodeMap  = childList.item(j).getAttributes();
                            int length = namedNodeMap.getLength();
                            if (length>0){
                                for(int k=0;k<length;k++){
                                    String attrName = namedNodeMap.item(k).getNodeName();
                                    if ("size".equals(attrName)) {
                                        mediaInfo.setResolution(namedNodeMap.item(k).getNodeValue());
                                    }
                                    if ("fps".equals(attrName)) {
                                        mediaInfo.setFps(namedNodeMap.item(k).getNodeValue());
                                    }
                                    if ("time".equals(attrName)) {
                                        mediaInfo.setDuration(namedNodeMap.item(k).getNodeValue());
                                    }

                                }
                            }
                        } else if ("size".equals(nodeName)) {
                            // Long.parseLong throws NumberFormatException on non-numeric text.
                            // That exception is not among those caught below, so it leaves the
                            // method.
                            mediaInfo.setSize(Long.parseLong(nodeValue));
                        } else if ("attr".equals(nodeName)) {
                            mediaInfo.setAttr(nodeValue);
                        } else if ("time".equals(nodeName)) {
                            mediaInfo.setTime(nodeValue);
                        }
                    }
                }
                // Every item starts outside edit selection.
                mediaInfo.setEditState(MediaInfo.EDIT_MODE_UN);
                mediaInfos.add(mediaInfo);
            }
            Log.i(HttpRequestManager.HTTP_TAG, "当次获取的mediaInfos.size = " + mediaInfos.size());
            return mediaInfos;
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return mediaInfos;
    }

    /**
     * Message codes: 0 is progress, 1 is completion, and any other value is an error carrying msg.
     */
    private void downloadCallback(int message, MediaInfo mediaInfo, String msg) {
        // isDownloadThumb is copied before posting because the next response can reset the field
        // before the UI runnable runs.
        boolean thumb = isDownloadThumb;
        runOnUiThread(()->{
            // For covers, only completion matters. The item is marked DOWNLOADED in the shown
            // list, removed from the cover queue, and the next queued cover is started. An item
            // not in mMediaInfos leaves the queue unchanged, and no further cover starts.
            if (thumb) {
                if (mediaInfosForDownloadCover.contains(mediaInfo)
                        && message == 1) {
                    int index = mMediaInfos.indexOf(mediaInfo);
                    if (index != -1) {
                        mMediaInfos.get(index).setmCoverPicState(MediaInfo.CoverPicState.DOWNLOADED);
                        mAlbumAdapter.notifyDataSetChanged();
                        if (mediaInfosForDownloadCover != null && mediaInfosForDownloadCover.size() > 0) {
                                mediaInfosForDownloadCover.remove(mediaInfo);
                                if (mediaInfosForDownloadCover.size() > 0) {
                                    startDownloadCover(mediaInfosForDownloadCover.get(0));
                                }
                            }
                        }
                }
            } else {
                // For full files, 0 copies the progress into the row, and 1 asks the media scanner
                // to index the saved file, marks it DOWNLOADED and calls getFileToDownload. Other
                // codes show msg as a toast. Items no longer in the selection, as after the dialog
                // closes, are ignored.
                if (mediaInfosForDownload.contains(mediaInfo)) {
                    if (message == 0) {
                        mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mediaInfo)).setCurrentDownloadSize(mediaInfo.getCurrentDownloadSize());
                        downloadAdapter.notifyDataSetChanged();
                    } else if (message == 1) {
                        Uri scanData  = Uri.parse("file://"+ mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mediaInfo)).getLocalFilePath());
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scanData));
                        mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mediaInfo)).setFileDownloadState(MediaInfo.FileDownloadState.DOWNLOADED);
                        mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mediaInfo)).setCurrentDownloadSize(mediaInfo.getCurrentDownloadSize());
                        downloadAdapter.notifyDataSetChanged();
                        getFileToDownload();
                    } else {
                        Toast.makeText(AlbumForDLKActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }

    public  void  setCoverPicForItem(){

    }

    public void downloadNet() {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                }
            }.start();

            try {
                URL url = new URL("http://192.168.1.1/mnt/mmc/Video/A/REC20240318-211042-15.mp4");
                URLConnection conn = url.openConnection();
                InputStream is = conn.getInputStream();
                File f = new File("/storage/emulated/0/DCIM/LiveDV/REC20240318-211042-15.mp4");
                FileOutputStream fos = new FileOutputStream(f);
                int bytesum = 0;
                int byteread = 0;
                byte[] buffer = new byte[1204];
                while ((byteread = is.read(buffer)) != -1) {
                    bytesum += byteread;
                    Log.i(HttpRequestManager.HTTP_TAG, "1 bytesum=" + bytesum);
                    fos.write(buffer, 0, byteread);
                }
            } catch (Exception e) {
                Log.i(HttpRequestManager.HTTP_TAG, "2 bytesum=" + e.getMessage());
                e.printStackTrace();
            }
    }


    /**
     * On a new thread, sends a GET with an 8 s connect timeout and a 5 s read timeout. On status
     * 200, any existing file is replaced and the stream is copied in 1024-byte chunks. Other
     * statuses write nothing, and exceptions are only printed.
     */
    void download(final String urlStr, final File f) {
        new Thread() {
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(urlStr);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(5000);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The content length is read and logged only on API 24 and later, where
                        // getContentLengthLong exists.
                        long totalLen = conn.getContentLengthLong();
                        Log.i(HttpRequestManager.HTTP_TAG, "connection.getContentLengthLong=" + totalLen);
                    }
                    if (conn.getResponseCode() == 200) {
                        // 获取数据流
                        InputStream is = conn.getInputStream();
                        if (f.exists()) {
                            f.delete();
                        }
                        f.createNewFile();
                        // 创建文件输出流
                        FileOutputStream fos = new FileOutputStream(f);
                        // 写入数据
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * Opens a bottom dialog for hiding the banner for one day, three days or always. Each choice
     * saves a time under ALBUM_AD_SHOW_TIME, which initViews compares on the next create, and
     * hides the banner at once.
     */
    private void showSettingsDialog() {
        Dialog settingsDialog = new Dialog(AlbumForDLKActivity.this, R.style.simpleDialogStyle);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(AlbumForDLKActivity.this).inflate(R.layout.fun_dialog_album_ad_time, null);
        settingsDialog.setContentView(view);
        Window dialogWindow = settingsDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        view.findViewById(R.id.no_ad_one_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One day is 24 * 60 * 60 * 1000 = 86,400,000 ms from now.
                long time = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
                PreferencesUtils.saveValue(AlbumForDLKActivity.this, PreferencesUtils.ALBUM_AD_SHOW_TIME, time);
                settingsDialog.dismiss();
                mAdViews.setVisibility(View.GONE);
                settingsDialog.dismiss();
            }
        });
        view.findViewById(R.id.no_ad_3_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three days is 259,200,000 ms from now.
                long time = System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L;
                PreferencesUtils.saveValue(AlbumForDLKActivity.this, PreferencesUtils.ALBUM_AD_SHOW_TIME, time);
                settingsDialog.dismiss();
                mAdViews.setVisibility(View.GONE);
            }
        });
        view.findViewById(R.id.no_ad_always).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -100 is neither 0 nor positive, so neither time test in initViews shows the
                // banner again.
                long time = -100;
                PreferencesUtils.saveValue(AlbumForDLKActivity.this, PreferencesUtils.ALBUM_AD_SHOW_TIME, time);
                settingsDialog.dismiss();
                mAdViews.setVisibility(View.GONE);
            }
        });
        view.findViewById(R.id.settings_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });
        settingsDialog.show();
    }

    /**
     * Asks for write storage and camera together under request code 17, which
     * onRequestPermissionsResult checks.
     */
    public void requestPermission() {
        final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        ActivityCompat.requestPermissions(this, permissions, 17);
    }

    /**
     * The outcome is only logged; no other step in this class depends on it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 判断是否拥有权限
        //grantResults[0]==0  权限通过
        // grantResults[0]==-1  权限拒绝
        if (requestCode == 17) {
            // grantResults follows the order of the permissions array: [0] is write storage and
            // [1] is camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "写存贮授权通过");
            } else if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Log.d(TAG, "写存贮授权拒绝");
            }
        }
    }
}
