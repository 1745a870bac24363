package callback;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a permission request: the permissions granted and those denied.
 */
public interface PermissionResultListener {
  void onResult(List<IPermission> granted, ArrayList<IPermission> denied);
}
