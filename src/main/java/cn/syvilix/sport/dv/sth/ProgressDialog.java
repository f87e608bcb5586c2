/*
 * Keeps at most one modal, non-cancellable progress dialog in a static field. Each show call first
 * closes the current dialog, then builds a new one from the progress layout, sizes its window in
 * dp and shows it. closeProgressDialog dismisses and clears it, and isProgressDialogShowing
 * reports whether it is both set and showing.
 */
package cn.syvilix.sport.dv.sth;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.syvilix.sport.dv.R;

public class ProgressDialog {
    /**
     * This is shared by every caller, so a show from one screen replaces the dialog shown by
     * another.
     */
    private static Dialog mDialog = null;

    public static void showProgressDialog(Activity activity, int message) {
        // Closing first keeps the single-dialog rule and avoids leaving the old dialog on screen
        // without a reference.
        closeProgressDialog();
        mDialog = new Dialog(activity, R.style.MyProgressDialog);
        mDialog.setCancelable(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View v = inflater.inflate(R.layout.fun_dialog_progress, null);
        mDialog.setContentView(v);
        TextView progressTv = v.findViewById(R.id.progress_tv);
        // This overload never uses message; the text view is always hidden and the window is fixed
        // at 130dp by 130dp.
        progressTv.setVisibility(View.GONE);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = DensityUtils.dip2px(activity, 130);
        lp.width = DensityUtils.dip2px(activity, 130);
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public static void showProgressDialog(Activity activity, int message, int dialogWidth, int dialogHeight) {
        closeProgressDialog();
        mDialog = new Dialog(activity, R.style.MyProgressDialog);
        mDialog.setCancelable(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View v = inflater.inflate(R.layout.fun_dialog_progress, null);
        mDialog.setContentView(v);
        TextView progressTv = v.findViewById(R.id.progress_tv);
        // A message of 0 means no text and hides the label; any other value is passed to setText
        // as a string resource id.
        if (message == 0) {
            progressTv.setVisibility(View.GONE);
        } else {
            progressTv.setText(message);
        }
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width and height arguments are dp values, converted to pixels before being applied
        // to the window.
        lp.height = DensityUtils.dip2px(activity, dialogHeight);
        lp.width = DensityUtils.dip2px(activity, dialogWidth);
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }


    public static void closeProgressDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Setting the field to null makes a second call a no-op and lets the next show start
            // fresh.
            mDialog = null;
        }
    }

    public static boolean isProgressDialogShowing() {
        // Returns false after closeProgressDialog, and also when the dialog exists but is no
        // longer showing.
        return mDialog != null && mDialog.isShowing();
    }

}
