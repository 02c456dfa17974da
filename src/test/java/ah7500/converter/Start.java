/*
 * The start, run by the README's start command: it does the host's part as Android would. It
 * finds the launcher activity through the manifest (action MAIN, category LAUNCHER), runs it under
 * Robolectric and prints the rows that its home screen lists. It asserts nothing.
 */
package ah7500.converter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getSimpleName() + ", title \"" + home.getTitle() + "\":");
		ListView listView = (ListView) home.findViewById(R.id.listView1);
		for (int i = 0; i < listView.getCount(); i++) {
			System.out.println("  " + listView.getItemAtPosition(i));
		}
	}
}
