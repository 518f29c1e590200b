package cursors;

import kotlinx.coroutines.sync.Mutex;

/**
 * The name StepsContinuation uses for kotlinx.coroutines.sync.Mutex: the lock that
 * OnboardingManager.showPopups holds while it shows the steps.
 */
public interface StepCursor extends Mutex {
}
