/*
 * Adds nothing to the androidx DefaultItemAnimator; the import makes that name refer to it, not to
 * this package's DefaultItemAnimator.
 */
package app.animation2;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class ItemAnimatorHost extends DefaultItemAnimator {
}
