/*
 * Converts a typed length into every listed unit, showing one row per unit under a banner ad,
 * using the same layout and row adapter as the frequency screen. onCreate maps each display unit
 * name to its internal name by index, shows a zero for every unit and attaches a text watcher. On
 * each edit the text is parsed, the unit on the button is resolved to its internal name,
 * get_value_in_meter normalises the number to metres and get_calculation_array_list turns that
 * into rows. Choosing another unit from the button's dialog repeats those steps with the number
 * already in the field.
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

public class length_activty extends ActionBarActivity {
	
	Button uniteButton;
	EditText numbrEditText;
	Handler handler;
	ListView listView;
	/**
	 * Internal unit names tested by the conversion branches; entry i must describe the same unit
	 * as translated_unitesStrings[i].
	 */
	String [] unite_arrayStrings;
	/**
	 * Display names for the button, dialog and rows; the button text always holds one of these and
	 * acts as the selected unit.
	 */
	String [] translated_unitesStrings;
	/**
	 * Display name to internal name; equal display names would leave only the last mapping.
	 */
	LinkedHashMap<String, String> translation_and_unitesHashMap;
	/**
	 * Rows behind the adapter now shown; each successful conversion swaps in a newly built list.
	 */
	ArrayList<result> show_ArrayList;
	my_addapter addapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lenght);
		
		//ad
		  AdView adView=(AdView)findViewById(R.id.adView);
		  AdRequest adRequest=new AdRequest.Builder().build();
		  adView.loadAd(adRequest);
		
		

		unite_arrayStrings =  getResources().getStringArray(R.array.length_units);
		translated_unitesStrings =  getResources().getStringArray(R.array.translated_length_unites);
		uniteButton = (Button) findViewById(R.id.unite_button);
		// Opens on the seventh display name, so both arrays need at least seven entries; the rows
		// stay at zero until a number is typed.
		uniteButton.setText(translated_unitesStrings[6]);
		handler = new Handler();
		numbrEditText = (EditText) findViewById(R.id.editText1);
		listView = (ListView) findViewById(R.id.listView1);
		show_ArrayList = new ArrayList<result>();
		translation_and_unitesHashMap = new LinkedHashMap<String, String>();
        
        
        //creation of hashMap --in this step each translated unite will be as key and orginal unite as value
        for(int i= 0; i < translated_unitesStrings.length;i++){
        	
        	// Both arrays are read with the same index, so unite_arrayStrings must be at least as
        	// long as the translated one or onCreate throws.
        	this.translation_and_unitesHashMap.put(this.translated_unitesStrings[i], this.unite_arrayStrings[i]);
        	
        }
 
        
        //initialise  show_arraylist 
        for(int i =0; i<translated_unitesStrings.length;i++){
        	
        	// One zero row per unit so the whole list is visible before any input.
        	result plainResult = new result(0, translated_unitesStrings[i]);
        	show_ArrayList.add(plainResult);
        }
        
        addapter = new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
        
        //set the addapter to the listView
        listView.setAdapter(addapter);
        
        
        
        
      //on text changed
        numbrEditText.addTextChangedListener(new TextWatcher() {
	        			
	        		@Override
	        		public void onTextChanged(CharSequence s, int start, int before, int count) {
	        			
	        		}
	        			
	        		@Override
	        		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	        			
	        		}
	        		
	        		
	        		@Override
	        		public void afterTextChanged(Editable s) {
	        		
	        		
	        		// An empty field or a lone dot cannot be parsed, so the rows are reset to
	        		// zeros instead; input like "-" or "1e" still reaches Double.parseDouble and
	        		// ends in the catch below.
	        		if(!(s.toString().length() > 0)||s.toString().equals(".")){
	        			
	        		//clear the show_array list
	        		show_ArrayList.clear();
		        	
		        	//create new one with   show_arraylist 
		        	for(int i =0; i<translated_unitesStrings.length;i++){
		        	
		        	   result plainResult = new result(0, translated_unitesStrings[i]);
		        	   show_ArrayList.add(plainResult);
		        	}
		        	
	        			
		        	//change the addapter
		        	addapter = new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
		        	
		        	// A new adapter over the rebuilt list redraws all rows.
		        	listView.setAdapter(addapter);
		        	
	        			
	        			return;	
	        		}
	        		
	        		
	        		// Parse errors, and a NullPointerException when the button text is missing
	        		// from the map, are shown as a long toast while the old rows stay visible.
	        		try{
	        			//get the value of the number   as double
	        			double entredNumbre = Double.parseDouble(s.toString());
	        			
	                    //get entred numbre value in metres
	        			double entredNunbr_in_meter=get_value_in_meter(translation_and_unitesHashMap.get(uniteButton.getText().toString()),entredNumbre);
	        		
	        			//change the  show_array list 
	        			show_ArrayList = get_calculation_array_list(entredNunbr_in_meter);
	        			
	        			
	        			
	        			//change the addapter
	        			addapter = new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
	        			// Example: 5 with kilometre selected gives 5/0.001 = 5000 m, then rows of
	        			// 500000 for centimetre, 5000000 for millimetre and 5000*0.00062137 =
	        			// 3.10685 for mile.
	        			listView.setAdapter(addapter);
	        			
	        			
	        			
	        			}catch (Exception ex){
	        				
	        				Toast.makeText(length_activty.this,ex.toString(), Toast.LENGTH_LONG).show();
	        			}
	        			
	        			
	        		
	        		
	        			
	        		}
	        		
	        		});
        
        
        
        

	
	
	}//endof onCreate ---------------------------------------------------

	//on buuton click
	public void on_unite_button_click(View v){
		
		
		
		// Items appear in array order, so the clicked index which addresses both arrays directly.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.select_unite);
		builder.setItems(translated_unitesStrings, new DialogInterface.OnClickListener() {
		           @Override
		           public void onClick(DialogInterface dialog, final int which) {
		        	   
		        	   // Runs on the UI thread's handler after the dialog's click callback has
		        	   // returned.
		        	   handler.post(new Runnable(){
		        		  public void run(){
		        		  
		        	   //get the value on the button
		        		    String old_uniteString =  uniteButton.getText().toString();
		        		    uniteButton.setText(translated_unitesStrings[which]);
		        	       // Read back from the button so old and new are both display names.
		        	       String new_uniteString = uniteButton.getText().toString();
		        	       
		        	       
		        	       // Re-picking the current unit is ignored; any other choice keeps the
		        	       // typed number and reinterprets it in the new unit, changing every row.
		        	       if(!new_uniteString.equals(old_uniteString)){	
		        	       
					       // Shown on every real change, whether or not the field holds a number.
					       Toast.makeText(getApplicationContext(),"changed", Toast.LENGTH_SHORT).show();
					        	        
					        	//change the translated unite into the orginal one
					        	String orginal_uniteString = translation_and_unitesHashMap.get(new_uniteString);
					        	        
					        	//change the value  of the editext
		        	          if(numbrEditText.getText().toString().length() > 0 && !numbrEditText.getText().toString().equals(".")){
		    	        		// Mirrors the watcher: a blank or dot-only field skips
		    	        		// reconversion, leaving only the label changed, and failures
		    	        		// become a long toast.
		    	        		try{
		    	        			//get the value of the number
		    	        			double entered_numbre = Double.parseDouble(numbrEditText.getText().toString());
		    	        			
		    	        			//get the    entred numbre value in meters  
		    	        			double entred_numbre_in_metres=get_value_in_meter(orginal_uniteString,entered_numbre);
		    	        		
		    	        			//get the show array list
		    	        			show_ArrayList = get_calculation_array_list(entred_numbre_in_metres);
		    	        			
		    	        			//change the addapter
		    	        			addapter = new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
		    	        			
		    	        			//set the listView
		    	        			listView.setAdapter(addapter);
		    	        			
		    	        			  	                
		    	   
		    	        		      } catch (Exception ex){
		    	        			
		    	        			    Toast.makeText(length_activty.this,ex.toString(), Toast.LENGTH_LONG).show();
		    	                       
		    	        		        }
		    	        			
		    	        			
		    	        		
		    	   
		    	        			
		    	        		}
		        	  }//end of if changed
	       
		        	   
		        	   
		        	   
		        	                }//end of run
		        	           });
		           
		        	   
		           }//end of first on click
		       });

		// Finally, create and show dialog
		builder.show();
		
		
		
	}//end of on_unite_button_click ------------------------------------
	
	
	//get the value in metres
	   public double get_value_in_meter(String uniteString,double value){
		   
		   // Defaults to the input, so a name no branch matches is treated as already in metres; a
		   // null name throws at the first equals.
		   double value_in_metre=value;
		   
		   if(uniteString.equals("centimetre (cm)")){
			   
			   value_in_metre = value/100;
			   
		   }else if(uniteString.equals("decimeter (dm)")){
			   
			   value_in_metre = value/10;
			   
		   }else if(uniteString.equals("foot (ft)")){
			   
			   // Units given as per-metre factors are divided: 10 foot gives 10/3.28084, about
			   // 3.048 m.
			   value_in_metre = value/3.28084;
		   
		   }else if(uniteString.equals("inch (in)")){
			 
			   value_in_metre = value/39.3701;
			   
		   }else if(uniteString.equals("kilometre (km)")){
			   // Dividing by 0.001 multiplies by 1000, so 2 kilometre gives 2000 m, up to
			   // floating-point rounding.
			   value_in_metre = value/0.001;
			   
		   }else if(uniteString.equals("light year")){
			   
			   // The only branch that multiplies by a large constant; the matching row branch
			   // divides by the same constant to invert it.
			   value_in_metre = value*9460730472580800.0;
		   
		   }else if(uniteString.equals("mile (mi)")){
			   
			   value_in_metre = value/0.00062137;
		   
		   }else if(uniteString.equals("millimetre (mm)")){
			   
			   value_in_metre = value/1000;
		   }else if(uniteString.equals("nautical mile")){
			   value_in_metre = value/0.000539957;
			   
		   } else if(uniteString.equals("pica")){
			   
			   value_in_metre =value/236.2205;
			   
		   }else if(uniteString.equals("yard (yd)")){
			   
			   value_in_metre = value/1.0936133;
		   
		   }
		   
		   return value_in_metre;
		   
		   
	   }//end of get_value_in_metre ---------------------------------
	   
	   
	   
	 //get calculation arraylist
	   public ArrayList<result> get_calculation_array_list(double valu_in_meters){
		   
		   // A new list per call, ordered like unite_arrayStrings, each row holding the converted
		   // value and the display name at the same index.
		   ArrayList<result> arrayList =  new ArrayList<result>();
		   
		   for(int i =0; i<unite_arrayStrings.length;i++){
		   //get the value
		    double end_value=valu_in_meters;
			   
		    // Every branch inverts its counterpart in get_value_in_meter, so a value taken to
		    // metres and back to its own unit is unchanged apart from rounding; names matched by
		    // no branch show the metre value itself.
		    if(unite_arrayStrings[i].equals("centimetre (cm)")){
		    			   
		     end_value = valu_in_meters*100;
		    		   
			   }else if(unite_arrayStrings[i].equals("decimeter (dm)")){
		    			   
		    		   end_value = valu_in_meters*10;
		    			   
		    }else if(unite_arrayStrings[i].equals("foot (ft)")){
		    			   
		    		   end_value = valu_in_meters*3.28084;
		    		   
		    }else if(unite_arrayStrings[i].equals("inch (in)")){
		    		 
		    	       end_value = valu_in_meters*39.3701;
		    			   
		    }else if(unite_arrayStrings[i].equals("kilometre (km)")){
		    			   end_value = valu_in_meters*0.001;
		    			   
		    }else if(unite_arrayStrings[i].equals("light year")){
		    		   
		    	        // Very small results such as this are left to the adapter, which prints
		    	        // values below 0.000001 in scientific notation.
		    	        end_value = valu_in_meters/9460730472580800.0;
		    		   
		    }else if(unite_arrayStrings[i].equals("mile (mi)")){
		    		   
		    		     end_value = valu_in_meters*0.00062137;
		    		   
			 }else if(unite_arrayStrings[i].equals("millimetre (mm)")){
		    			   end_value = valu_in_meters*1000;
		        			   
		    }else if(unite_arrayStrings[i].equals("nautical mile")){
		  			   
		    	        end_value =valu_in_meters*0.000539957;
		  			   
		    }else if(unite_arrayStrings[i].equals("pica")){
		 			   
		   	           end_value = valu_in_meters*236.2205;
		 		   
		   }else if(unite_arrayStrings[i].equals("yard (yd)")){
		  			   
		   	end_value =  valu_in_meters*1.0936133;
		  		   
		      
		   }
		    // Same index as the internal name, so the arrays must stay parallel.
		    String show_tranlated_String = translated_unitesStrings[i];
		    arrayList.add(new result(end_value,show_tranlated_String) );
		   }
		   
		   return arrayList;
	   }

}
