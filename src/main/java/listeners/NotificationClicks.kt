/*
 * Both fields are fixed nulls, exposed as static Java fields through @JvmField.
 */
package listeners

import android.view.View

/** The click listeners the capture notification's buttons go back to when it is hidden: none. */
object NotificationClicks {
    @JvmField val primaryDefault: View.OnClickListener? = null
    @JvmField val secondaryDefault: View.OnClickListener? = null
}
