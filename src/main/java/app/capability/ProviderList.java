/*
 * Builds the capabilities for one head id: auth, usage, enable and provision. Each of them
 * subscribes to its messages and sends its initial requests while being constructed, in array
 * order. The null slots are then dropped, so the stored list holds just those four, and both
 * getters return it.
 */
package app.capability;

import capabilities.Capability;
import capabilities.CapabilityGroup;

import features.OptionalCapability;
import features.OptionalFeature;
import features.OptionalSetting;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

public final class ProviderList implements CapabilityGroup {
   public final ArrayList providers;

   public ProviderList(int capabilityId, CoroutineScope connectionScope, bus.FlowUtils pupChannel, ParentProvider parentCapabilityProvider) {
      super();
      Intrinsics.checkNotNullParameter(connectionScope, "connectionScope");
      Intrinsics.checkNotNullParameter(pupChannel, "pupChannel");
      Intrinsics.checkNotNullParameter(parentCapabilityProvider, "parentCapabilityProvider");
      // The array has seven slots, but only the first four are filled, so after filtering the list
      // holds four capabilities.
      Capability[] capabilities = new Capability[7];

      // Array order sets both the construction order, which is the order the requests go out, and
      // the order getCapabilities returns.
      capabilities[0] = new AuthCapability(capabilityId, pupChannel);
      capabilities[1] = new UsageCapability(capabilityId, pupChannel, connectionScope);
      capabilities[2] = new EnableCapability(capabilityId, pupChannel);
      capabilities[3] = new ProvisionCapability(capabilityId, pupChannel);

      // The last three slots stay empty; only their classes are resolved
      Reflection.getOrCreateKotlinClass(OptionalCapability.class);
      capabilities[4] = null;

      Reflection.getOrCreateKotlinClass(OptionalFeature.class);
      capabilities[5] = null;

      Reflection.getOrCreateKotlinClass(OptionalSetting.class);
      capabilities[6] = null;
      // Kotlin's filterNotNull collects into a new ArrayList, which the cast relies on.
      this.providers = (ArrayList) ArraysKt.filterNotNull(capabilities);
   }

   /**
    * The group's capabilities are its providers.
    */
   @Override
   public final List getCapabilities() {
      return getProviders();
   }

   /**
    * Returns the stored list itself rather than a copy, so every caller sees the same instance.
    */
   public final List getProviders() {
      return this.providers;
   }

}
