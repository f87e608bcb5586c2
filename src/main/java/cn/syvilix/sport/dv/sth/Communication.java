/*
 * Wraps the camera's HTTP interface and a few web-service calls in static helpers. Each helper
 * builds a request, sends it asynchronously on one shared OkHttp client and reports back through
 * OnResultCallBack with a code and an optional object. Most camera commands treat any reply body
 * containing "OK" as success. The status, settings and media-list calls parse text lines or XML,
 * and store the results in static fields of DVApplication or in a list the caller supplies.
 * getPhotoList calls itself page by page until a short page arrives. downLoadFile streams a file
 * or thumbnail to disk and keeps the latest full download in a static field so that
 * downloadFileCancel can stop it.
 */
package cn.syvilix.sport.dv.sth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.bean.SettingOption;
import cn.syvilix.sport.dv.bean.Settings;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Communication {

   /**
    * Latest full-file download started by downLoadFile; thumbnail fetches never replace it.
    * downloadFileCancel reads it, and it stays set after that download has ended.
    */
   static public Call call;

    // 请求结果回调接口
    public interface OnResultCallBack {
        /**
         * Code for a network failure (onFailure), or in downLoadFile any I/O error while saving.
         * obj is null except in deleteFile and downLoadFile, which pass the MediaInfo back.
         */
        public final static int reqERR = -1;
        /**
         * Code for a reply that arrived but was not accepted: no "OK" in it, unparsable settings
         * XML, an empty status map, or a version reply without "=".
         */
        public final static int reqJsonErr = -2;
        /**
         * Success, or a progress step in downLoadFile. obj depends on the method: null, the raw
         * reply, a parsed value, the media list or the MediaInfo. getPhotoList also uses it after
         * a parse failure, passing the items gathered so far.
         */
        public final static int reqData = 0;
        /**
         * Sent only by downLoadFile, after the whole body has been written to the target file.
         */
        public final static int reqDownloadComp = 1;

        /**
         * Called on an OkHttp worker thread rather than the caller's thread, so any UI work must
         * be posted to the main thread.
         */
        public void onResult(int what, Object obj);
    }

    /**
     * Built on first use by getOkHttpClient and shared by every request. downLoadFile reads this
     * field directly, so it is null until some earlier call has gone through getOkHttpClient.
     */
    static OkHttpClient mOkHttpClient;
    static String TAG = ">>:Communication";

    /**
     * Lazily creates the shared client with 10-second read, write and connect timeouts. The
     * context argument is not read.
     */
    public static OkHttpClient getOkHttpClient(Context context) {
        if (null == mOkHttpClient) {
            mOkHttpClient = new OkHttpClient.Builder().readTimeout(10,TimeUnit.SECONDS)
                    .writeTimeout(10,TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     *  获取摄像机当前状态
     * @param context
     * @param callBack
     */
    public static void getCameraStatus(Context context, final OnResultCallBack callBack) {
        final String url = UrlManager.getInstance().getCameraStatus();
        Request request = new Request.Builder().url(url).get().build();
        // Passes the request URL through the mSaveContentStart template to
        // CommenUitls.appendMethodB. Most camera calls below do the same and then pass the reply
        // text there too.
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        // enqueue returns at once; onFailure or onResponse runs later on an OkHttp thread.
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "getCameraStatus=" + e.getMessage());
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory. The HTTP status code is not checked,
                // so only the body's content decides the outcome.
                String res = response.body().string();
                Log.i(TAG, "getCameraStatus=" + res);
                CommenUitls.appendMethodB("返回：\n" + res + "");
                // The reply is read line by line. The first non-blank line is the result code, the
                // second is the message, and each later line is a key=value status entry.
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(
                                new ByteArrayInputStream(res.getBytes(Charset.forName("utf8"))),
                                Charset.forName("utf8")));
                String line = "";
                String result = "";
                String message = "";
                int index = 0;
                while ((line = bufferedReader.readLine()) != null) {
                    // Blank lines are skipped before index is incremented, so index counts only
                    // non-blank lines.
                    if (line.trim().equals("")) continue;
                    System.out.println("line=" + line);
                    if (index == 0) {
                        result = line;
                    }
                    if (index == 1) {
                        message = line;
                    }
                    // Entries are stored only when the first two lines were exactly "0" and "OK".
                    // Otherwise the loop still runs to the end but stores nothing.
                    if (!TextUtils.isEmpty(result) && result.equals("0") && !TextUtils.isEmpty(message) && message.equals("OK")) {
                        if (index > 1 && !TextUtils.isEmpty(line)) {
                            // Example: "battery=3" stores battery with value 3. "battery" or
                            // "battery=" splits into one piece and stores an empty value. "a=b=c"
                            // splits into three pieces and also stores an empty value under a.
                            String[] items = line.split("=");
                            if (items != null && items.length > 0) {
                                if (items.length == 2) {
                                    DVApplication.mCameraStatus.put(items[0], items[1]);
                                } else {
                                    DVApplication.mCameraStatus.put(items[0], "");
                                }
                            }
                        }
                    }
                    index++;
                }
                // The outcome is judged by the shared map's size after parsing, and the callback
                // carries no data, so callers read DVApplication.mCameraStatus themselves.
                if (DVApplication.mCameraStatus == null || DVApplication.mCameraStatus.size() <= 0) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                } else {
                    callBack.onResult(OnResultCallBack.reqData, null);
                }
            }
        });

    }

    /**
     * 模式切换
     * @param context
     * @param callBack
     */
    public static void changeCameraMode(Context context, String cameraMode, final OnResultCallBack callBack) {
        // The mode string is appended to the URL as given, without encoding.
        final String url = UrlManager.getInstance().getChangeMode() + cameraMode;
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.i(TAG, "changeCameraMode=" + res);
                CommenUitls.appendMethodB("返回：\n" + res + "");
                // Any body that contains "OK" anywhere counts as success; an empty body, or one
                // without it, gives reqJsonErr. The camera commands below use this same check.
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return ;
                }
                callBack.onResult(OnResultCallBack.reqData, null);
            }
        });
    }

    /**
     * 获取广告信息
     * @param context
     * @param body
     * @param onResultCallBack
     */
    public static void getADInfo(Context context, String body, final OnResultCallBack onResultCallBack) {
        String url = UrlManager.getInstance().getGetAdInfo();
        // Sends body unchanged as a form-urlencoded POST, so the caller must already have encoded
        // it. Unlike the camera calls, nothing is passed to appendMethodB here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), body);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.i(TAG, "getADInfo=" + res);
                // The raw reply goes back as reqData whatever the HTTP status; the caller does all
                // parsing.
                onResultCallBack.onResult(OnResultCallBack.reqData, res);
            }
        });

    }

    /**
     * FormatSDCard();
     * @param context
     * @param callBack
     */
    public static void formatSDCard(Context context, final OnResultCallBack callBack) {
        // No parameters are sent, and the callback carries only the result code.
        final String url = UrlManager.getInstance().getFormatSdcard();
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.i(TAG, "changeCameraMode=" + res);
                CommenUitls.appendMethodB("返回：\n" + res + "");
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return ;
                }
                callBack.onResult(OnResultCallBack.reqData, null);
            }
        });
    }

    /**
     * feedback();
     * @param context
     * @param callBack
     */
    public static void feedback(Context context, final OnResultCallBack callBack) {
        // The app-wide UUID_APK is appended directly to the feedback endpoint URL.
        final String url = UrlManager.getInstance().getGetAdFeedback() + DVApplication.UUID_APK;
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.i(TAG, "feedback=" + res);
                CommenUitls.appendMethodB("返回：\n" + res + "");
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return ;
                }
                callBack.onResult(OnResultCallBack.reqData, null);
            }
        });
    }

    /**
     * getFWVersion();
     * @param context
     * @param callBack
     */
    public static void getFWVersion(Context context, final OnResultCallBack callBack) {
        final String url = UrlManager.getInstance().getGetFwVersion();
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.i(TAG, "getFWVersion=" + res);
                CommenUitls.appendMethodB("返回：\n" + res + "");
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return ;
                }
                // The version is the text after the first "=", up to any second "=", with line
                // breaks included. For example, a reply ending "x=1.0" gives "1.0". A reply
                // without "=" gives reqJsonErr.
                String[] split = res.split("=");
                if (split == null || split.length <= 1) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return;
                }
                callBack.onResult(OnResultCallBack.reqData, split[1]);
            }
        });
    }

    /**
     * 设置视频分辨率
     * @param context
     * @param resolution
     * @param callBack
     */
    public static void setVideoResolution(Context context, String resolution, final OnResultCallBack callBack) {
        // resolution is appended to the URL without encoding. The reply goes only to
        // appendMethodB, not to Logcat.
        final String url = UrlManager.getInstance().getSetVideoRes() + resolution;
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                CommenUitls.appendMethodB("返回：\n" + res + "");
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return;
                }
                callBack.onResult(OnResultCallBack.reqData, null);
            }
        });
    }

    /**
     * 设置白平衡
     * @param context
     * @param awb
     */
    public static void setAWB(Context context, String awb, final OnResultCallBack callBack) {
        // The white-balance value is appended to the URL as given.
        final String url = UrlManager.getInstance().getSetAwb() + awb;
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                CommenUitls.appendMethodB("返回：\n" + res + "");
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return;
                }
                callBack.onResult(OnResultCallBack.reqData, null);
            }
        });
    }

    /**
     * 设置EV
     * @param context
     * @param ev
     * @param callBack
     */
    public static void setEV(Context context, String ev, final OnResultCallBack callBack) {
        // The ev value is appended to the URL as given, so it must already be in the camera's
        // expected form.
        final String url = UrlManager.getInstance().getSetEvn() + ev;
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                CommenUitls.appendMethodB("返回：\n" + res + "");
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return;
                }
                callBack.onResult(OnResultCallBack.reqData, null);
            }
        });
    }

    /**
     * 恢复出厂设置
     * @param context
     */
    public static void resetDevice(Context context, final OnResultCallBack callBack) {
        // Same single GET and "OK" check as the other commands; the callback carries no data.
        final String url = UrlManager.getInstance().getFactoryReset();
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                CommenUitls.appendMethodB("返回：\n" + res + "");
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return;
                }
                callBack.onResult(OnResultCallBack.reqData, null);
            }
        });
    }

    public static void setTime(Context context, final OnResultCallBack callBack) {
        // Formats the phone's current local time as year, month, day, hour, minute and second.
        // Each field is zero-padded and separated by "$", and the result is appended to the
        // time-setting URL.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss");
        Date curDate = new Date();
        String time = formatter.format(curDate);

        final String url = UrlManager.getInstance().getTimeSetting() + time;
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                CommenUitls.appendMethodB("返回：\n" + res + "");
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return;
                }
                callBack.onResult(OnResultCallBack.reqData, null);
            }
        });
    }

    public static void deleteFile(Context context, MediaInfo mediaInfo, final OnResultCallBack callBack) {
        // Asks the camera to delete the file at mediaInfo's camera-side path. The same MediaInfo
        // comes back with every outcome, so the caller can tell which item the result is for.
        final String url = UrlManager.getInstance().getDeleteFile() + mediaInfo.getPath();
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, mediaInfo);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                CommenUitls.appendMethodB("返回：\n" + res + "");
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, mediaInfo);
                    return;
                }
                callBack.onResult(OnResultCallBack.reqData, mediaInfo);
            }
        });
    }

    public static void getSDCardRemaining(Context context, final OnResultCallBack callBack) {
        final String url = UrlManager.getInstance().getGetSdcardRemaining();
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                Log.i(TAG, "getSDCardRemaining=\n" + res);
                CommenUitls.appendMethodB("返回：\n" + res + "");
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                    return;
                }
                // On success the whole raw reply goes to the caller, which must extract the
                // remaining space itself.
                callBack.onResult(OnResultCallBack.reqData, res);
            }
        });
    }

    /**
     * 获取全部设置
     * @param context
     */
    public static void getAllSettings(Context context, final OnResultCallBack callBack) {
        final String url = UrlManager.getInstance().getGetConfigs();
        Request request = new Request.Builder().url(url).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    Log.i(TAG, "getAllSettings=" + res );
                    CommenUitls.appendMethodB("返回：\n" + res + "");
                    // Parses the reply as XML and visits every menu element anywhere in the
                    // document, in document order.
                    DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
                    DocumentBuilder dombuilder = null;
                    dombuilder = domfac.newDocumentBuilder();
                    Document doc = dombuilder.parse(new InputSource(new ByteArrayInputStream(res.getBytes("utf-8"))));
                    XPathFactory factory = XPathFactory.newInstance();
                    XPath xpath = factory.newXPath();
                    XPathExpression expr = xpath.compile("//menu");
                    NodeList nodes = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
                    for (int i = 0; i < nodes.getLength(); i++) {
                        Node node = nodes.item(i);
                        NamedNodeMap map = node.getAttributes();
                        // Menus with fewer than two attributes are skipped, because the id lookup
                        // below may read the second attribute.
                        if (map == null || map.getLength() <= 1) {
                            continue;
                        }
                        NodeList children = node.getChildNodes();
                        // The id is the first attribute's value when that attribute is named id.
                        // Otherwise it is the second attribute's value, whatever that attribute is
                        // called.
                        String id = map.item(0).getNodeName().equals("id") ?  map.item(0).getNodeValue() : map.item(1).getNodeValue();
                        System.out.println("__id=" + id);
                        // Only these four menu ids are kept, each replacing its DVApplication
                        // field. Other menus are ignored, and success is still reported if none of
                        // them matched.
                        if ("Videores".equals(id)) {
                            DVApplication.mSettingsForVideoRES = parserSettingItems(id,children);
                        }
                        if ("Imageres".equals(id)) {
                            DVApplication.mSettingsForImageRES = parserSettingItems(id,children);
                        }
                        if ("AWB".equals(id)) {
                            DVApplication.mSettingsForAWB = parserSettingItems(id,children);
                        }
                        if ("LoopingVideo".equals(id)) {
                            DVApplication.mSettingsForLoopingVideo = parserSettingItems(id,children);
                        }
                    }
                    callBack.onResult(OnResultCallBack.reqData, null);
                } catch (XPathExpressionException e1) {
                    e1.printStackTrace();
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                } catch (ParserConfigurationException e1) {
                    e1.printStackTrace();
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                } catch (SAXException e1) {
                    e1.printStackTrace();
                    callBack.onResult(OnResultCallBack.reqJsonErr, null);
                }
            }
        });
    }

    /**
     * 获取媒体列表
     * @param context
     * @param url 带参数url
     */
    public static void getPhotoList(final Context context, final String url, final List<MediaInfo> mediaInfosForReturn, final int index,  final OnResultCallBack callBack) {
        // Each request asks for the page that starts at index. url must already carry a query
        // string, because this parameter is added with "&".
        String extraParameter = "&from=" + index;
        Request request = new Request.Builder().url(url + extraParameter).get().build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url + extraParameter));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure on any page reports reqERR with null, so items from earlier
                // pages are not passed back.
                callBack.onResult(OnResultCallBack.reqERR, null);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String res = response.body().string();
                // mediaInfos holds only this page; it is added to the caller's list after the
                // whole page has parsed.
                final List<MediaInfo> mediaInfos = new ArrayList<>();
                System.out.println(">>>:media res = " + res);
                CommenUitls.appendMethodB("返回：\n" + res + "");
                try {
                    DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
                    DocumentBuilder dombuilder = null;
                    dombuilder = domfac.newDocumentBuilder();
                    Document doc = dombuilder.parse(new InputSource(new ByteArrayInputStream(res.getBytes("utf-8"))));
                    XPathFactory factory = XPathFactory.newInstance();
                    XPath xpath = factory.newXPath();
                    // Each file element becomes one MediaInfo built from its child elements.
                    // Children with an empty name or empty text are skipped, and unknown names set
                    // nothing.
                    XPathExpression expr = xpath.compile("//file");
                    NodeList nodes = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
                    for (int i = 0; i < nodes.getLength(); i++) {
                        NodeList children = nodes.item(i).getChildNodes();
                        int length = children.getLength();

                        MediaInfo mediaInfo = new MediaInfo();
                        for (int j = 0; j < length; j++){
                            String name = children.item(j).getNodeName();
                            String nameContent = children.item(j).getTextContent();
                            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(nameContent)) continue;
                            if ("name".equals(name)) {
                                mediaInfo.setPath(nameContent);
                                // The last path segment is the file name: "/A/B/C.MOV" splits into
                                // "", "A", "B", "C.MOV" and gives C.MOV. A path without "/" keeps
                                // the camera path but leaves the name, local paths and cover state
                                // unset.
                                String[] split = nameContent.split("/");
                                if (split != null && split.length > 1) {
                                    mediaInfo.setName(split[split.length - 1]);
                                    // Cover and JPG copies go under the app cache directory and
                                    // the download path under FILE_DOWNLOAD_PATH, each ending in
                                    // the camera file name.
                                    String coverPath = DVApplication.getAPPCachePath(context) + DVApplication.FILE_COVER_PATH + split[split.length - 1];
                                    mediaInfo.setCoverPath(coverPath);
                                    mediaInfo.setLocalFilePath(DVApplication.FILE_DOWNLOAD_PATH + split[split.length - 1]);
                                    mediaInfo.setJPGPath(DVApplication.getAPPCachePath(context) + DVApplication.FILE_JPG_PATH + split[split.length - 1]);
                                    // The cover state depends on whether the cached cover file
                                    // already exists on the phone.
                                    File file = new File(coverPath);
                                    if (file.exists()) {
                                        mediaInfo.setmCoverPicState(MediaInfo.CoverPicState.DOWNLOADED);
                                    } else {
                                        mediaInfo.setmCoverPicState(MediaInfo.CoverPicState.NO);
                                    }
                                }
                            }
                            if ("format".equals(name)) {
                                mediaInfo.setFormat(nameContent);
                                // The size, fps and time attributes of format fill resolution,
                                // frame rate and duration; any other attribute is ignored.
                                NamedNodeMap map = children.item(j).getAttributes();
                                int attrSize = map.getLength();
                                if (attrSize > 0) {
                                    for (int k = 0; k < attrSize; k++) {
                                        String attrName = map.item(k).getNodeName();
                                        if ("size".equals(attrName)) {
                                            mediaInfo.setResolution(map.item(k).getNodeValue());
                                        }
                                        if ("fps".equals(attrName)) {
                                            mediaInfo.setFps(map.item(k).getNodeValue());
                                        }
                                        if ("time".equals(attrName)) {
                                            mediaInfo.setDuration(map.item(k).getNodeValue());
                                        }
                                    }
                                }
                            }
                            if ("size".equals(name)) {
                                // The size text is parsed as a long.
                                mediaInfo.setSize(Long.parseLong(nameContent));
                            }
                            if ("attr".equals(name)) {
                                mediaInfo.setAttr(nameContent);
                            }
                            if ("time".equals(name)) {
                                mediaInfo.setTime(nameContent);
                            }
                        }
                        mediaInfos.add(mediaInfo);
                    }
                    mediaInfosForReturn.addAll(mediaInfos);
                    // 每页20条，满页时继续请求下一页
                    if (mediaInfos.size() >= 20) {
                        // Example: with index 0, a full page of 20 leads to a request with
                        // from=20. If that page returns 7 items, the callback receives all 27. The
                        // same list and callback are passed along to every page.
                        getPhotoList(context, url, mediaInfosForReturn, index + 20, callBack);
                    } else {
                        // The chain ends on a page shorter than 20, including an empty one.
                        callBack.onResult(OnResultCallBack.reqData, mediaInfosForReturn);
                    }
                } catch (XPathExpressionException e) {
                    e.printStackTrace();
                    // A parse failure still reports reqData, with the items from earlier pages
                    // only; this page's items have not been added.
                    callBack.onResult(OnResultCallBack.reqData, mediaInfosForReturn);
                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                    callBack.onResult(OnResultCallBack.reqData, mediaInfosForReturn);
                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.onResult(OnResultCallBack.reqData, mediaInfosForReturn);
                } catch (SAXException e) {
                    e.printStackTrace();
                    callBack.onResult(OnResultCallBack.reqData, mediaInfosForReturn);
                }
            }
        });

    }

    /**
     * Builds one Settings from a menu's child nodes. Item elements become options, a sel element
     * supplies the selected id, and the menu id becomes the setting name.
     */
    private static Settings parserSettingItems(String name, NodeList nodeList) {
        Settings settings = new Settings();
        List<SettingOption> settingOptions = new ArrayList<SettingOption>();
        for (int j = 0; j < nodeList.getLength(); j++){
            Node node = nodeList.item(j);
            NamedNodeMap map = node.getAttributes();
            // Text and other non-element children return null attributes, so they fall into the
            // else branch, where their "#text" name matches nothing.
            if (map != null && map.getLength() > 0) {
                SettingOption option = new SettingOption();
                String nodeName = node.getNodeName();
                String nameContent = node.getTextContent();
                // The option id is the value of the item's first attribute, whatever it is named.
                // For example, an item with id "2" and text "720P" gives id 2 and value 720P.
                // Items with empty text or an empty id are dropped.
                String nodeValue = map.item(0).getNodeValue();
                if (!TextUtils.isEmpty(nodeName) && "item".equals(nodeName)) {
                    if (!TextUtils.isEmpty(nameContent) && !TextUtils.isEmpty(nodeValue)) {
                        option.setStrID(nodeValue);
                        option.setStrValue(nameContent);
                        settingOptions.add(option);
                        System.out.println("__nodeName=" + nodeName + "__nameContent=" + nameContent + "__id=" + nodeValue);
                    }
                }

            } else {
                String nodeName = node.getNodeName();
                String nameContent = node.getTextContent();
                // sel is read only when it has no attributes; if several appear, the last one
                // wins.
                if (!TextUtils.isEmpty(nodeName) && "sel".equals(nodeName)) {
                    if (!TextUtils.isEmpty(nameContent) ) {
                        settings.setSlectedID(nameContent);
                        System.out.println("__nodeName=" + node.getNodeName() + "__nameContent=" + node.getTextContent());
                    }
                }
            }
        }
        settings.setSettingName(name);
        settings.setSettingItems(settingOptions);
        return settings;
    }

    /**
     * call.cancel()
     */
    public static void downloadFileCancel() {
        // Cancels the last full-file download. Depending on timing, onFailure or the read loop
        // then reports reqERR, and the read loop also deletes the partial file. Cancelling a
        // download that has already finished does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Streams a camera file into des. With isThumb false it fetches the whole file and reports
     * progress. With isThumb true, videos are fetched by name from the thumbnail endpoint and
     * other files are fetched whole.
     */
    public static void downLoadFile(final File des, final MediaInfo mediaInfo, final boolean isThumb, final OnResultCallBack onResultCallBack) {
        String url = "";
        if (!isThumb) {
            url = UrlManager.getInstance().getDownloadFile() + mediaInfo.getPath();
        } else {
            // Names that contain "MOV" anywhere, or end in "MP4", count as video here.
            if (mediaInfo.getName().contains("MOV")|| mediaInfo.getName().endsWith("MP4")) {
                url = UrlManager.getInstance().getGetThumbVideo() + mediaInfo.getName();
            } else {
                url = UrlManager.getInstance().getDownloadFile() + mediaInfo.getPath();
            }
        }
        Request request = new Request.Builder().url(url).build();
        // Uses the static client directly, so getOkHttpClient must have run at least once before
        // this.
        Call newCall = mOkHttpClient.newCall(request);
        // Only a file download is kept for downloadFileCancel, so a cover fetched meanwhile does
        // not take its place.
        if (!isThumb) {
            call = newCall;
        }
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, e.toString());
                onResultCallBack.onResult(OnResultCallBack.reqERR, mediaInfo);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i(TAG, "取消下载了2" + response.toString());
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    long total = response.body().contentLength();
                    Log.e(TAG, "total------>" + total);
                    long current = 0;
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an IOException before des is opened, so the
                    // catch below reports reqERR and deletes des.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    fos = new FileOutputStream(des);
                    // Each read returns at most 2048 bytes. For a full download, reqData fires
                    // after every chunk with the running total; for example, three full reads and
                    // one of 904 bytes report 2048, 4096, 6144 and 7048. total is only logged.
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        if (!isThumb) {
                            mediaInfo.setCurrentDownloadSize(current);
                            onResultCallBack.onResult(OnResultCallBack.reqData, mediaInfo);
                        }
                    }
                    Log.e(TAG, "current------>" + current);
                    fos.flush();
                    // For a JPG thumbnail, a bitmap scaled with 180 and 320 is built from the
                    // media item's JPG path, not from des. It is saved to the cover path, and des
                    // is then deleted.
                    if (isThumb && mediaInfo.getName().endsWith(".JPG")) {
                        DVApplication.saveBitmap(mediaInfo.getCoverPath(),DVApplication.getSmallBitmap(mediaInfo.getJPGPath(), 180, 320));
                        des.delete();
                    }
                    // Sent for both full files and thumbnails, after the last progress step.
                    onResultCallBack.onResult(OnResultCallBack.reqDownloadComp, mediaInfo);
                } catch (IOException e) {
                    Log.e(TAG, "取消下载了1" + e.toString());
                    // Errors, including cancellation, report reqERR before the partial file is
                    // deleted, so the callback runs while that file still exists.
                    onResultCallBack.onResult(OnResultCallBack.reqERR, mediaInfo);
                    try {
                        des.delete();
                    } catch (Exception e1) {

                    }

                } finally {
                    // Both streams are closed here whether or not the copy succeeded; an error
                    // while closing is only logged.
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        Log.e(TAG, e.toString());
                    }

                }
            }
        });
    }

    public static void serviceSendMsg(Context context, String content, final OnResultCallBack onResultCallBack) {
        String url = UrlManager.getInstance().getServiceSendMsg();
        // Posts app_id and content as an encoded form. The raw reply comes back as reqData
        // whatever the HTTP status.
        RequestBody requestBody = new FormBody.Builder()
                .add("app_id", DVApplication.UUID_APK)
                .add("content",content).build();
        Log.d("serviceSendMsg1", "content=" + content);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR, null);
                Log.d("serviceSendMsg1", "IOException=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                onResultCallBack.onResult(OnResultCallBack.reqData, res);

                Log.d("serviceSendMsg1", "res=" + res);
            }
        });
    }

    public static void serviceGetMsg(Context context, int id, final OnResultCallBack onResultCallBack) {
        String url = UrlManager.getInstance().getServiceGetMsg();
        // The service URL is a format template, filled with UUID_APK first and id second.
        url = String.format(url, DVApplication.UUID_APK, id);
        Request request = new Request.Builder().url(url).get().build();
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR, null);
                Log.d("serviceSendMsg2", "IOException=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                // The raw reply text goes to the caller unparsed, before it is logged.
                onResultCallBack.onResult(OnResultCallBack.reqData, res);
                Log.d("serviceSendMsg2", "res=" + res);
            }
        });
    }
}
