/*
 * Checks the home screen's category list. The list must have one row for each category, in a fixed
 * order, and each row must show a label and an icon. Tapping a row must start that category's
 * converter screen. The three arrays are parallel, so index i in each of them describes the same
 * row.
 */
package ah7500.converter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Keep this array the same length and order as ICONS and SCREENS. Adding a category means
	 * adding an entry at the same index in all three.
	 */
	static final String[] LABELS = {"Length", "Volume", "Area", "Weight", "Time", "Speed",
			"Temperature", "Fuel", "Angle", "Power", "Pressure", "Data", "Frequency"};
	static final int[] ICONS = {R.drawable.length_p, R.drawable.volume_p, R.drawable.area_p,
			R.drawable.weight_p, R.drawable.time_p, R.drawable.speed_pessed, R.drawable.temp_p,
			R.drawable.feul_p, R.drawable.angle_p, R.drawable.power_p, R.drawable.presser_p,
			R.drawable.data_p, R.drawable.frequncy_p};
	static final Class<?>[] SCREENS = {length_activty.class, volume_activity.class,
			area_activity.class, weight_activity.class, time_activity.class, speed_activity.class,
			tempreture_activity.class, feul_activity.class, angle_activity.class,
			power_activity.class, pressure_activity.class, data_activity.class, frequency.class};

	Main_list_activity home;
	ListView listView;

	@Before
	public void openHome() {
		home = Robolectric.buildActivity(Main_list_activity.class).setup().get();
		listView = (ListView) home.findViewById(R.id.listView1);
	}

	@Test
	public void listsTheCategoriesInOrderWithLabelAndIcon() {
		assertEquals(LABELS.length, listView.getCount());
		for (int i = 0; i < LABELS.length; i++) {
			// Passing null as the recycled view makes the adapter build a new row, so each check
			// sees only the data for position i.
			View row = listView.getAdapter().getView(i, null, listView);
			assertEquals(LABELS[i], ((TextView) row.findViewById(R.id.textView1)).getText().toString());
			ImageView icon = (ImageView) row.findViewById(R.id.imageView1);
			// The label is passed as the failure message, so a mismatch names its category. The
			// check compares the drawable's source resource id, not its pixels.
			assertEquals(LABELS[i], ICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tappingARowOpensItsConverter() {
		for (int i = 0; i < SCREENS.length; i++) {
			// Each tap gives position and id i. getNextStartedActivity removes the intent it
			// returns, so every pass reads the start caused by its own tap.
			listView.performItemClick(listView.getAdapter().getView(i, null, listView), i, i);
			assertEquals(SCREENS[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
