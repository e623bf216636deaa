// Stand-in for GroMore mediation (com.bytedance.sdk.openadsdk.mediation): eCPM of a shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {

    String getEcpm();
}
