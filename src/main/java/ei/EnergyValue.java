package ei;

/**
 * The name app.render.RenderContinuation uses for energy.EnergyValue, a flash energy.
 */
public interface EnergyValue extends energy.EnergyValue {
}
