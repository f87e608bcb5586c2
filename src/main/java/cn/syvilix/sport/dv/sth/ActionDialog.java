/*
 * Builds and shows a modal two-button confirmation dialog, filling its title, body and button
 * labels from string resource ids or plain strings. Each show method inflates a layout, wires the
 * buttons and stores the new Dialog in the shared static mDialog, which the button listeners
 * dismiss. The confirm button runs the caller's callback and then closes the dialog, while cancel
 * only closes it. Neither the back key nor a tap outside closes the dialog. Its window is set to
 * 324 by 224 dp before it is shown.
 */
package cn.syvilix.sport.dv.sth;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.syvilix.sport.dv.R;

public class ActionDialog {
    /**
     * Holds the most recently created dialog. Every show method overwrites it, and the click
     * listeners read it when clicked, not when created.
     */
    private static Dialog mDialog;
    /**
     * Callback the confirm button runs just before the dialog is dismissed.
     */
    public interface OnConfirmClick{
        void OnConfirmListener();
    }
    /**
     * Variant taking string resource ids, which setText(int) resolves. onConfirmClick is called
     * with no null check, so it must be non-null.
     */
    public static void showActionDialog(Activity activity, int title, int content, final int cancel_res, final int confirm_res, final OnConfirmClick onConfirmClick){
        mDialog = new Dialog(activity, R.style.ActionDialog);
        // With setCanceledOnTouchOutside(false) further down, only the two buttons close the
        // dialog.
        mDialog.setCancelable(false);
        // Inflated with no parent because the dialog window, set just below, becomes its
        // container.
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_action, null);
        mDialog.setContentView(contentView);

        TextView tv_title = contentView.findViewById(R.id.title);
        TextView tv_content = contentView.findViewById(R.id.content);
        TextView cancel_btn = contentView.findViewById(R.id.cancel_button);
        TextView confirm_btn = contentView.findViewById(R.id.confirm_button);
        tv_title.setText(title);
        tv_content.setText(content);
        cancel_btn.setText(cancel_res);
        confirm_btn.setText(confirm_res);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's action runs before the dismiss call, while the dialog is still
                // showing.
                onConfirmClick.OnConfirmListener();
                mDialog.dismiss();
            }
        });
        /* 调整dialog背景大小 */
        Window dialogWindow = mDialog.getWindow();
        // Both sizes are given in dp and converted to pixels for this activity, so the window has
        // a fixed size in dp whatever its text.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = DensityUtils.dip2px(activity,224);
        lp.width = DensityUtils.dip2px(activity,324);
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
    /**
     * Same layout and steps as the resource-id variant, taking text that is already resolved, such
     * as strings built at runtime.
     */
    public static void showActionDialog(Activity activity, String title, String content, String cancel_res, String confirm_res, final OnConfirmClick onConfirmClick){
        mDialog = new Dialog(activity, R.style.ActionDialog);
        mDialog.setCancelable(false);
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_action, null);
        mDialog.setContentView(contentView);

        TextView tv_title = contentView.findViewById(R.id.title);
        TextView tv_content = contentView.findViewById(R.id.content);
        TextView cancel_btn = contentView.findViewById(R.id.cancel_button);
        TextView confirm_btn = contentView.findViewById(R.id.confirm_button);
        tv_title.setText(title);
        tv_content.setText(content);
        cancel_btn.setText(cancel_res);
        confirm_btn.setText(confirm_res);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick.OnConfirmListener();
                mDialog.dismiss();
            }
        });
        /* 调整dialog背景大小 */
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = DensityUtils.dip2px(activity,224);
        lp.width = DensityUtils.dip2px(activity,324);
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
    /**
     * Same flow as the string variant but inflates dialog_action_big_red_content. That layout must
     * also contain the title, content, cancel_button and confirm_button ids, or findViewById
     * returns null and the setText calls fail.
     */
    public static void showActionBigRedContentDialog(Activity activity, String title, String content, String cancel_res, String confirm_res, final OnConfirmClick onConfirmClick){
        mDialog = new Dialog(activity, R.style.ActionDialog);
        mDialog.setCancelable(false);
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_action_big_red_content, null);
        mDialog.setContentView(contentView);

        TextView tv_title = contentView.findViewById(R.id.title);
        TextView tv_content = contentView.findViewById(R.id.content);
        TextView cancel_btn = contentView.findViewById(R.id.cancel_button);
        TextView confirm_btn = contentView.findViewById(R.id.confirm_button);
        tv_title.setText(title);
        tv_content.setText(content);
        cancel_btn.setText(cancel_res);
        confirm_btn.setText(confirm_res);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick.OnConfirmListener();
                mDialog.dismiss();
            }
        });
        /* 调整dialog背景大小 */
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = DensityUtils.dip2px(activity,224);
        lp.width = DensityUtils.dip2px(activity,324);
        dialogWindow.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
}
