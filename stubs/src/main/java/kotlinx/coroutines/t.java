// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler.Key (R8 name t), as the kept crash handler names it.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class t {
    public static final CoroutineContext.Key<u_2> a = new CoroutineContext.Key<u_2>() {
    };
}
