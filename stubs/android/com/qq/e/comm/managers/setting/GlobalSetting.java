// Stand-in for the Tencent GDT SDK class com.qq.e.comm.managers.setting.GlobalSetting (process-wide settings).
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, String> EXTRA_USER_DATA = new HashMap<>();

    private GlobalSetting() {
    }

    public static void setExtraUserData(Map<String, String> extra) {
        synchronized (EXTRA_USER_DATA) {
            EXTRA_USER_DATA.clear();
            if (extra != null) {
                EXTRA_USER_DATA.putAll(extra);
            }
        }
    }
}
