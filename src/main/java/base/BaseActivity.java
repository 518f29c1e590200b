package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: an AppCompatActivity with nothing added.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
