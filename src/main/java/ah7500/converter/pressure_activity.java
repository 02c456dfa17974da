/*
 * Converts a pressure entered in one unit into all supported pressure units and lists them.
 * Internal keys and translated display names come from two parallel resource arrays, joined by a
 * map from display name to key. get_value_in_pascal first normalises the input to pascals, then
 * get_calculation_array_list expands it into one row per unit. Typing in the number field and
 * choosing a unit from the dialog both run this pipeline and replace the list's adapter with one
 * built on the new rows.
 */
package ah7500.converter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class pressure_activity extends ActionBarActivity {

	/**
	 * Looks up the key tested in the conversion branches from the button's displayed unit name; if
	 * two translated names coincide, the later index overwrites the earlier.
	 */
	LinkedHashMap<String, String> translation_and_unitesHashMap;
	/**
	 * Index-aligned: entry i of the key array and of the translated array describe one unit, so
	 * their lengths and order must agree.
	 */
	String[] unite_arrayStrings, translated_unitesStrings;
	my_addapter addapter;
	ListView listView;
	/**
	 * Backing list for the current adapter; a successful conversion swaps in a new list instead of
	 * editing this one.
	 */
	ArrayList<result> show_ArrayList;
	EditText numbrEditText;
	Button uniteButton;
	/**
	 * Bound to the looper of the thread running onCreate, which is the UI thread.
	 */
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Uses the layout lenght, which must provide adView, unite_button, editText1 and
		// listView1.
		setContentView(R.layout.lenght);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		unite_arrayStrings = getResources().getStringArray(R.array.pressure_units);
		translated_unitesStrings = getResources().getStringArray(R.array.translated_pressure_units);

		uniteButton = (Button) findViewById(R.id.unite_button);
		// The default unit is translated entry 15, so the array must hold at least 16 names.
		uniteButton.setText(translated_unitesStrings[15]);

		handler = new Handler();

		numbrEditText = (EditText) this.findViewById(R.id.editText1);
		listView = (ListView) this.findViewById(R.id.listView1);
		show_ArrayList = new ArrayList<result>();
		translation_and_unitesHashMap = new LinkedHashMap<String, String>();

		// maps each translated unit name to its internal unit key
		for (int i = 0; i < translated_unitesStrings.length; i++) {

			// Must be filled before the text watcher is attached, since every conversion looks up
			// the button text here.
			translation_and_unitesHashMap.put(translated_unitesStrings[i],
					unite_arrayStrings[i]);
		}
		// Until a number is entered, each unit is listed with 0.
		for (int i = 0; i < translated_unitesStrings.length; i++) {
			result plainResult = new result(0, translated_unitesStrings[i]);
			show_ArrayList.add(plainResult);

		}

		addapter = new my_addapter(getBaseContext(), R.layout.list,
				show_ArrayList);

		// Set the ArrayAdapter (ListAdapter) of the ListView
		listView.setAdapter(addapter);

		numbrEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// With no digits yet, an empty field or just "." counts as no value and falls to
				// the reset branch instead of failing to parse.
				if (s.toString().length() > 0 && !s.toString().equals(".")) {
					try {
						// Text like "-" or "1e" throws NumberFormatException; the catch toasts the
						// message and keeps the rows already shown.
						double entredNumbre = Double.parseDouble(s.toString());
						double entredNunbr_in_pascal = get_value_in_pascal(
								translation_and_unitesHashMap.get(uniteButton
										.getText().toString()), entredNumbre);
						// Example with atm selected and "1" typed: 101325 Pa, which the psi row
						// shows as 101325 / 6894.757 ≈ 14.696.
						show_ArrayList = get_calculation_array_list(entredNunbr_in_pascal);

						addapter = new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);

						// Set the ArrayAdapter (ListAdapter) of the ListView
						listView.setAdapter(addapter);

					} catch (Exception e) {
						Toast.makeText(pressure_activity.this, e.toString(),
								Toast.LENGTH_LONG).show();
					}

				}

				else {
					// Empties the list the adapter currently uses and repopulates it with zeros.
					show_ArrayList.clear();
					for (int i = 0; i < translated_unitesStrings.length; i++) {

						result plainResult = new result(0,translated_unitesStrings[i]);
						show_ArrayList.add(plainResult);

					}
					addapter = new my_addapter(getBaseContext(),
							R.layout.list, show_ArrayList);

					// Set the ArrayAdapter (ListAdapter) of the ListView
					listView.setAdapter(addapter);
				}
			}
		});

	}

	/**
	 * Opens a list dialog of translated unit names; the View parameter is ignored.
	 */
	public void on_unite_button_click(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.select_unite);
		builder.setItems(translated_unitesStrings,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							final int which) {

						// Posting queues the button update on the UI thread, after the dialog has
						// handled the tap.
						handler.post(new Runnable() {

							@Override
							public void run() {
								String old_uniteString = uniteButton.getText().toString();
								uniteButton.setText(translated_unitesStrings[which]);
								String new_uniteString = uniteButton.getText().toString();
								// Choosing the current unit again does nothing.
								if (!new_uniteString.equals(old_uniteString)) {
									Toast.makeText(getApplicationContext(),"changed", Toast.LENGTH_SHORT).show();
									String orginal_uniteString = translation_and_unitesHashMap.get(new_uniteString);
									// The typed amount keeps its digits and is reinterpreted in
									// the new unit: "2" under bar becomes 200000 Pa, so the atm
									// row reads 200000 / 101325 ≈ 1.974.
									if (numbrEditText.getText().toString().length() > 0 && !numbrEditText.getText().toString().equals(".")) {

										try {
											double entered_numbre = Double.parseDouble(numbrEditText.getText().toString());
											double entred_numbre_in_pascal = get_value_in_pascal(orginal_uniteString,entered_numbre);
											show_ArrayList = get_calculation_array_list(entred_numbre_in_pascal);
											addapter = new my_addapter(getBaseContext(),
													R.layout.list,
													show_ArrayList);
											listView.setAdapter(addapter);
										} catch (Exception e) {
											Toast.makeText(pressure_activity.this, e.toString(),
													Toast.LENGTH_LONG).show();
										}

									}
								}
							}
						});

					}
				});
		builder.show();

	}

	/**
	 * Scales the value by the number of pascals in one of the given unit; an unknown key returns
	 * the value as is, treated as pascals. A null key, from button text missing in the map, throws
	 * NullPointerException, which both callers turn into a toast.
	 */
	public double get_value_in_pascal(String uniteString, double value) {
		double value_in_pascal = value;

		// Branches are tested in order with exact, case-sensitive matching, so a resource key must
		// equal these literals character for character, such as "cmH2o" with a lowercase o.
		if (uniteString.equals("atm"))
			value_in_pascal = value * 101325;
		else if (uniteString.equals("at"))
			value_in_pascal = value * 98066.5;
		else if (uniteString.equals("bar"))
			value_in_pascal = value * 100000;
		else if (uniteString.equals("barye"))
			value_in_pascal = value * 0.1;
		else if (uniteString.equals("cmHg"))
			value_in_pascal = value * 1333.22;
		else if (uniteString.equals("cmH2o"))
			value_in_pascal = value * 98.0638;
		else if (uniteString.equals("ftHg"))
			value_in_pascal = value * 40636.66;
		else if (uniteString.equals("ftH2o"))
			value_in_pascal = value * 2988.98;
		else if (uniteString.equals("inHg"))
			value_in_pascal = value * 3386.389;
		else if (uniteString.equals("inH2o"))
			value_in_pascal = value * 249.082;
		else if (uniteString.equals("kg-force-/ml"))
			value_in_pascal = value * 9806650;
		else if (uniteString.equals("ksi"))
			value_in_pascal = value * 6894757;
		else if (uniteString.equals("mHg"))
			value_in_pascal = value * 0.1333224;
		else if (uniteString.equals("mmHg"))
			value_in_pascal = value * 133.3224;
		else if (uniteString.equals("mmH2o"))
			value_in_pascal = value * 9.80638;
		else if (uniteString.equals("pz"))
			value_in_pascal = value * 1000;
		else if (uniteString.equals("psf"))
			value_in_pascal = value * 47.88026;
		else if (uniteString.equals("psi"))
			value_in_pascal = value * 6894.757;
		else if (uniteString.equals("pondal/ft2"))
			value_in_pascal = value * 1.488164;
		else if (uniteString.equals("ton/ft2"))
			value_in_pascal = value * 95760.518;
		else if (uniteString.equals("torr"))
			value_in_pascal = value * 133.3224;
		

		return value_in_pascal;
	}

	/**
	 * Produces rows in the order of unite_arrayStrings, each holding the pascal value converted
	 * back to that unit and paired with the translated label at the same index.
	 */
	public ArrayList<result> get_calculation_array_list(double value_in_pascal) {
		ArrayList<result> arrayList = new ArrayList<result>();
		double end_value = 0.0;
		String show_tranlated_String = "";
		for (int i = 0; i < unite_arrayStrings.length; i++) {
			// Starting value for each row; keys with no branch below show the pascal figure
			// unchanged.
			end_value = value_in_pascal;

			// Each branch undoes the matching factor in get_value_in_pascal, either dividing by it
			// or multiplying by its reciprocal as with bar and pz, so converting a value in and
			// back out returns it up to rounding.
			if(unite_arrayStrings[i].equals("atm"))
				end_value = value_in_pascal/101325;
			else if (unite_arrayStrings[i].equals("at"))
				end_value = value_in_pascal/98066.5;
			else if (unite_arrayStrings[i].equals("bar"))
				end_value = value_in_pascal*1e-5;
			else if (unite_arrayStrings[i].equals("barye"))
				end_value = value_in_pascal/0.1;
			else if (unite_arrayStrings[i].equals("cmHg"))
				end_value = value_in_pascal/1333.22;
			else if (unite_arrayStrings[i].equals("cmH2o"))
				end_value = value_in_pascal/98.0638;
			else if (unite_arrayStrings[i].equals("ftHg"))
				end_value = value_in_pascal/40636.66;
			else if (unite_arrayStrings[i].equals("ftH2o"))
				end_value = value_in_pascal/2988.98;
			else if (unite_arrayStrings[i].equals("inHg"))
				end_value = value_in_pascal/3386.389;
			else if (unite_arrayStrings[i].equals("inH2o"))
				end_value = value_in_pascal/249.082;
			else if (unite_arrayStrings[i].equals("kg-force-/ml"))
				end_value = value_in_pascal/9806650;
			else if (unite_arrayStrings[i].equals("ksi"))
				end_value = value_in_pascal/6894757;
			else if (unite_arrayStrings[i].equals("mHg"))
				end_value = value_in_pascal/0.1333224;
			else if (unite_arrayStrings[i].equals("mmHg"))
				end_value = value_in_pascal/133.3224;
			else if (unite_arrayStrings[i].equals("mmH2o"))
				end_value = value_in_pascal/9.80638;
			else if (unite_arrayStrings[i].equals("pz"))
				end_value = value_in_pascal*0.001;
			else if (unite_arrayStrings[i].equals("psf"))
				end_value = value_in_pascal/47.88026;
			else if (unite_arrayStrings[i].equals("psi"))
				end_value = value_in_pascal/6894.757;
			else if (unite_arrayStrings[i].equals("pondal/ft2"))
				end_value = value_in_pascal/1.488164;
			else if (unite_arrayStrings[i].equals("ton/ft2"))
				end_value = value_in_pascal/95760.518;
			else if (unite_arrayStrings[i].equals("torr"))
				end_value = value_in_pascal/133.3224;
			
			// Indexes the translated array with the key array's index, so the translated array
			// must be at least as long.
			show_tranlated_String = translated_unitesStrings[i];
			arrayList.add(new result(end_value, show_tranlated_String));

		}
		return arrayList;
	}

}
