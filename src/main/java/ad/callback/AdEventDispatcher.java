/*
 * Forwards ad SDK listener callbacks for several ad formats to the matching loader, adapter or ad
 * object, and separately balances a stack of byte-string pieces. Each instance is bound to one
 * target object and an integer type. Most callbacks switch on that type and cast the target, so a
 * target whose class does not fit the type fails with ClassCastException. Most forwarding paths
 * pack an event code and payload into a SparseArray and hand it to a callback held by the target,
 * doing nothing when that callback is null. Several load events prepare or lazily create the
 * target's ad object, and click, show and close events reach only an ad that already exists, so
 * they stay silent until a load event has run. balance works only on the ArrayDeque target set by
 * the one-argument Object constructor.
 */
package ad.callback;

import android.util.SparseArray;

import com.google.android.gms.internal.mlkit_common.j0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;
import com.kwad.components.ad.feed.widget.s_2;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import gdt.AdBridge;
import gdt.FullScreenLoader;
import gdt.GdtError;
import gdt.InterstitialAd;
import gdt.InterstitialLoader;
import gdt.NativeAdItem;
import gdt.NativeAdItemListener;
import gdt.NativeExpressLoader;
import gdt.NativeUnifiedLoader;
import gdt.RewardVideoAd;
import gdt.RewardVideoLoader;
import gdt.SplashLoader;
import gdt.UnifiedAdItem;
import gdt.UnifiedAdItemListener;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 多个回调接口的实现<br>
 * 通过内部变量type区分具体实现的调用逻辑.<br>
 */
public final class AdEventDispatcher implements NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener,
        NativeExpressMediaListener, NativeADUnifiedListener, UnifiedInterstitialADListener, RewardVideoADListener,
        SplashADListener {

    /**
     * Object the callbacks act on; its runtime class must fit type, e.g. type 6 needs an
     * InterstitialLoader, type 2 a BannerAdAdapter, and type 25 the ArrayDeque that balance pops
     * and pushes.
     */
    public Object target;
    /**
     * Selects the branch in each switching callback; a value a switch does not list falls to its
     * default branch, so the target is then cast to whatever class that default expects
     * (SplashLoader in onADClicked and onNoAD, ExpressLoadListener in onADExposed).
     */
    public int type;

    /**
     * Leaves target null, so any callback that reads target fails unless the public field is
     * assigned afterwards.
     */
    public AdEventDispatcher(int type) {
        this.type = type;
    }


    /**
     * Nothing here checks that the target's class agrees with type; the caller must pair them
     * correctly.
     */
    public AdEventDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * 用于重新平衡拼接字节串的栈
     */
    public AdEventDispatcher(Object ignored) {
        // Fixed type 25 with a fresh empty deque; the argument is discarded, and balance is the
        // only method that reads this deque.
        this.type = 25;
        this.target = new ArrayDeque<>();
    }

    /**
     * Binds the MlKitComponentDiscoveryService class object under type 28, a value that no switch
     * in this class lists.
     */
    public AdEventDispatcher() {
        this(MlKitComponentDiscoveryService.class, 28);
    }

    /**
     * The int is discarded, so the result is identical to the single-Field constructor, with type
     * 27.
     */
    public AdEventDispatcher(Field field, int ignored) {
        this(field);
    }

    public AdEventDispatcher(Field target) {
        this.type = 27;
        this.target = target;
        // Turns off Java access checks on the field at construction, so later reflective reads or
        // writes through target work even when the field is private.
        target.setAccessible(true);
    }

    /**
     * Types 0 and 1 call their listener directly, type 2 applies a map to the banner's mGMAd,
     * types 6 and 7 notify the loader's ad, and every other type treats target as a SplashLoader
     * and sends to its AdBridge callback.
     */
    @Override
    public void onADClicked() {
        switch (type) {
            case 0: {
                ((NativeLoadListener) target).notifyOnClickAd();
                break;
            }
            case 1: {
                ((ExpressLoadListener) target).notifyOnClickAd();
                break;
            }
            case 2: {
                if (((BannerAdAdapter) target).mGMAd != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(1009, params, -99999987, -99999985, Void.class);
                    ((BannerAdAdapter) target).mGMAd.apply(params);
                }
                break;
            }
            case 6: {
                j0.a();
                InterstitialAd ad = ((InterstitialLoader) target).ad;
                if (ad != null) {
                    ad.notifyClick();
                }
                break;
            }
            case 7: {
                j0.a();
                InterstitialAd ad = ((FullScreenLoader) target).ad;
                if (ad != null) {
                    ad.notifyClick();
                }
                break;
            }
            default: {
                j0.a();
                AdBridge bridge = ((SplashLoader) target).ad;
                // Both the bridge and its callback are checked because the splash AdBridge is only
                // created in onADLoaded(long); a click that arrives before that is dropped.
                if (bridge != null && bridge.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(60004, params, -99999987, -99999985, Void.class);
                    bridge.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onADError(AdError adError) {

    }

    /**
     * Only type 0 reaches the native listener; every other type is cast to ExpressLoadListener.
     */
    @Override
    public void onADExposed() {
        switch (type) {
            case 0: {
                ((NativeLoadListener) target).notifyOnShowAd();
                break;
            }
            default: {
                ((ExpressLoadListener) target).notifyOnShowAd();
                break;
            }
        }
    }

    /**
     * Types 5, 6, 7 and the default all send the same map shape: code 60001 under -99999987, null
     * under -99999985, and a GdtError built from the SDK error under 50006. Type 9 instead hands
     * the error to NativeUnifiedLoader.notifyNoAd.
     */
    @Override
    public void onNoAD(AdError adError) {
        switch (type) {
            case 2: {
                BannerAdAdapter bannerAdapter = (BannerAdAdapter) target;
                // callbackHandled is shared with onADReceive, so whichever of failure or success
                // arrives first is the only one the adapter hears about.
                if (!bannerAdapter.callbackHandled) {
                    bannerAdapter.callbackHandled = true;
                    // A null error still produces a failure report, with code -1 and a fixed
                    // fallback message.
                    bannerAdapter.loader.adapter.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                }
                break;
            }
            case 5: {
                j0.a();
                AdBridge bridge = (AdBridge) target;
                if (bridge.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60001);
                    params.put(-99999985, null);
                    params.put(50006, new GdtError(adError));
                    bridge.callback.apply(params);
                }
                break;
            }
            case 6: {
                j0.a();
                InterstitialLoader loader = (InterstitialLoader) target;
                if (loader.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60001);
                    params.put(-99999985, null);
                    params.put(50006, new GdtError(adError));
                    loader.callback.apply(params);
                }
                break;
            }
            case 7: {
                j0.a();
                FullScreenLoader loader = (FullScreenLoader) target;
                if (loader.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60001);
                    params.put(-99999985, null);
                    params.put(50006, new GdtError(adError));
                    loader.callback.apply(params);
                }
                break;
            }
            case 9: {
                j0.a();
                NativeUnifiedLoader.notifyNoAd((NativeUnifiedLoader) target, adError);
                break;
            }
            default: {
                j0.a();
                SplashLoader loader = (SplashLoader) target;
                if (loader.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60001);
                    params.put(-99999985, null);
                    params.put(50006, new GdtError(adError));
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    /**
     * Routing per type mirrors onADClicked, but interstitial and full-screen ads get notifyShow,
     * and the banner and splash maps carry their own codes.
     */
    @Override
    public void onADExposure() {
        switch (type) {
            case 2: {
                if (((BannerAdAdapter) target).mGMAd != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(1008, params, -99999987, -99999985, Void.class);
                    ((BannerAdAdapter) target).mGMAd.apply(params);
                }
                break;
            }
            case 6: {
                j0.a();
                InterstitialAd ad = ((InterstitialLoader) target).ad;
                if (ad != null) {
                    ad.notifyShow();
                }
                break;
            }
            case 7: {
                j0.a();
                InterstitialAd ad = ((FullScreenLoader) target).ad;
                if (ad != null) {
                    ad.notifyShow();
                }
                break;
            }
            default: {
                j0.a();
                AdBridge bridge = ((SplashLoader) target).ad;
                if (bridge != null && bridge.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(60009, params, -99999987, -99999985, Void.class);
                    bridge.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView adView) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView adView) {

    }

    @Override
    public void onVideoReady(NativeExpressADView adView, long videoDuration) {

    }

    @Override
    public void onVideoStart(NativeExpressADView adView) {

    }

    @Override
    public void onVideoPause(NativeExpressADView adView) {

    }

    /**
     * Type 4 ignores video completion; every other type treats target as a NativeExpressLoader and
     * forwards to its callback.
     */
    @Override
    public void onVideoComplete(NativeExpressADView adView) {
        switch (type) {
            case 4: {
                break;
            }
            default: {
                j0.a();
                NativeExpressLoader loader = (NativeExpressLoader) target;
                if (loader.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(60005, params, -99999987, -99999985, Void.class);
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    /**
     * Unlike the failure maps in onNoAD, this map stores Void.class in the -99999985 slot instead
     * of null and uses code 60010.
     */
    @Override
    public void onVideoError(NativeExpressADView adView, AdError adError) {
        switch (type) {
            case 4: {
                break;
            }
            default: {
                j0.a();
                NativeExpressLoader loader = (NativeExpressLoader) target;
                if (loader.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60010);
                    params.put(-99999985, Void.class);
                    params.put(50006, new GdtError(adError));
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView adView) {

    }

    /**
     * Each raw item is wrapped in a fresh wrapper with shown false and a listener bound to that
     * same wrapper, and the list is delivered under 50015 with code 60000. Type 5 builds
     * NativeAdItem wrappers for an AdBridge; other types build UnifiedAdItem wrappers for a
     * NativeUnifiedLoader.
     */
    @Override
    public void onADLoaded(List list) {
        switch (type) {
            case 5: {
                if (list != null) {
                    list.size();
                }
                j0.a();
                AdBridge bridge = (AdBridge) target;
                // A null list sends nothing, while an empty list still sends a success map
                // carrying an empty wrapper list.
                if (bridge.callback != null && list != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60000);
                    params.put(-99999985, null);
                    List<NativeAdItem> feedAdList = new ArrayList<>(list.size());
                    for (Object object : list) {
                        NativeAdItem adWrapper = new NativeAdItem();
                        adWrapper.shown = false;
                        adWrapper.listener = new NativeAdItemListener(adWrapper);
                        // Each element must be a NativeUnifiedADData; any other element throws
                        // ClassCastException partway through the loop, and then no map is sent.
                        adWrapper.data = ((NativeUnifiedADData) object);
                        feedAdList.add(adWrapper);
                    }
                    params.put(50015, feedAdList);
                    bridge.callback.apply(params);
                }
                break;
            }
            default: {
                if (list != null) {
                    list.size();
                }
                j0.a();
                NativeUnifiedLoader loader = (NativeUnifiedLoader) target;
                if (loader.callback != null && list != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    List<UnifiedAdItem> feedAdList = new ArrayList<>(list.size());
                    for (Object object : list) {
                        UnifiedAdItem adWrapper = new UnifiedAdItem();
                        adWrapper.shown = false;
                        adWrapper.listener = new UnifiedAdItemListener(adWrapper);
                        adWrapper.data = ((NativeUnifiedADData) object);
                        feedAdList.add(adWrapper);
                    }
                    params.put(50015, feedAdList);
                    params.put(-99999987, 60000);
                    params.put(-99999985, null);
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onADStatusChanged() {

    }

    /**
     * This method, like onADLoad, onADClose, onError, onReward, onVideoComplete and onADShow, has
     * no type switch and always treats target as a RewardVideoLoader; clicks while its ad is null
     * are dropped.
     */
    @Override
    public void onADClick() {
        j0.a();
        RewardVideoAd ad = ((RewardVideoLoader) target).ad;
        if (ad != null) {
            ad.notifyClick();
        }
    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onRenderSuccess() {

    }

    /**
     * Target must be an AdInitializer. The button code goes under key 8095 beside the event code,
     * and nothing is sent unless both the config and its init callback are present.
     */
    @Override
    public void onButtonClick(int code) {
        if (((AdInitializer) target).config != null && ((AdInitializer) target).config.getInitCallback() != null) {
            SparseArray<Object> params = new SparseArray<>();
            s_2.t(8212, params, -99999987, -99999985, Void.class);
            params.put(8095, code);
            ((AdInitializer) target).config.getInitCallback().apply(params);
        }
    }

    @Override
    public void onADReceive() {
        switch (type) {
            case 2: {
                BannerAdAdapter bannerAdapter = (BannerAdAdapter) target;
                // Same guard as in onNoAD: once it is set, later receive or failure events for
                // this banner are ignored.
                if (!bannerAdapter.callbackHandled) {
                    bannerAdapter.callbackHandled = true;
                    if (((BannerAdAdapter) target).bannerView != null) {
                        // Client bidding stores the raw eCPM, multi-bidding stores a price level,
                        // and otherwise no price is set. For example, an eCPM of -1 is stored as
                        // 0.0, while 350 is stored as 350. Success is reported even when
                        // bannerView is null.
                        if (((BannerAdAdapter) target).loader.adapter.isClientBidding()) {
                            int ecpm = ((((BannerAdAdapter) target).bannerView)).getECPM();
                            ((BannerAdAdapter) target).setCpm(ecpm > 0 ? ecpm : 0.0);
                        } else if (((BannerAdAdapter) target).loader.adapter.isMultiBidding()) {
                            ((BannerAdAdapter) target).setCpmLevel(((((BannerAdAdapter) target).bannerView)).getECPMLevel());
                        }
                    }
                    ((BannerAdAdapter) target).loader.adapter.notifyAdSuccess((BannerAdAdapter) target, ((BannerAdAdapter) target).mGMAd);
                }
                break;
            }
            case 6: {
                j0.a();
                InterstitialLoader loader = (InterstitialLoader) target;
                if (loader.callback != null) {
                    // prepareAd runs before loader.ad is read, so the map under 50005 carries
                    // whatever ad it leaves in place, with code 60008.
                    loader.prepareAd();
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60008);
                    params.put(-99999985, null);
                    params.put(50005, loader.ad);
                    loader.callback.apply(params);
                }
                break;
            }
            default: {
                j0.a();
                FullScreenLoader loader = (FullScreenLoader) target;
                if (loader.callback != null) {
                    // The full-screen path creates its InterstitialAd, with the constant 1, on the
                    // first receipt and reuses it on later ones.
                    if (loader.ad == null) {
                        loader.ad = new InterstitialAd(loader.context, 1);
                    }
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60008);
                    params.put(-99999985, null);
                    params.put(50005, loader.ad);
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    /**
     * Reward loads send code 60000 rather than the 60008 that interstitial receipts use; prepareAd
     * again runs before the ad goes into the map.
     */
    @Override
    public void onADLoad() {
        j0.a();
        RewardVideoLoader loader = (RewardVideoLoader) target;
        if (loader.callback != null) {
            loader.prepareAd();
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60000);
            params.put(-99999985, null);
            params.put(50005, loader.ad);
            loader.callback.apply(params);
        }
    }

    /**
     * The splash AdBridge is created once, linked back to this loader, and expireTimestamp is
     * passed through unchanged under 50012.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        j0.a();
        SplashLoader loader = (SplashLoader) target;
        if (loader.callback != null) {
            if (loader.ad == null) {
                loader.ad = new AdBridge(loader.context, loader);
            }
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60000);
            params.put(-99999985, null);
            params.put(50005, loader.ad);
            params.put(50012, expireTimestamp);
            loader.callback.apply(params);
        }
    }

    /**
     * Cache-ready events send code 60003 for interstitial type 6 and, by default, for reward
     * loaders; full-screen type 7 ignores them.
     */
    @Override
    public void onVideoCached() {
        switch (type) {
            case 6: {
                j0.a();
                InterstitialLoader loader = (InterstitialLoader) target;
                if (loader.callback != null) {
                    loader.prepareAd();
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60003);
                    params.put(-99999985, null);
                    params.put(50005, loader.ad);
                    loader.callback.apply(params);
                }
                break;
            }
            case 7: {
                break;
            }
            default: {
                j0.a();
                RewardVideoLoader loader = (RewardVideoLoader) target;
                if (loader.callback != null) {
                    loader.prepareAd();
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60003);
                    params.put(-99999985, null);
                    params.put(50005, loader.ad);
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoCached(NativeExpressADView adView) {

    }





    /**
     * 把字节串片段压入栈中，并合并相邻的较短片段以限制拼接树的深度
     */
    public final void balance(c0 piece) {
        // The stack top holds the most recently added piece, so the earlier pieces lie deeper in
        // the deque.
        ArrayDeque stack = (ArrayDeque) target;
        // Pieces for which j() is true are placed directly; any other piece must be an i2_2 and is
        // split by the code at the end of this method.
        if (piece.j()) {
            int size = piece.g();
            // Arrays.binarySearch needs i2_2.b in ascending order. A hit gives its index. A miss
            // gives -(insertion point)-1, which the next two lines turn into insertion point minus
            // one: -4 becomes -3, then 2, the last entry below size.
            int depthBin = Arrays.binarySearch(i2_2.b, size);
            if (depthBin < 0) {
                depthBin++;
                depthBin = -depthBin - 1;
            }
            int binEnd = i2_2.x(depthBin + 1);
            // When the top piece's g() is below the threshold for the next bin, the new piece is
            // merged with its neighbours instead of being pushed as a separate entry.
            if (!stack.isEmpty() && ((c0) stack.peek()).g() < binEnd) {
                int binStart = i2_2.x(depthBin);
                c0 newTree = (c0) stack.pop();
                // Each popped piece was added earlier than newTree, so it becomes the left
                // operand, which keeps all pieces in their original order.
                while (!stack.isEmpty() && ((c0) stack.peek()).g() < binStart) {
                    c0 left = (c0) stack.pop();
                    newTree = new i2_2(left, newTree);
                }
                i2_2 merged = new i2_2(newTree, piece);
                // After the new piece is attached, the merged result keeps absorbing stack entries
                // whose g() is below the threshold one bin above its own. It stops at the first
                // larger entry or when the stack is empty.
                while (!stack.isEmpty()) {
                    int mergedSize = merged.g();
                    int mergedBin = Arrays.binarySearch(i2_2.b, mergedSize);
                    if (mergedBin < 0) {
                        mergedBin++;
                        mergedBin = -mergedBin - 1;
                    }
                    // The +1 compares against the next bin's value from x, so an entry in the same
                    // bin as merged is absorbed rather than left beside it.
                    mergedBin++;
                    int limit = i2_2.x(mergedBin);
                    if (((c0) stack.peek()).g() >= limit) {
                        break;
                    }
                    c0 left = (c0) stack.pop();
                    merged = new i2_2(left, merged);
                }
                stack.push(merged);
                return;
            }
            stack.push(piece);
            return;
        }
        // The message names the unexpected class; reaching this point means the piece was neither
        // j()-true nor an i2_2.
        if (!(piece instanceof i2_2)) {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
                    .concat(String.valueOf(piece.getClass())));
        }
        i2_2 rope = (i2_2) piece;
        // y's part is balanced first, so z's pieces land above it on the stack and become
        // right-hand operands whenever the two are merged.
        balance(i2_2.y(rope));
        balance(i2_2.z(rope));
    }




    /**
     * The dismissal goes to the splash AdBridge's callback and is dropped while the bridge or its
     * callback is null.
     */
    @Override
    public void onADDismissed() {
        j0.a();
        AdBridge bridge = ((SplashLoader) target).ad;
        if (bridge != null && bridge.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            s_2.t(60013, params, -99999987, -99999985, Void.class);
            bridge.callback.apply(params);
        }
    }

    @Override
    public void onADPresent() {

    }

    /**
     * Type 6 calls notifyDismiss and the default calls notifyClose on the full-screen ad, so the
     * two interstitial kinds report closing through different methods.
     */
    @Override
    public void onADClosed() {
        switch (type) {
            case 2: {
                if (((BannerAdAdapter) target).mGMAd != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(1014, params, -99999987, -99999985, Void.class);
                    ((BannerAdAdapter) target).mGMAd.apply(params);
                }
                break;
            }
            case 6: {
                j0.a();
                InterstitialAd ad = ((InterstitialLoader) target).ad;
                if (ad != null) {
                    ad.notifyDismiss();
                }
                break;
            }
            default: {
                j0.a();
                InterstitialAd ad = ((FullScreenLoader) target).ad;
                if (ad != null) {
                    ad.notifyClose();
                }
                break;
            }
        }
    }

    @Override
    public void onADClose() {
        j0.a();
        RewardVideoAd ad = ((RewardVideoLoader) target).ad;
        if (ad != null) {
            ad.notifyClose();
        }
    }

    /**
     * Only full-screen loaders act on opening; interstitial type 6 ignores it.
     */
    @Override
    public void onADOpened() {
        switch (type) {
            case 6: {
                break;
            }
            default: {
                j0.a();
                InterstitialAd ad = ((FullScreenLoader) target).ad;
                if (ad != null) {
                    ad.notifyShow();
                }
                break;
            }
        }
    }

    /**
     * The banner sends to mGMAd, interstitial type 6 ignores the event, and the default sends to
     * the full-screen ad's own callback rather than the loader's.
     */
    @Override
    public void onADLeftApplication() {
        switch (type) {
            case 2: {
                if (((BannerAdAdapter) target).mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    s_2.t(1016, sparseArray, -99999987, -99999985, Void.class);
                    ((BannerAdAdapter) target).mGMAd.apply(sparseArray);
                }
                break;
            }
            case 6: {
                break;
            }
            default: {
                j0.a();
                InterstitialAd ad = ((FullScreenLoader) target).ad;
                if (ad != null && ad.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(60012, params, -99999987, -99999985, Void.class);
                    ad.callback.apply(params);
                }
                break;
            }
        }
    }

    /**
     * Builds the same failure map as onNoAD, but for the reward loader's callback.
     */
    @Override
    public void onError(AdError adError) {
        j0.a();
        RewardVideoLoader loader = (RewardVideoLoader) target;
        if (loader.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60001);
            params.put(-99999985, null);
            params.put(50006, new GdtError(adError));
            loader.callback.apply(params);
        }
    }

    /**
     * The SDK's reward map is passed through unchanged under 50010, next to the event code.
     */
    @Override
    public void onReward(Map map) {
        j0.a();
        RewardVideoAd ad = ((RewardVideoLoader) target).ad;
        if (ad != null && ad.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            s_2.t(60007, params, -99999987, -99999985, Void.class);
            params.put(50010, map);
            ad.callback.apply(params);
        }
    }

    @Override
    public void onVideoComplete() {
        j0.a();
        RewardVideoAd ad = ((RewardVideoLoader) target).ad;
        if (ad != null) {
            ad.notifyVideoComplete();
        }
    }

    @Override
    public void onADShow() {
        j0.a();
        RewardVideoAd ad = ((RewardVideoLoader) target).ad;
        if (ad != null) {
            ad.notifyShow();
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    // 原样抛出受检异常而无需在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at run time, this cast does no check, so the original throwable,
        // checked or not, propagates unchanged without a throws clause at the call site.
        throw (T) thrown;
    }
}
