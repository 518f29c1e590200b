/*
 * Fragment extension that passes its arguments straight to startActivity.
 */
package fragmentutil

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Starts an activity for [intent] from this fragment, with the optional launch [options].
 */
fun Fragment.startIntent(intent: Intent, options: Bundle?) {
    // Throws IllegalStateException when the fragment is not attached to a host.
    startActivity(intent, options)
}
