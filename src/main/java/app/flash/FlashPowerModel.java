/*
 * Models a light head's output. On construction it picks a recharge duration by the concrete
 * LightModel type, creates an EnergyUsageTracker with it, and shares a mapped device flow as this
 * sink's value. lightOutputFor and powerFor turn a model into flash energy or continuous power:
 * each takes a fixed base for the model type and applies the coefficient that the
 * EnergyCoefficientHolder's provider gives for that model. Both use their argument, not the stored
 * model, and throw IllegalArgumentException for types they do not list.
 */
package app.flash;

import androidx.appcompat.widget.e3_2;

import checks.Checks;

import kotlinx.coroutines.flow.Flow;

import java.util.Objects;

import config.ConfigSelector;

import models.ContinuousHighModel;
import models.ContinuousLowModel;
import models.Flash100Model;
import models.Flash100SlowModel;
import models.Flash1250Model;
import models.Flash16Model;
import models.Flash2400Model;
import models.Flash250Model;
import models.Flash250PlusModel;
import models.Flash500Model;
import models.Flash500PlusModel;
import models.Flash750Model;
import models.Flash76Model;
import models.LightModel;
import models.PlainFlashModel;

import kotlinx.coroutines.CoroutineScope;

import sharing.SharingPolicies;

import timing.Duration;

import energy.AbsoluteEnergy;

import flow.StateFlow2;

public final class FlashPowerModel implements values.ValueSink {
    public final StateFlow2 valueFlow;
    public final bus.FlowUtils device;
    public final LightModel model;
    public final app.energy.EnergyCoefficientHolder characteristicProvider;
    public final app.energy.EnergyUsageTracker rechargeProvider;

    /**
     * model, the coefficient holder and the scope must pass the parameter checks; flowUtils is
     * stored and wrapped without a check.
     */
    public FlashPowerModel(bus.FlowUtils flowUtils, LightModel model, app.energy.EnergyCoefficientHolder energyCoefficientHolder, CoroutineScope coroutineScope) {
        Checks.checkParameter(model, "model");
        Checks.checkParameter(energyCoefficientHolder, "electricalFlashCharacteristicProvider");
        Checks.checkParameter(coroutineScope, "scope");
        this.device = flowUtils;
        this.model = model;
        this.characteristicProvider = energyCoefficientHolder;
        e3_2 holder = new e3_2(flowUtils);
        // The instanceof tests run in order and the first match wins, so if one model type extends
        // another, the earlier test decides its duration. Any type not listed, such as
        // ContinuousLowModel or ContinuousHighModel, leaves the value null.
        Duration millis = model instanceof PlainFlashModel ? ConfigSelector.durationOf(1000, 3) : model instanceof Flash250Model ? ConfigSelector.durationOf(2600, 3) : model instanceof Flash500Model ? ConfigSelector.durationOf(3000, 3) : model instanceof Flash250PlusModel ? ConfigSelector.durationOf(2600, 3) : model instanceof Flash500PlusModel ? ConfigSelector.durationOf(3000, 3) : model instanceof Flash76Model ? ConfigSelector.durationOf(1400, 3) : model instanceof Flash2400Model ? ConfigSelector.durationOf(700, 3) : model instanceof Flash100SlowModel ? ConfigSelector.durationOf(2000, 3) : model instanceof Flash16Model ? ConfigSelector.durationOf(2500, 3) : model instanceof Flash100Model ? ConfigSelector.durationOf(1000, 3) : model instanceof Flash750Model ? ConfigSelector.durationOf(900, 3) : model instanceof Flash1250Model ? ConfigSelector.durationOf(1500, 3) : null;
        if (millis != null) {
            this.rechargeProvider = new app.energy.EnergyUsageTracker(flowUtils, millis);
            // The mapper reads holder.f, the flow taken from the e3_2 wrapper built above, and
            // shares it in the given scope with the default policy; the result is cast to
            // StateFlow2, which getValue then returns.
            this.valueFlow = (StateFlow2) flows.FlowUtils.share(new transforms.FlowMapper((Flow) holder.f, this, 16), coroutineScope, SharingPolicies.DEFAULT);
            return;
        }
        // Reached only when no duration matched, so no instance is ever created for such a model.
        throw new IllegalArgumentException("Unknown recharge time for " + energyCoefficientHolder);
    }

    /**
     * Picks a base energy by the concrete type of model and scales it by the provider's
     * coefficient for that model. PlainFlashModel has a recharge time in the constructor but no
     * entry here, so it throws.
     */
    public final AbsoluteEnergy lightOutputFor(LightModel model) {
        AbsoluteEnergy energy;
        app.energy.EnergyCoefficientHolder energyCoefficientHolder = this.characteristicProvider;
        Objects.requireNonNull(energyCoefficientHolder);
        Checks.checkParameter(model, "model");
        if (model instanceof Flash250Model) {
            energy = new AbsoluteEnergy(250.0);
        } else if (model instanceof Flash500Model) {
            energy = new AbsoluteEnergy(500.0);
        } else if (model instanceof Flash250PlusModel) {
            energy = new AbsoluteEnergy(250.0);
        } else if (model instanceof Flash500PlusModel) {
            energy = new AbsoluteEnergy(500.0);
        } else if (model instanceof Flash76Model) {
            energy = new AbsoluteEnergy(76.0);
        } else if (model instanceof Flash2400Model) {
            energy = new AbsoluteEnergy(2400.0);
        } else if (model instanceof Flash100SlowModel) {
            energy = new AbsoluteEnergy(100.0);
        } else if (model instanceof Flash16Model) {
            energy = new AbsoluteEnergy(16.0);
        } else if (model instanceof Flash750Model) {
            energy = new AbsoluteEnergy(750.0);
        } else if (model instanceof Flash1250Model) {
            energy = new AbsoluteEnergy(1250.0);
        } else if (model instanceof Flash100Model) {
            energy = new AbsoluteEnergy(100.0);
        } else {
            throw new IllegalArgumentException("Device light channel " + energyCoefficientHolder + " is not supported");
        }
        return energy.scale(((app.energy.CoefficientProvider) energyCoefficientHolder.coefficientProvider).coefficientFor(model));
    }

    /**
     * Continuous-light counterpart: the result is the coefficient times 13.2 for
     * ContinuousLowModel or 66.0 for ContinuousHighModel, so a coefficient of 0.5 on a high model
     * gives 33.0; every flash model throws.
     */
    public final double powerFor(LightModel model) {
        double factor;
        app.energy.EnergyCoefficientHolder energyCoefficientHolder = this.characteristicProvider;
        Objects.requireNonNull(energyCoefficientHolder);
        Checks.checkParameter(model, "model");
        if (model instanceof ContinuousLowModel) {
            factor = 13.2;
        } else if (model instanceof ContinuousHighModel) {
            factor = 66.0;
        } else {
            throw new IllegalArgumentException("Device light channel " + energyCoefficientHolder + " is not supported");
        }
        return ((app.energy.CoefficientProvider) energyCoefficientHolder.coefficientProvider).coefficientFor(model) * factor;
    }

    @Override
    public final Flow getValue() {
        return this.valueFlow;
    }
}
