/*
 * Parses the arguments ActionToPermission builds, for both flag values, with
 * PermissionsFragmentArgs.fromBundle. It then parses an empty Bundle to check the default.
 */
package app.capture.controls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import onboarding2.ActionToPermission;
import org.junit.Test;

/**
 * The argument rule of the permissions screen: PermissionsFragmentArgs reads back the
 * onboardingFlow flag that the onboarding's ActionToPermission writes, and a bundle without it
 * means the onboarding flow (the nav graph's default, true).
 */
public class PermissionsArgsRuleTest {

    @Test
    public void readsFlagWrittenByNavActionAndDefaultsToOnboardingFlow() {
        assertFalse(PermissionsFragmentArgs.fromBundle(new ActionToPermission(false).getArguments()).onboardingFlow);
        assertTrue(PermissionsFragmentArgs.fromBundle(new ActionToPermission(true).getArguments()).onboardingFlow);
        // An empty Bundle has no onboardingFlow key, so the default true applies.
        assertTrue(PermissionsFragmentArgs.fromBundle(new Bundle()).onboardingFlow);
    }
}
