/*
 * Converts a fuel-consumption figure typed into a text box into every supported unit and lists the
 * results. onCreate loads parallel code and label arrays, maps labels to codes and shows zero
 * rows. Each edit of the text or unit pick in the dialog parses the number, turns it into
 * kilometres per litre with get_value_in_km_per_litre, spreads it over all units with
 * get_calculation_array_list and sets a new adapter. Volume-per-distance units are inverted on the
 * way in and out, distance-per-volume units are scaled.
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

public class feul_activity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lenght);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Parallel arrays: index i in each must name the same unit, and the label array must not
        // be longer than the code array, or the map loop throws ArrayIndexOutOfBoundsException.
        unite_arrayStrings = getResources().getStringArray(R.array.fuel_units);
        translated_unitesStrings=getResources().getStringArray(R.array.translated_fuel_units);
        uniteButton=(Button)findViewById(R.id.unite_button);
        // Starts on the third label, so the label array needs at least three entries; this text is
        // read back to find the input unit.
        uniteButton.setText(translated_unitesStrings[2]);
        // Created on the UI thread, so Runnables posted to it later run there.
        handler=new Handler();
        numbrEditText=(EditText)findViewById(R.id.editText1);
        listView=(ListView)findViewById(R.id.listView1);

        show_ArrayList=new ArrayList<result>();
        translation_and_unitesHashMap=new LinkedHashMap<String,String>();
        // Equal labels collapse to one key, and the later unit code wins.
        for(int i=0;i<translated_unitesStrings.length;i++){
            translation_and_unitesHashMap.put(translated_unitesStrings[i],unite_arrayStrings[i]);
        }

        //initilize array list
        for(int i=0;i<translated_unitesStrings.length;i++){
            // One zero row per label, in array order, shown before any input.
            result plainResult=new result(0,translated_unitesStrings[i]);
            show_ArrayList.add(plainResult);
        }
        addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
        listView.setAdapter(addapter);


        // Only afterTextChanged does work; the other two callbacks are left empty.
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

                // Empty text or a lone "." resets every row to zero instead of being parsed.
                if(s.toString().length()<=0 || s.toString().equals(".")){
                    show_ArrayList.clear();
                    for(int i=0;i<translated_unitesStrings.length;i++){
                        result plainResult=new result(0,translated_unitesStrings[i]);
                        show_ArrayList.add(plainResult);
                    }
                    addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
                    listView.setAdapter(addapter);

                }else{

                    try{
                        // Unparseable text throws NumberFormatException, shown as a long toast
                        // while the old list stays.
                        double entredNumbre=Double.parseDouble(s.toString()); //string from number edit test
                        // The button label gives the unit code; e.g. 10 with l/100 km gives 100 /
                        // 10 = 10 km per litre.
                        double entredNunbr_in_km_per_litre=get_value_in_km_per_litre(translation_and_unitesHashMap.get(uniteButton.getText().toString()),entredNumbre);
                        show_ArrayList=get_calculation_array_list(entredNunbr_in_km_per_litre);
                        addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
                        listView.setAdapter(addapter);
                    }catch(Exception e){

                        Toast.makeText(feul_activity.this,e.toString(), Toast.LENGTH_LONG).show();

                    }

                }


            }
        });

    }



    /**
     * Lets the user pick the input unit from a dialog and, if it changed and a number is present,
     * recomputes every row.
     */
    public void on_unite_button_click(View v){

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_unite);
        builder.setItems(translated_unitesStrings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Posted so the update runs on the UI thread after the click callback returns.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String old_uniteString=uniteButton.getText().toString();
                        uniteButton.setText(translated_unitesStrings[which]);
                        String new_uniteString=uniteButton.getText().toString();

                        // Picking the unit already shown does nothing, since labels are compared
                        // as text.
                        if(!new_uniteString.equals(old_uniteString)){
                            Toast.makeText(getApplicationContext(),"changed", Toast.LENGTH_SHORT).show();
                            // The boxed number is reinterpreted in the new unit, not converted
                            // into it.
                            String orginal_uniteString=translation_and_unitesHashMap.get(new_uniteString);

                            if(numbrEditText.getText().toString().length()>0 && !numbrEditText.getText().toString().equals(".")){
                                try{
                                    double entered_numbre=Double.parseDouble(numbrEditText.getText().toString());  //number entered in editedBox be4 unite switching
                                    double entred_numbre_in_km_per_litre=get_value_in_km_per_litre(orginal_uniteString,entered_numbre);
                                    show_ArrayList=get_calculation_array_list(entred_numbre_in_km_per_litre);
                                    addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);  //maping new array to listview
                                    listView.setAdapter(addapter);

                                }catch(Exception e){

                                    Toast.makeText(feul_activity.this,e.toString(), Toast.LENGTH_LONG).show();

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
     * Distance-per-volume units are divided by a factor, while volume-per-distance units are
     * inverted, so a larger input gives a smaller result; e.g. 5 l/100 km gives 100 / 5 = 20, and
     * 1 L/K gives 1. A zero input to an inverted unit gives Infinity rather than an exception,
     * since double division does not throw. Any other code is taken as km per litre already.
     */
    public double get_value_in_km_per_litre(String uniteString,double value){
        double value_in_km_per_litre;


        if(uniteString.equals("gal/100 mile")){
            value_in_km_per_litre=160.93470878864446/(value*3.785411784);
        }else if (uniteString.equals("km/gal")){
            value_in_km_per_litre=value/3.785411784;
        }else if (uniteString.equals("L/K")){
            value_in_km_per_litre=1/value;
        }else if (uniteString.equals("l/100 km")){
            value_in_km_per_litre=100/value;
        }else if (uniteString.equals("l/100 mil")){
            value_in_km_per_litre=160.93470878864446/value;
        }else if (uniteString.equals("mile/gal")){
            value_in_km_per_litre=value/2.35214132022407971874027769403;
        }else if (uniteString.equals("mile/l")){
            value_in_km_per_litre=value/0.62137;
        }else{
            value_in_km_per_litre=value;       //initial value of none of the above matched to that string
        }


        return value_in_km_per_litre;
    }
    /**
     * Converts the km-per-litre value back into each unit in code-array order, inverting again for
     * the volume-per-distance units; e.g. 20 gives 100 / 20 = 5 for l/100 km and 20 × 0.62137 ≈
     * 12.43 for mile/l. A base value of 0 gives Infinity in the inverted rows.
     */
    public ArrayList<result> get_calculation_array_list(double valu_in_km_per_litre){
        ArrayList<result> arrayList=new ArrayList<result>();
        for(int i=0;i<unite_arrayStrings.length;i++){
            double end_value;
            if(unite_arrayStrings[i].equals("gal/100 mile")){
                end_value=160.93470878864446/valu_in_km_per_litre/3.785411784;
            }else if (unite_arrayStrings[i].equals("km/gal")){
                end_value=valu_in_km_per_litre*3.785411784;
            }else if (unite_arrayStrings[i].equals("L/K")){
                end_value=1/valu_in_km_per_litre;
            }else if (unite_arrayStrings[i].equals("l/100 km")){
                end_value=(100f)/valu_in_km_per_litre;
            }else if (unite_arrayStrings[i].equals("l/100 mil")){
                end_value=160.93470878864446/valu_in_km_per_litre;
            }else if (unite_arrayStrings[i].equals("mile/gal")){
                end_value=valu_in_km_per_litre*3.785411784*0.62137;
            }else if (unite_arrayStrings[i].equals("mile/l")){
                end_value=valu_in_km_per_litre*0.62137;
            }else{
                end_value=valu_in_km_per_litre;       //initial value of none of the above matched to that string
            }

            String show_tranlated_String=translated_unitesStrings[i];
            arrayList.add(new result(end_value,show_tranlated_String));
        }
        return arrayList;
    }
    /**
     * Set up in onCreate; show_ArrayList and addapter are replaced on each recalculation.
     */
    Button uniteButton;
    EditText numbrEditText;
    ListView listView;
    String [] unite_arrayStrings;
    String [] translated_unitesStrings;
    ArrayList<result> show_ArrayList;
    LinkedHashMap<String,String> translation_and_unitesHashMap;
    Handler handler;

    my_addapter addapter;


}
