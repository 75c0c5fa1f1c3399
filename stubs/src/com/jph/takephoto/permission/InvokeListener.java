/*
 * Stand-in for com.jph.takephoto (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

/** Asked before a TakePhoto call that needs permissions; the call runs only when it answers GRANTED. */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
