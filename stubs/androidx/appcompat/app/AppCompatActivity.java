package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX AppCompat's AppCompatActivity (served only as an AAR): a plain Activity.
 */
public class AppCompatActivity extends Activity {
}
