// Stand-in for the support library's AppCompatActivity (its closure is not served here): the
// framework's own Activity, which has every member that MainActivity calls.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
