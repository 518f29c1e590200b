/*
 * Wires a ModelGatedFeature for DeviceModel(7) to a DeliveringBus and delivers two reports,
 * checking that nothing is sent back. It then sets two states locally and reads the flags sent, in
 * order.
 */
package app.capability

import device.messages.DeviceRegistrationState
import device.messages.DeviceRegistrationStateCommand
import devices.DeviceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import provisioning.ProvisionState

/**
 * The registration rule of ModelGatedFeature: a model outside its gated families is not
 * supported, so the device's DeviceRegistrationState report maps straight to Provisioned
 * (registered) or Required (not) and nothing is sent back; a state set locally is applied and goes
 * out as DeviceRegistrationStateCommand, registered unless it is Required.
 */
class RegistrationStateRuleTest {

    @Test
    fun reportsMapToTheStateAndLocalStatesGoOutAsTheFlag() {
        val bus = DeliveringBus()
        val feature = ModelGatedFeature(bus, DeviceModel(7))
        // The rule checked below holds for an unsupported model, so the test first confirms that
        // DeviceModel(7) is one.
        assertFalse(feature.supported)

        bus.deliver(DeviceRegistrationState(false))
        assertSame(ProvisionState.Required, feature.current)
        bus.deliver(DeviceRegistrationState(true))
        assertSame(ProvisionState.Provisioned, feature.current)
        assertEquals(0, bus.sent.size)

        feature.setValue(ProvisionState.Required)
        assertSame(ProvisionState.Required, feature.current)
        feature.setValue(ProvisionState.Provisioned)
        // Required goes out with isRegistered false and Provisioned with true, one command per
        // setValue, so two calls give [false, true].
        assertEquals(listOf(false, true), bus.sent.map { (it as DeviceRegistrationStateCommand).isRegistered })
    }
}
