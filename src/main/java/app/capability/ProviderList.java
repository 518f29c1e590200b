package app.capability;

import capabilities.Capability;
import capabilities.CapabilityGroup;

import features.OptionalCapability;
import features.OptionalFeature;
import features.OptionalSetting;

import java.util.ArrayList;
import java.util.List;

public final class ProviderList implements CapabilityGroup {
   public final ArrayList providers;

   public ProviderList(int capabilityId, wh.c0_2 connectionScope, flow.collect.FlowUtils pupChannel, ParentProvider parentCapabilityProvider) {
      super();
      xf.b_2.z(connectionScope, "connectionScope");
      xf.b_2.z(pupChannel, "pupChannel");
      xf.b_2.z(parentCapabilityProvider, "parentCapabilityProvider");
      // Seven slots, in a fixed order; the group's list keeps this order, including the nulls in
      // slots 4 to 6.
      Capability[] capabilities = new Capability[7];

      capabilities[0] = new AuthCapability(capabilityId, pupChannel);
      capabilities[1] = new UsageCapability(capabilityId, pupChannel, connectionScope);
      capabilities[2] = new EnableCapability(capabilityId, pupChannel);
      capabilities[3] = new ProvisionCapability(capabilityId, pupChannel);

      // The last three slots stay empty; only their classes are resolved
      lh.v_2.a(OptionalCapability.class);
      capabilities[4] = null;

      lh.v_2.a(OptionalFeature.class);
      capabilities[5] = null;

      lh.v_2.a(OptionalSetting.class);
      capabilities[6] = null;
      this.providers = (ArrayList) ah.k_2.m1(capabilities);
   }

   @Override
   public final List getProviders() {
      return this.providers;
   }

}
