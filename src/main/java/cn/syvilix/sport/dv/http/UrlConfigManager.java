/*
 * Builds the camera's HTTP request URLs by appending fixed CGI paths and query strings to the
 * shared ROOT address. Callers get the instance through getInstance and call one getter per
 * command, then send or complete the returned string. Getters suffixed DLK sit beside the others,
 * and several return the same string as a plain counterpart, such as getPhotoListDLK and
 * getPhotoList.
 */
package cn.syvilix.sport.dv.http;

public class UrlConfigManager {
    /**
     * IP and ROOT are public mutable statics that are assigned separately, so changing IP does not
     * rebuild ROOT. Every getter concatenates ROOT at call time, so a new ROOT takes effect on the
     * next call.
     */
    public static String IP = "192.168.1.1";
    public static String ROOT = "http://192.168.1.1";
    private static UrlConfigManager instance;

    /**
     * Lazily creates one shared instance under the class lock. The instance holds no state of its
     * own, so every returned URL depends only on ROOT.
     */
    public static synchronized UrlConfigManager getInstance() {
        if (instance == null) {
            instance = new UrlConfigManager();
        }
        return instance;
    }

    public String getCameraStatus() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=Camera.Preview.*";
    }

    public String getConfigs() {
        return ROOT + "/cdv/cammenu.xml";
    }

    /**
     * Getters ending in "value=" or "property=" return an incomplete query, and the caller appends
     * the value or file property, for example a resolution string after getSetVideoRes.
     */
    public String getTimeSetting() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=TimeSettings&value=";
    }

    public String getCaptureSdcardRemaining() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=Camera.Capture.Remaining";
    }

    public String getRecordSdcardRemaining() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=Camera.Record.Remaining";
    }

    public String getChangeMode() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=Video&value=";
    }

    public String getSetVideoRes() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=Videores&value=";
    }

    public String getSetPhotoRes() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=Imageres&value=";
    }

    public String getSetAwb() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=AWB&value=";
    }



    /**
     * The %d placeholder is meant for String.format with the starting index. Each page requests 20
     * entries, so successive pages use from=0, then from=20, and so on.
     */
    public String getPhotoList() {
        return ROOT + "/cgi-bin/Config.cgi?action=dir&format=all&property=Photo&from=%d&count=20";
    }

    public String getVideoList() {
        return ROOT + "/cgi-bin/Config.cgi?action=dir&format=all&property=DCIM&from=%d&count=20";
    }

    public String getFormatSdcard() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=SD0&value=format";
    }

    public String getFactoryReset() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=FactoryReset&value=FactoryReset";
    }

    /**
     * Returns ROOT alone, so the caller appends the file's own path to form the full URL, as
     * getDownloadFile does.
     */
    public String getThumbPhoto() {
        return ROOT;
    }

    public String getThumbVideo() {
        return ROOT + "/thumb/Video";
    }

    public String getDownloadFile() {
        return ROOT;
    }

    public String getDeleteFile() {
        return ROOT + "/cgi-bin/Config.cgi?action=del&property=";
    }

    public String getSetEVN() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=Exposure&value=";
    }

    public String getSdcardRemainingDLK() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=Camera.Menu.CardInfo.*";
    }

    public String getConfigsDLK() {
        return ROOT + "/cammenu.xml";
    }

    public String getPhotoListDLK() {return ROOT + "/cgi-bin/Config.cgi?action=dir&format=all&property=Photo&from=%d&count=20";}

    public String getVideoListDLK() {
        return ROOT + "/cgi-bin/Config.cgi?action=dir&format=all&property=DCIM&from=%d&count=20";
    }


    public String getThumbVideoDLK() {
        return ROOT + "/thumb";
    }

    public String getThumbPhotoDLK() {
        return ROOT + "/thumb";
    }


    public String getDeleteFileDLK() {
        return ROOT + "/cgi-bin/Config.cgi?action=del&property=";
    }

    public String getPlatformDlk() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=Camera.Menu.Platform";
    }

    public String getSetAwbDLK() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=AWB&value=";
    }

    public String stopStreamDLK() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=streamer&value=stop";
    }


    public String getCameraStatusDLK() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=Camera.Preview.MJPEG.status.*";
    }

    public String getCameraSettingDLK() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=Camera.Menu.*";
    }

    public String getCameraDeviceInfoFWVer() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=devinfo.fwver";
    }

}
