/*
 * Converts an angle typed into editText1 into every supported angle unit at once. uniteButton
 * shows the chosen source unit by its translated name, and translation_and_unitesHashMap maps that
 * name back to the internal unit name. get_value_in_rad turns the input into radians, and
 * get_calculation_array_list divides that back out into each unit, giving one result per unit for
 * the list. Both editing the number and picking a unit in the dialog rerun this path, and every
 * rerun builds a fresh my_addapter instead of updating the old one.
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

public class angle_activity extends ActionBarActivity {
	Handler handler;
	Button uniteButton;
	EditText numbrEditText;
	LinkedHashMap<String, String> translation_and_unitesHashMap;
	/**
	 * unite_arrayStrings holds the internal names the conversion code matches on, and
	 * translated_unitesStrings holds the display names at the same indexes. The two arrays must
	 * have equal length and the same order.
	 */
	String[] unite_arrayStrings;
	String[] translated_unitesStrings;
	ArrayList<result> show_ArrayList;
	ListView listView;
	my_addapter addapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the lenght layout, which must provide adView, unite_button, editText1 and
		// listView1.
		setContentView(R.layout.lenght);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		//0-get the arrays
		unite_arrayStrings = getResources().getStringArray(R.array.angle_units);
		translated_unitesStrings=getResources().getStringArray(R.array.translated_angle_units);
		//1- set the first unite
		uniteButton = (Button)findViewById(R.id.unite_button);
		// Starts with the display name at index 7 as the source unit, so translated_angle_units
		// needs at least eight entries.
		uniteButton.setText(translated_unitesStrings[7]);
		//2-initialize
		handler = new Handler();
		numbrEditText = (EditText)findViewById(R.id.editText1);
		listView = (ListView)findViewById(R.id.listView1);
		show_ArrayList =  new ArrayList<result>();
		translation_and_unitesHashMap = new LinkedHashMap<String, String>();
		// Keys are display names, so two units with the same translation would collapse into one
		// entry, and the later index would win.
		for(int i=0;i<translated_unitesStrings.length;i++){
			translation_and_unitesHashMap.put(translated_unitesStrings[i], unite_arrayStrings[i]);
		}
		//3-add results to show_result_list
		for(int i=0;i<translated_unitesStrings.length;i++){
			// Before any input, every unit is listed with the value 0, in array order.
			result plainResult = new result(0, translated_unitesStrings[i]);
			show_ArrayList.add(plainResult);
		}
		addapter = new my_addapter(getBaseContext(),R.layout.list, show_ArrayList);
		listView.setAdapter(addapter);
		//4- set the change listener
		numbrEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text and a lone "." go to the reset branch because parseDouble would
				// reject them. Any other unparseable text, such as "-", throws
				// NumberFormatException and ends in the catch below.
				if(s.toString().length() > 0 && !s.toString().equals(".")){
					try{
						double entredNumbre =Double.parseDouble(s.toString());
						// If the button text is not a key of the map, get returns null, and the
						// equals call inside get_value_in_rad throws; the same catch reports it.
						double entredNunbr_in_rad = get_value_in_rad(translation_and_unitesHashMap.get(uniteButton.getText().toString()), entredNumbre);
						//calculate
						show_ArrayList = get_calculation_array_list(entredNunbr_in_rad);
						addapter = new my_addapter(getBaseContext(),R.layout.list, show_ArrayList);
						listView.setAdapter(addapter);
					}
					catch(Exception e){
						// The toast shows the exception text, and the list keeps whatever it
						// showed before.
						Toast.makeText(angle_activity.this, e.toString(), 1).show();
					}}
				else{
					// show_ArrayList may be the list last returned by get_calculation_array_list;
					// clearing and refilling it sets every unit back to 0.
					show_ArrayList.clear();
					for(int i=0;i<translated_unitesStrings.length;i++){
						result plainResult = new result(0, translated_unitesStrings[i]);
						show_ArrayList.add(plainResult);
					}
					addapter = new my_addapter(getBaseContext(),R.layout.list, show_ArrayList);
					listView.setAdapter(addapter);
				}
			}
		});
	}
	public void on_unite_button_click(View v){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.select_unite);
		builder.setItems(translated_unitesStrings, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The update is posted to the Handler created in onCreate on the main thread, so
				// it runs on the UI thread after the dialog's click callback returns.
				handler.post(new Runnable() {
					@Override
					public void run() {
						String old_uniteString = uniteButton.getText().toString();
						uniteButton.setText(translated_unitesStrings[which]);
						String new_uniteString = uniteButton.getText().toString();
						// Recalculation happens only when the selection actually changed and a
						// number is present. With empty input the list simply keeps showing zeros.
						if(!new_uniteString.equals(old_uniteString)){
							Toast.makeText(getApplicationContext(), "changed", Toast.LENGTH_SHORT).show();
							String orginal_uniteString = translation_and_unitesHashMap.get(new_uniteString);
							if(numbrEditText.getText().toString().length() > 0 && !numbrEditText.getText().toString().equals(".")){
								try{
									double entered_numbre =Double.parseDouble(numbrEditText.getText().toString());
									double entred_numbre_in_rad = get_value_in_rad(orginal_uniteString, entered_numbre);
									//calculate
									show_ArrayList = get_calculation_array_list(entred_numbre_in_rad);
									addapter = new my_addapter(getBaseContext(),R.layout.list, show_ArrayList);
									listView.setAdapter(addapter);
								}
								catch(Exception e){
									Toast.makeText(angle_activity.this, e.toString(), 1).show();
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
	 * Each factor is the number of radians in one of that unit. A name that matches no branch
	 * returns value unchanged and is treated as already in radians. Example: "dgree" with 90 gives
	 * 90 × 0.017453293 = 1.57079637 rad.
	 */
	public double get_value_in_rad(String uniteString,double value){
		double value_in_rad = value;
		if(uniteString.equals("angular mil")){
			 value_in_rad = value*(0.000981748);
		}
		else if(uniteString.equals("arcmint")){
			 value_in_rad = value*(0.000290888);
		}
		else if(uniteString.equals("arcsecond")){
			 value_in_rad = value*(0.000004848137);
		}
		else if(uniteString.equals("centismel minute arc")){
			value_in_rad = value*(0.00015708);
		}
		
		else if(uniteString.equals("centismel second arc")){
			value_in_rad = value*(0.000001570796);
		}
		
		else if(uniteString.equals("dgree")){
			value_in_rad = value*(0.017453293);
		}
		
		else if(uniteString.equals("grad")){
			value_in_rad = value*(0.015707963);
		}
		
		else if(uniteString.equals("octant")){
			value_in_rad = value*(0.785398);
		}
		
		else if(uniteString.equals("quadrant")){
			value_in_rad = value*(1.570796);
		}
		else if(uniteString.equals("sextant")){
			value_in_rad = value*(1.047198);
		}
		else if(uniteString.equals("sign")){
			value_in_rad = value*(0.523599);
		}
		return value_in_rad;
	}
	/**
	 * Output follows the order of unite_arrayStrings and pairs each converted value with the
	 * display name at the same index. Each divisor mirrors a multiplier in get_value_in_rad, so
	 * the two chains must stay in step. Example: 1.57079637 rad for "quadrant" gives 1.57079637 /
	 * 1.570796 ≈ 1.0000002.
	 */
	public ArrayList<result> get_calculation_array_list(double valu_in_rad){
		ArrayList<result> arrayList = new ArrayList<result>();
		for(int i=0;i<unite_arrayStrings.length;i++){
			double end_value;
			if(unite_arrayStrings[i].equals("angular mil")){
				end_value = valu_in_rad/(0.000981748);
			}
			else if(unite_arrayStrings[i].equals("arcmint")){
				end_value = valu_in_rad/(0.000290888);
			}
			else if(unite_arrayStrings[i].equals("arcsecond")){
				end_value = valu_in_rad/(0.000004848137);
			}
			else if(unite_arrayStrings[i].equals("centismel minute arc")){
				end_value = valu_in_rad/(0.00015708);
			}
			
			else if(unite_arrayStrings[i].equals("centismel second arc")){
				end_value = valu_in_rad/(0.000001570796);
			}
			
			else if(unite_arrayStrings[i].equals("dgree")){
				end_value = valu_in_rad/(0.017453293);
			}
			
			else if(unite_arrayStrings[i].equals("grad")){
				end_value = valu_in_rad/(0.015707963);
			}
			
			else if(unite_arrayStrings[i].equals("octant")){
				end_value = valu_in_rad/(0.785398);
			}
			
			else if(unite_arrayStrings[i].equals("quadrant")){
				end_value = valu_in_rad/(1.570796);
			}
			else if(unite_arrayStrings[i].equals("sextant")){
				end_value = valu_in_rad/(1.047198);
			}
			else if(unite_arrayStrings[i].equals("sign")){
				end_value = valu_in_rad/(0.523599);
			}
			else{
				end_value = valu_in_rad;
			}
			String show_tranlated_String = translated_unitesStrings[i];
			arrayList.add(new result(end_value, show_tranlated_String));
		}
		return arrayList;
	}
}
