/*
 * Runs every converter screen through the same four checks, one run per row of the parameter
 * table. Each run builds a fresh screen, types into its number field, and reads results back from
 * the rows of its list. Unit changes go through the unit button's dialog. The static helpers here
 * are also imported by TemperatureInputTest, so changing their behaviour changes both classes.
 */
package ah7500.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Each converter as it runs: a typed number is shown in every unit, and a unit picked in the
 * button's dialog is followed.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ConvertersTest {

	/**
	 * The name pattern labels each run with the screen class from column 0, so a failure names the
	 * converter that broke.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> screens() {
		// Worked reading of the length row: typing "5" must make the kilometre row read 0.005, and
		// after dialog entry 4 is picked the metre row must read 5000.0.
		return Arrays.asList(new Object[][] {
			// screen, typed, a row and its value, unit picked, a row and its value, unparseable text
			{length_activty.class, "5", "kilometre (km)", 0.005, 4, "metre (m)", 5000.0, "-"},
			{volume_activity.class, "2", "millilitre (ml)", 2000.0, 13, "litre (l)", 7.570823568, "-"},
			{area_activity.class, "1", "square centimetre (cm²)", 10000.0, 3, "square metre (m²)", 10000.0, "-"},
			{weight_activity.class, "1000", "kilogram (kg)", 1.0, 9, "gram (g)", 453592.37, "-"},
			{time_activity.class, "7200", "hour (h)", 2.0, 2, "second (s)", 622080000.0, "-"},
			{speed_activity.class, "10", "kilometre per hour (km/h)", 36.0, 6, "metre per second (m/s)", 100 / 36.0, "-"},
			{tempreture_activity.class, "100", "Fahrenheit (°F)", 212.0, 2, "Celsius (°C)", 37.77777777777778, "1e"},
			{feul_activity.class, "20", "litre per 100 km (l/100 km)", 5.0, 4, "kilometre per litre (km/l)", 5.0, "-"},
			{angle_activity.class, "1", "degree (°)", 57.295778, 5, "radian (rad)", 0.017453293, "-"},
			{power_activity.class, "1000", "kilowatt (kW)", 1.0, 9, "watt (W)", 745699.881448, "-"},
			{pressure_activity.class, "100000", "bar", 1.0, 2, "pascal (Pa)", 1e10, "-"},
			{data_activity.class, "1024", "kilobyte (KB)", 1.0, 3, "byte (B)", 1073741824.0, "-"},
			{frequency.class, "2000", "revolutions per minute (rpm)", 120000.0, 10, "hertz (Hz)", 2000 / 60.0, "-"},
		});
	}

	/**
	 * These fields hold one table row, and their order matches the constructor parameters and the
	 * table columns, so a new column must be added to all three.
	 */
	final Class<? extends Activity> screen;
	final String typed, row, pickedRow, unparseable;
	final double value, pickedValue;
	final int picked;
	Activity activity;

	public ConvertersTest(Class<? extends Activity> screen, String typed, String row, double value,
			int picked, String pickedRow, double pickedValue, String unparseable) {
		this.screen = screen;
		this.typed = typed;
		this.row = row;
		this.value = value;
		this.picked = picked;
		this.pickedRow = pickedRow;
		this.pickedValue = pickedValue;
		this.unparseable = unparseable;
	}

	@Before
	public void open() {
		// setup() takes the screen through create, start and resume, so its views exist and
		// listeners are attached before any test types.
		activity = Robolectric.buildActivity(screen).setup().get();
	}

	static void type(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.editText1)).setText(text);
	}

	/** Taps the unit button and picks the entry at index in its dialog. */
	static void pick(Activity activity, int index) {
		// Opens the unit dialog. The next line clicks the newest dialog, so a dialog left open
		// earlier would not be the one clicked.
		activity.findViewById(R.id.unite_button).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		// Idling the main looper runs any work the click posted, such as toasts or list updates,
		// before the caller makes its checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Scans the adapter rows in order and returns the number of the first row whose unit text
	 * equals unit exactly. If no row matches, it throws an AssertionError that names the missing
	 * unit, so the test fails instead of reading a wrong row.
	 */
	static double valueOf(Activity activity, String unit) {
		ListAdapter rows = ((ListView) activity.findViewById(R.id.listView1)).getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			result row = (result) rows.getItem(i);
			if (row.unite.equals(unit)) {
				return row.numbre;
			}
		}
		throw new AssertionError("no row " + unit);
	}

	static void assertAllZero(Activity activity) {
		ListAdapter rows = ((ListView) activity.findViewById(R.id.listView1)).getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// The delta is 0.0, so each row must be exactly zero. An empty list passes without any
			// check.
			assertEquals(0.0, ((result) rows.getItem(i)).numbre, 0.0);
		}
	}

	static void assertClose(double expected, double actual) {
		// The tolerance is one millionth of the expected value. For example, 5000.0 allows 0.005
		// of drift, while an expected 0 must match exactly.
		assertEquals(expected, actual, Math.abs(expected) * 1e-6);
	}

	@Test
	public void typedNumberIsShownInEveryUnitAndFollowsThePickedUnit() {
		type(activity, typed);
		assertClose(value, valueOf(activity, row));
		pick(activity, picked);
		// Picking a different unit must raise a toast whose text is exactly "changed".
		assertEquals("changed", ShadowToast.getTextOfLatestToast());
		assertClose(pickedValue, valueOf(activity, pickedRow));
	}

	@Test
	public void emptyFieldAndLoneDotShowZeros() {
		// The field holds a nonzero number first, so the zeros checked below come from clearing it
		// and not from the screen's starting state.
		type(activity, typed);
		type(activity, "");
		assertAllZero(activity);
		type(activity, typed);
		type(activity, ".");
		assertAllZero(activity);
	}

	@Test
	public void unparseableTextShowsItsErrorAndKeepsTheRows() {
		type(activity, typed);
		// Temperature uses "1e" in place of "-", because its field takes "-" as the start of a
		// negative number and shows zeros for it, as TemperatureInputTest checks.
		type(activity, unparseable);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.lang.NumberFormatException"));
		// The rows must still hold the result for the number typed before the bad text.
		assertClose(value, valueOf(activity, row));
	}

	@Test
	public void pickingTheShownUnitChangesNothing() {
		type(activity, typed);
		// Picking entry 0 first makes it the shown unit, so the second pick selects the unit that
		// is already shown.
		pick(activity, 0);
		double before = valueOf(activity, row);
		// Clearing earlier toasts lets the null check below prove that the repeated pick raised no
		// toast.
		ShadowToast.reset();
		pick(activity, 0);
		assertNull(ShadowToast.getLatestToast());
		assertEquals(before, valueOf(activity, row), 0.0);
	}
}
