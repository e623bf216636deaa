// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler (R8 name u_2; a = handleException).
package kotlinx.coroutines;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface u_2 extends CoroutineContext.Element {
    void a(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
