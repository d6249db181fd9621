// Stand-in for TakePhoto's com.jph.takephoto.permission.InvokeListener (library not served): asked before each call on
// the TakePhoto proxy whether the call may go on.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
