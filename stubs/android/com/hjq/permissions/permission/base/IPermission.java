// Stand-in for com.hjq.permissions.permission.base.IPermission of XXPermissions
// (com.github.getActivity:XXPermissions, published only on JitPack, not served here).
// Only the members the app calls.
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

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

  /** The Android version (API level) from which the permission exists; older versions use [getOldPermissions]. */
  default int getFromAndroidVersion(@NonNull Context context) {
    return 0;
  }

  /** The permissions that stand in for this one before [getFromAndroidVersion], or null. */
  @Nullable
  default List<IPermission> getOldPermissions(@NonNull Context context) {
    return null;
  }

  /** Debug-build check that the request is declared and well formed; the stand-in checks nothing. */
  default void checkCompliance(@NonNull Activity activity, @NonNull List<IPermission> requestList,
      @Nullable manifest.ManifestInfo manifestInfo) {}
}
