/*
 * Renders each result row as a formatted number beside its unit label, picking a number format by
 * magnitude. Both converter screens build a new adapter over a fresh list for each update, and
 * getView reads rows straight from that list.
 */
package ah7500.converter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class my_addapter extends ArrayAdapter<result> {
	/**
	 * The same list handed to the superclass; the constructor cast throws ClassCastException if a
	 * non-ArrayList List is passed.
	 */
	ArrayList<result> arrayList;
	Context context;
	int resource ;

	public my_addapter(Context context, int resource,  List<result> objects) {
		super(context, resource, objects);
		this.resource = resource;
		arrayList = (ArrayList<result>) objects;
		this.context = context;
		
	

	}//end of constructor ---------------------------------------------

	//get view
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
	
		// Inflates a new row on every call and never reuses convertView.
		LayoutInflater inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		//inflate the row
		convertView = inflater.inflate(resource, parent, false);
		TextView textView_1 = convertView.findViewById(R.id.textView1);
		TextView textView_2 = convertView.findViewById(R.id.textView2);
		
		
		
		result xResult = arrayList.get(position);
	
		
		/*format the output number depending on its size
		 *       1.000000 <= number < 9999999
		 *                which mean from  1.0 to 9 999 999 --note: grouped, up to three decimals
		 *0.000001 <= number < 1.000000
		 *             which means from 0.000001 to 1.0 --note: up to nine decimals
		 *other numbers use the scientific notation
		 * 0 < number < 0.000001 --note: here is scientific notation
		 * number > 9999999     --note: here is scientific notation
		 *anything else (zero, negative, exactly 9999999) is shown as it is
		 */
		 if((xResult.numbre >=1)&&(xResult.numbre < 9999999)){
		    
			  // Grouped with at most three decimals: 1234.56789 shows as 1,234.568; separators
			  // follow the default locale.
			  DecimalFormat  formatter = new  DecimalFormat("#,###.###");
		   	  String formated_numbreString = formatter.format(xResult.numbre);
		   		
		   	  textView_1.setText(formated_numbreString);
			 
		 }else  if((xResult.numbre>=0.000001)&&(xResult.numbre < 1)){
			  // Up to nine decimals without grouping: 0.5 shows as 0.5, 0.000123456789 as
			  // 0.000123457.
			  DecimalFormat  formatter = new  DecimalFormat("0.#########");
			  String formated_numbreString = formatter.format(xResult.numbre);
				
			  textView_1.setText(formated_numbreString);
			 
			 
		 }else if(xResult.numbre > 9999999){
			 
			 // Up to six fraction digits in scientific form: 12345678 shows as 1.234568E7.
			 DecimalFormat  formatter = new  DecimalFormat("0.######E0");
		     String formated_numbreString = formatter.format(xResult.numbre);
			 textView_1.setText(formated_numbreString);
			 
		 }
		 
	     else if((xResult.numbre >0)&&(xResult.numbre < 0.000001)){
			 // Example: 0.0000005 shows as 5E-7.
			 DecimalFormat  formatter = new  DecimalFormat("0.######E0");
			 String formated_numbreString = formatter.format(xResult.numbre);
			 textView_1.setText(formated_numbreString);
			 
		 }
		
		else {
			 // Zero, negatives, NaN and exactly 9999999 fall through here: 0 shows as 0.0 and -3
			 // as -3.0.
			 textView_1.setText(Double.toString(xResult.numbre));
		 }
		
		
		textView_2.setText(xResult.unite);
		
		
		 return convertView;
	}//end of get view -----------------------------------------------
}
