/*
 * An empty activity that only inherits ActionBarActivity's behaviour, adding nothing.
 */
package ah7500.converter;

import android.support.v7.app.ActionBarActivity;

public class force_activity extends ActionBarActivity {
}
