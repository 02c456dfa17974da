/*
 * Draws each row of the home category list. It either reuses a recycled row or inflates the given
 * layout, puts the category label into textView1, and picks an icon for imageView1 by matching
 * that label against the category string resources. Main_list_activity supplies the list and the
 * row layout, and the list is read by position for every row.
 */
package ah7500.converter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class Main_list_addapter extends  ArrayAdapter<String>{
	Context context;
	int resource;
	List<String> list;
	/**
	 * resource is the row layout to inflate. objects is passed to the superclass and also kept in
	 * list, so both refer to the same entries.
	 */
	public Main_list_addapter(Context context, int resource,
			List<String> objects) {
		
		super(context, resource, objects);
		this.context = context;
		this.resource = resource;
		this.list = objects;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Android passes a row returned earlier as convertView once it scrolls out of sight, and a
		// new row is inflated only when convertView is null.
		View rowView = convertView;
		if(rowView != null){
			//if the rowView is already being tretead , so dont create a new one
		}
		else{
			LayoutInflater inflater=(LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			// attachToRoot is false, so the parent supplies layout parameters without the row
			// being added to it; the ListView adds the row itself.
			rowView = inflater.inflate(resource,parent,false);
		}
		//////find the views//////
		ImageView image_view = rowView.findViewById(R.id.imageView1);
		TextView item_text_view = rowView.findViewById(R.id.textView1);
		String item_textString = list.get(position);
		item_text_view.setText(item_textString);
		//change the custom_main images
		if(item_textString.equals(context.getResources().getString(R.string.length))){
			image_view.setImageResource(R.drawable.length_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.volume))){
			image_view.setImageResource(R.drawable.volume_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.area))){
			image_view.setImageResource(R.drawable.area_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.weight))){
			image_view.setImageResource(R.drawable.weight_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.time))){
			image_view.setImageResource(R.drawable.time_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.speed))){
			image_view.setImageResource(R.drawable.speed_pessed);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.temp))){
			image_view.setImageResource(R.drawable.temp_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.fuel))){
			image_view.setImageResource(R.drawable.feul_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.angle))){
			image_view.setImageResource(R.drawable.angle_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.power))){
			image_view.setImageResource(R.drawable.power_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.pressure))){
			image_view.setImageResource(R.drawable.presser_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.data))){
			image_view.setImageResource(R.drawable.data_p);
		}
		else if(item_textString.equals(context.getResources().getString(R.string.frequency))){
			image_view.setImageResource(R.drawable.frequncy_p);
		}
		return rowView;}

}
