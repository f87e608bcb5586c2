/*
 * Shows three kinds of fixed-size modal dialog: two two-button dialogs built from
 * dialog_connect_wifi, one taking its title as a resource id and the other as a string, and a
 * one-button dialog built from dialog_one_btn. Each method inflates its layout into a new Dialog
 * with the ActionDialog style, sets the texts, wires the buttons, sizes the window in dp through
 * DensityUtils.dip2px and shows it. Neither back presses nor outside touches can close any of
 * them.
 */
package cn.syvilix.sport.dv.sth;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.syvilix.sport.dv.R;

/**
 * Static builders for modal dialogs. mDialog holds the dialog shown most recently; each button
 * handler dismisses its own dialog.
 */
public class ConnectWiFiDialog {

    /**
     * Callback run when the confirm button is tapped, before the dialog closes.
     */
    public interface OnConfirmClick{
        void OnConfirmListener();
    }
    private static Dialog mDialog;
    public static void showConnectWiFiDialog(Activity context, int titleRes, int notConnectRes, int connectedRes, final OnConfirmClick onConfirmClick){
        mDialog = new Dialog(context, R.style.ActionDialog);
        // The handlers capture this local rather than mDialog, because a later show call reassigns
        // the field.
        final Dialog dialog = mDialog;
        mDialog.setCancelable(false);
        View layout = context.getLayoutInflater().inflate(R.layout.dialog_connect_wifi, null);
        mDialog.setContentView(layout);
        TextView titleText=layout.findViewById(R.id.title);
        titleText.setText(titleRes);
        TextView notConnectText=layout.findViewById(R.id.cancel_button);
        TextView connectedText=layout.findViewById(R.id.confirm_button);
        notConnectText.setText(notConnectRes);
        connectedText.setText(connectedRes);
        // Cancel closes the dialog without notifying the caller.
        notConnectText.setOnClickListener(v -> {
            dialog.dismiss();
        });
        connectedText.setOnClickListener(v -> {
            // The callback runs before dismiss, so an exception thrown from it leaves the dialog
            // on screen.
            onConfirmClick.OnConfirmListener();
            dialog.dismiss();
        });
        Window dlgwin = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        // This window is 324 by 186 dp; the other two dialogs are 216 dp tall.
        lp.height= DensityUtils.dip2px(context,186);
        lp.width= DensityUtils.dip2px(context,324);//设置宽度
        dlgwin.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public static void showRemoveCameraDialog(Activity context, String title, int cancelRes, int confirmRes, final OnConfirmClick onConfirmClick){
        mDialog = new Dialog(context, R.style.ActionDialog);
        final Dialog dialog = mDialog;
        mDialog.setCancelable(false);
        View layout = context.getLayoutInflater().inflate(R.layout.dialog_connect_wifi, null);
        mDialog.setContentView(layout);
        TextView titleText=layout.findViewById(R.id.title);
        // The title here is a plain string, unlike the resource id the other builders take.
        titleText.setText(title);
        TextView notConnectText=layout.findViewById(R.id.cancel_button);
        TextView connectedText=layout.findViewById(R.id.confirm_button);
        notConnectText.setText(cancelRes);
        connectedText.setText(confirmRes);
        notConnectText.setOnClickListener(v -> {
            dialog.dismiss();
        });
        connectedText.setOnClickListener(v -> {
            onConfirmClick.OnConfirmListener();
            dialog.dismiss();
        });
        Window dlgwin = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.height= DensityUtils.dip2px(context,216);
        lp.width= DensityUtils.dip2px(context,324);//设置宽度
        dlgwin.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 显示wifi断开的弹窗
     */
    public static void showWiFiDisconnectDialog(Activity context, int title, int confirm, final OnConfirmClick onConfirmClick){
        mDialog = new Dialog(context, R.style.ActionDialog);
        final Dialog dialog = mDialog;
        mDialog.setCancelable(false);
        View layout = context.getLayoutInflater().inflate(R.layout.dialog_one_btn, null);
        mDialog.setContentView(layout);
        TextView titleText=layout.findViewById(R.id.title);
        titleText.setText(title);
        TextView confBtn=layout.findViewById(R.id.confirm_button);
        confBtn.setText(confirm);
        // Confirm is the only way to close this dialog, since it cannot be cancelled; the callback
        // runs first.
        confBtn.setOnClickListener(v -> {
            onConfirmClick.OnConfirmListener();
            dialog.dismiss();
        });
        Window dlgwin = mDialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.height= DensityUtils.dip2px(context,216);
        lp.width= DensityUtils.dip2px(context,324);//设置宽度
        dlgwin.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
}
