package base;

import android.app.Activity;

/**
 * Common base of the splash and front screens.
 */
public class BaseActivity extends Activity {
}
