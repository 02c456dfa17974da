/*
 * Pins how the list adapter turns numbers into text. It builds the adapter directly on the
 * application context, with no screen, and checks each row's number text and its unit text.
 */
package ah7500.converter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ResultFormatTest {

	@Test
	public void numbersAreFormattedBySize() {
		// numbers and shown are parallel arrays. They include edge cases: 0, -3 and 9999999 must
		// come out as plain double text, while 9999998.5 is grouped and 12345678 is written in
		// exponent form.
		double[] numbers = {1, 1234.56789, 9999998.5, 0.5, 0.000123456789, 0.000001, 12345678,
				0.0000005, 0, -3, 9999999};
		String[] shown = {"1", "1,234.568", "9,999,998.5", "0.5", "0.000123457", "0.000001",
				"1.234568E7", "5E-7", "0.0", "-3.0", "9999999.0"};
		Context context = RuntimeEnvironment.getApplication();
		ArrayList<result> rows = new ArrayList<result>();
		for (double number : numbers) {
			rows.add(new result(number, "unit"));
		}
		my_addapter addapter = new my_addapter(context, R.layout.list, rows);
		for (int i = 0; i < numbers.length; i++) {
			// A new ListView only serves as the parent for inflating rows, and a null recycled
			// view forces a fresh row each time.
			View row = addapter.getView(i, null, new ListView(context));
			assertEquals(shown[i], ((TextView) row.findViewById(R.id.textView1)).getText().toString());
			assertEquals("unit", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
		}
	}
}
