/*
 * Drives the phone app through connecting to a camera under Robolectric and checks the screen that
 * opens. The three family tests share connect, which starts a camera of one Camera.Family through
 * Host, launches MainActivity, starts the connect and waits for that family's preview activity. It
 * then builds that activity and waits until the camera has seen a telltale request, has had its
 * clock synced and no progress dialog shows. The failure tests open a raw ServerSocket at the
 * camera's address through replies, so the app receives hand-written HTTP replies. The QR tests go
 * through ScanActivity, show QR frames to the shadowed phone camera and hand the scan result back
 * to MainActivity.
 */
package cn.syvilix.sport.dv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.provider.Settings;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;

import cn.syvilix.sport.dv.activity.MainActivity;
import cn.syvilix.sport.dv.activity.PreviewActivity;
import cn.syvilix.sport.dv.activity.ScanActivity;
import cn.syvilix.sport.dv.bean.ConnectedDevice;
import cn.syvilix.sport.dv.dlk.PreviewForDLKActivity;
import cn.syvilix.sport.dv.lianyong.PreviewForLianYongActivity;
import cn.syvilix.sport.dv.sth.ProgressDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.util.ReflectionHelpers;

import standin.Camera;

/** J02 and J03 through the stand-ins: connect by hand or by QR code, the matching live view opens and runs. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * Camera started by a test through Host.camera, or null when the test uses none; stopped after
     * every test.
     */
    private Camera camera;
    /**
     * Socket opened by replies, or null; closing it in tearDown makes the reply thread's blocked
     * accept throw and its loop see isClosed, so the thread ends.
     */
    private ServerSocket server;

    @After
    public void tearDown() throws IOException {
        if (camera != null) camera.stop();
        if (server != null) server.close();
    }

    @Test
    public void dlk() throws Exception {
        // The third argument is a substring that connect waits to find in the camera's request
        // log, showing the live view asked the camera for its settings.
        connect(Camera.Family.DLK, PreviewForDLKActivity.class, "devinfo.fwver");
    }

    @Test
    public void mstar() throws Exception {
        connect(Camera.Family.MSTAR, PreviewActivity.class, "/cdv/cammenu.xml");
    }

    @Test
    public void lianYong() throws Exception {
        connect(Camera.Family.LIANYONG, PreviewForLianYongActivity.class, "sdk startLiveview true");
    }

    @Test
    public void noCameraOffersWifiSettings() throws Exception {
        // No camera is started, so the connect finds nothing and the app shows an alert; 15000 is
        // the limit handed to Host.idleUntil.
        Host.phone();
        MainActivity main = Host.launch();
        Host.startConnect(main);
        assertTrue(Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 15000));
        // Confirming the alert must start an intent whose action is ACTION_WIFI_SETTINGS; null is
        // passed as the class because that intent names an action, not an activity of the app.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm_action).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, Host.awaitStarted(main, null).getAction());
        // A connect that found no camera must save no connected device.
        assertTrue(DVApplication.getConnectedDevicesList(main).isEmpty());
    }

    /** A camera that says it is a DLK but does not answer the DLK status request: the attempt fails. */
    @Test
    public void dlkStatusUnansweredEndsAttempt() throws Exception {
        // Only the platform query is answered, and it says DLK; every other request, the DLK
        // status request among them, has its connection closed with nothing written.
        replies(Map.of("property=Camera.Menu.Platform", reply("0\nOK\nCamera.Menu.Platform=DLK\n")));
        Host.phone();
        Host.startConnect(Host.launch());
        assertTrue(Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 15000));
        // An alert with no progress dialog left shows the attempt ended rather than waiting on.
        assertFalse(ProgressDialog.isProgressDialogShowing());
    }

    /** A DLK configuration reply cut short counts as no DLK, and the MStar camera is tried. */
    @Test
    public void dlkConfigurationCutShortFallsBackToMStar() throws Exception {
        // The platform reply declares Content-Length 100 but sends only the five body bytes
        // "0\nOK\n" before the connection closes, so the body is cut short; the preview query gets
        // a whole reply built by reply.
        replies(Map.of("property=Camera.Menu.Platform", "HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n0\nOK\n",
                "property=Camera.Preview.*", reply("0\nOK\nCamera.Preview.MJPEG.status.mode=Videomode\n")));
        Host.phone();
        MainActivity main = Host.launch();
        Host.startConnect(main);
        // Reaching PreviewActivity shows the app went on to the PreviewActivity family after the
        // short reply.
        Host.awaitStarted(main, PreviewActivity.class);
    }

    /** A whole HTTP reply with the text as its body. */
    private static String reply(String body) {
        // body.length() counts chars, which equals the byte count only because replies writes
        // US-ASCII; reply("0\nOK\n") gives Content-Length: 5, and Connection: close announces that
        // the server ends the connection after the body.
        return "HTTP/1.1 200 OK\r\nContent-Length: " + body.length() + "\r\nConnection: close\r\n\r\n" + body;
    }

    /**
     * In place of the camera stand-in, a server at the camera's address that sends the raw reply
     * whose key a request's line holds, and closes the connection unanswered otherwise.
     */
    private void replies(Map<String, String> replies) throws IOException {
        // Binds the port and host the Camera uses, with a backlog of 16, so the app reaches this
        // server without any change.
        server = new ServerSocket(Camera.PORT, 16, InetAddress.getByName(Camera.HOST));
        // One thread serves connections one after another: read the request line, skip the headers
        // up to the blank line, write the first matching reply, then close the socket.
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                    // line keeps the request line for matching while header walks on through the
                    // header lines.
                    String line = in.readLine(), header = line;
                    while (header != null && !header.isEmpty()) header = in.readLine();   // the headers
                    // Map.of has no fixed iteration order, so keys that could both appear in one
                    // request line would make the choice of reply unpredictable; only the first
                    // match is written.
                    for (Map.Entry<String, String> e : replies.entrySet()) {
                        // A null line means the client closed before sending a request; then
                        // nothing is written.
                        if (line != null && line.contains(e.getKey())) {
                            socket.getOutputStream().write(e.getValue().getBytes(StandardCharsets.US_ASCII));
                            break;
                        }
                    }
                } catch (IOException ignored) {
                    // closed by tearDown, or the app hung up
                }
            }
        });
        // Daemon, so a thread still blocked in accept does not keep the JVM alive after the tests.
        thread.setDaemon(true);
        thread.start();
    }

    /** J03: the QR code of the camera's WiFi is scanned, the phone joins it, and J02's connect runs. */
    @Test
    public void byQrCode() throws Exception {
        Host.phone();
        // A DLK camera runs so the connect that follows the scan can reach it.
        camera = Host.camera(Camera.Family.DLK);
        MainActivity main = Host.launch();
        // The scan button sits in the device fragment; Robolectric records the started intent
        // without starting the activity, so ScanActivity is built from it below.
        Host.device(main).requireView().findViewById(R.id.scan_btn_img).performClick();
        Intent scanIntent = Host.awaitStarted(main, ScanActivity.class);

        // Registers camera id 0 with orientation 90 before the scanner starts, so
        // getNumberOfCameras is above zero and the scanner has a camera to open.
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup();
        ScanActivity scan = controller.get();
        // The shadow grant and the answered runtime request are both needed before the scanner may
        // open the camera.
        shadowOf(scan.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host.answerPermissions(scan, true);
        controller.pause().resume();   // as the permission dialog closes
        // Each tap flips the torch icon, and getCreatedFromResId tells which drawable resource it
        // was made from.
        ImageButton torch = scan.findViewById(R.id.open_light);
        torch.performClick();
        assertEquals(R.mipmap.btn_light_on, shadowOf(torch.getDrawable()).getCreatedFromResId());
        torch.performClick();
        assertEquals(R.mipmap.btn_light_off, shadowOf(torch.getDrawable()).getCreatedFromResId());

        // the preview comes up on the scanner's TextureView, and the phone's camera delivers frames
        DecoratedBarcodeView scanner = scan.findViewById(R.id.capture_layout);
        // The barcode view's first child is taken as its TextureView; announcing a surface by hand
        // is what lets the camera preview start, as nothing is drawn under Robolectric.
        TextureView texture = (TextureView) scanner.getBarcodeView().getChildAt(0);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
        // Polls until camera 0 is open and previewing, as found by preview().
        assertTrue(Host.idleUntil(() -> android.hardware.Camera.getNumberOfCameras() > 0
                && ShadowCamera.getLastOpenedCameraId() == 0 && preview(scanner) != null, 10000));
        android.hardware.Camera phoneCamera = preview(scanner);
        // Text that is no WiFi code must leave the scanner open; the WIFI: text must finish it
        // with its T, S and P fields as result extras.
        show(phoneCamera, "https://example.com/not-a-wifi-code", scan);
        assertFalse(scan.isFinishing());
        show(phoneCamera, "WIFI:T:WPA;S:" + Host.SSID + ";P:12345678;;", scan);
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(List.of("WPA", Host.SSID, "12345678"),
                List.of(result.getStringExtra("T"), result.getStringExtra("S"), result.getStringExtra("P")));

        // Delivers the scan result to MainActivity as if ScanActivity returned it; the app then
        // asks the system for the network, which shows as a registered NetworkCallback.
        shadowOf(main).receiveResult(scanIntent, Activity.RESULT_OK, result);
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        assertTrue(Host.idleUntil(() -> !shadowOf(cm).getNetworkCallbacks().isEmpty(), 10000));
        Network network = ShadowNetwork.newInstance(7);
        // Every registered callback is told the same Network is available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);   // the system joined the camera's WiFi
        }
        // Once the network is up the app asks for fine location; granting it lets the connect go
        // on to the DLK preview.
        assertTrue(Host.idleUntil(() -> shadowOf(main).getLastRequestedPermission() != null
                && shadowOf(main).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION), 10000));
        Host.answerPermissions(main, true);
        Host.awaitStarted(main, PreviewForDLKActivity.class);
    }

    /** J03: the phone joins the QR code's WiFi and the user leaves before the connect starts; it does not start. */
    @Test
    public void qrConnectLeftBeforeItStarts() throws Exception {
        Host.phone();
        // Built through a controller rather than Host.launch so the test can later pause, stop and
        // destroy it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Pops the intent started during setup, so awaitStarted below finds the scan intent.
        shadowOf(main).getNextStartedActivity();
        Host.answerPermissions(main, true);
        Host.device(main).requireView().findViewById(R.id.scan_btn_img).performClick();
        shadowOf(main).receiveResult(Host.awaitStarted(main, ScanActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("T", "WPA").putExtra("S", Host.SSID).putExtra("P", "12345678"));
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        assertTrue(Host.idleUntil(() -> !shadowOf(cm).getNetworkCallbacks().isEmpty(), 10000));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(7));
        }
        // The user leaves right after the network comes up, before the connect has started.
        controller.pause().stop().destroy();
        // Runs six seconds of main-looper time so any delayed connect step comes due; the test has
        // no assertion after this, so it fails only if running those posts throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** The phone's camera, once the scanner has opened it and started its preview. */
    private static android.hardware.Camera preview(DecoratedBarcodeView scanner) {
        // Reaches the opened camera through private fields named cameraManager and camera by
        // reflection; any null on the way gives null.
        CameraInstance instance = scanner.getBarcodeView().getCameraInstance();
        Object manager = instance == null ? null : ReflectionHelpers.getField(instance, "cameraManager");
        android.hardware.Camera camera = manager == null ? null : ReflectionHelpers.getField(manager, "camera");
        // Returns the camera only once its shadow reports previewing, so callers can poll this.
        return camera != null && shadowOf(camera).isPreviewing() ? camera : null;
    }

    /** Holds a QR code of the text before the phone's camera, frame after frame, for a while. */
    private static void show(android.hardware.Camera camera, String text, Activity scan) throws Exception {
        // width*height*3/2 is the size of a YUV 4:2:0 frame such as NV21, the default preview
        // format: a 640x480 preview gives 460800 bytes, the first 307200 of them luma.
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Only the luma plane is set white, as luma is what the decoder reads; the chroma bytes
        // stay 0.
        Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        // The preview must be at least 200 by 200 for the centred 200x200 code to fit inside the
        // frame.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int left = (size.width - 200) / 2, top = (size.height - 200) / 2;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Row-major index into the luma plane: row top+y times the width, plus column
                // left+x; each dark module becomes luma 0.
                if (code.get(x, y)) frame[(top + y) * size.width + left + x] = 0;
            }
        }
        // Up to ten frames, stopping as soon as the scanner finishes; each gets 300 to be decoded
        // and then a second of looper time.
        for (int i = 0; i < 10 && !scan.isFinishing(); i++) {
            shadowOf(camera).invokePreviewCallback(frame);
            Host.idleUntil(scan::isFinishing, 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));   // the scanner's 1 s wait
        }
    }

    /**
     * Shared body of the three family tests: preview is the activity class the app must start for
     * the family, request a substring one of its requests must hold.
     */
    private void connect(Camera.Family family, Class<? extends Activity> preview, String request) throws Exception {
        Host.phone();
        camera = Host.camera(family);
        // Puts the camera's clock far from now, so a later reading within 60 s of now shows the
        // app set it.
        camera.setClock(LocalDateTime.of(2020, 1, 1, 0, 0));
        MainActivity main = Host.launch();
        Host.startConnect(main);
        // The connect must start exactly this class, and its intent is reused to build the
        // activity.
        Intent started = Host.awaitStarted(main, preview);
        List<ConnectedDevice> saved = DVApplication.getConnectedDevicesList(main);
        // SSID and device type are compared as one string so a mismatch shows both; the first
        // saved device must be this camera, typed by its family.
        assertEquals(Host.SSID + " " + family, saved.get(0).getSsid() + " " + saved.get(0).getDeviceType());
        // After connecting, MainActivity is back at its start views with the second add step
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.add_start_views).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.connect_add_steps_2).getVisibility());

        // Robolectric does not launch the started intent, so the preview is built from it here.
        Activity activity = Robolectric.buildActivity(preview, started).setup().get();
        Host.surfaces(activity);
        // it asks the camera for its settings, syncs its clock, and the live view plays
        assertTrue(Host.idleUntil(() -> camera.requests().stream().anyMatch(r -> r.contains(request))
                && Duration.between(camera.clock(), LocalDateTime.now()).abs().getSeconds() < 60
                && !ProgressDialog.isProgressDialogShowing(), 15000));
        // mHttpRequestManagerRunning must still be true after the live view has played.
        assertTrue("no background thread died", DVApplication.mHttpRequestManagerRunning);
        // CAMERA_TYPE must hold the family's enum name after the connect.
        assertEquals(family.name(), DVApplication.CAMERA_TYPE);
    }
}
