package androidx.camera.core.impl.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.View;

import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;

import com.google.common.util.concurrent.b0;
import com.google.common.util.concurrent.v;
import com.reyun.plugin.oaid.IGetter;
import com.reyun.plugin.oaid.impl.HonorImpl;
import com.reyun.plugin.oaid.impl.HuaweiImpl;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAchieveLevelModel;
import com.reyun.solar.engine.infos.SEAppAdButtonClickModel;
import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.infos.SEAppAdShowStartModel;
import com.reyun.solar.engine.infos.SEAppCostCoinsModel;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.partner.StrategyBuilder;

import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;

/**
 * Runnable that dispatches on a to one static helper. b is usually the object acted on and c its
 * argument, though several cases use other pairings.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * kind must match the types the chosen case casts target and argument to, or run() throws
     * ClassCastException.
     */
    public a_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object argument = this.c;
        Object target = this.b;
        // In cases 4, 8, 21, 23, 25, 27 and 28, b holds a callback, string or model rather than an
        // owning object. The casts follow each helper's parameter order.
        switch (kind) {
            case 0:
                Threads.a((Runnable) target, (CountDownLatch) argument);
                return;
            case 1:
                AudioSource.h((AudioSource) target, (BufferProvider) argument);
                return;
            case 2:
                AudioSource.d((AudioSource) target, (CallbackToFutureAdapter.Completer) argument);
                return;
            case 3:
                AudioSource.a((AudioSource) target, (AudioSource.AudioSourceCallback) argument);
                return;
            case 4:
                AudioSource.l((AudioSource.AudioSourceCallback) target, (Throwable) argument);
                return;
            case 5:
                ViewTransition.a((ViewTransition) target, (View[]) argument);
                return;
            case 6:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) target, (Typeface) argument);
                return;
            case 7:
                FragmentStrictMode.b((FragmentStrictMode.Policy) target, (Violation) argument);
                return;
            case 8:
                FragmentStrictMode.a((String) target, (Violation) argument);
                return;
            case 9:
                // Case 9 keeps the queue in c and the runnable in b, the reverse of the helper's
                // argument order.
                DispatchQueue.a((DispatchQueue) argument, (Runnable) target);
                return;
            case 10:
                SimpleBasePlayer.d0((SimpleBasePlayer) target, (com.google.common.util.concurrent.v) argument);
                return;
            case 11:
                NetworkTypeObserver.a((NetworkTypeObserver) target, (NetworkTypeObserver.Listener) argument);
                return;
            case 12:
                Util.c((com.google.common.util.concurrent.b0) target, (com.google.common.util.concurrent.v) argument);
                return;
            case 13:
                AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) target, (String) argument);
                return;
            case 14:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) target, (SurfaceTexture) argument);
                return;
            case 15:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) target, (Context) argument);
                return;
            case 16:
                MultiInstanceInvalidationClient$callback$1.c((MultiInstanceInvalidationClient) target, (String[]) argument);
                return;
            case 17:
                TransactionExecutor.a((Runnable) target, (TransactionExecutor) argument);
                return;
            case 18:
                HonorImpl.c((HonorImpl) target, (IGetter) argument);
                return;
            case 19:
                HuaweiImpl.a((HuaweiImpl) target, (IGetter) argument);
                return;
            case 20:
                SolarEngineManager.r((SolarEngineManager) target, (SEAppEndPlayModel) argument);
                return;
            case 21:
                SolarEngineManager.k((SEAppAdButtonClickModel) target, (StrategyBuilder) argument);
                return;
            case 22:
                SolarEngineManager.i0((SolarEngineManager) target, (SEAppGetCoinsModel) argument);
                return;
            case 23:
                SolarEngineManager.j0((SEAppAdShowEndModel) target, (StrategyBuilder) argument);
                return;
            case 24:
                SolarEngineManager.E((SolarEngineManager) target, (SEAppAchieveLevelModel) argument);
                return;
            case 25:
                SolarEngineManager.a((String) target, (JSONArray) argument);
                return;
            case 26:
                SolarEngineManager.V((SolarEngineManager) target, (SEAppCostCoinsModel) argument);
                return;
            case 27:
                SolarEngineManager.W((SEAppAdShowStartModel) target, (StrategyBuilder) argument);
                return;
            case 28:
                SolarEngineManager.k0((SEAppGameInitInfoModel) target, (StrategyBuilder) argument);
                return;
            // Every kind above 28 or below 0 lands here and needs a SolarEngineManager and an
            // SEAppAdShowStartModel.
            default:
                SolarEngineManager.w((SolarEngineManager) target, (SEAppAdShowStartModel) argument);
                return;
        }
    }

    /**
     * Fixes kind to 9. The queue is stored in c and the runnable in b, matching what case 9 reads.
     */
    public a_2(DispatchQueue dispatchQueue, Runnable runnable) {
        this.a = 9;
        this.c = dispatchQueue;
        this.b = runnable;
    }
}
