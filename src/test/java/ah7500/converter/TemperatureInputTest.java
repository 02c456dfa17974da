/*
 * Checks that the temperature screen's number field takes negative input. The partial forms "-"
 * and "-." must show zeros without an error toast, and a full negative number must convert across
 * the units.
 */
package ah7500.converter;

import static ah7500.converter.ConvertersTest.assertAllZero;
import static ah7500.converter.ConvertersTest.assertClose;
import static ah7500.converter.ConvertersTest.type;
import static ah7500.converter.ConvertersTest.valueOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TemperatureInputTest {

	@Test
	public void takesNegativeNumbersAndResetsOnTheirPartialForms() {
		tempreture_activity activity = Robolectric.buildActivity(tempreture_activity.class).setup().get();
		EditText field = (EditText) activity.findViewById(R.id.editText1);
		// Masking with the signed flag tests only that bit, so other input-type bits can change
		// without breaking this check.
		assertEquals(InputType.TYPE_NUMBER_FLAG_SIGNED, field.getInputType() & InputType.TYPE_NUMBER_FLAG_SIGNED);
		for (String partial : new String[] {"-", "-."}) {
			// Typing "5" first gives the rows nonzero values, so the zeros checked below must come
			// from the partial text.
			type(activity, "5");
			type(activity, partial);
			assertAllZero(activity);
		}
		// No toast is allowed during the partial forms, which sets them apart from the unparseable
		// text tested in ConvertersTest.
		assertNull(ShadowToast.getLatestToast());
		type(activity, "-40");
		assertClose(-40, valueOf(activity, "Fahrenheit (°F)"));
		assertClose(233.15, valueOf(activity, "kelvin (K)"));
		// -40 reads the same in Fahrenheit and Celsius. Celsius is compared with no tolerance at
		// all, while the rows above allow one millionth of drift.
		assertEquals(-40, valueOf(activity, "Celsius (°C)"), 0.0);
	}
}
