/*
 * Singleton Feature marker, reachable only through instance because the constructor is private.
 */
package com.renrirel.imageprocessing;

import features.Feature;

public final class FeatureCct implements Feature {

   public static final FeatureCct instance = new FeatureCct();

   private FeatureCct() {
   }
}
