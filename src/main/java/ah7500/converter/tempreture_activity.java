/*
 * Converts a temperature typed in one unit into every listed unit, using kelvin as the common
 * value. Typing runs afterTextChanged, which looks up the untranslated name of the button's unit,
 * converts to kelvin with get_value_in_kelvin and builds one row per unit with
 * get_calculation_array_list. Choosing a unit in on_unite_button_click's dialog relabels the
 * button and reruns that path. get_calculation_array_list also reads the button and the edit text,
 * so it must only be called while the text parses as a number. The two unit arrays are parallel by
 * index.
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

public class tempreture_activity extends ActionBarActivity 
{

	Button uniteButton; 
	/**
	 * Untranslated names used by the conversion branches, and translated labels for the button,
	 * dialog and rows, matched by index.
	 */
	String unite_arrayStrings[],translated_unitesStrings[];
	Handler handler;
	
	EditText numbrEditText;
	ListView listView;
	ArrayList<result>show_ArrayList;

	my_addapter addapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp_for_minus_input);

		
		AdView adView=(AdView) findViewById(R.id.adView);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		unite_arrayStrings=getResources().getStringArray(R.array.tempreture_units);
		translated_unitesStrings=getResources().getStringArray(R.array.translated_tempreture_units);
		
		uniteButton=(Button)findViewById(R.id.unite_button);
		// The button starts on the first translated label, so typed numbers are read in that unit
		// until another is picked.
		uniteButton.setText(translated_unitesStrings[0]);
		
		handler =new Handler();
		
		numbrEditText=(EditText)findViewById(R.id.editText1);
		listView=(ListView)findViewById(R.id.listView1);
		
		show_ArrayList=new ArrayList<result>();
		translation_and_unitesHashMap=new LinkedHashMap<String, String>();
		for(int i=0;i<translated_unitesStrings.length;i++)
		{
			// Later duplicate labels replace earlier ones, and a shorter untranslated array makes
			// this index throw.
			translation_and_unitesHashMap.put(translated_unitesStrings[i], unite_arrayStrings[i]);
		}
		for(int i=0;i<translated_unitesStrings.length;i++)
		{
			result plainResult=new result(0, translated_unitesStrings[i]);
			show_ArrayList.add(plainResult);
		}
		
		addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
		listView.setAdapter(addapter);
		numbrEditText.addTextChangedListener(new TextWatcher() 
		{
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) 
			{
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) 
			{
				// Empty text, "-", "." and "-." are the partial forms of negative or decimal
				// numbers seen while typing. Double.parseDouble throws on each, so they reset
				// every row to zero.
				if((s.toString().length()<=0)||(s.toString().equals("-"))||(s.toString().equals("."))
						||(s.toString().equals("-.")))
				{
					show_ArrayList.clear();
					for(int i=0;i<translated_unitesStrings.length;i++)
					{
						result plainResult=new result(0, translated_unitesStrings[i]);
						show_ArrayList.add(plainResult);
					}
					addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
					listView.setAdapter(addapter);
				}
				else
				{
					try 
					{
						double entredNumbre=Double.parseDouble(s.toString());
						// Example: 100 typed with the celsius label selected gives 100+273.15 =
						// 373.15 K. A label that is not a map key gives null, and the equals call
						// on it throws into the catch.
						double entredNunbr_in_kelvin=get_value_in_kelvin(translation_and_unitesHashMap.get(uniteButton.getText().toString()),entredNumbre);
						show_ArrayList=get_calculation_array_list(entredNunbr_in_kelvin);
						addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
						listView.setAdapter(addapter);
					}
					catch(Exception error)
					{
						Toast.makeText(tempreture_activity.this, error.toString(), Toast.LENGTH_LONG).show();
					}	
				}
			}
		});
	}
	
	
	public void on_unite_button_click(View view)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle(R.string.select_unite);
		builder.setItems(translated_unitesStrings,new DialogInterface.OnClickListener() 
		{
			
			@Override
			public void onClick(DialogInterface dialog, final int which) 
			{
				// The relabel and recalculation are queued on handler and run after onClick
				// returns.
				handler.post(new Runnable() 
				{
					
					@Override
					public void run()
					{
						String old_uniteString=uniteButton.getText().toString();	
						
						//get the new uniteString
						uniteButton.setText(translated_unitesStrings[which]);
						String new_uniteString=uniteButton.getText().toString();
						// Reselecting the current unit changes nothing.
						if(!(new_uniteString.equals(old_uniteString)))
						{
							Toast.makeText(getApplicationContext(), "changed", Toast.LENGTH_SHORT).show();
							//calcule the show arraylist
							//get the original string
							String orginal_uniteString=translation_and_unitesHashMap.get(new_uniteString);
							// Skips parsing for the same partial inputs that afterTextChanged
							// resets to zero.
							if((numbrEditText.getText().toString().length()>0)&&
									(!(numbrEditText.getText().toString().equals(".")))&&(!(numbrEditText.getText().toString().equals("-")))&&
									(!(numbrEditText.getText().toString().equals("-."))))
							{
								//the text edit is not empty so calcule and update
								try 
								{
									double entered_numbre=Double.parseDouble(numbrEditText.getText().toString());
									double entred_numbre_in_kelvin=get_value_in_kelvin(orginal_uniteString, entered_numbre);
									show_ArrayList=get_calculation_array_list(entred_numbre_in_kelvin);
									addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
									listView.setAdapter(addapter);
								}
								catch(Exception error)
								{
									Toast.makeText(tempreture_activity.this, error.toString(), Toast.LENGTH_LONG).show();
								}
							}
						}
					}
				});
			}
		});
		
		
		builder.show();
	}
	
	
	

	//maps each translated unit name to its original unit name
	LinkedHashMap<String, String> translation_and_unitesHashMap;
	
	
	/**
	 * Moves value from the named scale to kelvin. A name that matches no branch leaves value
	 * unchanged, as if it were already kelvin. Example: 32 fahrenhit gives (459.67+32)*5/9 =
	 * 273.15.
	 */
	public double get_value_in_kelvin(String uniteString , double value)
	{
		if(uniteString.equals("celsius"))//celsius
		{
			value+=273.15;
		}
		else
			if(uniteString.equals("delisle"))//delisle
		{
			// This scale runs downward, so a larger reading gives a lower kelvin value: 150 gives
			// 373.15-100 = 273.15.
			value=373.15-((2*value)/3);
		}
		else
		  if(uniteString.equals("fahrenhit"))//fahrenhit
		{
			value=((459.67+value)*5)/9;
		}
		else
		 if(uniteString.equals("newton"))//newton
		{
			value=((100*value)/33)+273.15;
		}
		else
		if(uniteString.equals("rankine"))//rankine
		{
			value=(value*5)/9;
		}
		else
	  if(uniteString.equals("reaumur"))//reaumur
	{
		value=((value*5)/4)+273.15;
	}
		else
	 if(uniteString.equals("romer"))//romer
	{
		value=(((value-7.5)*40)/21)+273.15;
	}
	
		return value;
	}
	/**
	 * Builds one row per unit in array order. A branch whose unit is on the button re-parses the
	 * edit text instead of converting back from kelvin. The input row then shows exactly what was
	 * typed, with no round-trip rounding. Every branch depends on the edit text parsing and on the
	 * button label being a map key.
	 */
	public ArrayList<result> get_calculation_array_list(double valu_in_kelvin)
	{
		ArrayList<result> arrayList=new ArrayList<result>();
		double end_value;
		for(int i=0;i<unite_arrayStrings.length;i++)
		{
			if(unite_arrayStrings[i].equals("celsius"))//celsius
			{
				
				// A label that is not a key makes original_unite null, and the equals call below
				// throws to the caller's catch.
				String original_unite=translation_and_unitesHashMap.get(uniteButton.getText().toString());
				if(original_unite.equals("celsius"))
					end_value=Double.parseDouble(numbrEditText.getText().toString());
				else
				    end_value=valu_in_kelvin-273.15;
			}
			else
				if(unite_arrayStrings[i].equals("delisle"))//delisle
			{
				String original_unite=translation_and_unitesHashMap.get(uniteButton.getText().toString());
				// Otherwise the downward scale is reversed: 273.15 K gives (373.15-273.15)*3/2 =
				// 150.
				if(original_unite.equals("delisle"))
					end_value=Double.parseDouble(numbrEditText.getText().toString());
				else
					end_value=((373.15-valu_in_kelvin)*3)/2;
			}
			else
			  if(unite_arrayStrings[i].equals("fahrenhit"))//fahrenhit
			{
				
				String original_unite=translation_and_unitesHashMap.get(uniteButton.getText().toString());
				// Otherwise 373.15 K gives 373.15*9/5 - 459.67 = 212.
				if(original_unite.equals("fahrenhit"))
					end_value=Double.parseDouble(numbrEditText.getText().toString());
				else
					end_value=((valu_in_kelvin*9)/5) -459.67;
			}
			else
			 if(unite_arrayStrings[i].equals("newton"))//newton
			{
				
				String original_unite=translation_and_unitesHashMap.get(uniteButton.getText().toString());
				if(original_unite.equals("newton"))
					end_value=Double.parseDouble(numbrEditText.getText().toString());
				else
					end_value=(((valu_in_kelvin-273.15)*33)/100);
			}
			else
			if(unite_arrayStrings[i].equals("rankine"))//rankine
			{
				
				String original_unite=translation_and_unitesHashMap.get(uniteButton.getText().toString());
				// Otherwise the kelvin value is scaled by 9/5 with no offset: 273.15 K gives
				// 491.67.
				if(original_unite.equals("rankine"))
					end_value=Double.parseDouble(numbrEditText.getText().toString());
				else
					end_value=((valu_in_kelvin*9)/5);
			}
			else
		  if(unite_arrayStrings[i].equals("reaumur"))//reaumur
		{
			String original_unite=translation_and_unitesHashMap.get(uniteButton.getText().toString());
			if(original_unite.equals("reaumur"))
				end_value=Double.parseDouble(numbrEditText.getText().toString());
			else
				end_value=(((valu_in_kelvin-273.15)*4)/5);
		}
			else
		 if(unite_arrayStrings[i].equals("romer"))//romer
		{
			String original_unite=translation_and_unitesHashMap.get(uniteButton.getText().toString());
			// Otherwise 273.15 K gives 0*21/40 + 7.5 = 7.5.
			if(original_unite.equals("romer"))
				end_value=Double.parseDouble(numbrEditText.getText().toString());
			else
			    end_value=(((valu_in_kelvin-273.15)*21)/40)+7.5;
		}
			else
				end_value=valu_in_kelvin;	
			
			// The label comes from the translated array at the same index, so both arrays must
			// have the same length.
			String show_tranlated_String=translated_unitesStrings[i];
			result plainResult=new result(end_value, show_tranlated_String);
			arrayList.add(plainResult);
		}
	
		return arrayList;
	}
	
}
