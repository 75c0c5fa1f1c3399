/*
 * Stand-in for com.jph.takephoto (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/** A TakePhoto call waiting for the permission check. */
public class InvokeParam {
    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
