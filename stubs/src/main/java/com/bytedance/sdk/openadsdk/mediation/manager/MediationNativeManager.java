// Stand-in for GroMore mediation (com.bytedance.sdk.openadsdk.mediation): native-ad mediation data.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager extends MediationBaseManager {

    boolean isExpress();
}
