/*
 * Converts a speed typed in one unit into every unit the screen lists, one row per unit. Typing
 * runs afterTextChanged, which maps the button's label back to its untranslated name. It converts
 * the number to metres per second with get_value_in_meterPerSecond, builds the rows with
 * get_calculation_array_list and sets them on a new adapter. Picking a unit in
 * on_unite_button_click's dialog relabels the button and reruns the same path on the current text.
 * The two unit arrays are parallel: index i names the same unit in both, and the map and the rows
 * rely on that.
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

public class speed_activity extends ActionBarActivity 
{

	Button uniteButton; 
	/**
	 * unite_arrayStrings holds the names the conversion methods compare against, and
	 * translated_unitesStrings holds the labels shown on the button, the dialog and the rows.
	 */
	String unite_arrayStrings[],translated_unitesStrings[];
	/**
	 * Created in onCreate, so the runnables posted to it run on the thread that ran onCreate.
	 */
	Handler handler;
	
	EditText numbrEditText;
	ListView listView;
	/**
	 * Rows currently shown. A successful conversion replaces it with a new list, and blank input
	 * clears it in place.
	 */
	ArrayList<result>show_ArrayList;

	my_addapter addapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lenght);

		
		AdView adView=(AdView) findViewById(R.id.adView);
		AdRequest adRequest=new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		unite_arrayStrings=getResources().getStringArray(R.array.speed_units);
		translated_unitesStrings=getResources().getStringArray(R.array.translated_speed_units);
		
		uniteButton=(Button)findViewById(R.id.unite_button);
		// The button starts on the twelfth translated label, so both arrays need at least twelve
		// entries or this line throws. Typed numbers are read in that unit until another is
		// picked.
		uniteButton.setText(translated_unitesStrings[11]);
		
		handler =new Handler();
		
		numbrEditText=(EditText)findViewById(R.id.editText1);
		listView=(ListView)findViewById(R.id.listView1);
		
		show_ArrayList=new ArrayList<result>();
		translation_and_unitesHashMap=new LinkedHashMap<String, String>();
		// If two translated labels are the same, the later put replaces the earlier one, so only
		// the last of those units stays reachable from the button.
		for(int i=0;i<translated_unitesStrings.length;i++)
		{
			// Indexing unite_arrayStrings with the translated array's index throws if the
			// untranslated array is shorter.
			translation_and_unitesHashMap.put(translated_unitesStrings[i], unite_arrayStrings[i]);
		}
		// Every row shows zero until a number is typed.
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
				// Double.parseDouble throws on blank text and on a lone decimal point, so these
				// cases reset every row to zero instead of reporting an error.
				if((s.toString().length()<=0)||(s.toString().equals(".")))
				{
					show_ArrayList.clear();
					for(int i=0;i<translated_unitesStrings.length;i++)
					{
						result plainResult=new result(0, translated_unitesStrings[i]);
						show_ArrayList.add(plainResult);
					}
					// A new adapter is set here too, just as in the branch below, where
					// show_ArrayList becomes a different list object.
					addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
					listView.setAdapter(addapter);
				}
				else
				{
					try 
					{
						// Other text that does not parse, such as a lone minus sign, throws here
						// and is handled by the catch below.
						double entredNumbre=Double.parseDouble(s.toString());
						// If the button's label is not a map key, the lookup gives null and the
						// equals call in the conversion throws, which the catch also reports.
						// Example: 36 typed with km/h selected gives 36*10/36 = 10 m/s.
						double entredNunbr_in_metrePerSecond=get_value_in_meterPerSecond(translation_and_unitesHashMap.get(uniteButton.getText().toString()),entredNumbre);
						show_ArrayList=get_calculation_array_list(entredNunbr_in_metrePerSecond);
						addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
						listView.setAdapter(addapter);
					}
					catch(Exception error)
					{
						// Shows the exception's own text and leaves the previous rows on screen.
						Toast.makeText(speed_activity.this, error.toString(), Toast.LENGTH_LONG).show();
					}	
				}
			}
		});
	}
	
	
	/**
	 * Opens a dialog of the translated unit labels. The chosen label becomes the unit that the
	 * typed number is read in.
	 */
	public void on_unite_button_click(View view)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle(R.string.select_unite);
		builder.setItems(translated_unitesStrings,new DialogInterface.OnClickListener() 
		{
			
			@Override
			public void onClick(DialogInterface dialog, final int which) 
			{
				// The relabel and the recalculation are queued on handler, so they run after
				// onClick has returned.
				handler.post(new Runnable() 
				{
					
					@Override
					public void run()
					{
						String old_uniteString=uniteButton.getText().toString();	
						
						//get the new uniteString
						uniteButton.setText(translated_unitesStrings[which]);
						String new_uniteString=uniteButton.getText().toString();
						// Choosing the unit already on the button does nothing at all, not even
						// the toast.
						if(!(new_uniteString.equals(old_uniteString)))
						{
							Toast.makeText(getApplicationContext(), "changed", Toast.LENGTH_SHORT).show();
							//calcule the show arraylist
							//get the original string
							String orginal_uniteString=translation_and_unitesHashMap.get(new_uniteString);
							// Same guard as afterTextChanged: with blank text or a lone point the
							// rows already show zero, so nothing is parsed.
							if((numbrEditText.getText().toString().length()>0)&&
									(!(numbrEditText.getText().toString().equals("."))))
							{
								//the text edit is not empty so calcule and update
								try 
								{
									double entered_numbre=Double.parseDouble(numbrEditText.getText().toString());
									// The same typed number is now read in the newly chosen unit.
									// For example, 36 after switching from km/h to knot becomes
									// 36*0.514444 = 18.519984 m/s.
									double entred_numbre_in_meterPerSecond=get_value_in_meterPerSecond(orginal_uniteString, entered_numbre);
									show_ArrayList=get_calculation_array_list(entred_numbre_in_meterPerSecond);
									addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
									listView.setAdapter(addapter);
								}
								catch(Exception error)
								{
									Toast.makeText(speed_activity.this, error.toString(), Toast.LENGTH_LONG).show();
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
	 * Multiplies value by the factor for the untranslated unit name to reach metres per second. A
	 * name that matches no branch leaves value unchanged, as if it were already m/s, and a null
	 * name throws. Example: 3600 in/hr gives (3600*0.0254)/3600 = 0.0254.
	 */
	public double  get_value_in_meterPerSecond(String uniteString , double value)
	{
		if(uniteString.equals("ft/h"))//ft/h
		{
			value*=(8.466667e-05);
		}
		else
		if(uniteString.equals("ft/min"))//ft/min
		{
			value*=(0.00508);
		}
		else
			if(uniteString.equals("ft/s"))//ft/s
		{
			value*=(0.3048);
		}
	  else
	    if(uniteString.equals("in/hr"))//in/hr
	   {
		value=(value*0.0254)/3600;	
	   }
	  else
	    if(uniteString.equals("in/min"))//in/min
	   {
			value*=(0.000423333);
	   }
	    else
	    if(uniteString.equals("in/s"))//in/s
	    {
	    	value*=(0.0254);
	    }
	    else
	    	if(uniteString.equals("km/h"))//km/h
		    {
		    	value=(value*10)/36;
		    }
		    else
		    	if(uniteString.equals("km/min"))//km/min
			    {
			    	value=(value*1000)/60;
			    }
			    else
			    	if(uniteString.equals("km/s"))//km/s
				    {
				    	value*=(1000);
				    }
			    else
			    	if(uniteString.equals("knot"))//knot
					{
			    		value*=(0.514444);
					}
			    else
			    	if(uniteString.equals("mach numbre"))//mach numbre
					{
			    		value*=(295);
					}
			    else
			    	if(uniteString.equals("mi/h"))//mi/h
					{
			    		value*=(0.44704);
					}
			    else
			    	if(uniteString.equals("mi/min"))//mi/min
					{
			    		value*=(26.8224);
					}
			    else
			    	if(uniteString.equals("mi/s"))//mi/s
					{
			    		value*=(1609.344);
					}
			    else
			    	if(uniteString.equals("light speed"))//light speed
					{
			    		value*=(299792458);
					}
			    else
			    	if(uniteString.equals("sound speed"))//sound speed
					{
			    		value*=(340);
					}
		
			
		return value;
	}
	/**
	 * Builds one row per unit in array order by dividing by the factor that
	 * get_value_in_meterPerSecond multiplies by. The input unit's row therefore shows the typed
	 * number again, up to floating-point rounding. A name that matches no branch gets the m/s
	 * value unchanged. Example: 10 m/s gives 36 for km/h and about 32.81 for ft/s.
	 */
	public ArrayList<result> get_calculation_array_list(double valu_in_meterPerSecond)
	{
		ArrayList<result> arrayList=new ArrayList<result>();
		double end_value;
		for(int i=0;i<unite_arrayStrings.length;i++)
		{
			if(unite_arrayStrings[i].equals("ft/h"))//ft/h
			{
				end_value=valu_in_meterPerSecond/(8.466667e-05);
			}
			else
			if(unite_arrayStrings[i].equals("ft/min"))//ft/min
			{
				end_value=valu_in_meterPerSecond/(0.00508);
			}
			else
				if(unite_arrayStrings[i].equals("ft/s"))//ft/s
			{
				end_value=(valu_in_meterPerSecond/(0.3048));
			}
		  else
		    if(unite_arrayStrings[i].equals("in/hr"))//in/hr
		   {
			// Undoes the in/hr branch above by reversing its /3600 and *0.0254.
			end_value=(valu_in_meterPerSecond*3600)/0.0254;	
		   }
		  else
		    if(unite_arrayStrings[i].equals("in/min"))//in/min
		   {
				end_value=valu_in_meterPerSecond/(0.000423333);
		   }
		    else
		    if(unite_arrayStrings[i].equals("in/s"))//in/s
		    {
		    	end_value=(valu_in_meterPerSecond/(0.0254));
		    }
		    else
		    	if(unite_arrayStrings[i].equals("km/h"))//km/h
			    {
			    	// Multiplying by 3.6 undoes the km/h branch's *10/36.
			    	end_value=valu_in_meterPerSecond*3.6;
			    }
			    else
			    	if(unite_arrayStrings[i].equals("km/min"))//km/min
				    {
				    	end_value=valu_in_meterPerSecond*0.06;
				    }
				    else
				    	if(unite_arrayStrings[i].equals("km/s"))//km/s
					    {
					    	end_value=(valu_in_meterPerSecond/(1000));
					    }
				    else
				    	if(unite_arrayStrings[i].equals("knot"))//knot
						{
				    		end_value=(valu_in_meterPerSecond/(0.514444));
						}
				    else
				    	if(unite_arrayStrings[i].equals("mach numbre"))//mach numbre
						{
				    		end_value=(valu_in_meterPerSecond/(295));
						}
				    else
				    	if(unite_arrayStrings[i].equals("mi/h"))//mi/h
						{
				    		end_value=(valu_in_meterPerSecond/(0.44704));
						}
				    else
				    	if(unite_arrayStrings[i].equals("mi/min"))//mi/min
						{
				    		end_value=(valu_in_meterPerSecond/(26.8224));
						}
				    else
				    	if(unite_arrayStrings[i].equals("mi/s"))//mi/s
						{
				    		end_value=(valu_in_meterPerSecond/(1609.344));
						}
				    else
				    	if(unite_arrayStrings[i].equals("light speed"))//light speed
						{
				    		end_value=(valu_in_meterPerSecond/(299792458));
						}
				    else
				    	if(unite_arrayStrings[i].equals("sound speed"))//sound speed
				    	{
				    		end_value=(valu_in_meterPerSecond/(340));
				    	}
			else
				end_value=valu_in_meterPerSecond;	
			
			// The label comes from the translated array at the same index, so both arrays must
			// have the same length or this throws.
			String show_tranlated_String=translated_unitesStrings[i];
			result plainResult=new result(end_value, show_tranlated_String);
			arrayList.add(plainResult);
		}
	
		return arrayList;
	}
	
}
