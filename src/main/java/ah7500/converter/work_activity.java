/*
 * Declares an activity that adds nothing to its base class.
 */
package ah7500.converter;

import android.support.v7.app.ActionBarActivity;

public class work_activity extends ActionBarActivity {

	
}
