package cn.syvilix.sport.dv.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo or video, either on the camera's SD card or in the phone's download folder. It is
 * passed between screens as a Parcelable (PlayImageWithListActivity).
 *
 * equals is Object's identity: the albums hand the same objects to their download and cover
 * queues and match callbacks with equals/indexOf/contains/remove, so a result for an item that
 * is no longer queued (a tab switch built new objects) is dropped. Copies made by Parcel are
 * therefore never equal to their originals.
 */
public class MediaInfo implements Parcelable {
    /**
     * Values for editState. EDIT_MODE_UN hides the checkbox; the other two show it unchecked or
     * checked. A new item starts at EDIT_MODE_UN.
     */
    public static final int EDIT_MODE_UN = 0;
    public static final int EDIT_MODE_SEL_UN = 1;
    public static final int EDIT_MODE_SEL = 2;

    private String name;
    /**
     * The path on the camera, as the camera lists it.
     */
    private String path;
    private long size;
    private String localFilePath;
    private String coverPath;
    private String JPGPath;
    private CoverPicState mCoverPicState = CoverPicState.NO;
    private int editState = EDIT_MODE_UN;
    private String format;
    private String resolution;
    private String fps;
    /**
     * Duration in seconds as the camera sends it, for DVApplication.getVideoDuration.
     */
    private String duration;
    private String attr;
    private String time;
    private long currentDownloadSize;
    private FileDownloadState fileDownloadState = FileDownloadState.NO;
    /**
     * 1 for the item shown in the full-screen viewer, 0 otherwise.
     */
    private int currentSelected;

    public MediaInfo() {
    }

    protected MediaInfo(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        localFilePath = in.readString();
        coverPath = in.readString();
        JPGPath = in.readString();
        String cover = in.readString();
        mCoverPicState = cover == null ? null : CoverPicState.valueOf(cover);
        editState = in.readInt();
        format = in.readString();
        resolution = in.readString();
        fps = in.readString();
        duration = in.readString();
        attr = in.readString();
        time = in.readString();
        currentDownloadSize = in.readLong();
        String download = in.readString();
        fileDownloadState = download == null ? null : FileDownloadState.valueOf(download);
        currentSelected = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeString(localFilePath);
        dest.writeString(coverPath);
        dest.writeString(JPGPath);
        dest.writeString(mCoverPicState == null ? null : mCoverPicState.name());
        dest.writeInt(editState);
        dest.writeString(format);
        dest.writeString(resolution);
        dest.writeString(fps);
        dest.writeString(duration);
        dest.writeString(attr);
        dest.writeString(time);
        dest.writeLong(currentDownloadSize);
        dest.writeString(fileDownloadState == null ? null : fileDownloadState.name());
        dest.writeInt(currentSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getJPGPath() {
        return JPGPath;
    }

    public void setJPGPath(String JPGPath) {
        this.JPGPath = JPGPath;
    }

    public CoverPicState getmCoverPicState() {
        return mCoverPicState;
    }

    public void setmCoverPicState(CoverPicState mCoverPicState) {
        this.mCoverPicState = mCoverPicState;
    }

    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setFps(String fps) {
        this.fps = fps;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCurrentDownloadSize() {
        return currentDownloadSize;
    }

    public void setCurrentDownloadSize(long currentDownloadSize) {
        this.currentDownloadSize = currentDownloadSize;
    }

    public FileDownloadState getFileDownloadState() {
        return fileDownloadState;
    }

    public void setFileDownloadState(FileDownloadState fileDownloadState) {
        this.fileDownloadState = fileDownloadState;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public void setCurrentSelected(int currentSelected) {
        this.currentSelected = currentSelected;
    }

    /**
     * Whether the small cover picture is in the cover cache.
     */
    public enum CoverPicState {
        DOWNLOADED, NO;
    }

    public enum FileDownloadState {
        DOWNLOADED, DOWNLOADING, NO;
    }
}
