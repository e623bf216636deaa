package openid;

import openidcore.OpenIdConnector;

public abstract class OpenIdHolder {
    public static final OpenIdConnector connection;

    static {
        // One connector per process, built when the class loads.
        OpenIdConnector openIdConnector = new OpenIdConnector();
        openIdConnector.proxy = null;
        openIdConnector.initTime = null;
        openIdConnector.future = null;
        openIdConnector.mLock = new Object();
        // The connection points back at this connector so that binding fills in its proxy.
        openIdConnector.serviceConnection = new OpenIdServiceConnection(openIdConnector);
        connection = openIdConnector;
    }
}
