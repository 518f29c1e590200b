/*
 * Chooses one quavatia result from the results list by a fixed preference keyed on
 * MathUtils.modeOf of each result. First comes the earliest result in adjust mode, then among wide
 * results the exposure-search one with the highest pxCenter, then among wide results the
 * calculate-final one with the lowest pxCenter, and last the final element of the list. results
 * must be filled before pickBest is called; if it is empty, the last step throws.
 */
package exposure2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.prefs.MathUtils;

import quavatia.QuavatiaResult;

import kotlin.ranges.ClosedRange;

public final class QuavatiaResultPicker {
    public final ClosedRange settings;
    public final int minValue;
    public final double minStops;
    /**
     * The constructor only creates this list, so pickBest sees whatever has been added to it
     * since.
     */
    public final ArrayList results;

    public QuavatiaResultPicker(final ClosedRange settings) {
        this.settings = settings;
        this.minValue = 2;
        this.minStops = (double) 14.0F;
        this.results = new ArrayList();
    }

    /**
     * Keeps, in list order, results whose pxCenter exceeds darkCenter by more than 2.0: pxCenter
     * 5.5 with darkCenter 3.0 passes with a gap of 2.5, while 5.0 with 3.0 fails because the gap
     * is exactly 2.0.
     */
    public static final List filterWide(final QuavatiaResultPicker picker) {
        ArrayList source = picker.results;
        ArrayList destination = new ArrayList();

        for (Object element : source) {
            QuavatiaResult it = (QuavatiaResult) element;
            if (it.pxCenter - it.darkCenter > 2.0) {
                destination.add(element);
            }
        }

        return (List) destination;
    }

    public final QuavatiaResult pickBest() {
        Iterator iterator = results.iterator();

        QuavatiaResult adjusted;
        // First choice: the earliest result in adjust mode wins outright, without the wideness
        // filter.
        while (true) {
            if (!iterator.hasNext()) {
                adjusted = null;
                break;
            }

            Object element = iterator.next();
            QuavatiaResult it = (QuavatiaResult) element;
            if (MathUtils.modeOf(it) instanceof AdjustQuavatiaMode) {
                adjusted = (QuavatiaResult) element;
                break;
            }
        }

        QuavatiaResult best = adjusted;
        if (adjusted == null) {
            List wide = filterWide(this);
            List destination = new ArrayList();
            Iterator wideIterator = wide.iterator();

            while (wideIterator.hasNext()) {
                Object element = wideIterator.next();
                QuavatiaResult candidate = (QuavatiaResult) element;
                // Second choice considers only wide results in exposure-search mode.
                if (MathUtils.modeOf(candidate) instanceof ExposureSearchMode) {
                    destination.add(element);
                }
            }

            // Max by pxCenter: a single candidate is returned as is; otherwise a later candidate
            // replaces the current one only when strictly greater, so centers 1.0, 3.0, 3.0 pick
            // the first 3.0. Double.compare ranks NaN above every number.
            Iterator candidates = destination.iterator();
            if (!candidates.hasNext()) {
                best = null;
            } else {
                Object maxElement = candidates.next();
                if (!candidates.hasNext()) {
                    best = (QuavatiaResult) maxElement;
                } else {
                    double maxCenter = ((QuavatiaResult) maxElement).pxCenter;

                    while (true) {
                        Object next = candidates.next();
                        double center = ((QuavatiaResult) next).pxCenter;
                        if (Double.compare(maxCenter, center) < 0) {
                            maxElement = next;
                            maxCenter = center;
                        }

                        if (!candidates.hasNext()) {
                            best = (QuavatiaResult) maxElement;
                            break;
                        }
                    }
                }
            }

            if (best == null) {
                // Third choice rebuilds the wide list and keeps calculate-final results.
                wide = filterWide(this);
                destination = new ArrayList();

                for (Object element : wide) {
                    QuavatiaResult candidate = (QuavatiaResult) element;
                    if (MathUtils.modeOf(candidate) instanceof CalculateFinalMode) {
                        destination.add(element);
                    }
                }

                // Min by pxCenter with a strict comparison, so ties keep the earliest: centers
                // 4.0, 2.0, 2.0 pick the first 2.0.
                candidates = destination.iterator();
                QuavatiaResult lowest = null;
                if (candidates.hasNext()) {
                    Object minElement = candidates.next();
                    if (candidates.hasNext()) {
                        double minCenter = ((QuavatiaResult) minElement).pxCenter;

                        do {
                            Object next = candidates.next();
                            double center = ((QuavatiaResult) next).pxCenter;
                            if (Double.compare(minCenter, center) > 0) {
                                minElement = next;
                                minCenter = center;
                            }
                        } while (candidates.hasNext());
                    }

                    lowest = (QuavatiaResult) minElement;
                }

                // Last resort: the final element of results, whatever its mode or width;
                // CollectionsKt.last throws NoSuchElementException when the list is empty.
                best = (QuavatiaResult) (lowest == null ? CollectionsKt.last(this.results) : lowest);
            }
        }

        return best;
    }
}
