/*
 * Singleton Feature marker, reachable only through instance since the constructor is private.
 */
package com.renrirel.tripleshot;

import features.Feature;

public final class FeatureTripleShot implements Feature {

   public static final FeatureTripleShot instance = new FeatureTripleShot();

   private FeatureTripleShot() {
   }
}
