package com.mall.gooddynamicmall.utils.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mall.gooddynamicmall.R;

/**
 * 消息弹窗：只有一个“确定”按钮
 */
public class ToastDialog {

    /**
     * 显示消息弹窗
     * The message sits under the title "提示"; the cancel button is hidden, and the confirm button,
     * back or a touch outside closes the dialog.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.tips_dialog_css, null);
        TextView tvTip = (TextView) view.findViewById(R.id.tipTextView);
        Button butOk = (Button) view.findViewById(R.id.but_ok);
        Button butColose = (Button) view.findViewById(R.id.but_colose);
        tvTip.setText(msg);
        butColose.setVisibility(View.GONE);
        final Dialog toastDialog = new Dialog(context, R.style.MyDialogStyle);
        toastDialog.setCancelable(true);
        toastDialog.setCanceledOnTouchOutside(true);
        butOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastDialog.dismiss();
            }
        });
        toastDialog.setContentView(view);
        toastDialog.show();
        return toastDialog;
    }
}
