/*
 * Converts a typed frequency into every listed unit and shows one row per unit, with a banner ad
 * above the list. onCreate pairs each display unit name with its internal name by index, fills the
 * list with zeros and installs a text watcher. Each edit parses the number, looks up the internal
 * name of the unit on the button, normalises the value to hertz with get_value_in_hertz, then
 * expands it into rows with get_calculation_array_list. Picking a unit from the button's dialog
 * reruns the same steps, and the button text, the map and the two resource arrays are the state
 * every step reads.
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

public class frequency extends ActionBarActivity {
	

	Button uniteButton;
	EditText numbrEditText;
	Handler handler;
	ListView listView;
	/**
	 * Internal unit names that the conversion branches compare against; entry i must describe the
	 * same unit as translated_unitesStrings[i].
	 */
	String [] unite_arrayStrings;
	/**
	 * Display names used on the button, in the dialog and on the rows; the button text is always
	 * one of these, so it also serves as the current-unit state.
	 */
	String [] translated_unitesStrings;
	/**
	 * Display name to internal name, filled once in onCreate; if two display names were equal,
	 * only the last internal name would be kept.
	 */
	LinkedHashMap<String, String> translation_and_unitesHashMap;
	/**
	 * Rows behind the current adapter; each conversion replaces it with a new list object rather
	 * than refilling it.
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
		
		

		unite_arrayStrings =  getResources().getStringArray(R.array.frequency_units);
		translated_unitesStrings =  getResources().getStringArray(R.array.translated_frequency_units);
		uniteButton = (Button) findViewById(R.id.unite_button);
		// Starts on the fifth display name, so both arrays need at least five entries; the first
		// rows are zeros, so nothing is converted for this default until text is typed.
		uniteButton.setText(translated_unitesStrings[4]);
		handler = new Handler();
		numbrEditText = (EditText) findViewById(R.id.editText1);
		listView = (ListView) findViewById(R.id.listView1);
		show_ArrayList = new ArrayList<result>();
		translation_and_unitesHashMap = new LinkedHashMap<String, String>();
        
        
        //creation of hashMap --in this step each translated unite will be as key and orginal unite as value
        for(int i= 0; i < translated_unitesStrings.length;i++){
        	
        	// Relies on the two arrays being parallel; a shorter unite_arrayStrings would throw
        	// ArrayIndexOutOfBoundsException here during onCreate.
        	this.translation_and_unitesHashMap.put(this.translated_unitesStrings[i], this.unite_arrayStrings[i]);
        	
        }
 
        
        //initialise  show_arraylist 
        for(int i =0; i<translated_unitesStrings.length;i++){
        	
        	// Zero placeholders, one per unit, so every unit is listed before anything is typed.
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
	        		
	        		
	        		// Empty text and a lone dot both reset the rows to zeros, since
	        		// Double.parseDouble would reject them; other partial input such as "-"
	        		// reaches the parser and is reported by the catch below.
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
		        	
		        	// Setting a new adapter redraws every row from the rebuilt zero list.
		        	listView.setAdapter(addapter);
		        	
	        			
	        			return;	
	        		}
	        		
	        		
	        		// Any failure in parsing or converting, including a NullPointerException when
	        		// the button text has no entry in the map, ends in a long toast and leaves the
	        		// previous rows on screen.
	        		try{
	        			//get the value of the number   as double
	        			double entredNumbre = Double.parseDouble(s.toString());
	        			
	                    //get entred numbre value in hertz
	        			double entredNunbr_in_hertz=get_value_in_hertz(translation_and_unitesHashMap.get(uniteButton.getText().toString()),entredNumbre);
	        		
	        			//change the  show_array list 
	        			show_ArrayList = get_calculation_array_list(entredNunbr_in_hertz);
	        			
	        			
	        			
	        			//change the addapter
	        			addapter = new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
	        			// Example: typing 2 with kilohertz selected gives 2*1000 = 2000 Hz, and
	        			// the rows then read 2 for kilohertz, 20000 for decihertz and 200 for
	        			// decahertz.
	        			listView.setAdapter(addapter);
	        			
	        			
	        			
	        			}catch (Exception ex){
	        				
	        				Toast.makeText(frequency.this,ex.toString(), Toast.LENGTH_LONG).show();
	        			}
	        			
	        			
	        		
	        		
	        			
	        		}
	        		
	        		});
        
        
        
        

	
	
	}//endof onCreate ---------------------------------------------------

	//on buuton click
	public void on_unite_button_click(View v){
		
		
		
		// The dialog lists the display names in array order, so the chosen index which is also a
		// valid index into both arrays.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.select_unite);
		builder.setItems(translated_unitesStrings, new DialogInterface.OnClickListener() {
		           @Override
		           public void onClick(DialogInterface dialog, final int which) {
		        	   
		        	   // Posted to the handler created on the UI thread in onCreate, so the update
		        	   // runs after this click callback returns, still on that thread.
		        	   handler.post(new Runnable(){
		        		  public void run(){
		        		  
		        	   //get the value on the button
		        		    String old_uniteString =  uniteButton.getText().toString();
		        		    uniteButton.setText(translated_unitesStrings[which]);
		        	       // The name is read back from the button, so the comparison below is
		        	       // between display names.
		        	       String new_uniteString = uniteButton.getText().toString();
		        	       
		        	       
		        	       // Choosing the unit already shown does nothing; otherwise the number in
		        	       // the field is kept and reconverted as if it had been typed in the new
		        	       // unit.
		        	       if(!new_uniteString.equals(old_uniteString)){	
		        	       
					       // Appears on every real change, before any reconversion and even when
					       // the field is empty.
					       Toast.makeText(getApplicationContext(),"changed", Toast.LENGTH_SHORT).show();
					        	        
					        	//change the translated unite into the orginal one
					        	String orginal_uniteString = translation_and_unitesHashMap.get(new_uniteString);
					        	        
					        	//change the value  of the editext
		        	          if(numbrEditText.getText().toString().length() > 0 && !numbrEditText.getText().toString().equals(".")){
		    	        		// Same guard and error handling as the text watcher; with empty
		    	        		// text or a dot only the button label changes and the rows keep
		    	        		// their old values.
		    	        		try{
		    	        			//get the value of the number
		    	        			double entered_numbre = Double.parseDouble(numbrEditText.getText().toString());
		    	        			
		    	        			//get the    entred numbre value in hertz  
		    	        			double entred_numbre_in_hertz=get_value_in_hertz(orginal_uniteString,entered_numbre);
		    	        		
		    	        			//get the show array list
		    	        			show_ArrayList = get_calculation_array_list(entred_numbre_in_hertz);
		    	        			
		    	        			//change the addapter
		    	        			addapter = new my_addapter(getBaseContext(), R.layout.list, show_ArrayList);
		    	        			
		    	        			//set the listView
		    	        			listView.setAdapter(addapter);
		    	        			
		    	        			  	                
		    	   
		    	        		      } catch (Exception ex){
		    	        			
		    	        			    Toast.makeText(frequency.this,ex.toString(), Toast.LENGTH_LONG).show();
		    	                       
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
	
	
	//get the value in hertz
	   public double get_value_in_hertz(String uniteString,double value){
		   
		   // Starts as the input, so a name matched by no branch returns the value unchanged as
		   // hertz; a null name throws NullPointerException at the first equals.
		   double value_in_hertz=value;
		   
		   if(uniteString.equals("decahertz")){
			   
			   value_in_hertz = value*10;
			   
		   }else if(uniteString.equals("decihertz")){
			   
			   value_in_hertz = value/10;
			   
		   }else if(uniteString.equals("centihertz")){
			   
			   value_in_hertz = value/100;
		   
		   }else if(uniteString.equals("gigahertz")){
			 
			   // Dividing by a small factor multiplies: 3 gigahertz gives 3/0.000000001 = 3e9 Hz,
			   // up to floating-point rounding.
			   value_in_hertz = value/0.000000001;
			   
		   }else if(uniteString.equals("kilohertz")){
			   value_in_hertz = value*1000;
			   
		   }else if(uniteString.equals("megahertz")){
			   
			   value_in_hertz = value/0.000001;
		   
		   }else if(uniteString.equals("microhertz")){
			   
			   value_in_hertz = value/1000000.0;
		   }else if(uniteString.equals("nanohertz")){
			   value_in_hertz = value/1000000000.0;
			   
		   } else if(uniteString.equals("terahertz")){
			   
			   value_in_hertz =value/0.000000000001;
			   
		   }else if(uniteString.equals("rpm")){
			   
			   // One revolution per minute is one cycle in 60 seconds, 1/60 Hz; this branch divides
			   // by 60 while get_calculation_array_list multiplies by 60, so the two remain inverse.
			   value_in_hertz = value/60.0;
		   
		   }
		   
		   return value_in_hertz;
		   
		   
	   }//end of get_value_in_hertz ---------------------------------
	   
	   
	   
	 //get calculation arraylist
	   public ArrayList<result> get_calculation_array_list(double valu_in_hertz){
		   
		   // Builds a fresh list on every call, in unite_arrayStrings order, pairing each
		   // converted value with the display name at the same index.
		   ArrayList<result> arrayList =  new ArrayList<result>();
		   
		   for(int i =0; i<unite_arrayStrings.length;i++){
		   //get the value
		    double end_value=valu_in_hertz;
			   
		    // Each branch is the inverse of the matching branch in get_value_in_hertz, so a value
		    // sent to hertz and back to its own unit returns unchanged apart from rounding; 3e9 Hz
		    // yields 3e6 for kilohertz and 3 for gigahertz.
		    if(unite_arrayStrings[i].equals("decahertz")){
		   		    	    
		    	end_value = valu_in_hertz/10;
		    		   
		    }else if(unite_arrayStrings[i].equals("decihertz")){
		    			   
		    		   end_value = valu_in_hertz*10;
		    			   
		    }else if(unite_arrayStrings[i].equals("centihertz")){
		    			   
		    		   end_value = valu_in_hertz*100;
		    		   
		    }else if(unite_arrayStrings[i].equals("gigahertz")){
		    		 
		    	       end_value = valu_in_hertz*0.000000001;
		    			   
		    }else if(unite_arrayStrings[i].equals("kilohertz")){
		    			   end_value = valu_in_hertz/1000;
		    			   
		    }else if(unite_arrayStrings[i].equals("megahertz")){
		    		   
		    	        end_value = valu_in_hertz*0.000001;
		    		   
		    }else if(unite_arrayStrings[i].equals("microhertz")){
		    		   
		    		     end_value = valu_in_hertz*1000000.0;
		    		   
		     }else if(unite_arrayStrings[i].equals("nanohertz")){
		    			   end_value = valu_in_hertz*1000000000.0;
		        			   
		    }else if(unite_arrayStrings[i].equals("terahertz")){
		  			   
		    	        end_value =valu_in_hertz*0.000000000001;
		  			   
		    }else if(unite_arrayStrings[i].equals("rpm")){
		 			   
		   	           end_value = valu_in_hertz*60.0;
		 		   
		   }

		    // Uses the same index i as the internal name, which again requires the arrays to be
		    // parallel.
		    String show_tranlated_String = translated_unitesStrings[i];
		    arrayList.add(new result(end_value,show_tranlated_String) );
		   }
		   
		   return arrayList;
	   }

}
