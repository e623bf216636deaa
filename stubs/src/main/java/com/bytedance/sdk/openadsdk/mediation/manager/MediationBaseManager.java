// Stand-in for GroMore mediation (com.bytedance.sdk.openadsdk.mediation): per-ad mediation data.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {

    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
