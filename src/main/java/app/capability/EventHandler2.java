/*
 * Packs many small one-argument callbacks into one Function1 class. The kind chosen at
 * construction picks a branch of invoke, and target is the one object that branch reads or
 * updates; a target of the wrong type for its kind gives a ClassCastException. Kinds 0 to 8 and 13
 * handle device messages by updating a capability or feature, and most of kinds 9 to 17 transform
 * or format a value. Kinds 18 and 19 react to a throwable, and kinds 20 and above work with
 * kotlinx.serialization descriptors. Some branches delegate to transform, formatItem, describe or
 * handleError, which switch on kind again.
 */
package app.capability;

import charging.ChargeListener;

import app.energy.EnergyUsageTracker;

import app.flash.FlashHeadAggregatedInfo;
import app.flash.HssTable;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import device.messages.AirGroupV22;
import device.messages.ChargerSpeed;
import device.messages.DeviceRegistrationState;
import device.messages.HeadConnected;
import device.messages.HeadOn;
import device.messages.HeadOnV2;
import device.messages.HssCapability;
import device.messages.HssMode;
import device.messages.FlashTypes;
import device.messages.HssTableInfo;
import device.messages.MxEnergy;
import protocol.MxEnergyConstraint2;
import device.messages.EnergyGroup;
import device.messages.SentinelException;
import device.messages.HssPercentage;
import device.messages.MxEnergyV2Response;
import device.messages.VideoLightEnableV22;

import provisioning.ProvisionState;

import app.scheduling.PhoneShot;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class EventHandler2 extends Lambda implements Function1 {

    /**
     * Fixed at construction. Every method here switches on it, so it decides both the type target
     * must have and the type invoke casts its argument to.
     */
    public final int kind;
    public final Object target;

    public EventHandler2(Object target, int kind) {
        // The argument 1 declares the lambda's arity as one parameter.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                MxEnergyConstraint2 range = (MxEnergyConstraint2) p1;
                Intrinsics.checkNotNullParameter(range, "range");
                // For kind 0 the target is the BoolState built by ProvisionCapability, not the
                // capability itself.
                BoolState state = (BoolState) this.target;
                // Keep only the qualities whose code lies inside the reported range
                ArrayList list = new ArrayList<>();
                // The list keeps the enum's declaration order.
                for (EnergyGroup candidate : EnergyGroup.values()) {
                    int code = candidate.code;
                    // Both bounds are inclusive, so min 2 and max 4 keep codes 2, 3 and 4; a min
                    // above max leaves the list empty, and that empty list is still pushed to the
                    // state.
                    if (range.min <= code && code <= range.max) {
                        list.add(candidate);
                    }
                }
                state.update(list);
                return Unit.INSTANCE;
            }
            case 1: {
                AirGroupV22 it = (AirGroupV22) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                ProvisionCapability capability = (ProvisionCapability) this.target;
                // Every head's ProvisionCapability subscribes to the same message type, so reports
                // for other head ids are ignored here.
                if (it.headId == capability.capabilityId) {
                    EnergyGroup match = null;
                    EnergyGroup received = it.group;
                    // A null group, or one whose code matches no constant, throws
                    // SentinelException instead of updating; otherwise the first constant with
                    // that code is used.
                    if (received != null) {
                        int code = received.code;
                        for (EnergyGroup candidate : EnergyGroup.values()) {
                            if (candidate.code == code) {
                                match = candidate;
                                break;
                            }
                        }
                    }

                    if (match == null) {
                        throw SentinelException.INSTANCE;
                    }

                    capability.update(match);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                HeadConnected headconn = (HeadConnected) p1;
                Intrinsics.checkNotNullParameter(headconn, "it");
                MutableStateFlow var2;
                // Connect adds the headId and disconnect removes it. A new set is stored only when
                // membership changes: {0} followed by a connect of 2 gives {0, 2}, and a
                // disconnect of 5 leaves {0, 2} as it is. Each stored set drives the registry's
                // scan to rebuild its provider list.
                if (headconn.headConnected) {
                    var2 = (MutableStateFlow) this.target;
                    Integer it1 = headconn.headId;
                    Intrinsics.checkNotNullParameter(var2, "<this>");
                    Intrinsics.checkNotNullParameter(it1, "item");
                    MutableStateFlow ids = (MutableStateFlow) var2;
                    if (!((Set) ids.getValue()).contains(it1)) {
                        ids.setValue(SetsKt.plus((Set) ids.getValue(), it1));
                    }
                } else {
                    var2 = (MutableStateFlow) this.target;
                    Integer it2 = headconn.headId;
                    Intrinsics.checkNotNullParameter(var2, "<this>");
                    Intrinsics.checkNotNullParameter(it2, "item");
                    MutableStateFlow ids = (MutableStateFlow) var2;
                    if (((Set) ids.getValue()).contains(it2)) {
                        ids.setValue(SetsKt.minus((Set) ids.getValue(), it2));
                    }
                }

                return Unit.INSTANCE;
            }
            case 3: {
                MxEnergyV2Response report = (MxEnergyV2Response) p1;
                Intrinsics.checkNotNullParameter(report, "it");
                UsageCapability capability = (UsageCapability) this.target;
                // Only a report for this head is emitted, wrapped as RelativeIntensity around the
                // raw mxEnergy value.
                if (report.headId == capability.capabilityId) {
                    int value = report.mxEnergy;
                    capability.emit(new RelativeIntensity(value));
                }

                return Unit.INSTANCE;
            }
            case 4: {
                HeadOnV2 headOnV = (HeadOnV2) p1;
                Intrinsics.checkNotNullParameter(headOnV, "it");
                // The head state is updated first and enabledState is set to true after it;
                // reports for other heads change neither.
                if (headOnV.headId == ((AuthCapability) this.target).capabilityId) {
                    ((AuthCapability) this.target).update(headOnV.headOn);
                    ((AuthCapability) this.target).enabledState.update(Boolean.TRUE);
                }

                return Unit.INSTANCE;
            }
            case 5: {
                VideoLightEnableV22 vidlightv2 = (VideoLightEnableV22) p1;
                Intrinsics.checkNotNullParameter(vidlightv2, "it");
                // As for kind 4, only the capability whose id matches takes the reported enable
                // value.
                if (vidlightv2.headId == ((EnableCapability) this.target).capabilityId) {
                    ((EnableCapability) this.target).update(vidlightv2.enable);
                }

                return Unit.INSTANCE;
            }
            case 6: {
                HeadOn headOn = (HeadOn) p1;
                // There is no id check here, so every HeadOn message updates the target.
                Intrinsics.checkNotNullParameter(headOn, "it");
                ((ShareCapability) this.target).update(headOn.headOn);
                return Unit.INSTANCE;
            }
            case 7: {
                MxEnergy energy = (MxEnergy) p1;
                // Each MxEnergy message emits the intensity first and then sets initialized to
                // true, with no head id check.
                Intrinsics.checkNotNullParameter(energy, "it");
                ((IntensityFeature) this.target).emit(new RelativeIntensity(energy.mxEnergy));
                ((IntensityFeature) this.target).initialized.set(true);
                return Unit.INSTANCE;
            }
            case 8: {
                DeviceRegistrationState info = (DeviceRegistrationState) p1;
                ProvisionState provisioned = ProvisionState.Provisioned;
                ProvisionState required = ProvisionState.Required;
                Intrinsics.checkNotNullParameter(info, "it");
                ModelGatedFeature feature = (ModelGatedFeature) this.target;
                // A supported feature always ends as Provisioned: an unregistered report goes
                // through setValue and a registered one through update. An unsupported feature
                // follows the report, Provisioned when isRegistered and Required otherwise.
                if (feature.supported && (info.isRegistered ? provisioned : required) == required) {
                    feature.setValue(provisioned);
                } else {
                    feature.update(!info.isRegistered ? required : provisioned);
                }

                return Unit.INSTANCE;
            }
            case 9:
                // Kinds 9 and 11 share transform, which picks its branch by kind again.
                return transform((FlashHeadAggregatedInfo) p1);
            case 10: {
                // The incoming table is only checked for null; the result is a new HssTable with
                // the target's value and an empty map.
                Intrinsics.checkNotNullParameter((HssTable) p1, "it");
                int value = ((HssTableInfo) this.target).value;
                return new HssTable(value, MapsKt.emptyMap());
            }
            case 11:
                return transform((FlashHeadAggregatedInfo) p1);
            case 12: {
                PhoneShot ps = (PhoneShot) p1;
                Intrinsics.checkNotNullParameter(ps, "it");
                // The target shot is marked with bars and compared by identity, so id 7 gives
                // "|7|" for the target and "7" for any other shot.
                return ps == (PhoneShot) this.target ? "|" + ps.id + "|" : String.valueOf(ps.id);
            }
            case 13: {
                ChargerSpeed charging = (ChargerSpeed) p1;
                Intrinsics.checkNotNullParameter(charging, "it");
                ChargeListener consumer = ((EnergyUsageTracker) this.target).listener;
                HssPercentage speed = charging.speedSetting;
                // A missing speed setting throws SentinelException before the listener is called.
                if (speed == null) {
                    throw SentinelException.INSTANCE;
                }

                consumer.accept(speed);
                return Unit.INSTANCE;
            }
            case 14:
                // A collection that contains itself prints a placeholder instead of recursing into
                // its own toString; the comparison is by identity.
                return p1 == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(p1);
            case 15: {
                Map.Entry entry = (Map.Entry) p1;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) this.target;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // The key and the value are each replaced by "(this Map)" when they are the map
                // itself, so an entry a to 1 gives "a=1".
                StringBuilder keyPart = sb.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 16:
                Void nothing = (Void) p1;
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 17: {
                IntRange range = (IntRange) p1;
                Intrinsics.checkNotNullParameter(range, "it");
                // Kotlin's substring with an IntRange includes both ends, so the range 2..4 yields
                // the three characters at 2, 3 and 4.
                return kotlin.text.StringsKt.substring((CharSequence) this.target, range);
            }
            // The throwable is passed along, but handleError acts only on the target.
            case 18:
                handleError((Throwable) p1);
                return Unit.INSTANCE;
            case 19:
                handleError((Throwable) p1);
                return Unit.INSTANCE;
            case 20:
                describe((ClassSerialDescriptorBuilder) p1);
                return Unit.INSTANCE;
            case 21:
                describe((ClassSerialDescriptorBuilder) p1);
                return Unit.INSTANCE;
            case 22:
                // Kinds 22 and 24 each format one element line of a descriptor.
                return formatItem(((Number) p1).intValue());
            case 23:
                describe((ClassSerialDescriptorBuilder) p1);
                return Unit.INSTANCE;
            case 24:
                return formatItem(((Number) p1).intValue());
            // Any kind not listed, including 25 and above, is treated as a three-element
            // descriptor builder, so its target must be a KSerializer array of at least three.
            default:
                describe((ClassSerialDescriptorBuilder) p1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Rebuilds a FlashHeadAggregatedInfo through copy and changes only the part the target
     * supplies: the supported HSS modes for kind 9, and the HSS capability for other kinds.
     */
    public final FlashHeadAggregatedInfo transform(FlashHeadAggregatedInfo it) {
        switch (kind) {
            case 9: {
                Intrinsics.checkNotNullParameter(it, "it");
                // The target holds the mask being tested; the argument only supplies the rest of
                // the info.
                FlashTypes support = (FlashTypes) this.target;
                Intrinsics.checkNotNullParameter(support, "<this>");
                // Collect every mode whose bit is set in the supported mask
                ArrayList modes = new ArrayList<>();
                for (HssMode mode : HssMode.values()) {
                    int bit = mode.value;
                    // A mode counts only if all of its bits are set: with modes 0b0101, values 1
                    // and 4 pass and 2 does not, and a mode whose value is 0 always passes.
                    if ((support.modes & bit) == bit) {
                        modes.add(mode);
                    }
                }

                return FlashHeadAggregatedInfo.copy(it, modes, null, 0, 6);
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                int flashHssSetting = ((HssCapability) this.target).capability;
                // A capability of 0 throws SentinelException, so only non-zero settings reach the
                // copy.
                if (flashHssSetting == 0) {
                    throw SentinelException.INSTANCE;
                }
                return FlashHeadAggregatedInfo.copy(it, null, null, flashHssSetting, 3);
            }
        }
    }

    /**
     * Builds "name: serialName" for one element of the target descriptor, so an element x of type
     * kotlin.Int gives "x: kotlin.Int".
     */
    public final CharSequence formatItem(int index) {
        switch (kind) {
            case 22:
                return ((SerialDescriptor) this.target).getElementName(index) + ": " + ((SerialDescriptor) this.target).getElementDescriptor(index).getSerialName();
            default:
                return ((SerialDescriptor) this.target).getElementName(index) + ": " + ((SerialDescriptor) this.target).getElementDescriptor(index).getSerialName();
        }
    }

    /**
     * Fills a descriptor builder according to kind. Each element is added with an empty annotation
     * list and with false as its isOptional flag, so none is optional.
     */
    public final void describe(ClassSerialDescriptorBuilder $this$buildSerialDescriptor) {
        switch (kind) {
            case 20:
                Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
                // Kind 20 describes a polymorphic value as two elements: a string "type" and a
                // contextual "value" named after the base class, so a base class Shape gives
                // kotlinx.serialization.Polymorphic<Shape>.
                $this$buildSerialDescriptor.element("type", BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE).getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                $this$buildSerialDescriptor.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((PolymorphicSerializer) this.target).getBaseClass().getSimpleName() + '>', kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE), kotlin.collections.CollectionsKt.emptyList(), false);
                $this$buildSerialDescriptor.setAnnotations(kotlin.collections.CollectionsKt.emptyList());
                return;
            case 21:
                Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
                KSerializer[] serializers = (KSerializer[]) this.target;
                // Kind 21 adds one element per serializer, named by that serializer's serial name;
                // an empty array gives a descriptor with no elements.
                for (KSerializer serializer : serializers) {
                    SerialDescriptor descriptor = serializer.getDescriptor();
                    $this$buildSerialDescriptor.element(descriptor.getSerialName(), descriptor, kotlin.collections.CollectionsKt.emptyList(), false);
                }

                return;
            case 23:
                Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
                // Kind 23 adds no elements and sets only an empty annotation list.
                $this$buildSerialDescriptor.setAnnotations(kotlin.collections.CollectionsKt.emptyList());
                return;
            default:
                Intrinsics.checkNotNullParameter($this$buildSerialDescriptor, "$this$buildClassSerialDescriptor");
                // Indexes 0 to 2 are read without a length check, so the target array must hold at
                // least three serializers.
                $this$buildSerialDescriptor.element("first", ((KSerializer[]) this.target)[0].getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                $this$buildSerialDescriptor.element("second", ((KSerializer[]) this.target)[1].getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                $this$buildSerialDescriptor.element("third", ((KSerializer[]) this.target)[2].getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
                return;
        }
    }

    /**
     * The throwable is ignored. Kind 18 resumes the target continuation with Unit, and any other
     * kind releases one permit of the target semaphore.
     */
    public final void handleError(Throwable it) {
        switch (kind) {
            case 18: {
                // The target is cast to the implementation class, so a continuation of any other
                // type fails with ClassCastException.
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                ((CancellableContinuationImpl) continuation).resumeWith(Unit.INSTANCE);
                return;
            }
            default:
                ((kotlinx.coroutines.sync.Semaphore) this.target).release();
                return;
        }
    }
}
