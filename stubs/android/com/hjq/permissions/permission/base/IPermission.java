// Stand-in for com.hjq.permissions.permission.base.IPermission of XXPermissions
// (com.github.getActivity:XXPermissions, published only on JitPack, not served here).
// Only the members the app calls.
package com.hjq.permissions.permission.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IPermission {

  /** The permission's name, e.g. android.permission.SYSTEM_ALERT_WINDOW. */
  @NonNull
  String getPermissionName();

  /** The group the permission belongs to, or null. */
  @Nullable
  default String getPermissionGroup() {
    return null;
  }

  /** Whether the permission is granted now, asked of the system. */
  boolean isGrantedPermission(@NonNull Context context);
}
