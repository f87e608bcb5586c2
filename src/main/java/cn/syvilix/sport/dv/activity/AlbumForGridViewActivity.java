/*
 * Shows the camera's photo or video list in a grid, lets the user select items, and deletes or
 * downloads the selection one file at a time. Each tab fetches its list through
 * Communication.getPhotoList, caches it in mediaInfosForPhoto or mediaInfosForVideo, and copies it
 * into mMediaInfos, the list the grid adapter holds; items with no cover picture are then fetched
 * one after another by startDownloadCover. Delete and download both take the adapter's current
 * selection into mediaInfosForDownload and walk it as a queue, where each result callback starts
 * the next item. Download and cover callbacks move to the UI thread before touching the shared
 * lists, while the delete chain edits the lists inside its callback and posts only adapter and
 * dialog work to the UI thread.
 */
package cn.syvilix.sport.dv.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.VerticalSpacesItemDecoration;
import cn.syvilix.sport.dv.adapter.AlbumForGridViewAdapter;
import cn.syvilix.sport.dv.adapter.DownloadingAdapter;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.databinding.ActivityAlbumForGridviewBinding;
import cn.syvilix.sport.dv.sth.Communication;
import cn.syvilix.sport.dv.sth.DensityUtils;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.UrlManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumForGridViewActivity extends AppCompatActivity {

    ActivityAlbumForGridviewBinding binding;
    AlbumForGridViewAdapter mAlbumAdapter;
    /**
     * The list the grid adapter was built with. It is only cleared, refilled or trimmed in place
     * and never reassigned, so the adapter keeps seeing the current contents.
     */
    List<MediaInfo> mMediaInfos = new ArrayList<>();

    /**
     * The adapter's selection for the last delete or download. Deletion removes items from it as
     * they succeed, while download keeps every item and tracks each one's state in it; the
     * downloading dialog's adapter shares this same list.
     */
    List<MediaInfo> mediaInfosForDownload;
    /**
     * Per-tab caches, refilled when their tab loads. afterDeleteUpdateUI removes deleted items
     * from both, whichever tab is showing.
     */
    List<MediaInfo> mediaInfosForPhoto = new ArrayList<>();
    List<MediaInfo> mediaInfosForVideo = new ArrayList<>();
    /**
     * Queue of items whose cover state is NO. Its head is the item being fetched, and choosing
     * either tab clears it.
     */
    List<MediaInfo> mediaInfosForDownloadCover = new ArrayList<>();

    DownloadingAdapter downloadAdapter;
    Dialog filesDownloadingDialog;
    /**
     * Created with the activity, so its delayed runnables for the download dialog run on the
     * thread that built it.
     */
    Handler mHandler = new Handler();
    /**
     * Gates both single-item toggling in the grid and select-all.
     */
    boolean isEditMode = true;
    /**
     * Reset to false whenever a tab loads, so the next select-all tap selects rather than clears.
     */
    boolean isSelectAll = false;
    /**
     * Items confirmed deleted during the current delete run; cleared at its start and read by
     * afterDeleteUpdateUI.
     */
    List<MediaInfo> mediaInfosHasDeleted = new ArrayList<>();

    RecyclerView.ItemDecoration itemDecoration;

    /**
     * Time of the last accepted download tap, used for a 2-second debounce in actionDownload.
     */
    long mClickTimes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlbumForGridviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        DVApplication.initFilePaths(this);
    }

    void initViews() {
        mAlbumAdapter = new AlbumForGridViewAdapter(this, mMediaInfos);

        // A tap flips the item between EDIT_MODE_SEL and EDIT_MODE_SEL_UN. Any state other than
        // EDIT_MODE_SEL becomes selected, so an item in EDIT_MODE_SEL_UN turns selected and a
        // second tap unselects it again.
        binding.recycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (isEditMode) {
                    if (mMediaInfos.get(position).getEditState() == MediaInfo.EDIT_MODE_SEL) {
                        mMediaInfos.get(position).setEditState(MediaInfo.EDIT_MODE_SEL_UN);
                    } else {
                        mMediaInfos.get(position).setEditState(MediaInfo.EDIT_MODE_SEL);
                    }
                    mAlbumAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.recycleView.setAdapter(mAlbumAdapter);

        // The screen opens on the photos tab by loading it right away.
        selectPhotoClick(null);
    }

    public void onBackClick(View v) {
        finish();
    }

    public void selectPhotoClick(View v) {
        isSelectAll = false;
        mediaInfosForDownloadCover.clear();
        // Closed inside the callback, whether or not the list arrived.
        ProgressDialog.showProgressDialog(this, R.string.progress_ing);
        binding.selectPhoto.setBackground(getResources().getDrawable(R.drawable.fun_album_title_left_sel_bg));
        binding.selectVideo.setBackground(null);

        binding.selectPhoto.setTextColor(getResources().getColor(R.color.black));
        binding.selectVideo.setTextColor(getResources().getColor(R.color.golden_theme));

        // An empty list and 0 are passed; the items this code uses come back as the callback's
        // object, not through this list.
        ArrayList<MediaInfo> list = new ArrayList<>();
        Communication.getPhotoList(this, UrlManager.getInstance().getGetPhotoList(), list, 0, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int res, Object o) {
                if (o != null) {
                    // List changes run on the UI thread, because the adapter reads mMediaInfos
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<MediaInfo> result = (List<MediaInfo>) o;
                            if (result != null) {
                                mediaInfosForPhoto.clear();
                                mediaInfosForPhoto.addAll(result);
                                mMediaInfos.clear();
                                mMediaInfos.addAll(mediaInfosForPhoto);
                                mAlbumAdapter.notifyDataSetChanged();
                            }
                            // Every item whose cover state is NO is queued, in list order.
                            for (MediaInfo mediaInfo : result) {
                                if (mediaInfo.getmCoverPicState() == MediaInfo.CoverPicState.NO) {
                                    mediaInfosForDownloadCover.add(mediaInfo);
                                }
                            }
                            // Only the head is started here; startDownloadCover's own callback
                            // moves on to each later item.
                            if (mediaInfosForDownloadCover.size() > 0) {
                                startDownloadCover(mediaInfosForDownloadCover.get(0));
                            }
                            ProgressDialog.closeProgressDialog();
                        }
                    });
                } else {
                    runOnUiThread(() -> ProgressDialog.closeProgressDialog());
                }
            }
        });
    }

    /**
     * Mirrors selectPhotoClick, but swaps the tab highlight and requests the video list, filling
     * mediaInfosForVideo instead.
     */
    public void selectVideoClick(View v) {
        isSelectAll = false;
        mediaInfosForDownloadCover.clear();
        ProgressDialog.showProgressDialog(this, R.string.progress_ing);
        binding.selectPhoto.setBackground(null);
        binding.selectVideo.setBackground(getResources().getDrawable(R.drawable.fun_album_title_right_sel_bg));

        binding.selectVideo.setTextColor(getResources().getColor(R.color.black));
        binding.selectPhoto.setTextColor(getResources().getColor(R.color.golden_theme));


        ArrayList<MediaInfo> list = new ArrayList<>();
        Communication.getPhotoList(this, UrlManager.getInstance().getGetVideoList(), list, 0, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int res, Object o) {
                if (o != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<MediaInfo> result = (List<MediaInfo>) o;
                            if (result != null) {
                                mediaInfosForVideo.clear();
                                mediaInfosForVideo.addAll(result);
                                mMediaInfos.clear();
                                mMediaInfos.addAll(mediaInfosForVideo);
                                mAlbumAdapter.notifyDataSetChanged();
                            }
                            for (MediaInfo mediaInfo : result) {
                                if (mediaInfo.getmCoverPicState() == MediaInfo.CoverPicState.NO) {
                                    mediaInfosForDownloadCover.add(mediaInfo);
                                }
                            }
                            if (mediaInfosForDownloadCover.size() > 0) {
                                startDownloadCover(mediaInfosForDownloadCover.get(0));
                            }
                            ProgressDialog.closeProgressDialog();
                        }
                    });
                } else {
                    runOnUiThread(() -> ProgressDialog.closeProgressDialog());
                }
            }
        });
    }


    /**
     * Each tap in edit mode flips between select-all and clear-all, and the adapter applies it to
     * its items.
     */
    public void btnSelectAll(View v) {
        if (isEditMode) {
            isSelectAll = !isSelectAll;
            mAlbumAdapter.setSelectAll(isSelectAll);
        }
    }

    public void setCoverPicForItem() {

    }

    /**
     * Names ending exactly in ".JPG" (case-sensitive) are saved to the JPG path, and any other
     * name to the cover path. An existing file there is deleted first, so the download writes a
     * fresh one.
     */
    public void startDownloadCover(MediaInfo mediaInfo) {
        File file;
        if (mediaInfo.getName().endsWith(".JPG")) {
            file = new File(mediaInfo.getJPGPath());
        } else {
            file = new File(mediaInfo.getCoverPath());
        }
        if (file.exists()) {
            file.delete();
        }
        Communication.downLoadFile(file, mediaInfo, true, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int res, Object o) {
                MediaInfo mi = (MediaInfo) o;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Callbacks for other items are ignored. The queue advances when res is 1,
                        // the item is still queued and still in the displayed list, or when the
                        // queued item failed, which is dropped.
                        if (mediaInfo.equals(mi)) {
                            if (mediaInfosForDownloadCover.contains(mi) && res == 1) {
                                // The item is found in the displayed list by equals, so the flag
                                // is set on the grid's own element even if that is a different
                                // instance.
                                int index = mMediaInfos.indexOf(mi);
                                if (index != -1) {
                                    mMediaInfos.get(index).setmCoverPicState(MediaInfo.CoverPicState.DOWNLOADED);
                                    mAlbumAdapter.notifyDataSetChanged();
                                    if (mediaInfosForDownloadCover != null && mediaInfosForDownloadCover.size() > 0) {
                                        mediaInfosForDownloadCover.remove(mi);
                                        if (mediaInfosForDownloadCover.size() > 0) {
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

    /**
     * With nothing selected, only a toast is shown and no dialog opens.
     */
    public void actionDelete(View v) {
        mediaInfosForDownload = mAlbumAdapter.getMediaInfosForAction();
        if (mediaInfosForDownload == null || mediaInfosForDownload.size() == 0) {
            Toast.makeText(this, R.string.activity_album_select_file, Toast.LENGTH_LONG).show();
            return;
        }

        ProgressDialog.showProgressDialog(this, R.string.progress_ing);
        mediaInfosHasDeleted.clear();
        if (mediaInfosForDownload != null && mediaInfosForDownload.size() > 0) {
            startDeleteFile(mediaInfosForDownload.get(0));
        }
    }

    /**
     * Here a res of 0 means success, unlike downloads, where 1 marks completion. Each success
     * removes the head from mediaInfosForDownload and records it, then deletes the new head. Any
     * failure or mismatched item ends the run with whatever was deleted so far. Example: with
     * three selected and the second failing, the first is removed from the grid and the other two
     * stay in mediaInfosForDownload.
     */
    private void startDeleteFile(MediaInfo mediaInfo) {
        Communication.deleteFile(this, mediaInfo, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int res, Object o) {
                MediaInfo mi = (MediaInfo) o;
                if (mediaInfo.equals(mi) && res == 0) {
                    mediaInfosForDownload.remove(mi);
                    mediaInfosHasDeleted.add(mi);
                    if (mediaInfosForDownload.size() > 0) {
                        startDeleteFile(mediaInfosForDownload.get(0));
                    } else {
                        afterDeleteUpdateUI();
                    }
                } else {
                    afterDeleteUpdateUI();
                }
            }
        });
    }

    /**
     * Removes each deleted item from both tab caches and from the displayed list, then refreshes
     * the adapter and closes the progress dialog on the UI thread. When no item was deleted, only
     * the dialog is closed.
     */
    public void afterDeleteUpdateUI() {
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
                // A refresh is posted for each removed item.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAlbumAdapter.notifyDataSetChanged();
                    }
                });
            }
            // Posted after the loop, so the dialog closes only after the refresh posts that come
            // before it.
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

    public void actionDownload(View v) {
        // Taps within 2000 ms of the last accepted one are ignored. For example, after a tap at
        // t=10000, a tap at 11500 does nothing and one at 12001 is accepted. The time is stored
        // even when nothing is selected.
        if ((System.currentTimeMillis() - mClickTimes) > 2000) {
            mClickTimes = System.currentTimeMillis();
            mediaInfosForDownload = mAlbumAdapter.getMediaInfosForAction();
            if (mediaInfosForDownload == null || mediaInfosForDownload.size() == 0) {
                Toast.makeText(this, R.string.activity_album_select_file, Toast.LENGTH_LONG).show();
            } else {
                if (mediaInfosForDownload != null && mediaInfosForDownload.size() > 0) {
                    // Every selected item restarts at state NO and size 0, so a repeat download of
                    // the same items runs again from zero and getFileToDownload does not skip
                    // them.
                    for (int i = 0; i < mediaInfosForDownload.size(); i++) {
                        mediaInfosForDownload.get(i).setFileDownloadState(MediaInfo.FileDownloadState.NO);
                        mediaInfosForDownload.get(i).setCurrentDownloadSize(0);
                    }
                }
                showDownloadingDialog();
            }
        }
    }

    /**
     * The dialog ignores the back key and outside touches, so it stays up until getFileToDownload
     * dismisses it after the last file, or a failed file closes it. Its height is 300 dp converted
     * to pixels.
     */
    private void showDownloadingDialog() {
        filesDownloadingDialog = new Dialog(this, R.style.simpleDialogStyle);
        RelativeLayout r_layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.fun_dialog_for_downloading, null);
        filesDownloadingDialog.setContentView(r_layout);
        Window dialogWindow = filesDownloadingDialog.getWindow();
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtils.dip2px(this, 300);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = r_layout.findViewById(R.id.settings_item_rec);

        // The dialog's adapter shares mediaInfosForDownload, so state and size changes made in
        // startDownloadFile appear after each notifyDataSetChanged.
        downloadAdapter = new DownloadingAdapter(this, mediaInfosForDownload);

        // This local decoration gives 1 dp between rows. It shadows the itemDecoration field,
        // which stays unset.
        RecyclerView.ItemDecoration itemDecoration = new VerticalSpacesItemDecoration(DensityUtils.dip2px(this, 1));

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(downloadAdapter);

        filesDownloadingDialog.setCanceledOnTouchOutside(false);
        filesDownloadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        filesDownloadingDialog.show();
        // The first file starts 500 ms after the dialog is shown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getFileToDownload();
            }
        }, 500);

    }

    /**
     * The target file is deleted before the download starts. A res of 0 is a progress report
     * carrying the current size. A res of 1 marks completion and triggers the next file. Any other
     * res is a failure, which ends the run and closes the dialog.
     */
    public void startDownloadFile(MediaInfo mediaInfo) {
        File file = new File(mediaInfo.getLocalFilePath());
        if (file.exists()) {
            file.delete();
        }
        Communication.downLoadFile(file, mediaInfo, false, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int res, Object o) {
                MediaInfo mi = (MediaInfo) o;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Callbacks for another item, or for an item no longer in the selection,
                        // are dropped.
                        if (!mediaInfo.equals(mi) || !mediaInfosForDownload.contains(mi)) {
                            return;
                        }
                        if (res == 0) {
                            // Copies the reported progress into the list element the dialog
                            // adapter shows.
                            mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mi)).setCurrentDownloadSize(mi.getCurrentDownloadSize());
                            downloadAdapter.notifyDataSetChanged();
                        } else if (res == 1) {
                            if (mediaInfosForDownload != null && mediaInfosForDownload.size() > 0) {
                                // A media scanner broadcast for the saved file's URI lets other
                                // apps' media listings pick it up.
                                Uri uri = Uri.parse("file://" + mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mi)).getLocalFilePath());
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mi)).setFileDownloadState(MediaInfo.FileDownloadState.DOWNLOADED);
                                // The size is set to the file's full size, so the row shows as
                                // complete.
                                mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mi)).setCurrentDownloadSize(mediaInfo.getSize());
                                downloadAdapter.notifyDataSetChanged();
                                getFileToDownload();
                            }
                        } else if (filesDownloadingDialog.isShowing()) {
                            filesDownloadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Picks the first selected item not yet DOWNLOADED. For example, with states [DOWNLOADED, NO,
     * NO], the item at index 1 is chosen. Each completion in startDownloadFile calls this again,
     * which chains the files in order.
     */
    private void getFileToDownload() {
        if (mediaInfosForDownload.size() > 0) {
            MediaInfo mediaInfoToDownload = null;
            for (MediaInfo mi : mediaInfosForDownload) {
                if (mi.getFileDownloadState() != MediaInfo.FileDownloadState.DOWNLOADED) {
                    mediaInfoToDownload = mi;
                    break;
                }
            }
            if (mediaInfoToDownload != null) {
                startDownloadFile(mediaInfoToDownload);
                // The state is set to DOWNLOADING after the request is issued. The next pick skips
                // the item only once it reaches DOWNLOADED.
                mediaInfosForDownload.get(mediaInfosForDownload.indexOf(mediaInfoToDownload)).setFileDownloadState(MediaInfo.FileDownloadState.DOWNLOADING);
            } else {
                // When every item is DOWNLOADED, the dialog is dismissed 500 ms later.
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
}
