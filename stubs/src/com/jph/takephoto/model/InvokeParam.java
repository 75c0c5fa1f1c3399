/*
 * Stand-in for com.jph.takephoto (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/** A TakePhoto call waiting for the permission check. */
public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
