/*
 * A Lazy that builds navigation arguments on first read by calling the args class's static
 * fromBundle through reflection, then keeps the result for later reads.
 */
package navigation.args

import android.os.Bundle
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(
    val navArgsClass: KClass<Args>,
    val bundleSupplier: () -> Bundle
) : Lazy<Args> {

    var cachedArgs: Args? = null

    override val value: Args
        get() {
            var args = cachedArgs
            if (args == null) {
                val bundle = bundleSupplier()

                // Use reflection and cache the function lookup per class.
                var method = methodCache.get(navArgsClass)
                if (method == null) {
                    // Method lookups are cached per class, so later instances for the same class
                    // skip getMethod.
                    method = navArgsClass.java.getMethod("fromBundle", *argumentTypes)
                    methodCache.put(navArgsClass, method)
                }

                // A null receiver invokes the static method; if it throws, cachedArgs stays null
                // and the next read retries, calling the supplier again.
                @Suppress("UNCHECKED_CAST")
                args = method!!.invoke(null, bundle) as Args
                cachedArgs = args
            }
            return args
        }

    override fun isInitialized(): Boolean = cachedArgs != null
}
