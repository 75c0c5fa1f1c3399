/*
 * Stand-in for com.alibaba.security (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Real-name face check. No verification service is available here, so a check never passes:
 * start() answers AUDIT_NOT (not verified) on the main thread.
 */
public class RPSDK {

    /** Outcomes of a check. */
    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT, AUDIT_EXCEPTION
    }

    /** Told the outcome of a check, with a code and a message. */
    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String msg);
    }

    public static void initialize(Context context) {
    }

    /** Starts the check for the verification token; the listener always hears AUDIT_NOT. */
    public static void start(String token, Context context, final RPCompletedListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuditResult(AUDIT.AUDIT_NOT, "-1", "face check is not available here");
            }
        });
    }
}
