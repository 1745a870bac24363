// Stand-in for com.hjq.permissions.permission.special.SystemAlertWindowPermission of XXPermissions
// (com.github.getActivity:XXPermissions, published only on JitPack, not served here).
// Only the members the app calls; the grant state is asked of the system (Settings.canDrawOverlays).
package com.hjq.permissions.permission.special;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

public class SystemAlertWindowPermission implements IPermission {

  public static final String PERMISSION_NAME = "android.permission.SYSTEM_ALERT_WINDOW";

  public SystemAlertWindowPermission() {}

  @NonNull
  @Override
  public String getPermissionName() {
    return PERMISSION_NAME;
  }

  @Override
  public boolean isGrantedPermission(@NonNull Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return true;
    }
    return Settings.canDrawOverlays(context);
  }
}
