/*
 * Static helpers that manage one log file at DVApplication.mLogFilePath (createLogFile prepares
 * it, and the append, read and delete methods share it), map the system locale and package info to
 * strings, parse device JSON into MediaFile and SettingOptionLianYong lists, and copy a downloaded
 * video into the shared album. The media parser builds each entry's download, thumbnail, cache and
 * album paths from DVApplication constants plus the entry name. Copying uses MediaStore on Android
 * Q and up and a direct file copy below Q. The direct copy also runs as a second attempt whenever
 * the target file is still missing.
 */
package cn.syvilix.sport.dv.sth;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.lianyong.bean.MediaFile;
import cn.syvilix.sport.dv.lianyong.bean.Option;
import cn.syvilix.sport.dv.lianyong.bean.SettingOptionLianYong;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommenUitls
{
    public static String getAPPCachePath(Context context){
        return  context.getExternalCacheDir().getAbsolutePath();
    }
    public static String getInnerSDCardPath() {
        Log.d(">>>:getAbsolutePath","path="+Environment.getExternalStorageDirectory().getAbsolutePath());
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Builds the path from the app cache directory, LOG_PATH and log.txt, and creates an empty
     * file there if none exists; the path is returned even when createNewFile fails, for example
     * because the LOG_PATH directory does not exist.
     */
    public static String createLogFile(Context context){
        String logFilePath = DVApplication.getAPPCachePath(context) +
                DVApplication.LOG_PATH+"log.txt";
        File mlogFile = new File(logFilePath);
        if(!mlogFile.exists()){
            try {
                mlogFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return logFilePath;
    }

    public static void appendMethodA(String content){
        RandomAccessFile raf = null;
        try {
            // Mode rw creates the file if it is absent, and seeking to its current length turns
            // the write into an append.
            raf = new RandomAccessFile(DVApplication.mLogFilePath, "rw");
            long fileLength = raf.length();
            raf.seek(fileLength);
            // writeBytes writes one byte per char, keeping only the low eight bits of each.
            raf.writeBytes(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Serializes appendMethodB calls across threads in this process; appendMethodA does not take
     * it.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    public static void appendMethodB(String content){
        try {
            // Taking the lock before opening the writer keeps two appends from interleaving their
            // text, and the finally block releases it whether or not the write throws.
            lock.lock();
            // The true flag opens the file in append mode, and try-with-resources closes the
            // writer before the lock is released.
            try (FileWriter out = new FileWriter(DVApplication.mLogFilePath,true)) {
                out.write(content);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the whole log with every line, including the last, ending in a single \n, so CRLF
     * endings come back as LF; a missing or unreadable file yields the empty string. Each line is
     * also echoed to standard output with its number.
     */
    public static String readFileByLines() {
        File file = new File(DVApplication.mLogFilePath);
        BufferedReader reader = null;
        String result="";
        try {
            System.out.println("以行为单位读取文件内容，一次读一整行：");
            reader = new BufferedReader(new FileReader(file));
            String tempString = null;
            int line = 1;
            StringBuilder sb = new StringBuilder();
            // 一次读入一行，直到读入null为文件结束
            while ((tempString = reader.readLine()) != null) {
                // 显示行号
                System.out.println("line " + line + ": " + tempString);
                sb.append(tempString);
                sb.append("\n");
                line++;
            }
            reader.close();
            result=sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        return result;
    }

    /**
     * Dumps the log to standard output, skipping the first four bytes when the file is longer than
     * four bytes; nothing is returned to the caller.
     */
    public static void readFileByRandomAccess(){
        RandomAccessFile randomFile = null;
		try {
			System.out.println("随机读取一段文件内容：");
			// 打开一个随机访问文件流，按只读方式
			randomFile = new RandomAccessFile(DVApplication.mLogFilePath, "r");
			// 文件长度，字节数
			long fileLength = randomFile.length();
			// 读文件的起始位置
			int beginIndex = (fileLength > 4) ? 4 : 0;
			// 将读文件的开始位置移到beginIndex位置。
			randomFile.seek(beginIndex);
			// Example: a 25-byte file starts at offset 4, leaving 21 bytes that are read as 10, 10
			// and 1; only the count read each time is written, so a short final chunk prints no
			// stale bytes.
			byte[] bytes = new byte[10];
			int byteread = 0;
			// 一次读10个字节，如果文件内容不足10个字节，则读剩下的字节。
			// 将一次读取的字节数赋给byteread
			while ((byteread = randomFile.read(bytes)) != -1) {
				System.out.write(bytes, 0, byteread);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (randomFile != null) {
					randomFile.close();
				}
			} catch (IOException e1) {
			}
		}
    }

    /**
     * The next appendMethodA or appendMethodB call creates the file again, because both open it
     * for writing.
     */
    public static void deleteLogFile(){
        File mlogFile = new File(DVApplication.mLogFilePath);
        if(mlogFile.exists()){
            mlogFile.delete();
        }
    }

    /**
     * Maps the default locale's language to the short code the app uses. Most codes pass through
     * unchanged, but zh becomes cn, da becomes dk, ja becomes jp and ko becomes kr, and any other
     * or empty language gives en. Lowercasing with Locale.US keeps the comparison independent of
     * the device locale's casing rules.
     */
    public static String getLanguage(){
        String language;
        language=Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language)){
            if (language.toLowerCase(Locale.US).equals("zh")) {
                return "cn";
            } else if (language.toLowerCase(Locale.US).equals("de")) {
                return "de";
            } else if (language.toLowerCase(Locale.US).equals("da")) {
                return "dk";
            } else if (language.toLowerCase(Locale.US).equals("nl")) {
                return "nl";
            } else if (language.toLowerCase(Locale.US).equals("fr")) {
                return "fr";
            } else if (language.toLowerCase(Locale.US).equals("ja")) {
                return "jp";
            } else if (language.toLowerCase(Locale.US).equals("ko")) {
                return "kr";
            } else if (language.toLowerCase(Locale.US).equals("pt")) {
                return "pt";
            } else if (language.toLowerCase(Locale.US).equals("ru")) {
                return "ru";
            } else if (language.toLowerCase(Locale.US).equals("es")) {
                return "es";
            } else if (language.toLowerCase(Locale.US).equals("tr")) {
                return "tr";
            } else if (language.toLowerCase(Locale.US).equals("it")) {
                return "it";
            } else{
                return "en";
            }
        }
        return "en";
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    ctx.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        return versionCode;
    }
    /** 获取软件版本名称 */
    public static String getVersionName(Context context) {
        // A failed package lookup returns the empty string.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return versionName;
    }

    /**
     * Reads the int as four bytes, lowest first; for example, 0x0101A8C0 gives 192.168.1.1. The
     * masks also strip the sign extension that >> brings into the top byte.
     */
    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * Builds a single-thread pool with room for one queued task; with one task running and one
     * waiting, a further submit runs on the caller's thread instead of being rejected. Because
     * core and maximum are both 1, the one-second keep-alive does not retire the worker.
     */
    public static ThreadPoolExecutor getExecutorThread(String name){
        return new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new ArrayBlockingQueue<>(1),
                new NamedThreadFactory("Connect Device "+name),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    /**
     * Parses a JSON array of file records. Each kept record needs attr, size, path, name, url and
     * time, and the first record that lacks one or holds a wrong type throws, which ends the loop
     * and returns the records built so far. Invalid JSON gives an empty list.
     */
    public static List<MediaFile> getMediaFileListFromJson(String jsonStr,Context con){
        List<MediaFile> mediaFiles=new ArrayList<>();
        try {
            JSONArray jarray = new JSONArray(jsonStr);
            for (int i=0; i<jarray.length(); i++) {
                JSONObject jsonObject = jarray.getJSONObject(i);
                MediaFile mediaFile = new MediaFile();
                mediaFile.setAttr(jsonObject.getInt("attr"));
                mediaFile.setSize(jsonObject.getInt("size"));
				String path=jsonObject.getString("path");
                mediaFile.setPath(path);
                String name=jsonObject.getString("name");
                // Names that are empty or that could reach another directory are skipped, because
                // the name is appended to the cache and album directory paths below.
                if (!isPlainFileName(name)) {
                    continue;
                }
                mediaFile.setName(name);
                // Example: path A:\DCIM\clip.mp4 becomes /DCIM/clip.mp4, which is then prefixed
                // with API_HOST; every A: in the path is removed, not only a leading one.
                String fileDownloadPath=path.replace("A:","").replace("\\", "/");
                fileDownloadPath = DVApplication.API_HOST+fileDownloadPath;
                // getString throws if url is absent, which ends the parse even though the value
                // only reaches the log line.
                String url=jsonObject.getString("url");

                mediaFile.setFileDownloadPath(fileDownloadPath);
                Log.d(">>>","downloadPath="+fileDownloadPath+"\turl="+url);
                // For names containing .mp4, the thumbnail URL is the download URL plus a fixed
                // command query; other files use their download URL as the thumbnail.
                if(name.toLowerCase(Locale.US).contains(".mp4")){
                    fileDownloadPath=fileDownloadPath + "?custom=1&cmd=4001";
                }
                mediaFile.setThumbPath(fileDownloadPath);
                // The cache path keeps the device's name under FILE_JPG_PATH in the app cache,
                // while the album path is FILE_DOWNLOAD_PATH plus the name.
                mediaFile.setFileLocalCachePath(DVApplication.getAPPCachePath(con)+ DVApplication.FILE_JPG_PATH+name);
                mediaFile.setFileAlbumPath(DVApplication.FILE_DOWNLOAD_PATH+name);

                mediaFile.setTime(jsonObject.getString("time"));
                mediaFiles.add(mediaFile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mediaFiles;
    }


    /**
     * Rejects null or empty names, any name containing / or \, and the names . and .., so what
     * passes is a single path component.
     */
    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name)
                && name.indexOf('/') < 0
                && name.indexOf('\\') < 0
                && !".".equals(name)
                && !"..".equals(name);
    }

    /**
     * If targetFile still does not exist after either route, the direct copy runs to it; below Q
     * this repeats the first attempt once.
     */
    public static void copyFileToDownloadDir(Context context, File videoFile,File targetFile){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            copyVideoToAlbum(context, videoFile);
        }else {
            copyVideoToAlbumUnderSDK29(context, videoFile, targetFile);
        }

        if(!targetFile.exists()){
            copyVideoToAlbumUnderSDK29(context, videoFile, targetFile);
        }
    }

    /**
     * Inserts a video row under a subfolder of DCIM, with DATA set to the source path, then
     * streams the file into the returned URI in 4 KB chunks. The copy stops at end of stream or
     * once the byte count reaches what available() reported at the start.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static void copyVideoToAlbum(Context context, File file) {
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            long dateTaken = System.currentTimeMillis();
            if (dateTaken == 0) {
                dateTaken = System.currentTimeMillis();
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.TITLE, file.getName());
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
            values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis());
            values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis());
            values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Video.Media.SIZE, file.length());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4v-es");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/FastCam");
            Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // The cast expects the provider to return a FileOutputStream; any other stream type
            // throws ClassCastException, which the catch absorbs like other failures.
            fos = (FileOutputStream) contentResolver.openOutputStream(uri);
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024 * 4];
            long totalSize = fis.available();
            long curSize = 0;
            int len;
            while (((len = fis.read(buffer)) != -1) && curSize < totalSize) {
                curSize = curSize + len;
                fos.write(buffer, 0, len);
                fos.flush();
            }
        } catch (Exception e) {
            // copy failures are ignored; streams are closed below
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Copies the whole source into destFile, creating or truncating it, with one channel transfer
     * from position 0, then broadcasts a media scan for destFile. Each channel is closed in its
     * own try, so a failing close on one does not skip the other.
     */
    private static void copyVideoToAlbumUnderSDK29(Context context, File srcFile, File destFile) {
        FileChannel inFileChannel = null;
        FileChannel outFileChannel = null;
        try {
            inFileChannel = new FileInputStream(srcFile).getChannel();
            outFileChannel = new FileOutputStream(destFile).getChannel();
            outFileChannel.transferFrom(inFileChannel, 0, inFileChannel.size());
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(destFile);
            intent.setData(uri);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inFileChannel != null) {
                    inFileChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outFileChannel != null) {
                    outFileChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses an object whose keys are command ids, each mapped to a setting object, and emits
     * entries in the order keys() yields them. Invalid JSON gives an empty list, and because
     * parserSettingOption catches its own errors, one malformed entry drops only that setting.
     */
    public static List<SettingOptionLianYong> getSettingOptionsFromJson(String jsonStr) {
        List<SettingOptionLianYong> lists = new ArrayList<>();
        try {
            JSONObject jdata = new JSONObject(jsonStr);
            Iterator<String> keys = jdata.keys();
            while (keys.hasNext()){
                String cmd = keys.next();
                parserSettingOption(cmd, lists, jdata);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Adds one setting built from jdata[cmd] to lists. It needs value, name and an options array
     * of objects with index and id, and the setting is added only after all of them parse.
     */
    public static void parserSettingOption(final String cmd,final List<SettingOptionLianYong> lists,
                                           final JSONObject jdata) {
        SettingOptionLianYong settingOption = new SettingOptionLianYong();
        JSONObject jobj;
        try {
            jobj = jdata.getJSONObject(cmd);
            settingOption.setCmd(cmd);
            int value = jobj.getInt("value");
            // Command 3030 never keeps a negative value; for example, -1 is stored as 0.
            if(value<0&&settingOption.getCmd().equals("3030")){
                value=0;
            }
            String name = jobj.getString("name");
            List<Option> optionList = new ArrayList<Option>();
            JSONArray jarrayOption = jobj.getJSONArray("options");
            for (int i = 0; i < jarrayOption.length(); i++) {
                Option option = new Option();
                JSONObject obj = jarrayOption.getJSONObject(i);
                // For command 2011, an option with index 0 and id OFF is left out of the list; the
                // same id at another index is kept.
                if(cmd.equals("2011")&&obj.getInt("index")==0&&"OFF".equals(obj.getString("id"))){
                    continue;
                }
                option.setIndex(obj.getInt("index"));
                option.setId(obj.getString("id"));
                optionList.add(option);
            }
            settingOption.setValue(value);
            settingOption.setName(name);
            settingOption.setOptions(optionList);
            lists.add(settingOption);
        } catch (Exception e) {
            Log.d("ex",e.getMessage());
        }
    }

}
