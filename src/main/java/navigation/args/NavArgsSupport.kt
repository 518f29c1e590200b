package navigation.args

import android.os.Bundle
import androidx.collection.ArrayMap
import java.lang.reflect.Method
import kotlin.reflect.KClass

/** The navigation library's NavArgs, under the name that [NavArgsLazy] uses. */
typealias NavArgs = androidx.navigation.NavArgs

/** Parameter types of the generated static fromBundle(Bundle) that [NavArgsLazy] looks up. */
@JvmField
val argumentTypes: Array<Class<*>> = arrayOf(Bundle::class.java)

/** fromBundle methods already looked up, one per args class, shared by every [NavArgsLazy]. */
@JvmField
val methodCache: ArrayMap<KClass<out NavArgs>, Method> = ArrayMap()
