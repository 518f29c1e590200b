/*
 * BaseItemAnimator with no overrides, so it keeps the staggered delays and plain fades.
 */
package app.animation2;

public final class DefaultItemAnimator extends BaseItemAnimator {
    public DefaultItemAnimator(ItemDurations itemDurations) {
        super(itemDurations);
    }
}
