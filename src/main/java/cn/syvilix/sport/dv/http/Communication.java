/*
 * Sends commands to a camera over HTTP and turns its replies into app state. Most command methods
 * build a GET URL from UrlConfigManager plus an argument and pass it to CommenUitls.appendMethodB.
 * They then enqueue the call on one shared OkHttpClient and report through OnResultCallBack:
 * reqERR when the transport fails, reqJsonErr when the body lacks "OK", and reqData otherwise. Two
 * kinds of reply are parsed into static fields on DVApplication: line-based "key=value" bodies
 * into mCameraStatus, and XML menu bodies into the settings fields. getPhotoList pages through the
 * file list 20 entries at a time. downLoadFile streams a file to disk and keeps its Call in the
 * static call field so downloadFileCancel can stop it.
 */
package cn.syvilix.sport.dv.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.bean.SettingOption;
import cn.syvilix.sport.dv.bean.Settings;
import cn.syvilix.sport.dv.http.impl.OnResultCallBack;
import cn.syvilix.sport.dv.sth.CommenUitls;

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
import java.util.Locale;
import java.util.Objects;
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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Communication {

    static String TAG = ">>:Communication";

    /**
     * Built on the first getOkHttpClient call and reused by every request in this class, so all
     * requests share its timeouts and connection pool.
     */
    static OkHttpClient mOkHttpClient = null;

    /**
     * The context argument is never read, which is why downLoadFile can pass null.
     */
    public static OkHttpClient getOkHttpClient(Context context) {
        if (mOkHttpClient == null) {
            // Connect, read and write each time out after 5 seconds, so a camera that stops
            // answering shows up in onFailure rather than hanging the call.
            mOkHttpClient = new OkHttpClient.Builder()
                    .readTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5,TimeUnit.SECONDS)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * 获取摄像头状态信息
     *
     * @param context
     * @param onResultCallBack
     */
    public static void getCameraStatus(Context context, OnResultCallBack onResultCallBack) {
        // Unlike the other commands, this one does not check the body for "OK". Any HTTP response,
        // including an error status, is reported as reqData, and the live Response is handed over
        // as the data.
        String url = UrlConfigManager.getInstance().getCameraStatus();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // The request URL is formatted into DVApplication.mSaveContentStart before being passed to
        // CommenUitls.appendMethodB. Each response body later goes the same way with a "返回："
        // prefix.
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        Log.i(TAG, "getCameraStatus url=" + url);
        // enqueue returns at once, and OkHttp runs the callback on one of its own background
        // threads, so onResult is not called on the UI thread.
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "getCameraStatus=" + e.getMessage());
                // Connection errors, timeouts and cancelled calls all land here as reqERR with
                // null data.
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Peeked, so the body is left for the callback to read.
                String resString = response.peekBody(Long.MAX_VALUE).string();
                Log.i(TAG, "getCameraStatus=" + resString);
                // The body has only been peeked, so the Response passed here can still be read
                // once, for example by addCameraStatusInfo, which takes exactly such a Response.
                onResultCallBack.onResult(OnResultCallBack.reqData,response);
            }
        });
    }

    /**
     * Parses a status body: the first non-blank line is a return code and the second a note. Only
     * when these are exactly "0" and "OK" are the later lines stored in
     * DVApplication.mCameraStatus. A null response is ignored.
     */
    public static void addCameraStatusInfo(Response response){

        if(response == null){
            return;
        }
        // Any exception, such as a body that was already consumed, ends parsing. Pairs stored
        // before the failure stay in mCameraStatus.
        try {
            // string() reads and closes the body, so the Response cannot be parsed a second time.
            String resString = response.body().string();

            InputStream in = new ByteArrayInputStream(resString.getBytes(Charset.forName("utf8")));

            BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("utf8")));
            String line ="";
            int i = 0;
            String retCode = "";
            String retNotes = "";
            while((line = reader.readLine())!=null){
                if(line.trim().equals("")){
                    continue;
                }
                System.out.println("line="+line);
                if(i == 0){
                    retCode = line;
                }

                if(i == 1){
                    retNotes = line;
                }

                if(!TextUtils.isEmpty(retCode) && retCode.equals("0") && !TextUtils.isEmpty(retNotes) && retNotes.equals("OK")) {

                    if(i > 1 && !TextUtils.isEmpty(line)) {
                        String[] item = line.split("=");
                        if( item != null && item.length>0){

                            // Java's split drops trailing empty parts, so "rec=" gives ["rec"] and
                            // is stored as "rec" with an empty value. "a=b=c" gives three parts
                            // and is also stored as "a" with an empty value. "mode=1" is stored as
                            // mode to "1".
                            if(item.length == 2) {
                                DVApplication.mCameraStatus.put(item[0], item[1]);
                            }else{
                                DVApplication.mCameraStatus.put(item[0], "");
                            }
                        }
                    }
                }
                i++;
            }
        } catch (Exception e) {
            Log.d("addCameraStatusInfo", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Holds the most recent full-file download started by downLoadFile; thumbnail fetches are
     * never stored here. It is shared by every caller and read by downloadFileCancel.
     */
    public static Call call;

    /**
     * 切录像拍照模式
     *
     * @param context
     * @param mode
     * @param onResultCallBack
     */
    public static void changeCameraMode(Context context, String mode, OnResultCallBack onResultCallBack) {
        // The mode text is appended to the base URL as is, with no encoding.
        String urlChangeMode = UrlConfigManager.getInstance().getChangeMode() + mode;
        Request request = new Request.Builder()
                .url(urlChangeMode)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, urlChangeMode));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "changeCameraMode onFailure=" + e.getMessage());
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();
                Log.i(TAG, "changeCameraMode onResponse=" + resString);
                CommenUitls.appendMethodB("返回：" + "\n" + resString);

                // Success is judged only by "OK" appearing anywhere in the body. An empty body or
                // one without "OK" gives reqJsonErr, and in every case no data is passed back.
                if (TextUtils.isEmpty(resString) || !resString.contains("OK")) {
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                    return;
                }
                onResultCallBack.onResult(OnResultCallBack.reqData,null);
            }
        });
    }

    /**
     * 格式化SDCard
     * @param context
     * @param onResultCallBack
     */
    public static void formatSDCard(Context context, OnResultCallBack onResultCallBack) {
        // Same request and "OK" check as changeCameraMode, with no argument appended to the URL.
        String url = UrlConfigManager.getInstance().getFormatSdcard();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();
                Log.i(TAG, "changeCameraMode=" + resString);
                CommenUitls.appendMethodB("返回：" + "\n" + resString);

                if (TextUtils.isEmpty(resString) || !resString.contains("OK")) {
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                    return;
                }
                onResultCallBack.onResult(OnResultCallBack.reqData,null);
            }
        });
    }

    /**
     * 设置视频模式的分辨率
     * @param context
     * @param item
     * @param onResultCallBack
     */
    public static void  setVideoResolution(Context context, String item, OnResultCallBack onResultCallBack){
        // The chosen item is appended directly to the resolution URL. The reply is judged by the
        // same "OK" substring rule, and no data is returned.
        String url = UrlConfigManager.getInstance().getSetVideoRes() + item;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        Log.i(TAG, "setVideoResolution url=" + url);
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.i(TAG, "setVideoResolution res=" + res);
                CommenUitls.appendMethodB("返回：" + "\n" + res);
                if (TextUtils.isEmpty(res) || !res.contains("OK")) {
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                    return;
                }
                onResultCallBack.onResult(OnResultCallBack.reqData,null);
            }
        });
    }

    /**
     * 设置视频模式的白平衡
     * @param context
     * @param item
     * @param onResultCallBack
     */
    public static void setAWB(Context context, String item, OnResultCallBack onResultCallBack){
        // Appends the item to the white-balance URL. The result is only the outcome code, with
        // null data.
        String url = UrlConfigManager.getInstance().getSetAwb() + item;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();
                CommenUitls.appendMethodB("返回：" + "\n" + resString);
                if (TextUtils.isEmpty(resString) || !resString.contains("OK")) {
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                    return;
                }
                onResultCallBack.onResult(OnResultCallBack.reqData,null);
            }
        });
    }

    /**
     * 设置视频模式的曝光
     * @param context
     * @param item
     * @param onResultCallBack
     */
    public static void setEV(Context context, String item, OnResultCallBack onResultCallBack){
        // Appends the item to the exposure URL and reports the outcome by the same "OK" substring
        // rule.
        String url = UrlConfigManager.getInstance().getSetEVN() + item;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();
                CommenUitls.appendMethodB("返回：" + "\n" + resString);
                if (TextUtils.isEmpty(resString) || !resString.contains("OK")) {
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                    return;
                }
                onResultCallBack.onResult(OnResultCallBack.reqData,null);
            }
        });
    }

    public static void resetDevice(Context context, OnResultCallBack onResultCallBack){
        // Sends the factory-reset URL with no argument. A body containing "OK" is reported as
        // reqData.
        String url = UrlConfigManager.getInstance().getFactoryReset();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();
                CommenUitls.appendMethodB("返回：" + "\n" + resString);
                if (TextUtils.isEmpty(resString) || !resString.contains("OK")) {
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                    return;
                }
                onResultCallBack.onResult(OnResultCallBack.reqData,null);
            }
        });
    }

    public static void setTime(Context context, OnResultCallBack onResultCallBack){
        // The phone's current time is sent as six fields joined by "$": four-digit year, then
        // two-digit month, day, 24-hour hour, minute and second. They use the device's default
        // locale and time zone, because no Locale or TimeZone is given.
        SimpleDateFormat sdf =   new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss");
        Date date = new Date();
        String url = UrlConfigManager.getInstance().getTimeSetting();

        url = url + sdf.format(date);

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();
                CommenUitls.appendMethodB("返回：" + "\n" + resString);
                if (TextUtils.isEmpty(resString) || !resString.contains("OK")) {
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                    return;
                }
                onResultCallBack.onResult(OnResultCallBack.reqData,null);
            }
        });
    }

    /**
     * 删除单个文件
     * @param context
     * @param mediaInfo
     * @param onResultCallBack
     */
    public static void deleteFile(Context context, final MediaInfo mediaInfo, OnResultCallBack onResultCallBack){
        // The file's camera-side path from MediaInfo.getPath() is appended to the delete URL. That
        // path is filled by getPhotoList from the <name> element.
        String url = UrlConfigManager.getInstance().getDeleteFile() + mediaInfo.getPath();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The same MediaInfo is passed back in all three outcomes, so a caller deleting
                // several files can tell which one each result is for.
                onResultCallBack.onResult(OnResultCallBack.reqERR,mediaInfo);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();
                CommenUitls.appendMethodB("返回：" + "\n" + resString);
                if (TextUtils.isEmpty(resString) || !resString.contains("OK")) {
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,mediaInfo);
                    return;
                }
                onResultCallBack.onResult(OnResultCallBack.reqData,mediaInfo);
            }
        });
    }


    public static void getSDCardRemaining(Context context, OnResultCallBack onResultCallBack){
        // On success the raw body string is the callback's data. Parsing the remaining capacity is
        // left to the caller.
        String url = UrlConfigManager.getInstance().getCaptureSdcardRemaining();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();
                Log.i(TAG, "getSDCardRemaining=\n" + resString);
                CommenUitls.appendMethodB("返回：" + "\n" + resString);
                if (TextUtils.isEmpty(resString) || !resString.contains("OK")) {
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                    return;
                }

                onResultCallBack.onResult(OnResultCallBack.reqData,resString);
            }
        });
    }

    public static void stopStreamDLK(Context context, OnResultCallBack onResultCallBack){
        // Like getSDCardRemaining, the raw body is returned as data when it contains "OK".
        String url = UrlConfigManager.getInstance().stopStreamDLK();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        Log.i(TAG, "stopStreamDLK url=" + url);
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();
                Log.i(TAG, "stopStreamDLK res=" + resString);
                CommenUitls.appendMethodB("返回：" + "\n" + resString);
                if (TextUtils.isEmpty(resString) || !resString.contains("OK")) {
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                    return;
                }

                onResultCallBack.onResult(OnResultCallBack.reqData,resString);
            }
        });
    }

    /**
     * 获取所有的配置
     * @param context
     * @param onResultCallBack
     */
    public static void  getAllSettings(Context context, OnResultCallBack onResultCallBack){
        // Fetches the settings XML and fills DVApplication.mSettingsForVideoRES,
        // mSettingsForImageRES, mSettingsForAWB and mSettingsForLoopingVideo from the <menu>
        // elements whose id matches. Other menus are ignored.
        String url = UrlConfigManager.getInstance().getConfigs();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url));
        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();

                try {
                    Log.i(TAG, "getAllSettings=" + resString);
                    CommenUitls.appendMethodB("返回：" + "\n" + resString);

                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder;
                    InputStream in = new ByteArrayInputStream(resString.getBytes("utf-8"));
                    builder = factory.newDocumentBuilder();
                    Document document;
                    document = builder.parse(new InputSource(in));
                    XPath xpath;
                    XPathFactory xfactory = XPathFactory.newInstance();
                    xpath = xfactory.newXPath();
                    String regex = "//menu";
                    XPathExpression expression;
                    NodeList nodeList;
                    expression = xpath.compile(regex);
                    // "//menu" selects every <menu> element at any depth, in document order.
                    nodeList = (NodeList) expression.evaluate(document, XPathConstants.NODESET);
                    String attrid = "";
                    for(int i = 0; i<nodeList.getLength(); i++){
                        Node temp = nodeList.item(i);
                        NamedNodeMap attributes = temp.getAttributes();
                        // Menus with fewer than two attributes are skipped. The id is read from
                        // the first attribute when that attribute is named "id", otherwise from
                        // the second, because a DOM attribute map need not keep the order the
                        // attributes were written in.
                        if(attributes != null && attributes.getLength()>1){
                            NodeList item = temp.getChildNodes();
                            if("id".equals(attributes.item(0).getNodeName())){
                                attrid = attributes.item(0).getNodeValue();
                            }else{
                                attrid = attributes.item(1).getNodeValue();
                            }
                            System.out.println("__id="+attrid);

                            // The four checks are independent, so a menu whose id matches none of
                            // them is skipped. If a matching menu appears twice, the later one
                            // overwrites the field.
                            if("Videores".equals(attrid)){
                                DVApplication.mSettingsForVideoRES = parserSettingItems(attrid, item);
                            }

                            if("Imageres".equals(attrid)){
                                DVApplication.mSettingsForImageRES = parserSettingItems(attrid, item);
                            }

                            if("AWB".equals(attrid)){
                                DVApplication.mSettingsForAWB = parserSettingItems(attrid, item);
                            }

                            if("LoopingVideo".equals(attrid)){
                                DVApplication.mSettingsForLoopingVideo = parserSettingItems(attrid, item);
                            }

                        }
                    }

                    // reqData is sent even if none of the four menus was found. In that case the
                    // DVApplication fields keep whatever they held before.
                    onResultCallBack.onResult(OnResultCallBack.reqData,null);
                } catch (XPathExpressionException e) {
                    e.printStackTrace();
                    // XML that cannot be parsed is reported as reqJsonErr, the same code the plain
                    // commands use for a body without "OK".
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                } catch (IOException e) {
                    e.printStackTrace();
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                } catch (SAXException e) {
                    e.printStackTrace();
                    onResultCallBack.onResult(OnResultCallBack.reqJsonErr,null);
                }
            }
        });
    }

    /***
     * 获取图片列表
     *
     * @param context
     * @param url
     */
    public static void getPhotoList(Context context, final String url, final List<MediaInfo> mediaInfosForReturn, int from, final OnResultCallBack onResultCallBack) {
        // url is a format string that takes the page offset, and String.format fills in from. The
        // log line below instead records the unformatted template with "&from=" added.
        final String mediaListUrl = String.format(url, from);
        Request request = new Request.Builder()
                .url(mediaListUrl)
                .get()
                .build();
        CommenUitls.appendMethodB(String.format(DVApplication.mSaveContentStart, url+"&from="+from));
        Log.i("getPhotoList", "url = " + mediaListUrl);

        getOkHttpClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure on any page sends reqERR with null. Entries gathered from
                // earlier pages stay in mediaInfosForReturn but are not passed to the callback.
                onResultCallBack.onResult(OnResultCallBack.reqERR,null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resString = response.body().string();

                List<MediaInfo> mediaInfos = new ArrayList<>();
                Log.i("getPhotoList", ">>>:media res = " + resString);
                CommenUitls.appendMethodB("返回：" + "\n" + resString);
                try {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder;
                    InputStream in = new ByteArrayInputStream(resString.getBytes("utf-8"));
                    builder = factory.newDocumentBuilder();
                    Document document;
                    document = builder.parse(new InputSource(in));

                    XPath xpath;
                    XPathFactory xfactory = XPathFactory.newInstance();
                    xpath = xfactory.newXPath();
                    String regex = "//file";
                    XPathExpression expression;
                    NodeList nodeList;
                    expression = xpath.compile(regex);
                    nodeList = (NodeList) expression.evaluate(document, XPathConstants.NODESET);

                    for(int i = 0; i<nodeList.getLength(); i++){
                        // Children are matched by element name. Whitespace text nodes are named
                        // "#text", so they never match, and children with empty text are skipped
                        // before matching.
                        NodeList item = nodeList.item(i).getChildNodes();
                        int length = item.getLength();
                        MediaInfo mediaInfo = new MediaInfo();
                        for(int k = 0; k< length; k++){
                            String nodeName = item.item(k).getNodeName();
                            String textContent = item.item(k).getTextContent();

                            if(!TextUtils.isEmpty(nodeName) && !TextUtils.isEmpty(textContent)){

                                if("name".equals(nodeName)){
                                    mediaInfo.setPath(textContent);
                                    // The name element holds a slash-separated path, and the last
                                    // part is the file name: "A/B/c.JPG" gives "c.JPG". A name
                                    // without "/" sets only the path, and the name, cover, local
                                    // and JPG paths stay unset.
                                    String[] nameAndPath = textContent.split("/");
                                    if(nameAndPath != null && nameAndPath.length>1){
                                        mediaInfo.setName(nameAndPath[nameAndPath.length-1]);

                                        // The cover path is the app cache path plus
                                        // FILE_COVER_PATH plus the file name. The cover state is
                                        // DOWNLOADED only if that file already exists, so covers
                                        // fetched in an earlier session are reused. The local
                                        // download path uses FILE_DOWNLOAD_PATH without the cache
                                        // prefix.
                                        String cover = DVApplication.getAPPCachePath(context) + DVApplication.FILE_COVER_PATH + nameAndPath[nameAndPath.length-1];
                                        mediaInfo.setCoverPath(cover);
                                        mediaInfo.setLocalFilePath(DVApplication.FILE_DOWNLOAD_PATH + nameAndPath[nameAndPath.length-1]);

                                        mediaInfo.setJPGPath(DVApplication.getAPPCachePath(context) + DVApplication.FILE_JPG_PATH + nameAndPath[nameAndPath.length-1]);

                                        File file = new File(cover);
                                        boolean exists = file.exists();
                                        if(exists){
                                            mediaInfo.setmCoverPicState(MediaInfo.CoverPicState.DOWNLOADED);
                                        }else{
                                            mediaInfo.setmCoverPicState(MediaInfo.CoverPicState.NO);
                                        }
                                    }
                                }else if("format".equals(nodeName)){
                                    mediaInfo.setFormat(textContent);

                                    // The attributes of the format element carry the media
                                    // details: size goes to resolution, fps to fps, and time to
                                    // duration. Other attribute names are ignored.
                                    NamedNodeMap attributes = item.item(k).getAttributes();
                                    int attrSize = attributes.getLength();
                                    if(attrSize > 0){
                                        for(int m = 0; m<attrSize; m++){
                                            String attrName = attributes.item(m).getNodeName();
                                            if("size".equals(attrName)){
                                                mediaInfo.setResolution(attributes.item(m).getNodeValue());
                                            }

                                            if("fps".equals(attrName)){
                                                mediaInfo.setFps(attributes.item(m).getNodeValue());
                                            }

                                            if("time".equals(attrName)){
                                                mediaInfo.setDuration(attributes.item(m).getNodeValue());
                                            }
                                        }
                                    }
                                }else if("size".equals(nodeName)){
                                    // The size element's text is parsed as a decimal long byte
                                    // count.
                                    mediaInfo.setSize(Long.parseLong(textContent));
                                }else if("attr".equals(nodeName)){
                                    mediaInfo.setAttr(textContent);
                                }else if("time".equals(nodeName)){
                                    mediaInfo.setTime(textContent);
                                }

                            }

                        }

                        mediaInfos.add(mediaInfo);
                    }

                    // The caller's list is extended in place on OkHttp's thread, and the same list
                    // is passed to the callback when paging ends.
                    mediaInfosForReturn.addAll(mediaInfos);

                    Log.i("getPhotoList", ">>>:mediaInfos.size = " + mediaInfos.size());
                    // 如果当前获取列表数小于20，则请求结束
                    if(mediaInfos.size() < 20){
                        onResultCallBack.onResult(OnResultCallBack.reqData, mediaInfosForReturn);
                        return;
                    }
                    // A full page of 20 requests the next one at from + 20. With 45 files, the
                    // offsets 0, 20 and 40 return 20, 20 and 5 entries, and the third page ends
                    // with all 45. With exactly 40, a third request returns 0 entries and ends the
                    // paging.
                    getPhotoList(context, url, mediaInfosForReturn, from+20, onResultCallBack);
                } catch (XPathExpressionException e) {
                    e.printStackTrace();
                    // A parse failure ends paging but is still reported as reqData, carrying
                    // whatever earlier pages collected.
                    onResultCallBack.onResult(OnResultCallBack.reqData, mediaInfosForReturn);
                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                    onResultCallBack.onResult(OnResultCallBack.reqData, mediaInfosForReturn);
                } catch (IOException e) {
                    e.printStackTrace();
                    onResultCallBack.onResult(OnResultCallBack.reqData, mediaInfosForReturn);
                } catch (SAXException e) {
                    e.printStackTrace();
                    onResultCallBack.onResult(OnResultCallBack.reqData, mediaInfosForReturn);
                }
            }
        });
    }

    /**
     * Builds a Settings object from the children of one <menu>. Each <item> element with
     * attributes becomes an option: its first attribute's value is the ID and its text is the
     * value, so <item id="1">1080P</item> gives ID "1" and value "1080P". A <sel> element without
     * attributes gives the selected ID.
     */
    private static Settings parserSettingItems(String id, NodeList nodeList) {

        Settings settings = new Settings();
        List<SettingOption> settingOptions = new ArrayList<>();
        for(int j = 0; j< nodeList.getLength(); j++){
            Node temp = nodeList.item(j);
            NamedNodeMap attributes = temp.getAttributes();
            // Text and comment nodes have no attribute map (getAttributes returns null), so they
            // fall to the else branch, where their "#text"-style names never equal "sel".
            if(attributes != null && attributes.getLength() > 0){
                SettingOption settingOption = new SettingOption();
                String nodeNameContent = temp.getNodeName();
                String nameContent = temp.getTextContent();
                String attrid = attributes.item(0).getNodeValue();
                if(!TextUtils.isEmpty(nodeNameContent) && "item".equals(nodeNameContent) && !TextUtils.isEmpty(nameContent) && !TextUtils.isEmpty(attrid)) {
                    settingOption.setStrID(attrid);
                    settingOption.setStrValue(nameContent);
                    // An option whose text, lower-cased, is exactly "eis 4k30" is parsed but left
                    // out of the list. "EIS 4K30" is dropped too, while "EIS 4K60" is kept.
                    if(!nameContent.toLowerCase(Locale.US).equals("eis 4k30")){
                        settingOptions.add(settingOption);
                    }
                    System.out.println("__nodeName=" + nodeNameContent + "__nameContent=" + nameContent+"__id="+attrid);
                }
            }else{
                String nodeNameContent = temp.getNodeName();
                String nameContent = temp.getTextContent();
                // Only a <sel> element without attributes is read here. If several appear, the
                // last one's text becomes the selected ID.
                if(!TextUtils.isEmpty(nodeNameContent) && "sel".equals(nodeNameContent) && !TextUtils.isEmpty(nameContent)){
                    settings.setSlectedID(nameContent);
                    System.out.println("__nodeName=" + temp.getNodeName() + "__nameContent=" + temp.getTextContent() );
                }
            }
        }
        // The menu id becomes the setting name. An empty option list is still stored when no
        // <item> qualified.
        settings.setSettingName(id);
        settings.setSettingItems(settingOptions);
        return settings;
    }

    /**
     * 设置一系列功能项目
     */
    public static void  setDLKSettings(final Response response) {
        // Parses a settings XML Response in the calling thread, with the same menu and id rules as
        // getAllSettings, and writes the same four DVApplication fields. It sends no callback, and
        // parse errors are only printed.
        try {
            // Reading the body here consumes it, so the Response cannot be handed to another
            // parser afterwards.
            String resString = response.body().string();

            Log.i(TAG, "getAllSettings=" + resString);
            CommenUitls.appendMethodB("返回：" + "\n" + resString);

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder;
            InputStream in = new ByteArrayInputStream(resString.getBytes("utf-8"));
            builder = factory.newDocumentBuilder();
            Document document;
            document = builder.parse(new InputSource(in));
            XPath xpath;
            XPathFactory xfactory = XPathFactory.newInstance();
            xpath = xfactory.newXPath();
            String regex = "//menu";
            XPathExpression expression;
            NodeList nodeList;
            expression = xpath.compile(regex);
            nodeList = (NodeList) expression.evaluate(document, XPathConstants.NODESET);
            String attrid = "";
            for(int i = 0; i<nodeList.getLength(); i++){
                Node temp = nodeList.item(i);
                NamedNodeMap attributes = temp.getAttributes();
                if(attributes != null && attributes.getLength()>1){
                    NodeList item = temp.getChildNodes();
                    if("id".equals(attributes.item(0).getNodeName())){
                        attrid = attributes.item(0).getNodeValue();
                    }else{
                        attrid = attributes.item(1).getNodeValue();
                    }
                    System.out.println("__id="+attrid);

                    if("Videores".equals(attrid)){
                        DVApplication.mSettingsForVideoRES = parserSettingItems(attrid, item);
                    }

                    if("Imageres".equals(attrid)){
                        DVApplication.mSettingsForImageRES = parserSettingItems(attrid, item);
                    }

                    if("AWB".equals(attrid)){
                        DVApplication.mSettingsForAWB = parserSettingItems(attrid, item);
                    }

                    if("LoopingVideo".equals(attrid)){
                        DVApplication.mSettingsForLoopingVideo = parserSettingItems(attrid, item);
                    }

                }
            }
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置一系列简单功能项目，直接获取所有的属性设置
     */
    public static void  setUpCameraMenuSettings(final Response response) {
        // Parses the same "0", "OK", then key=value line format as addCameraStatusInfo into
        // DVApplication.mCameraStatus. Here only lines that split into exactly two parts are
        // stored, so "rec=" and "a=b=c" are both dropped.
        try {
            String resString = response.body().string();

            Log.i(TAG, "getCameraMenuSettingDLK=" + resString);
            CommenUitls.appendMethodB("返回：" + "\n" + resString);

            InputStream in = new ByteArrayInputStream(resString.getBytes(Charset.forName("utf8")));

            BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("utf8")));
            String line ="";
            int i = 0;
            String retCode = "";
            String retNotes = "";
            while((line = reader.readLine())!=null){
                if(line.trim().equals("")){
                    continue;
                }
                System.out.println("line="+line);
                if(i == 0){
                    retCode = line;
                }

                if(i == 1){
                    retNotes = line;
                }

                if(!TextUtils.isEmpty(retCode) && retCode.equals("0") && !TextUtils.isEmpty(retNotes) && retNotes.equals("OK")) {

                    if(i > 1 && !TextUtils.isEmpty(line)) {
                        String[] item = line.split("=");
                        if( item != null && item.length==2){
                            DVApplication.mCameraStatus.put(item[0], item[1]);
                        }
                    }
                }
                i++;
            }
        } catch (IOException e) {
            // A read failure escapes as an unchecked RuntimeException, unlike addCameraStatusInfo,
            // which logs and returns.
            throw new RuntimeException(e);
        }
    }
    public static void downloadFileCancel() {
        // Only the last full-file download can be cancelled. A cancelled call fails with an
        // IOException, either in onFailure or while the body is being read, and in the second case
        // the partial file is deleted.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Fetches a thumbnail or a full file into the given file and reports progress and completion
     * through OnResultCallBackWithMsg, passing the MediaInfo back each time.
     */
    public static void downLoadFile(File file, final MediaInfo mediaInfo, boolean isDownloadThumb, OnResultCallBackWithMsg onResultCallBack) {

        String url;
        if (isDownloadThumb) {
            // A name counts as video if it contains "MOV" anywhere or ends in "MP4" or "mp4". So
            // "clip.mp4" and "A.MOV" are videos, while "a.JPG" and "b.Mp4" take the photo branch.
            if (mediaInfo.getName().contains("MOV")
                    || mediaInfo.getName().endsWith("MP4")
                    || mediaInfo.getName().endsWith("mp4")) {
                // Video thumbnails use the DLK URL plus the camera-side path when
                // DVApplication.CAMERA_TYPE is CAMERA_DLK, and another URL plus the bare file name
                // otherwise. Photo thumbnails always use the DLK photo URL plus the path.
                if(DVApplication.CAMERA_DLK.equals(DVApplication.CAMERA_TYPE)){
                    url = UrlConfigManager.getInstance().getThumbVideoDLK() + mediaInfo.getPath();
                }else{
                    url = UrlConfigManager.getInstance().getThumbVideo() + mediaInfo.getName();
                }
            } else {
                url = UrlConfigManager.getInstance().getThumbPhotoDLK() + mediaInfo.getPath();
            }
        } else {
            url = UrlConfigManager.getInstance().getDownloadFile() + mediaInfo.getPath();
        }

        Request request = new Request.Builder()
                .url(url)
                .build();
        // null is passed as the context because getOkHttpClient never reads it.
        Call newCall = getOkHttpClient(null).newCall(request);
        // Only a file download is kept for downloadFileCancel, so a cover fetched meanwhile does
        // not take its place.
        if (!isDownloadThumb) {
            call = newCall;
        }
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, e.toString());
                onResultCallBack.onResult(OnResultCallBackWithMsg.reqERR, mediaInfo, "下载地址：" + url + "  eMsg:" + e.getMessage());
                Log.e(TAG, "下载地址：" + url + "  eMsg:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    Log.i(TAG, "取消下载了2" + response.toString());

                    // contentLength() is -1 when the length is unknown. total is only logged here;
                    // progress is reported as the count of bytes received, not as a fraction.
                    long total = Objects.requireNonNull(response.body()).contentLength();
                    Log.e(TAG, "total------>" + total);
                    long current = 0;
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an IOException before the target file is
                    // opened. The error path then reports reqERR with the status code in the
                    // message.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    fos = new FileOutputStream(file);
                    // Each buffer read of up to 2048 bytes updates the running total. For a full
                    // download, every read also fires reqData with the cumulative count: a
                    // 5000-byte file read in chunks of 2048, 2048 and 904 reports 2048, 4096, then
                    // 5000.
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        if(!isDownloadThumb) {
                            mediaInfo.setCurrentDownloadSize(current);
                            onResultCallBack.onResult(OnResultCallBackWithMsg.reqData, mediaInfo, "");
                        }
                    }
                    Log.e(TAG, "current------>" + current);
                    fos.flush();
                    //如果下载文件成功，第一步执行下面代码
                    if (isDownloadThumb) {
                        if (mediaInfo.getName().endsWith(".JPG") || mediaInfo.getName().endsWith(".jpg")) {
                            DVApplication.saveBitmap(mediaInfo.getCoverPath(), DVApplication.getSmallBitmap(mediaInfo.getJPGPath(), 90 * 2, 160 * 2));
                            file.delete();
                        }

                    }
                    // reqDownloadComp is sent once the stream ends, for thumbnails and full files
                    // alike, with an empty message.
                    onResultCallBack.onResult(OnResultCallBackWithMsg.reqDownloadComp, mediaInfo, "");
                } catch (IOException e) {
                    Log.e(TAG,"取消下载了1" +  e.toString());
                    // The message carries the exception text. The half-written file is then
                    // removed, and a failed delete is ignored.
                    onResultCallBack.onResult(OnResultCallBackWithMsg.reqERR, mediaInfo, "eMsg:" + e.getMessage());

                    try {
                        file.delete();
                    } catch (Exception e1) {
                    }
                } finally {
                    // Closing the body's byte stream also releases the response, and the output
                    // file is closed even when the copy failed.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }
        });
    }

    /**
     * Result codes for downLoadFile. reqData is a progress report with the updated
     * currentDownloadSize, reqDownloadComp follows the last byte, and msg holds error text or an
     * empty string.
     */
    public interface OnResultCallBackWithMsg {
        int reqERR = -1;// 请求错误
        int reqJsonErr = -2;    //json解析错误
        int reqData = 0;
        int reqDownloadComp = 1;

        void onResult(int result, Object data, String msg);
    }
}
