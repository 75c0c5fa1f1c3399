package com.mall.gooddynamicmall.utils.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mall.gooddynamicmall.R;

/**
 * 加载弹窗工具类
 */
public class DialogUtils {

    /**
     * 显示加载弹窗
     * The dialog is shown before it is returned. Back cancels it; a touch outside does not.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        TextView tvText = (TextView) view.findViewById(R.id.loading_text);
        tvText.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * 关闭弹窗
     * A null or already closed dialog is left as it is.
     */
    public static void closeDialog(Dialog mDialogUtils) {
        if (mDialogUtils != null && mDialogUtils.isShowing()) {
            mDialogUtils.dismiss();
        }
    }
}
