/*
 * Singleton Feature marker; the private constructor makes instance its only object.
 */
package com.renrirel.ttl;

import features.Feature;

public final class FeatureTtl implements Feature {

   public static final FeatureTtl instance = new FeatureTtl();

   private FeatureTtl() {
   }
}
