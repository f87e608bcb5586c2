/*
 * Scans QR codes with the camera and returns the first one carrying Wi-Fi settings to the caller.
 * onCreate asks for the camera permission, and only a grant in onRequestPermissionsResult builds
 * the CaptureManager and starts continuous decoding. Until then capture stays null, which the
 * lifecycle methods check before each use. A text with nonempty T, S and P values pauses scanning
 * and shows a dialog for one second, then finishes with RESULT_OK and those three values as
 * extras. A button toggles the torch, and onDestroy turns it off if it was left on.
 */
package cn.syvilix.sport.dv.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.sth.ProgressDialog;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.HashMap;
import java.util.Map;

public class ScanActivity extends BaseActivity {

    /**
     * Stays null until the camera permission is granted.
     */
    private CaptureManager capture;

    DecoratedBarcodeView barcodeScannerView;
    ImageButton openLight;

    /**
     * Tracks torch state here so the button icon and onDestroy know whether to switch it off.
     */
    boolean isTorchOn =false;

    /**
     * Kept so initCapture, which runs later from the permission callback, can still restore
     * scanner state.
     */
    Bundle mSavedInstanceState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scan);

        barcodeScannerView = findViewById(R.id.capture_layout);
        openLight=findViewById(R.id.open_light);

        this.mSavedInstanceState =savedInstanceState;
        requestPermission();

        // A single space blanks the scanner's status text.
        barcodeScannerView.setStatusText(" ");

        findViewById(R.id.close).setOnClickListener(view -> finish());
        findViewById(R.id.open_light).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isTorchOn){
                    barcodeScannerView.setTorchOff();
                    isTorchOn =false;
                    openLight.setImageResource(R.mipmap.btn_light_off);
                }else{
                    barcodeScannerView.setTorchOn();
                    isTorchOn =true;
                    openLight.setImageResource(R.mipmap.btn_light_on);
                }
            }
        });
    }

    
    /*开启Barcode decoder并设置回调函数*/
    private void initCapture(Bundle savedInstanceState) {
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads scan options from the launching intent and restores saved state before decode()
        // begins scanning.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        // Rejected texts simply return, so scanning continues until one passes both checks below.
        barcodeScannerView.decodeContinuous(result -> {
            String text=result.getText();

            // Quick filter on the raw text before it is parsed.
            if (!text.contains("T:")||!text.contains("S:")||!text.contains("P:")) return;   //如果不是WiFi二维码，则return
             Map<String,String> wifiInfoMap=extractWifiInfo(text);
            // Markers can still be present with empty values: "WIFI:T:WPA;S:;P:x;;" parses S as
            // "", so that result is ignored.
            if(TextUtils.isEmpty(wifiInfoMap.get("T"))
                    ||TextUtils.isEmpty(wifiInfoMap.get("S"))
                    ||TextUtils.isEmpty(wifiInfoMap.get("P"))){
                return;
            }
            Log.d("tag>>","S:"+wifiInfoMap.get("S"));
            // Pausing stops further results from arriving during the one-second delay.
            capture.onPause();//暂停
            ProgressDialog.showProgressDialog(this,R.string.scan_result_process);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProgressDialog.closeProgressDialog();
                    Intent intent=new Intent();
                    intent.putExtra("T",wifiInfoMap.get("T"));
                    intent.putExtra("S",wifiInfoMap.get("S"));
                    intent.putExtra("P",wifiInfoMap.get("P"));
                    setResult(RESULT_OK,intent);
                    finish();
                }
            },1000);
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (capture != null) capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (capture != null) capture.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (capture != null) capture.onDestroy();
        // Turns the torch off if it was left on.
        if(isTorchOn) {
            barcodeScannerView.setTorchOff();
            isTorchOn=false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capture != null) capture.onSaveInstanceState(outState);
    }

    
    /**
     * 提取WiFi信息 T 加密方式,S: ssid，P: 密码
     */
    public static Map<String,String> extractWifiInfo(String wifiInfo) {
        // Splits on ';' and keeps what follows the marker. "WIFI:T:WPA;S:Cam;P:12345678;;" gives
        // T=WPA, S=Cam, P=12345678. A piece is tested for T first, then S, then P, so it fills
        // only the first key whose marker it contains, and a later piece with the same key
        // overwrites an earlier one.
        Map<String,String> map=new HashMap<>();
        String[] params = wifiInfo.split(";");
        for (String param : params) {
            if (param.contains("T:")) {
                String temp = param.substring(param.indexOf("T:") + 2);
                map.put("T",temp);
            } else if (param.contains("S:")) {
                String temp = param.substring(param.indexOf("S:") + 2);
                map.put("S",temp);
            } else if (param.contains("P:")) {
                String temp = param.substring(param.indexOf("P:") + 2);
                map.put("P",temp);
            }
        }
        return map;
    }

    public void requestPermission() {
        // The request code 0x11 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0x11);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0x11:
                // A denial or an empty result only shows a toast; the scanner is never started and
                // capture stays null.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    initCapture(mSavedInstanceState);
                } else {
                    Toast.makeText(this, R.string.scan_no_permission, Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }


}
