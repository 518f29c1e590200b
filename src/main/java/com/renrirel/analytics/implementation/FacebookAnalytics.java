/*
 * Exposes one shared, stateless Feature instance with no data; the private constructor blocks
 * other copies.
 */
package com.renrirel.analytics.implementation;

import features.Feature;

public final class FacebookAnalytics implements Feature {
    public static final FacebookAnalytics instance = new FacebookAnalytics();

    private FacebookAnalytics() {
    }
}
