/*
 * Builds main-thread dispatchers on an asynchronous Handler, which it gets by reflection on
 * Handler.createAsync.
 */
package mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatchers {
    @JvmField
    val defaultFlags: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The main-thread dispatcher is created eagerly; a failure is swallowed and leaves it unset
        val mainDispatcher: MainDispatcherBase? = runCatching {
            HandlerDispatcher(createAsyncHandler(Looper.getMainLooper()), null, false)
        }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // Reflection finds createAsync by name, and if the method is absent, getDeclaredMethod
        // throws, which the init block's runCatching turns into null.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }

    @JvmStatic
    fun createDispatcher(handler: Handler): MainDispatcherBase {
        return HandlerDispatcher(handler, null, false)
    }
}
