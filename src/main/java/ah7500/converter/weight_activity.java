/*
 * Converts a weight typed by the user from a chosen unit into every listed unit and shows the
 * results in a list. Two parallel resource arrays hold internal unit names and their displayed
 * translations, and a map links each displayed name back to its internal name. Each edit of the
 * number field, and each unit picked in the dialog opened by on_unite_button_click, converts the
 * input to grams with get_value_in_gram. The gram value is then converted to all units with
 * get_calculation_array_list, and the list adapter is rebuilt. Emptying the field shows zero for
 * every unit.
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

public class weight_activity extends ActionBarActivity {
	Button uniteButton;
 Handler handler;
 
 EditText numbrEditText;
 ListView listView;
 /**
  * Rows currently shown, one per unit in array order. The list is cleared and refilled when the
  * input is empty, and replaced by a new list on each conversion.
  */
 ArrayList<result>show_ArrayList;
 LinkedHashMap<String, String> translation_and_unitesHashMap;
 
 my_addapter addapter;
 
 /**
  * Internal unit names. They must be index-aligned with translated_unitesStrings and no shorter,
  * since loops over either array index the other by the same position.
  */
 String[] unite_arrayStrings;
 String[] translated_unitesStrings;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lenght);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
AdRequest adRequest = new AdRequest.Builder().build();
mAdView.loadAd(adRequest);

unite_arrayStrings=getResources().getStringArray(R.array.weight_unites); 
translated_unitesStrings=getResources().getStringArray(R.array.translated_weight_unites); 

uniteButton=(Button)findViewById(R.id.unite_button);
// The unit starts as the fifth translated name. The button text is the only record of the current
// unit and is read back on every conversion.
uniteButton.setText(translated_unitesStrings[4]);

handler=new Handler();

numbrEditText=(EditText)findViewById(R.id.editText1);
listView=(ListView)findViewById(R.id.listView1);
show_ArrayList=new ArrayList<>();
translation_and_unitesHashMap=new LinkedHashMap<>();
// maps each shown (translated) unit name to its internal unit name
for(int  i=0;i<translated_unitesStrings.length;i++){
	translation_and_unitesHashMap.put(translated_unitesStrings[i], unite_arrayStrings[i]);
}


// Fills one zero-valued row per unit so the list is populated before any number is typed.
for(int i=0;i<translated_unitesStrings.length;i++){

	  
	      result plainResult=new result(0,translated_unitesStrings[i]);
		
		show_ArrayList.add(plainResult);
		
		
	}
addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
listView.setAdapter(addapter);




numbrEditText.addTextChangedListener(new TextWatcher() {
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
		
		// An empty field or a lone decimal point cannot be parsed, so the list is reset to zeros
		// instead of attempting a conversion.
		if(s.toString().length()<=0||s.toString().equals(".")){
			
			
			
			show_ArrayList.clear();
			
			for(int i=0;i<translated_unitesStrings.length;i++){
				
				  
			      result plainResult=new result(0,translated_unitesStrings[i]);
				
				show_ArrayList.add(plainResult);
				
				
			}
			
			addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
			listView.setAdapter(addapter);
		}else{
			try {
				
				// Any parse or conversion failure is caught below, and its exception text is shown
				// in a long toast while the list keeps its previous rows.
				double entredNumbre=Double.parseDouble(s.toString()) ;
				String uniteNameString=uniteButton.getText().toString();
				// Example: typing 2 with kilograms selected gives 2 * 1000 = 2000 grams, which the
				// list then shows as 10000 carat and 2000000 mg.
				double entredNunbr_in_gram=get_value_in_gram(translation_and_unitesHashMap.get(uniteNameString),entredNumbre);
				show_ArrayList=get_calculation_array_list(entredNunbr_in_gram);
				addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
				listView.setAdapter(addapter);
			} catch (Exception e) {
			   Toast.makeText(weight_activity.this, e.toString(), Toast.LENGTH_LONG).show();
			}
		
			
		}
		
	}
});


	}
	public void on_unite_button_click(View v){
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 builder.setTitle(R.string.select_unite);
		 builder.setItems(translated_unitesStrings,new DialogInterface.OnClickListener() {
		
			@Override
			public void onClick(DialogInterface dialog, final int which) {
			
				// The update is posted through the handler created in onCreate, so it runs on that
				// thread's message queue after the click callback returns.
				handler.post(new Runnable() {
					
					@Override
					public void run() {
				
	String old_uniteString=	uniteButton.getText().toString();
	 uniteButton.setText(translated_unitesStrings[which] );
	 String new_uniteString=uniteButton.getText().toString();
	 // Picking the unit already shown ends here without recomputing, so the list stays as it is.
	 if(new_uniteString.equals(old_uniteString)){
		 return;
	 }else{
		 Toast.makeText(getApplicationContext(), "changed", Toast.LENGTH_SHORT).show();
	 }
	
	// The typed number is reinterpreted in the newly chosen unit. For example, 2 switched to
	// pounds becomes 2 * 453.59237 = 907.18474 grams.
	String orginal_uniteString=translation_and_unitesHashMap.get(new_uniteString);
	
	// Unlike the text watcher, empty or "." input returns here without touching the list.
	if(numbrEditText.getText().toString().length()<=0||numbrEditText.getText().toString().equals(".")){
		return;
	}
	try {
		double entered_numbre=	      Double.parseDouble(numbrEditText.getText().toString());
		double entred_numbre_in_gram=get_value_in_gram(orginal_uniteString,	entered_numbre);
		
		show_ArrayList=get_calculation_array_list(entred_numbre_in_gram);
		addapter=new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
		listView.setAdapter(addapter);
	} catch (Exception e) {
	   Toast.makeText(weight_activity.this, e.toString(), Toast.LENGTH_LONG).show();
	}
	
	
	
	
					}
				});
		
			
			}
		});
		 builder.show();
		
	}
	// converts a value given in the named unit to grams; unknown units are taken as grams
	public double get_value_in_gram(  String uniteString,double value){
		// Names are compared exactly and case-sensitively against the resource entries. Each
		// factor is grams per one unit and is the reciprocal of the matching factor in
		// get_calculation_array_list, such as 0.20 here and 5 there for carat, so converting and
		// converting back returns the input up to rounding.
		if(uniteString.equals("carat")){
			    return value*0.20;			
		}
		if(uniteString.equals("dram")){
		    return value*1.7718451953125;		
	}
		if(uniteString.equals("grain")){
		    return value*0.06479891;			
	}
		
		if(uniteString.equals("kg")){
			return value*1000;
			
		}
		if(uniteString.equals("mg")){
			return value/1000.0;
			
		}
		
		if(uniteString.equals("ounce (oz)")){
			return value*28.349523125;
			
		}
		if(uniteString.equals("troy ounce(oz t)")){
			return value*31.1034768;
			
		}
		if(uniteString.equals("pennyweight (dwt)")){
			return value*1.55517384;
			
		}
		if(uniteString.equals("pound (lb)")){
			return value*453.59237;
			
		}
		if(uniteString.equals("troy pound(lb t)")){
			return value*373.2417216;
			
		}
		
		if(uniteString.equals("ton (short ton)")){
			return value*907184.74;
			
		}
		
		if(uniteString.equals("long ton")){
			return value*1016046.9088;
			
		}
		
		
		if(uniteString.equals("tonne")){
			return value*1000*1000;
			
		}
		return value;
		
		
	}
	
// converts a value in grams to every unit, paired with its translated name
public ArrayList<result> get_calculation_array_list(double value_in_gram){
		
		ArrayList<result> list_result=new ArrayList<>(); 
	// Walks the internal names by index and takes the display name from the same index, so rows
	// come out in resource-array order.
	for(int i=0;i<unite_arrayStrings.length;i++){
		
		 double end_value;
		 
	// Each factor is units per gram. For example, 1000 grams gives 1000 * 0.002204622621848776 ≈
	// 2.2046 pounds.
	if(unite_arrayStrings[i].equals("carat")){
    	end_value=value_in_gram*5;		
    }
	
	else if(unite_arrayStrings[i].equals("dram")){
  	end_value=value_in_gram*0.5643833911932866;		
  }
	else if(unite_arrayStrings[i].equals("grain")){
  	end_value=value_in_gram*15.43235835294143;		
  }
	
	else if(unite_arrayStrings[i].equals("kg")){
    	end_value=value_in_gram*0.001;
    	
    }
	else if(unite_arrayStrings[i].equals("mg")){
    	end_value=value_in_gram*1000.0;
    }
	else if(unite_arrayStrings[i].equals("ounce (oz)")){
    	end_value=value_in_gram*0.035273961949580414;    	
    }
	else if(unite_arrayStrings[i].equals("troy ounce(oz t)")){
    	end_value=value_in_gram*0.03215074656862798;  	
    }
	else if(unite_arrayStrings[i].equals("pennyweight (dwt)")){
    	end_value=value_in_gram*0.6430149313725596;   	
    }
	else if(unite_arrayStrings[i].equals("pound (lb)")){
    	end_value=value_in_gram*0.002204622621848776;   	
    }
	else if(unite_arrayStrings[i].equals("troy pound(lb t)")){
    	end_value=value_in_gram*0.0026792288807189982;
    }
	
	else if(unite_arrayStrings[i].equals("ton (short ton)")){
    	end_value=value_in_gram*0.000001102311310924388;   	
    }
	
	else if(unite_arrayStrings[i].equals("long ton")){
    	end_value=value_in_gram*0.0000009842065276110607;
    }
	
	else if(unite_arrayStrings[i].equals("tonne")){
    	end_value=value_in_gram*0.000001;
    }
	else{
    	// An unmatched name gets the gram value unchanged, mirroring the fallback in
    	// get_value_in_gram.
    	end_value=value_in_gram;
    }
	 String show_tranlated_String=  translated_unitesStrings[i];
		
		list_result.add(new result(end_value, show_tranlated_String));
		
	}
		
    	return list_result;
	}
}
