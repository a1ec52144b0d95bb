/*
 * Builds three dialogs from layout resources: a message dialog, a confirm dialog whose two
 * clickable views dismiss it and report to a DialogCallback, and a loading dialog with an animated
 * image and a text line. The message and confirm dialogs are shown before their custom view is set
 * and come back already visible. The loading dialog comes back unshown, so the caller must show
 * it. The loading dialog's text view is kept in a static field that each new loading dialog
 * overwrites.
 */
package com.velrerel.laohu.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrerel.laohu.R;

public class DialogUtils
{

    /**
     * Holds the text view of the most recently built loading dialog, and each createLoadingDialog
     * call replaces it.
     */
    private static TextView loadingText;

    public static AlertDialog createMessageDialog (Context context, String title, String message)
    {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.dialog_template_message, null);
        TextView messageTitle = (TextView) dialogView.findViewById(R.id.dialog_message_title);
        TextView messageContent = (TextView) dialogView.findViewById(R.id.dialog_message_content);

        // When StringUtils.isEmpty reports the title or message empty, the layout's own text stays
        // in place.
        if (!StringUtils.isEmpty(title))
        {
            messageTitle.setText(title);
        }

        if (!StringUtils.isEmpty(message))
        {
            messageContent.setText(message);
        }

        // show() runs before setContentView, so the inflated view replaces the content of a dialog
        // that is already on screen.
        dialog.show();
        dialog.setContentView(dialogView);
        return dialog;
    }

    public static AlertDialog createConfirmDialog (Context context, String title, String message, DialogCallback dialogCallback)
    {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.dialog_template_confirm, null);
        TextView messageTitle = (TextView) dialogView.findViewById(R.id.dialog_confirm_title);
        TextView messageContent = (TextView) dialogView.findViewById(R.id.dialog_confirm_content);
        ImageView messageConfim = (ImageView) dialogView.findViewById(R.id.dialog_confirm_confirm);

        if (!StringUtils.isEmpty(message))
        {
            messageContent.setText(message);
        }
        // Unlike the message, the title is set even when it is empty.
        messageTitle.setText(title);

        // Tapping the confirm image calls onConfirm, and tapping the message text calls onCancel;
        // both dismiss the dialog first.
        messageConfim.setOnClickListener(new ConfirmClickListener(dialog, dialogCallback));
        messageContent.setOnClickListener(new CancelClickListener(dialog, dialogCallback));

        dialog.show();
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 创建进度Dialog
     */
    public static Dialog createLoadingDialog (Context context, String text)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.progress_dialog_widget, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        loadingText = (TextView) v.findViewById(R.id.text);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.progress_round);

        // The animation starts right away, before the dialog is ever shown.
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        loadingText.setText(text);
        Dialog loadingDialog = new Dialog(context, R.style.CustomProgressDialog);// 创建自定义样式dialog
        // Only the inner dialog_view layout becomes the content, filling the dialog in both
        // directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        // Returned unshown; showing and dismissing it are left to the caller.
        return loadingDialog;
    }
}
