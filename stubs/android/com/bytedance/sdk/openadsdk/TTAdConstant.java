// Stand-in for the CSJ/GroMore SDK constants com.bytedance.sdk.openadsdk.TTAdConstant.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    /** Vertical video orientation (the SDK's value). */
    int VERTICAL = 1;
}
