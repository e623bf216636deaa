/*
 * Shares one class among several unrelated callbacks: an int kind plus two untyped slots, first
 * and second, whose types depend on which method reads them. As a reward callback it opens a
 * bookmark, quick link or link entry URL. As a banner and splash ad listener it hides containers
 * and reports show and close events to an IShowListener. As a transport backend lookup it lazily
 * reads service meta-data into a name-to-class map and instantiates factories by reflection.
 * Splash handling shares the static AppHelpers.hotSplashAd with other code, and each use needs the
 * slots filled by the matching constructor.
 */
package app.router;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;
import com.dalsaza.nvjisuliulanqi.ui.BookmarksActivity;
import com.dalsaza.nvjisuliulanqi.ui.BookmarksAdapter;
import com.dalsaza.nvjisuliulanqi.ui.HomeFragment;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.Marker;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;



import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;








import app.download.LinkEntry;
import app.download.QuickLink;

public final class TypedHolder implements IOutRewardCallback, TTAdDislike.DislikeInteractionCallback, TTNativeExpressAd.ExpressAdInteractionListener, CSJSplashAd.SplashAdListener {
    /**
     * Lazily created singleton; getInstance builds it with kind 0, so both slots stay null.
     */
    public static TypedHolder instance;
    /**
     * Picks the branch in onRewardEnd and, in the kind-only constructor, which maps are created.
     */
    public int kind;
    /**
     * Untyped slot cast on each use, so a holder passed to the wrong callback throws
     * ClassCastException.
     */
    public Object first;
    public Object second;

    /**
     * Any kind other than 5 or 8 leaves both slots null.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        // Only kinds 5 and 8 need their maps created up front.
        switch (kind) {
            case 8:
                // Weak keys let entries disappear once their keys are no longer referenced
                // elsewhere, and the wrapper serialises access from several threads.
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            case 5:
                this.second = new HashMap();
                return;
        }
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized TypedHolder getInstance() {
        if (instance == null) {
            instance = new TypedHolder(0, 0);
        }
        return instance;
    }





    /**
     * Needs the Context constructor, whose null second means the backend map has not been read
     * yet. The map is built once from the discovery service's meta-data.
     */
    public final CctBackendFactory createBackend(String name) {
        String message;
        if (this.second == null) {
            Context context = (Context) this.first;
            BaseBundle metaData = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (metaData == null) {
                // Caching the empty map stops the package manager from being queried again, and
                // every later lookup returns null.
                this.second = Collections.emptyMap();
            } else {
                HashMap backends = new HashMap();
                // Entries "backend:<name>" list comma-separated class names.
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // The limit of -1 keeps trailing empty parts, and the isEmpty check below
                        // drops them. The map goes from each listed name to the key's suffix,
                        // which is later loaded as a class. For example, key "backend:com.x.F"
                        // with value "cct, gcct" gives cct→com.x.F and gcct→com.x.F.
                        for (String part : ((String) value).split(",", -1)) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                // Eight is the length of "backend:". If a name appears under two
                                // keys, the key seen later in keySet's unspecified order wins.
                                backends.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                this.second = backends;
            }
        }
        // An unknown name, or any name after the empty-map case, returns null without touching
        // reflection.
        String className = (String) ((Map) this.second).get(name);
        if (className == null) {
            return null;
        }
        try {
            // Needs a no-argument constructor. A class that is not a CctBackendFactory subclass
            // makes asSubclass throw ClassCastException, which these catches do not handle.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            // Every reflective failure ends in null, the same result as an unknown name.
            message = "Class %s is not found.";
            String.format(message, className);
            return null;
        } catch (IllegalAccessException e) {
            message = "Could not instantiate %s.";
            String.format(message, className);
            return null;
        } catch (InstantiationException e) {
            message = "Could not instantiate %s.";
            String.format(message, className);
            return null;
        } catch (NoSuchMethodException e) {
            message = "Could not instantiate %s";
            String.format(message, className);
            return null;
        } catch (InvocationTargetException e) {
            message = "Could not instantiate %s";
            String.format(message, className);
            return null;
        }
    }

    public final boolean hasValue() {
        // Tests only for presence; second must hold a Boolean or null, or the cast throws.
        return ((Boolean) this.second) != null;
    }


    @Override
    public final void onCancel() {
    }

    @Override // com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback
    public final void onRewardEnd() {
        // Kind 15 expects a BookmarkEntity and BookmarksAdapter, kind 16 a QuickLink and
        // HomeFragment, and every other kind a LinkEntry and HomeFragment.
        switch (this.kind) {
            case 15:
                BookmarksActivity bookmarksActivity = ((BookmarksAdapter) this.second).activity;
                BookmarkEntity bookmarkEntity = (BookmarkEntity) this.first;
                // Throws NullPointerException when the adapter has no activity, before any intent
                // is built.
                bookmarksActivity.getClass();
                // Opens the bookmark's URL in MainActivity as a VIEW intent, then closes the
                // bookmarks screen so back does not return to it.
                Intent intent = new Intent(bookmarksActivity, MainActivity.class);
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(bookmarkEntity.url));
                bookmarksActivity.startActivity(intent);
                bookmarksActivity.finish();
                return;
            case 16:
                Marker marker = ((HomeFragment) this.second).listener;
                // With no listener attached the click is ignored.
                if (marker != null) {
                    String url = ((QuickLink) this.first).url;
                    ((MainActivity) marker).navigateTo(url);
                    return;
                }
                return;
            default:
                if (((HomeFragment) this.second).listener != null) {
                    String target = ((LinkEntry) this.first).preferredUrl;
                    // Falls back to url when preferredUrl is null or empty, so preferredUrl ""
                    // with url "a.com" navigates to "a.com".
                    if (target == null || target.isEmpty()) {
                        target = ((LinkEntry) this.first).url;
                    }
                    ((MainActivity) ((HomeFragment) this.second).listener).navigateTo(target);
                    return;
                }
                return;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onSelected(int position, String value, boolean enforce) {
        // Here first holds the ad container and second the show listener, the reverse of the
        // ad-show callbacks.
        FrameLayout frameLayout = (FrameLayout) this.first;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            ((FrameLayout) this.first).setVisibility(View.GONE);
            IShowListener showListener = (IShowListener) this.second;
            if (showListener != null) {
                // The listener hears of a forced end only after the container has been cleared and
                // hidden.
                showListener.onForceEnd(true);
            }
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onShow() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onAdClicked(View view, int type) {
        // Click, render-fail and render-success events are only logged.
        AppHelpers.logTag("BannerShower");
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onAdShow(View view, int type) {
        MediationBaseManager mediationManager;
        AppHelpers.logTag("BannerShower");
        // Here first holds the listener and second the express ad.
        IShowListener showListener = (IShowListener) this.first;
        if (showListener != null) {
            // Stays empty when there is no ad or no mediation manager, so the listener is still
            // told of the show.
            String ecpm = "";
            TTNativeExpressAd expressAd = (TTNativeExpressAd) this.second;
            if (expressAd != null && (mediationManager = expressAd.getMediationManager()) != null) {
                ecpm = mediationManager.getShowEcpm().getEcpm();
            }
            showListener.onAdShow(ecpm);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onRenderFail(View view, String message, int code) {
        AppHelpers.logTag("BannerShower");
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
    public final void onRenderSuccess(View view, float width, float height) {
        AppHelpers.logTag("BannerShower");
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdClick(CSJSplashAd splashAd) {
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
        ((ViewGroup) this.second).setVisibility(View.GONE);
        IShowListener showListener = (IShowListener) this.first;
        if (showListener != null) {
            showListener.onForceEnd(true);
        }
        CSJSplashAd currentSplashAd = AppHelpers.hotSplashAd;
        if (currentSplashAd != null) {
            // The shared splash ad is destroyed and cleared, so the next show reads no stale ad
            // from AppHelpers.hotSplashAd.
            currentSplashAd.getMediationManager().destroy();
            AppHelpers.hotSplashAd = null;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdShow(CSJSplashAd splashAd) {
        MediationBaseManager mediationManager;
        IShowListener showListener = (IShowListener) this.first;
        if (showListener != null) {
            String ecpm = "";
            // Reads the ECPM from the shared hotSplashAd rather than the splashAd argument, so it
            // reports "" once close has cleared it.
            CSJSplashAd currentSplashAd = AppHelpers.hotSplashAd;
            if (currentSplashAd != null && (mediationManager = currentSplashAd.getMediationManager()) != null) {
                ecpm = mediationManager.getShowEcpm().getEcpm();
            }
            showListener.onAdShow(ecpm);
        }
        // Logs even when no listener is set.
        AppHelpers.logTag("SecondSplashShower");
    }

    /**
     * The tag argument is ignored; both slots start null, with no maps created.
     */
    public TypedHolder(int kind, int tag) {
        this.kind = kind;
    }

    public TypedHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    /**
     * Takes second before first, the reverse of the constructor above, so argument order decides
     * which slot each value lands in.
     */
    public TypedHolder(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }



    /**
     * Kind 4 with a null second makes createBackend load the backend map on its first call.
     */
    public TypedHolder(Context context) {
        this.kind = 4;
        this.second = null;
        this.first = context;
    }

}
