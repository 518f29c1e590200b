/*
 * Suspend function of three arguments that combines a permission-granted flag and an enabled flag
 * into one value, with the variant fixed at construction choosing the output. Variant 0 yields a
 * PermissionStatus, variants 1 and 2 yield a SettingState, and any other variant yields a Boolean.
 * Each call copies itself into a fresh instance holding the two flags and runs it at once. No
 * branch suspends, so the value comes back directly.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import coroutines.PacketFactory;
import ui.control.SettingState;
import kotlin.Unit;

public final class PermissionsFlowLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public boolean enabled;
   public boolean permissionGranted;
   public final int variant;
   public PermissionsFlowLambda(Continuation completion, int variant) {
      // Arity 3 covers the two flags plus the continuation.
      super(3, completion);
      this.variant = variant;
   }

   @Override
   public Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0: {
      PacketFactory.throwOnFailure(result);
      boolean permissionGranted = this.permissionGranted;
      boolean enabled = this.enabled;
      // Permission is tested first. With granted=false and enabled=true the result is
      // AccessDenied, with granted=true and enabled=false it is Off, and with both true it is On.
      return !permissionGranted ? PermissionStatus.AccessDenied : (!enabled ? PermissionStatus.Off : PermissionStatus.On);
   }
   case 1: {
            PacketFactory.throwOnFailure(result);
            boolean permissionGranted = this.permissionGranted;
            boolean enabled = this.enabled;
            // Only the granted and enabled flags vary; the other arguments are constants.
            return new SettingState(false, permissionGranted, false, enabled, 5);
   }
   case 2: {
            PacketFactory.throwOnFailure(result);
            boolean permissionGranted = this.permissionGranted;
            boolean enabled = this.enabled;
            return new SettingState(false, permissionGranted, false, enabled, 5);
   }

   default: {
            PacketFactory.throwOnFailure(result);
            boolean permissionGranted = this.permissionGranted;
            boolean enabled = this.enabled;
            // True only when permission is missing but the feature is on: granted=false and
            // enabled=true gives true, and every other pair gives false.
            return (!permissionGranted && enabled);
   }
   }
   }
   @Override
   public Object invoke(Object granted, Object on, Object continuation) {
         switch (this.variant) {
   case 0:
         return this.create((Boolean) granted, (Boolean) on, (Continuation) continuation);
   case 1:
         return this.create((Boolean) granted, (Boolean) on, (Continuation) continuation);
   case 2:
         return this.create((Boolean) granted, (Boolean) on, (Continuation) continuation);
         default:
         return this.create((Boolean) granted, (Boolean) on, (Continuation) continuation);
   }
   }

/**
 * A new instance per call keeps the flags of separate calls apart, and its invokeSuspend runs
 * immediately with Unit as the resume value.
 */
public final Object create(boolean granted, boolean on, Continuation continuation) {
        switch (this.variant) {
        case 0: {
    PermissionsFlowLambda lambda = new PermissionsFlowLambda(continuation, this.variant);
    lambda.permissionGranted = granted;
    lambda.enabled = on;
    return lambda.invokeSuspend(Unit.INSTANCE);
        }
        case 1: {
    PermissionsFlowLambda lambda = new PermissionsFlowLambda(continuation, this.variant);
    lambda.permissionGranted = granted;
    lambda.enabled = on;
    return lambda.invokeSuspend(Unit.INSTANCE);
        }
        case 2: {
    PermissionsFlowLambda lambda = new PermissionsFlowLambda(continuation, this.variant);
    lambda.permissionGranted = granted;
    lambda.enabled = on;
    return lambda.invokeSuspend(Unit.INSTANCE);
        }

        default: {
    PermissionsFlowLambda lambda = new PermissionsFlowLambda(continuation, this.variant);
    lambda.permissionGranted = granted;
    lambda.enabled = on;
    return lambda.invokeSuspend(Unit.INSTANCE);
        }
        }
}
}
