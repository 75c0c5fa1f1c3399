/*
 * Turns a target end time into day, hour, minute and second callbacks, one per second, through a
 * wrapped CountDownTimer. Each start call first cancels any running timer, so one instance drives
 * only one countdown at a time. If the end time is already past, or is outside the allowed window,
 * the callback's onFinish runs at once instead of starting a timer. onDestroy cancels the timer
 * and should be called when the owner goes away.
 */
package com.mall.gooddynamicmall.utils.time;

import android.os.CountDownTimer;

public class CountDownUtil {
    /**
     * The timer currently running, or null after onDestroy.
     */
    private CountDownTimer mTimer;
    /**
     * Milliseconds per tick, also used as the seconds-to-milliseconds factor.
     */
    private int interval = 1000;
    /**
     * 倒计时开始
     *
     * @param timestampInMilliSeconds 倒计时结束的时间（非13位时按秒处理）
     * @param coerceAtMostTime        超过coerceAtMostTime则直接设为结束（分钟）
     * @param callBack                回调的处理接口
     */
    public void start(long timestampInMilliSeconds, int coerceAtMostTime, OnCountDownCallBack callBack) {
        // The window in milliseconds: 30 minutes gives 30 * 60 * 1000 = 1,800,000.
        long limit = coerceAtMostTime * 60 * interval;
        // Any value that does not have exactly 13 decimal digits is treated as seconds. For
        // example, 1700000000 becomes 1700000000000.
        if (String.valueOf(timestampInMilliSeconds).length() != 13)
            timestampInMilliSeconds *= interval;
        long currentTime = System.currentTimeMillis();
        long totalTime = timestampInMilliSeconds - currentTime;
        // Cancels the previous timer so its callbacks stop before the new one is created.
        onDestroy();
        mTimer = getTimer(totalTime, interval, callBack);

        // The absolute difference means a far-past end time also finishes at once. A past time
        // inside the window starts a timer with a negative total, and CountDownTimer reports that
        // as finished straight away.
        if (Math.abs(currentTime - timestampInMilliSeconds) > limit) {
            if (null != callBack)
                callBack.onFinish();
        } else {
            mTimer.start();
        }
    }

    /**
     * 获取CountDownTimer
     *
     * @param totalTime 倒计时总时间
     * @param interval  时间间隔
     * @param callBack  回调的处理接口
     * @return
     */
    private CountDownTimer getTimer(long totalTime, long interval, OnCountDownCallBack callBack) {
        return new CountDownTimer(totalTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Here interval is the parameter, not the field. For example, 90061000 ms gives
                // 90061 s: min 1501, second 1, then hour 25, min 1, then day 1, hour 1.
                int min = (int) (millisUntilFinished / interval / 60);
                int second = (int) ((millisUntilFinished / interval) % 60);
                int hour = 0;
                if (min >= 60) {
                    hour = min / 60;
                    min = min % 60;
                }
                int day = 0;
                if (hour >= 24) {
                    day = hour / 24;
                    hour = hour % 24;
                }
                if (null != callBack) {
                    callBack.onProcess(day, hour, min, second);
                }
            }

            @Override
            public void onFinish() {
                if (null != callBack) {
                    callBack.onFinish();
                }
            }
        };
    }


    /**
     * 开始倒计时
     *
     * @param timestampInMilliSeconds 倒计时结束的时间 毫秒时间戳
     * @param callBack                回调的处理接口
     */
    public void start(long timestampInMilliSeconds, OnCountDownCallBack callBack) {
        // Unlike the other overload, this one has no window and does no seconds conversion; the
        // argument must be in milliseconds.
        long current = System.currentTimeMillis();
        onDestroy();
        mTimer = getTimer(timestampInMilliSeconds - current, interval, callBack);

        // A past end time calls onFinish directly, and the created timer is never started.
        if (timestampInMilliSeconds < current) {
            if (null != callBack)
                callBack.onFinish();
        } else {
            mTimer.start();
        }
    }


    /**
     * 结束倒计时
     */
    public void onDestroy() {
        // Safe to call repeatedly. After cancel(), the old timer sends no further callbacks.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 倒计时回调
     */

    public interface OnCountDownCallBack {
        /**
         * 倒计时完成
         */
        void onFinish();

        /**
         * 倒计时过程中
         *
         * @param day    天
         * @param hour   小时
         * @param minute 分钟
         * @param second 秒
         */
        void onProcess(int day, int hour, int minute, int second);
    }

}
