/*
 * Exposes one shared, stateless Feature instance; the private constructor blocks other copies.
 */
package com.renrirel.analytics.implementation;

import features.Feature;

public final class Analytics implements Feature {
    public static final Analytics instance = new Analytics();

    private Analytics() {
    }
}
