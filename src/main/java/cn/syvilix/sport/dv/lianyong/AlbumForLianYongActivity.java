/*
 * Shows the files stored on the camera reached through NCCamera in a three-column grid, and lets
 * the user select files to download or delete. fetchFilesList delivers JSON to completeListener,
 * which parses it into mediaFilesForAll; classifyMediaFiles then splits it into photo and video
 * lists, and setCategoryDisplay hands the data to the adapter. Downloads run one at a time.
 * showDownloadingDialog waits 500 ms, then getFileToDownload picks the first entry not yet
 * DOWNLOADED and startDownloadFile fetches it. On completion the file is copied to the album path
 * and getFileToDownload runs again, until nothing is left and the dialog closes. Pressing back
 * switches the camera to NCCamera.mCurrentMode before the activity finishes.
 */
package cn.syvilix.sport.dv.lianyong;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytalia.novacamsdk.NCCamera;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.databinding.ActivityOnlineAlbumBinding;
import cn.syvilix.sport.dv.lianyong.adapter.AlbumAdapter;
import cn.syvilix.sport.dv.lianyong.adapter.DownloadingAdapter;
import cn.syvilix.sport.dv.lianyong.bean.MediaFile;
import cn.syvilix.sport.dv.sth.CommenUitls;
import cn.syvilix.sport.dv.sth.DensityUtils;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.RecyclerViewNoBugGridLayoutManager;
import cn.syvilix.sport.dv.SimpleDividerDecoration;
import cn.syvilix.sport.dv.VerticalSpacesItemDecoration;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlbumForLianYongActivity extends AppCompatActivity {


    ActivityOnlineAlbumBinding binding;
    RecyclerView mRecyclerView;
    RecyclerView.ItemDecoration itemDecoration;
    AlbumAdapter mAlbumAdapter;
    /**
     * 正在下载的文件，缓存视图适配器
     */
    DownloadingAdapter downloadAdapter;
    /**
     * 正在下载的文件，缓存视图对话框
     */
    Dialog filesDownloadingDialog;


    /**
     * Receives the file-list reply from fetchFilesList. The UI update is posted with
     * runOnUiThread, so the callback is not assumed to run on the main thread.
     */
    NCCamera.CompleteListener completeListener;


    /**
     * Set by setEditUIModeDisplay and cleared by exitEditUIMode; rightBtnOnClick reads it to
     * decide which way to toggle.
     */
    boolean isEditMode = false;
    LinearLayout mBottomViews;
    TextView mActionDownload;
    TextView mActionDelete;

    /**
     * mediaFilesForAll is the source list. The photo and video lists are rebuilt from it by
     * classifyMediaFiles and hold the same MediaFile objects, not copies.
     */
    List<MediaFile> mediaFilesForAll = new ArrayList<>();
    List<MediaFile> mediaFilesForPhoto = new ArrayList<>();
    List<MediaFile> mediaFilesForVideo = new ArrayList<>();

    /**
     * The selection taken from the adapter when download is pressed. Each entry's download state
     * and size drive both the download queue and the dialog's list, and cancelling clears it.
     */
    List<MediaFile> mediaFilesForDownload;

    /**
     * The entry most recently handed to startDownloadFile. When it is non-null, the cancel button
     * calls Communication.downloadFileCancel.
     */
    MediaFile mMediaInfoDownloadFile = null;

    /**
     * Time of the last accepted download click, used for a 2000 ms debounce.
     */
    long mClickTimes = 0;

    /**
     * 延时定时
     */
    Handler mHandler = new Handler();

    /**
     * setCategoryDisplay acts only on TYPE_ALL. Any other value still resets the select button and
     * exits edit mode, but leaves the adapter's data unchanged.
     */
    final int TYPE_ALL = 1;
    final int TYPE_PHOTO = 2;
    final int TYPE_VIDEO = 3;
    /**
     * 当前的显示类型选择
     */
    private int mCurrentSelectType = TYPE_ALL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOnlineAlbumBinding.inflate(getLayoutInflater());
        setFullScreen(true);
        setContentView(binding.getRoot());

        binding.activityTitle.setText(R.string.main_title_album);
        binding.btnSelect.setVisibility(View.VISIBLE);

        mRecyclerView = findViewById(R.id.recycle_view);
        RecyclerViewNoBugGridLayoutManager gridLayoutManager = new RecyclerViewNoBugGridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        itemDecoration = new SimpleDividerDecoration(this);
        mAlbumAdapter = new AlbumAdapter(this, 10, 3);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAlbumAdapter);

        // An empty reply, or one that parses to null or to no files, leaves the current lists and
        // grid untouched. Only a non-empty result replaces mediaFilesForAll.
        completeListener = (info, error) -> {
            Log.d("fetchFilesList", "" + info);
            if (!TextUtils.isEmpty(info)) {
                List<MediaFile> mediaFiles = CommenUitls.getMediaFileListFromJson(info, AlbumForLianYongActivity.this);
                if (mediaFiles != null && mediaFiles.size() > 0) {
                    mediaFilesForAll.clear();
                    mediaFilesForAll.addAll(mediaFiles);
                    classifyMediaFiles();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setCategoryDisplay(TYPE_ALL);
                        }
                    });
                }
            }
        };

        mBottomViews = findViewById(R.id.bottom_views);
        mActionDownload = findViewById(R.id.action_download);
        mActionDownload.setOnClickListener(view -> {
            // Example: a click at t=0 ms is accepted, a click at 1500 ms is ignored, and one at
            // 2100 ms is accepted because more than 2000 ms has passed since the last accepted
            // click.
            if (System.currentTimeMillis() - mClickTimes > 2000) {
                mClickTimes = System.currentTimeMillis();
                mediaFilesForDownload = mAlbumAdapter.getMediaInfoForAction();
                if (mediaFilesForDownload == null || mediaFilesForDownload.size() <= 0) {
                    Toast.makeText(this, R.string.activity_album_select_file, Toast.LENGTH_LONG).show();
                } else {
                    // 所选文件全部重置为未下载
                    for (int i = 0; i < mediaFilesForDownload.size(); i++) {
                        // Resetting every selected entry to NO with size 0 makes getFileToDownload
                        // queue all of them again, including files already marked DOWNLOADED in an
                        // earlier round.
                        mediaFilesForDownload.get(i).setFileDownloadState(MediaFile.FileDownloadState.NO);
                        mediaFilesForDownload.get(i).setCurrentDownloadSize(0);
                    }
                    showDownloadingDialog();
                }
            }
        });
        mActionDelete = findViewById(R.id.action_delete);
        mActionDelete.setOnClickListener(view -> {
            // Delete has no debounce. deleteFiles returns at once when nothing is selected.
            deleteFiles(mAlbumAdapter.getMediaInfoForAction());
        });


        getFileList();
    }

    /**
     * Sets or clears only the FLAG_FULLSCREEN bit with OR and AND-NOT, and keeps the window's
     * other flags as they are.
     */
    private void setFullScreen(boolean isFullScreen) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (isFullScreen) {
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * 界面上的返回按钮
     *
     * @param view
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Toggles edit mode and the button label. Leaving edit mode also clears every selection
     * through setSelectedAll(false).
     */
    public void rightBtnOnClick(View view) {
        if (isEditMode) {
            binding.btnSelect.setText(R.string.action_select);
            exitEditUIMode();
            mAlbumAdapter.setSelectedAll(false);

        } else {
            binding.btnSelect.setText(R.string.action_select_un);
            setEditUIModeDisplay();
        }
    }

    /**
     * Sends the selected paths, URL-encoded as UTF-8, to the camera. A path whose encoding throws
     * is left out of the request, but its entry is still removed locally.
     */
    private void deleteFiles(List<MediaFile> list) {
        if (list == null || list.size() < 1) return;

        List<String> paths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            try {
                paths.add(URLEncoder.encode(list.get(i).getPath(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        //  删除需要指定存储文件的路径
        String[] paths_str = paths.toArray(new String[paths.size()]);
        // The reply's info and error are not inspected. Once the callback runs, the selected
        // entries are removed from mediaFilesForAll and the grid is rebuilt.
        NCCamera.currentCamera().deleteFilesList(paths_str, (info, error) -> runOnUiThread(() -> {
            // removeAll matches entries through MediaFile.equals, so the adapter's returned items
            // must equal the ones held in mediaFilesForAll.
            mediaFilesForAll.removeAll(list);
            classifyMediaFiles();
            // setCategoryDisplay also exits edit mode, so the bottom action bar is hidden after a
            // delete.
            runOnUiThread(() -> setCategoryDisplay(mCurrentSelectType));
        }));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The result arrives asynchronously in completeListener. Nothing is shown until the reply is
     * parsed.
     */
    public void getFileList() {
        NCCamera.currentCamera().fetchFilesList(completeListener);
    }


    /**
     * A null uri is a no-op. A null or empty subject or text is left out of the intent, and a
     * chooser is shown only when dlgTitle is non-empty; otherwise the intent is started directly.
     */
    private void shareImg(String dlgTitle, String subject, String content, Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (null != subject && !"".equals(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (null != content && !"".equals(content)) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }
        // 设置弹出框标题
        if (null != dlgTitle && !"".equals(dlgTitle)) { // 自定义标题
            startActivity(Intent.createChooser(intent, dlgTitle));
        } else { // 系统默认标题
            startActivity(intent);
        }
    }

    private void shareVideo(String dlgTitle, String subject, String content, Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*"); // 分享视频
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (null != subject && !"".equals(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (null != content && !"".equals(content)) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }
        // 设置弹出框标题
        if (null != dlgTitle && !"".equals(dlgTitle)) { // 自定义标题
            startActivity(Intent.createChooser(intent, dlgTitle));
        } else { // 系统默认标题
            startActivity(intent);
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditUIModeDisplay() {
        isEditMode = true;
        mBottomViews.setVisibility(View.VISIBLE);
        changeEditModeDisplay(true);
        Log.d(">>>>", "setEditUIModeDisplay");
    }

    public void exitEditUIMode() {
        isEditMode = false;
        mBottomViews.setVisibility(View.GONE);
        changeEditModeDisplay(false);
        Log.d(">>>>", "exitEditUIMode");
    }

    /**
     * Entering edit mode marks every file EDIT_MODE_SEL_UN, meaning shown as selectable but not
     * selected. Leaving it marks every file EDIT_MODE_UN. Because the three lists share objects,
     * the photo and video passes set states already set by the first loop.
     */
    private void changeEditModeDisplay(boolean isShow) {
        if (mediaFilesForAll != null && mediaFilesForAll.size() > 0) {
            for (int i = 0; i < mediaFilesForAll.size(); i++) {
                mediaFilesForAll.get(i).setEditState(isShow ? MediaFile.EDIT_MODE_SEL_UN : MediaFile.EDIT_MODE_UN);
            }
        }
        if (mediaFilesForPhoto != null && mediaFilesForPhoto.size() > 0) {
            for (int i = 0; i < mediaFilesForPhoto.size(); i++) {
                mediaFilesForPhoto.get(i).setEditState(isShow ? MediaFile.EDIT_MODE_SEL_UN : MediaFile.EDIT_MODE_UN);
            }
        }
        if (mediaFilesForVideo != null && mediaFilesForVideo.size() > 0) {
            for (int i = 0; i < mediaFilesForVideo.size(); i++) {
                mediaFilesForVideo.get(i).setEditState(isShow ? MediaFile.EDIT_MODE_SEL_UN : MediaFile.EDIT_MODE_UN);
            }
        }
        mAlbumAdapter.notifyDataSetChanged();
    }


    /**
     * Builds a centered 300 by 300 dp dialog listing mediaFilesForDownload. Outside touches are
     * ignored and the back key is consumed, so the dialog closes only through the cancel button or
     * when getFileToDownload finds nothing left.
     */
    private void showDownloadingDialog() {
        filesDownloadingDialog = new Dialog(this, R.style.MyProgressDialog);
        RelativeLayout contentLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_for_downloading, null);
        filesDownloadingDialog.setContentView(contentLayout);
        Window dialogWindow = filesDownloadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtils.dip2px(this, 300);
        lp.height = DensityUtils.dip2px(this, 300);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);// 设置Dialog居中
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView fileListRecycler = contentLayout.findViewById(R.id.settings_item_rec);
        // The adapter is given the same list object, so state changes made by startDownloadFile
        // appear after notifyDataSetChanged.
        downloadAdapter = new DownloadingAdapter(this, mediaFilesForDownload);
        VerticalSpacesItemDecoration verticalSpacesItemDecoration = new VerticalSpacesItemDecoration(this, DensityUtils.dip2px(this, 1f));
        fileListRecycler.setLayoutManager(layoutManager);
        fileListRecycler.addItemDecoration(verticalSpacesItemDecoration);
        fileListRecycler.setAdapter(downloadAdapter);
        filesDownloadingDialog.setCanceledOnTouchOutside(false);
        filesDownloadingDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        contentLayout.findViewById(R.id.cancel_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mMediaInfoDownloadFile != null) {
                    Communication.downloadFileCancel();
                }
                if (mediaFilesForDownload != null) {
                    // Emptying the list makes the contains(mi) check in startDownloadFile fail, so
                    // progress or completion callbacks that arrive after cancelling are ignored.
                    mediaFilesForDownload.clear();
                }
                if (filesDownloadingDialog.isShowing()) {
                    filesDownloadingDialog.dismiss();
                }
            }
        });

        filesDownloadingDialog.show();
        // After 500 ms the HTTP client is obtained from Communication and the first download
        // starts.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Communication.getOkHttpClient(AlbumForLianYongActivity.this);
                getFileToDownload();
            }
        }, 500);
    }


    /**
     * 下载文件，
     *
     * @param mediaInfo
     */
    public void startDownloadFile(MediaFile mediaInfo) {
        // Deletes any existing cache file and creates an empty one, so the download writes into a
        // fresh file. A failing createNewFile is only logged, and the download is still started.
        File fileCache = new File(mediaInfo.getFileLocalCachePath());
        if (fileCache.exists()) {
            fileCache.delete();
        }
        try {
            fileCache.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Communication.downLoadFile(fileCache, mediaInfo, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int code, Object result) {
                // The result is cast to MediaFile without a check; code 0 carries progress and
                // code 1 signals completion, and any other code falls through the switch.
                MediaFile mi = (MediaFile) result;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 再次检测地址相同的话就赋值
                        if (mediaInfo.equals(mi) && mediaFilesForDownload.contains(mi)) {
                            switch (code) {
                                case 0:
                                    mediaFilesForDownload.get(mediaFilesForDownload.indexOf(mi)).setCurrentDownloadSize(mi.getCurrentDownloadSize());
                                    downloadAdapter.notifyDataSetChanged();
                                    break;
                                case 1:
                                    if (mediaFilesForDownload != null && mediaFilesForDownload.size() > 0) {
                                        File fileLocal = new File(mi.getFileLocalCachePath());
                                        File fileMove = new File(mi.getFileAlbumPath());
                                        // The finished file is copied from its cache path to its
                                        // album path before the entry is marked DOWNLOADED.
                                        CommenUitls.copyFileToDownloadDir(AlbumForLianYongActivity.this, fileLocal, fileMove);
                                        mediaFilesForDownload.get(mediaFilesForDownload.indexOf(mi)).setFileDownloadState(MediaFile.FileDownloadState.DOWNLOADED);
                                        mediaFilesForDownload.get(mediaFilesForDownload.indexOf(mi)).setCurrentDownloadSize(mediaInfo.getSize());
                                        downloadAdapter.notifyDataSetChanged();
                                        // 再去找下一个未下载的东西
                                        getFileToDownload();
                                    }
                                    break;
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Scans for the first entry not marked DOWNLOADED. For example, with states [DOWNLOADED, NO,
     * NO] the second entry is picked. An empty list does nothing, so the dialog stays open.
     */
    private void getFileToDownload() {
        if (mediaFilesForDownload.size() > 0) {
            MediaFile mediaInfo = null;
            Iterator<MediaFile> iterator = mediaFilesForDownload.iterator();
            while (iterator.hasNext()) {
                MediaFile temp = iterator.next();
                if (temp.getFileDownloadState() == MediaFile.FileDownloadState.DOWNLOADED) {
                    continue;// 跳过已经下载的记录
                } else {
                    mediaInfo = temp;
                    break;
                }
            }

            if (mediaInfo != null) {
                startDownloadFile(mediaInfo);
                // The entry is marked DOWNLOADING after startDownloadFile returns and is recorded
                // in mMediaInfoDownloadFile, so cancel knows a transfer exists.
                mediaFilesForDownload.get(mediaFilesForDownload.indexOf(mediaInfo)).setFileDownloadState(MediaFile.FileDownloadState.DOWNLOADING);
                mMediaInfoDownloadFile = mediaFilesForDownload.get(mediaFilesForDownload.indexOf(mediaInfo));
            } else {
                // Every entry is DOWNLOADED, so the dialog closes 500 ms later if it is still
                // showing.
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
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onBackPressed() {
        /**
         * 进来之前是否视频模式
         */
        ProgressDialog.showProgressDialog(this, R.string.progress_ing);
        // The mode change runs on a new thread behind a progress dialog. The activity finishes
        // only when changeMode calls back, 200 ms later on mHandler, and super.onBackPressed is
        // not called.
        new Thread() {
            @Override
            public void run() {
                NCCamera.currentCamera().changeMode(NCCamera.mCurrentMode, (info, error) -> {
                    mHandler.postDelayed(() -> {
                        Log.d("pb", "mode=" + NCCamera.mCurrentMode + "_info=" + info + "__error=" + error);
                        ProgressDialog.closeProgressDialog();
                        finish();
                    }, 200);
                });
            }
        }.start();
    }

    public void titleAllClick(View view) {
        // Selects every file if not all are selected, and otherwise deselects them all.
        mAlbumAdapter.selectAllMediaFiles(!mAlbumAdapter.isSelectedAll());
    }


    /**
     * 选择类型，已经刷新界面
     *
     * @param type
     */
    private void setCategoryDisplay(int type) {
        // Every category change resets the select label and leaves edit mode, which also resets
        // each file's edit state.
        binding.btnSelect.setText(R.string.action_select);
        exitEditUIMode();
        switch (type) {
            case TYPE_ALL:
                mCurrentSelectType = TYPE_ALL;
                mAlbumAdapter.setMediaFiles(mediaFilesForAll);
                break;
        }
    }

    /**
     * 分离出图片和视频，调用位置分别在获取和删除成功后
     */
    private void classifyMediaFiles() {
        // Both derived lists are cleared first, so they always mirror mediaFilesForAll after the
        // call.
        mediaFilesForPhoto.clear();
        mediaFilesForVideo.clear();

        if (mediaFilesForAll != null && mediaFilesForAll.size() > 0) {
            for (int i = 0; i < mediaFilesForAll.size(); i++) {
                MediaFile mediaFile = mediaFilesForAll.get(i);
                // Suffix matching is case-sensitive: "A.MP4" becomes a video and "A.JPG" a photo,
                // while "a.mp4" or "B.PNG" join neither list and stay only in mediaFilesForAll.
                if (!TextUtils.isEmpty(mediaFile.getName()) && (mediaFile.getName().endsWith(".MOV") || mediaFile.getName().endsWith(".MP4"))) {
                    mediaFilesForVideo.add(mediaFile);
                } else if (!TextUtils.isEmpty(mediaFile.getName()) && mediaFile.getName().endsWith(".JPG")) {
                    mediaFilesForPhoto.add(mediaFile);
                }
            }
        }
    }


}
