/*
 * Orders values by their own compareTo; a left value that does not implement Comparable makes
 * compare throw ClassCastException.
 */
package treemap;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {

    public static NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public final int compare(Object left, Object right) {
        return ((Comparable)left).compareTo(right);
    }

}
