/*
 * Converts a power value typed by the user into every supported unit and shows the results as a
 * list. Two parallel resource arrays drive it: internal unit keys used by the arithmetic, and
 * translated names shown on screen, linked through a map keyed by the translated name. Every
 * conversion goes through watts: get_value_in_watt turns the selected unit's value into watts,
 * then get_calculation_array_list expands it back out for each unit in resource order. Text edits
 * and unit picks both rebuild the list and attach a fresh adapter, relying on the fields that
 * onCreate sets up first.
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

public class power_activity extends ActionBarActivity {

	/**
	 * Keyed by the text shown on uniteButton, giving the internal key the conversion methods
	 * compare against; a duplicate translated name keeps only its last index.
	 */
	LinkedHashMap<String, String> translation_and_unitesHashMap;
	/**
	 * Parallel arrays: index i of each names the same unit, so both must hold the same number of
	 * entries in the same order.
	 */
	String[] unite_arrayStrings, translated_unitesStrings;
	my_addapter addapter;
	ListView listView;
	/**
	 * Rows currently shown; each successful conversion replaces it with a new list rather than
	 * updating it in place.
	 */
	ArrayList<result> show_ArrayList;
	EditText numbrEditText;
	Button uniteButton;
	/**
	 * Created on the UI thread in onCreate, so runnables posted to it run there.
	 */
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lenght);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		unite_arrayStrings = getResources().getStringArray(R.array.power_units);
		translated_unitesStrings = getResources().getStringArray(R.array.translated_power_units);

		uniteButton = (Button) findViewById(R.id.unite_button);
		// Starts with the unit at index 13 selected, so the translated array needs at least 14
		// entries.
		uniteButton.setText(translated_unitesStrings[13]);

		handler = new Handler();

		numbrEditText = (EditText) this.findViewById(R.id.editText1);
		listView = (ListView) this.findViewById(R.id.listView1);
		show_ArrayList = new ArrayList<result>();
		translation_and_unitesHashMap = new LinkedHashMap<String, String>();

		// maps each translated unit name to its internal unit key
		for (int i = 0; i < translated_unitesStrings.length; i++) {

			// Filled before the text watcher is attached, since every conversion resolves the
			// button text through this map.
			translation_and_unitesHashMap.put(translated_unitesStrings[i],
					unite_arrayStrings[i]);
		}
		// The initial list shows every unit with value 0 until a number is typed.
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
				// Empty text and a lone "." count as no input and reset the rows to zero, so
				// typing a leading decimal point does not raise a parse error.
				if (s.toString().length() > 0 && !s.toString().equals(".")) {
					try {
						// Other partial input such as "-" still fails to parse here; the catch
						// shows the exception text as a toast and leaves the previous rows in
						// place.
						double entredNumbre = Double.parseDouble(s.toString());
						// The unit is read from the button text on every change, so the latest
						// dialog pick applies.
						double entredNunbr_in_watt = get_value_in_watt(
								translation_and_unitesHashMap.get(uniteButton
										.getText().toString()), entredNumbre);
						// Example with hp selected and "2" typed: 2 × 745.699881448 =
						// 1491.399762896 W, which the kilowatt row shows as about 1.4914.
						show_ArrayList = get_calculation_array_list(entredNunbr_in_watt);

						addapter = new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);

						// Set the ArrayAdapter (ListAdapter) of the ListView
						listView.setAdapter(addapter);

					} catch (Exception e) {
						Toast.makeText(power_activity.this, e.toString(),
								Toast.LENGTH_LONG).show();
					}

				}

				else {
					// Clears whichever list the current adapter holds, then refills it with zero
					// rows for every unit.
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
	 * Shows the translated names as a picker; the View argument is not used.
	 */
	public void on_unite_button_click(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.select_unite);
		builder.setItems(translated_unitesStrings,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							final int which) {

						// Defers the update to the main looper so it runs after the dialog's click
						// callback returns.
						handler.post(new Runnable() {

							@Override
							public void run() {
								String old_uniteString = uniteButton.getText().toString();
								uniteButton.setText(translated_unitesStrings[which]);
								String new_uniteString = uniteButton.getText().toString();
								// Picking the unit already shown does nothing: no toast and no
								// recompute.
								if (!new_uniteString.equals(old_uniteString)) {
									Toast.makeText(getApplicationContext(),"changed", Toast.LENGTH_SHORT).show();
									String orginal_uniteString = translation_and_unitesHashMap.get(new_uniteString);
									// The number in the field is not converted; it is reread as an
									// amount of the newly picked unit and the list is recomputed
									// from it.
									if (numbrEditText.getText().toString().length() > 0 && !numbrEditText.getText().toString().equals(".")) {

										try {
											double entered_numbre = Double.parseDouble(numbrEditText.getText().toString());
											double entred_numbre_in_watt = get_value_in_watt(orginal_uniteString,entered_numbre);
											show_ArrayList = get_calculation_array_list(entred_numbre_in_watt);
											addapter = new my_addapter(getBaseContext(),
													R.layout.list,
													show_ArrayList);
											listView.setAdapter(addapter);
										} catch (Exception e) {
											Toast.makeText(power_activity.this, e.toString(),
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
	 * Multiplies by each unit's watts-per-unit factor; a key that matches no branch is returned
	 * unchanged, as if already in watts. A null key throws on equals, which both callers catch and
	 * show as a toast.
	 */
	public double get_value_in_watt(String uniteString, double value) {
		double value_in_watt = value;

		// dBm is logarithmic rather than a factor: 30 dBm gives 10^3 / 1000 = 1 W, and 0 dBm gives
		// 1 mW.
		if (uniteString.equals("BUT/h"))
			value_in_watt = value * 0.293071;
		else if (uniteString.equals("BUT/min"))
			value_in_watt = value * 17.584264;
		else if (uniteString.equals("BUT/s"))
			value_in_watt = value * 1055.05585262;
		else if (uniteString.equals("cal/s"))
			value_in_watt = value * 4.1868;
		else if (uniteString.equals("dBm"))
			value_in_watt = Math.pow(10, (value / 10)) / 1000;
		else if (uniteString.equals("ergs/s"))
			value_in_watt = value * 1e-07;
		else if (uniteString.equals("ft-lbf/h"))
			value_in_watt = value * 0.0003766161;
		else if (uniteString.equals("ft-lbf/min"))
			value_in_watt = value * 0.02259696580552334;
		else if (uniteString.equals("ft-lbf/s"))
			value_in_watt = value * 1.3558179483314003;
		else if (uniteString.equals("hp"))
			value_in_watt = value * 745.699881448;
		else if (uniteString.equals("hp metric"))
			value_in_watt = value * 735.49875;
		else if (uniteString.equals("ton of air conditioning"))
			value_in_watt = value * 3504;
		else if (uniteString.equals("ton of refrigeration"))
			value_in_watt = value * 3938.875;
		else if (uniteString.equals("gigawatt"))
			value_in_watt = value * 1E09;
		else if (uniteString.equals("kilowatt"))
			value_in_watt = value * 1000;
		else if (uniteString.equals("megawatt"))
			value_in_watt = value * 1E06;
		else if (uniteString.equals("milliwatt"))
			value_in_watt = value * 0.001;

		return value_in_watt;
	}

	/**
	 * Builds one row per entry in unite_arrayStrings, in resource order, each holding the watt
	 * value expressed in that unit and labelled with the translated name at the same index.
	 */
	public ArrayList<result> get_calculation_array_list(double value_in_watt) {
		ArrayList<result> arrayList = new ArrayList<result>();
		double end_value = 0.0;
		String show_tranlated_String = "";
		for (int i = 0; i < unite_arrayStrings.length; i++) {
			// A key with no branch below keeps the value in watts.
			end_value = value_in_watt;

			// Each branch inverts the matching factor in get_value_in_watt; for dBm it is
			// 10·log10(1000·W), so 1 W gives 30, 0 W gives negative infinity and a negative input
			// gives NaN.
			if(unite_arrayStrings[i].equals("BUT/h"))
				end_value = value_in_watt/0.293071;
			else if (unite_arrayStrings[i].equals("BUT/min"))
				end_value = value_in_watt/17.584264;
			else if (unite_arrayStrings[i].equals("BUT/s"))
				end_value = value_in_watt/1055.05585262;
			else if (unite_arrayStrings[i].equals("cal/s"))
				end_value = value_in_watt/4.1868;
			else if(unite_arrayStrings[i].equals("dBm"))
				end_value = 10 * Math.log10(1000*value_in_watt);
			else if (unite_arrayStrings[i].equals("ergs/s"))
				end_value = value_in_watt*1E07;
			else if (unite_arrayStrings[i].equals("ft-lbf/h"))
				end_value = value_in_watt/0.0003766161;
			else if (unite_arrayStrings[i].equals("ft-lbf/min"))
				end_value = value_in_watt/0.02259696580552334;
			else if (unite_arrayStrings[i].equals("ft-lbf/s"))
				end_value = value_in_watt/1.3558179483314003;
			else if (unite_arrayStrings[i].equals("hp"))
				end_value = value_in_watt/745.699881448;
			else if (unite_arrayStrings[i].equals("hp metric"))
				end_value = value_in_watt/735.49875;
			else if (unite_arrayStrings[i].equals("ton of air conditioning"))
				end_value = value_in_watt/3504;
			else if (unite_arrayStrings[i].equals("ton of refrigeration"))
				end_value = value_in_watt/3938.875;
			else if (unite_arrayStrings[i].equals("gigawatt"))
				end_value = value_in_watt*1e-09;
			else if(unite_arrayStrings[i].equals("kilowatt"))
				end_value = value_in_watt*0.001;
			else if (unite_arrayStrings[i].equals("megawatt"))
				end_value = value_in_watt*1e-06;
			else if (unite_arrayStrings[i].equals("milliwatt"))
				end_value = value_in_watt*1000;
			
			// The label comes from the translated array by index, so a shorter translated array
			// would throw ArrayIndexOutOfBoundsException here.
			show_tranlated_String = translated_unitesStrings[i];
			arrayList.add(new result(end_value, show_tranlated_String));

		}
		return arrayList;
	}

}
