/*
 * Shows the converter's home screen: a banner ad, an interstitial that begins loading, and a list
 * of thirteen conversion categories whose labels come from string resources. onCreate fills
 * list_itemsArrayList, hands it to Main_list_addapter for drawing, and installs a click listener.
 * That listener maps the tapped label back to a category by comparing it against the same string
 * resources, then starts that category's activity. The labels therefore serve both as display text
 * and as routing keys.
 */
package ah7500.converter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Main_list_activity extends ActionBarActivity {
	ListView listView;
	Main_list_addapter addapter;
	ArrayList<String> list_itemsArrayList;
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The main layout must contain adView and listView1, because the findViewById results
		// below are used without null checks.
		setContentView(R.layout.main);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// The interstitial uses this activity as its context and starts fetching as soon as the
		// screen is created.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Begin loading your interstitial.
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);
		//list items
		list_itemsArrayList = new ArrayList<String>();
		// The order of these adds sets the on-screen order. Each label must match exactly the text
		// that the click handler and Main_list_addapter compare against, because both look the
		// resource up again instead of relying on positions.
		list_itemsArrayList.add(getResources().getString(R.string.length));
		list_itemsArrayList.add(getResources().getString(R.string.volume));
		list_itemsArrayList.add(getResources().getString(R.string.area));
		list_itemsArrayList.add(getResources().getString(R.string.weight));
		list_itemsArrayList.add(getResources().getString(R.string.time));
		list_itemsArrayList.add(getResources().getString(R.string.speed));
		list_itemsArrayList.add(getResources().getString(R.string.temp));
		list_itemsArrayList.add(getResources().getString(R.string.fuel));
		list_itemsArrayList.add(getResources().getString(R.string.angle));
		list_itemsArrayList.add(getResources().getString(R.string.power));
		list_itemsArrayList.add(getResources().getString(R.string.pressure));
		list_itemsArrayList.add(getResources().getString(R.string.data));
		list_itemsArrayList.add(getResources().getString(R.string.frequency));
		listView = (ListView)findViewById(R.id.listView1);
		// The adapter receives this same list instance and reads rows from it by position.
		addapter = new Main_list_addapter(this, R.layout.custum_main_list, list_itemsArrayList);
		listView.setAdapter(addapter);
		/////--- activities depanding--//////////
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition returns the String the adapter holds for that row, so the cast
				// holds as long as the adapter only stores Strings.
				String itemNameString = (String) parent.getItemAtPosition(position);
				// Each branch re-reads a resource string and compares by content, and the first
				// match wins. If two resources ever had identical text, the later category could
				// not be reached. A label that matches no branch starts nothing, since the chain
				// has no final else.
				if(itemNameString.equals(Main_list_activity.this.getResources().getString(R.string.length))){
					Intent intent = new Intent(Main_list_activity.this,length_activty.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.volume))){
					Intent intent = new Intent(Main_list_activity.this,volume_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.area))){
					Intent intent = new Intent(Main_list_activity.this,area_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.weight))){
					Intent intent = new Intent(Main_list_activity.this,weight_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.time))){
					Intent intent = new Intent(Main_list_activity.this,time_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.speed))){
					Intent intent = new Intent(Main_list_activity.this,speed_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.temp))){
					Intent intent = new Intent(Main_list_activity.this,tempreture_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.fuel))){
					Intent intent = new Intent(Main_list_activity.this,feul_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.angle))){
					Intent intent = new Intent(Main_list_activity.this,angle_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.power))){
					Intent intent = new Intent(Main_list_activity.this,power_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.pressure))){
					Intent intent = new Intent(Main_list_activity.this,pressure_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.data))){
					Intent intent = new Intent(Main_list_activity.this,data_activity.class);
					startActivity(intent);
				}
				else if(itemNameString.equals(getResources().getString(R.string.frequency))){
					Intent intent = new Intent(Main_list_activity.this,frequency.class);
					startActivity(intent);
				}
			}
		});
	}



}
