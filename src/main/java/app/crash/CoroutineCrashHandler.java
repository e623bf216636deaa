package app.crash;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineCrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

	public CoroutineCrashHandler() {
		super(CoroutineExceptionHandler.Key);
	}

	// Either this object (not yet looked up) or the cached pre-handler getter, which may be null.
	private volatile Object _preHandler = this;

	// On API 26-27 hands the exception to the thread's uncaught-exception pre-handler, if one exists.
	@Override
	public void handleException(CoroutineContext context, Throwable exception) {
		if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
			Method method;
			Object cached = this._preHandler;
			// The lookup runs once, and even a null result is cached, so later calls skip
			// reflection. Racing threads just store the same result.
			if (cached == this) {
				try {
					Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
					boolean isPublic = Modifier.isPublic(declaredMethod.getModifiers());
					method = declaredMethod;
					// The getter is invoked with no receiver, so only a public static method is
					// kept.
					if (!isPublic || !Modifier.isStatic(declaredMethod.getModifiers())) {
						method = null;
					}
				} catch (Throwable unused) {
					method = null;
				}
				this._preHandler = method;
			} else {
				method = (Method) cached;
			}
			// Errors thrown by the invoked getter propagate to the caller, wrapped.
			Object handler;
			try {
				handler = method == null ? null : method.invoke(null, new Object[0]);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			// A null result or one of another type is ignored without reporting.
			Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
				handler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) handler : null;
			if (uncaughtExceptionHandler != null) {
				uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
			}
		}
	}
}
