/*
 * Plain data holder for one media file, with no logic beyond getters and setters. Besides the
 * file's own attributes it tracks two independent transfer states: one for the thumbnail and one
 * for the full file. It also records download progress, three storage paths (local cache, download
 * and album) and an edit-mode marker. Callers set and read every field directly through the
 * accessors, so any consistency between fields, such as a state matching its path, is up to them.
 */
package cn.syvilix.sport.dv.lianyong.bean;

public class MediaFile {
    /**
     * The three values editState is compared against; a new object starts with editState 0, the
     * same as EDIT_MODE_UN.
     */
    public static int EDIT_MODE_UN = 0;
    public static int EDIT_MODE_SEL_UN = 1;
    public static int EDIT_MODE_SEL = 2;
    int attr;
    String path;
    String name;
    int size;
    String time;
    String FileLocalCachePath;
    ThumbCacheState thumbDownloadState;
    FileDownloadState fileDownloadState;
    String fileDownloadPath;
    int editState = 0;
    long currentDownloadSize;
    String thumbPath;
    String fileAlbumPath;
    private String url;
    public int getAttr() {
        return attr;
    }

    public void setAttr(int attr) {
        this.attr = attr;
    }

    public String getPath() {
        return path;
    }
    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getSize() {
        return size;
    }
    public void setSize(int size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getFileLocalCachePath() {
        return FileLocalCachePath;
    }
    /**
     * The field name differs from the parameter only in its first letter's case, so no this
     * qualifier is needed to tell them apart.
     */
    public void setFileLocalCachePath(String fileLocalCachePath) {
        FileLocalCachePath = fileLocalCachePath;
    }
    public ThumbCacheState getThumbDownloadState() {
        return thumbDownloadState;
    }
    public void setThumbDownloadState(ThumbCacheState thumbDownloadState) {
        this.thumbDownloadState = thumbDownloadState;
    }
    public FileDownloadState getFileDownloadState() {
        return fileDownloadState;
    }
    public void setFileDownloadState(FileDownloadState fileDownloadState) {
        this.fileDownloadState = fileDownloadState;
    }
    public int getEditState() {
        return editState;
    }
    public void setEditState(int editState) {
        this.editState = editState;
    }

    public String getThumbPath() {
        return thumbPath;
    }
    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
    public String getFileDownloadPath() {
        return fileDownloadPath;
    }
    public void setFileDownloadPath(String fileDownloadPath) {
        this.fileDownloadPath = fileDownloadPath;
    }

    /**
     * Thumbnail and full-file transfers each keep their own state through these two enums, so a
     * thumbnail can be DOWNLOADED while the file is still NO.
     */
    public enum ThumbCacheState {
        DOWNLOADED,DOWNLOADING,NO;
    }

    public enum FileDownloadState {
        DOWNLOADED,DOWNLOADING,NO;
    }
    public long getCurrentDownloadSize() {
        return currentDownloadSize;
    }
    /**
     * A long, while size is an int; nothing in this class relates the two values or keeps them in
     * step.
     */
    public void setCurrentDownloadSize(long currentDownloadSize) {
        this.currentDownloadSize = currentDownloadSize;
    }

    public String getFileAlbumPath() {
        return fileAlbumPath;
    }

    public void setFileAlbumPath(String fileAlbumPath) {
        this.fileAlbumPath = fileAlbumPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
