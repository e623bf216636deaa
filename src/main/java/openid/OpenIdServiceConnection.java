package openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import openidcore.OpenIdConnector;
import openidservice.OpenIdConfig;
import openidservice.OpenIdInterface;
import openidservice.OpenIdProxy;

/**
 * Publishes the bound OpenID service on the shared connector and wakes a thread waiting on the
 * connector's lock.
 */
public final class OpenIdServiceConnection implements ServiceConnection {
    public final OpenIdConnector connector;

    public OpenIdServiceConnection(OpenIdConnector openIdConnector) {
        this.connector = openIdConnector;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        OpenIdConnector openIdConnector = this.connector;
        OpenIdInterface openIdInterface;
        int flag = OpenIdConfig.FLAG;
        if (iBinder == null) {
            openIdInterface = null;
        } else {
            IInterface queryLocalInterface =
                    iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // A non-null local interface means the service is in this process, so it is used
            // directly with no proxy.
            if (queryLocalInterface != null && queryLocalInterface instanceof OpenIdInterface) {
                openIdInterface = (OpenIdInterface) queryLocalInterface;
            } else {
                // Remote service: wrap the binder in a proxy
                OpenIdProxy openIdProxy = new OpenIdProxy();
                openIdProxy.remote = iBinder;
                openIdInterface = openIdProxy;
            }
        }
        // Set before notifying so the woken thread sees the proxy.
        openIdConnector.proxy = openIdInterface;
        OpenIdConnector openIdConnector2 = this.connector;
        synchronized (openIdConnector2.mLock) {
            // notify() requires holding mLock and wakes only one waiter.
            this.connector.mLock.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Cleared so callers stop using a dead binder.
        this.connector.proxy = null;
    }
}
