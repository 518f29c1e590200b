package app.animation2;

import androidx.recyclerview.widget.l_2;

/**
 * Adds nothing to the base class.
 */
public final class ItemAnimatorHost extends l_2 {
}
