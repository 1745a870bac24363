// Stand-in for com.hjq.permissions.OnPermissionCallback of XXPermissions
// (com.github.getActivity:XXPermissions, published only on JitPack, not served here).
// Only the members the app calls.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

  /** Called once the request is over, with the permissions granted and those denied. */
  void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList);
}
