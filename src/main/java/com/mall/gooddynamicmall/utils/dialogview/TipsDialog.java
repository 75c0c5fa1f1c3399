package com.mall.gooddynamicmall.utils.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mall.gooddynamicmall.R;

/**
 * 提示弹窗（确定 / 取消）
 */
public class TipsDialog {

    /**
     * 提示弹窗，标题为默认的“提示”
     */
    public static Dialog createLoadingDialog(Context context, String msg, View.OnClickListener listener) {
        return createLoadingDialog(context, msg, null, listener);
    }

    /**
     * 提示弹窗
     * The dialog is shown before it is returned. The confirm button only runs the listener, so the
     * caller dismisses the dialog there; the cancel button dismisses it. A null or empty title keeps
     * the layout's "提示".
     */
    public static Dialog createLoadingDialog(Context context, String msg, String title, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.tips_dialog_css, null);
        TextView tvTip = (TextView) view.findViewById(R.id.tipTextView);
        TextView tvTipsTitle = (TextView) view.findViewById(R.id.tv_prompt);
        Button butOk = (Button) view.findViewById(R.id.but_ok);
        Button butColose = (Button) view.findViewById(R.id.but_colose);
        tvTip.setText(msg);
        if (title != null && !"".equals(title)) {
            tvTipsTitle.setText(title);
        }
        final Dialog tipsDialog = new Dialog(context, R.style.MyDialogStyle);
        tipsDialog.setCancelable(true);
        tipsDialog.setCanceledOnTouchOutside(false);
        butOk.setOnClickListener(listener);
        butColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setContentView(view);
        tipsDialog.show();
        return tipsDialog;
    }
}
