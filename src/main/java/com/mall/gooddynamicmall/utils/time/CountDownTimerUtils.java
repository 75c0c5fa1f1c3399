/*
 * Shows a countdown on a TextView by extending CountDownTimer, which calls onTick at each interval
 * and onFinish at the end. The caller builds it with the view and timings, then calls the
 * inherited start(). While it runs, the view cannot be clicked, has a grey background and shows
 * the remaining seconds with the first two characters in red. On finish, the view becomes
 * clickable again, gets a dark background and shows its fixed label.
 */
package com.mall.gooddynamicmall.utils.time;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 倒计时
 */

public class CountDownTimerUtils extends CountDownTimer {

    /**
     * The view that every callback rewrites; it is set once in the constructor.
     */
    private TextView mTextView;

    /**
     * 参数依次是 总的时间，以及间隔时间。
     * 调用 CountDownTimer#start()方法才开始计时。
     *
     * @param textView    按钮对象
     * @param millisInFuture    从开始调用#start()到倒计时完成并onFinish()方法被调用的毫秒数
     * @param countDownInterval 接收onTick(long)回调的时间间隔
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    /**
     * 计时过程
     */
    @Override
    public void onTick(long millisUntilFinished) {

        // 防止计时过程中重复点击
        mTextView.setClickable(false);
        // The remaining time is truncated to whole seconds, so 59500 ms shows "59 ". The trailing
        // space keeps the text at least two characters long, which the span below needs.
        mTextView.setText(millisUntilFinished / 1000 + " ");


        // 设置倒计时时间
        mTextView.setBackgroundColor(Color.parseColor("#cccccc"));
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The span covers the first two characters. For "59 " that is both digits; for "5 " it is
        // the digit and the space.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);


    }
    /**
     * 计时完毕时触发
     */
    @Override
    public void onFinish() {
        // Restores the original label, clickability and background that onTick changed.
        mTextView.setText("取验证码");
        mTextView.setClickable(true);
        mTextView.setBackgroundColor(Color.parseColor("#FF363636"));
    }
}
