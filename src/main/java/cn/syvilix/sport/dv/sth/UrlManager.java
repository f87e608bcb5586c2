/*
 * Builds request URLs for two servers: the camera's HTTP interface at ROOT, mostly Config.cgi
 * queries naming an action and a property, and the vendor web API at VENDOR_ROOT. Each getter
 * joins the current static base to a fixed path on every call, so reassigning a base changes all
 * later results, and URLs ending in value=, property= or app_id= expect the caller to append that
 * parameter.
 */
package cn.syvilix.sport.dv.sth;

public class UrlManager {
    // single instance easy and safe
    //AP 模式：192.72.1.1
    public static String IP = "192.72.1.1";
    /**
     * Computed once when the class loads, so assigning IP afterwards leaves ROOT unchanged unless
     * ROOT is rebuilt as well.
     */
    public static String ROOT = "http://" + IP;

    /**
     * Base of the vendor's web API, with its scheme; a run may point it elsewhere.
     */
    public static String VENDOR_ROOT = "https://www.vendor-api.example/api/v1/";

    private static UrlManager instance;

    /**
     * Creates the instance lazily on the first call; synchronized so that concurrent first calls
     * still share one object.
     */
    public static synchronized UrlManager getInstance() {
        if (instance == null) {
            instance = new UrlManager();
        }
        return instance;
    }

    public String getCameraStatus() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=Camera.Preview.*";
    }
    public String getGetConfigs() {
        return ROOT + "/cdv/cammenu.xml";
    }
    public String getTimeSetting() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=TimeSettings&value=";
    }
    public String getGetSdcardRemaining() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=Camera.Capture.Remaining";
    }
    public String getChangeMode() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=Video&value=";
    }
    public String getSetVideoRes() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=Videores&value=";
    }
    public String getSetPhotoRes() {
        // Unlike its neighbours, this URL carries a fixed value, so it always requests 12MP.
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=Imageres&value=12MP";
    }
    public String getSetAwb() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=AWB&value=";
    }
    public String getGetPhotoList() {
        return ROOT + "/cgi-bin/Config.cgi?action=dir&format=all&property=Photo";
    }
    public String getGetVideoList() {
        return ROOT + "/cgi-bin/Config.cgi?action=dir&format=all&property=DCIM";
    }
    public String getFormatSdcard() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=SD0&value=format";
    }
    public String getFactoryReset() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=FactoryReset&value=FactoryReset";
    }
    public String getGetThumbPhoto() {
        return ROOT + "/thumb/Photo/";
    }
    public String getGetThumbVideo() {
        return ROOT + "/thumb/Video/";
    }
    public String getDownloadFile() {
        // Returns ROOT with no trailing slash, so an appended file path must begin with '/'.
        return ROOT;
    }
    public String getDeleteFile() {
        return ROOT + "/cgi-bin/Config.cgi?action=del&property=";
    }
    public String getGetAdInfo() {
        return VENDOR_ROOT + "adv_check.php";
    }
    public String getGetAdFeedback() {
        return VENDOR_ROOT + "adv_feedback.php?app_id=";
    }

    public String getGetFwVersion() {
        return ROOT + "/cgi-bin/Config.cgi?action=get&property=Camera.Menu.FWversion&value=";
    }

    public String getSetEvn() {
        return ROOT + "/cgi-bin/Config.cgi?action=set&property=Exposure&value=";
    }
    //Chat System
    public String getServiceSendMsg(){
        return VENDOR_ROOT + "chat_send.php";
    }
    public String getServiceGetMsg(){
        // A format template: String.format(url, "abc", 7) yields
        // ...chat_list.php?app_id=abc&chat_id=7, and the second argument must be an integer type
        // or formatting throws IllegalFormatConversionException.
        return VENDOR_ROOT + "chat_list.php?app_id=%s&chat_id=%d";
    }
}
