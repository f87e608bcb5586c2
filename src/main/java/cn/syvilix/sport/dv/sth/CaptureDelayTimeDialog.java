/*
 * Shows a small dialog that neither the back key nor an outside tap can close, holding a
 * CircleProgressBar that fills over delayTime seconds, and closes it after that time plus 50 ms.
 * The close timer captures its own dialog, so a later call that replaces mDialog does not change
 * which dialog it dismisses.
 */
package cn.syvilix.sport.dv.sth;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.syvilix.sport.dv.R;

public class CaptureDelayTimeDialog {
    private static Dialog mDialog;

    public static void showCaptureDelayTimeDialog(Activity activity,int delayTime){
        mDialog = new Dialog(activity, R.style.ActionDialog);
        mDialog.setCancelable(false);
        final View contentView = activity.getLayoutInflater().inflate(R.layout.capture_delay_time, null);
        mDialog.setContentView(contentView);
        CircleProgressBar circleProgressBar = contentView.findViewById(R.id.progress_bar);
        // Starts the bar's own fill thread; the bar and the close timer below both run from the
        // same seconds value but independently.
        circleProgressBar.setDelayTime(delayTime);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = DensityUtils.dip2px(activity,110);
        lp.width = DensityUtils.dip2px(activity,160);
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        /* 倒计时结束后自动关闭 */
        // Each timer closes its own dialog, and none whose activity is gone.
        final Dialog dialog = mDialog;
        // A Handler built without a Looper binds to the calling thread, so this method must run on
        // a thread with a Looper, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed()) {
                    dialog.dismiss();
                }
            }
        }, delayTime*1000+50);
    }
}
