/*
 * Converts a volume typed in one unit into every other volume unit from the resources, using
 * litres as the shared step. Each edit of the text field, or a new unit picked in the dialog, runs
 * the same chain. That chain maps the button's translated label to an English unit name, scales
 * the number to litres with get_value_in_liter, expands it into one row per unit with
 * get_calculation_array_list, and binds a new adapter. The English and translated arrays are
 * parallel lists matched by index.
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

public class volume_activity extends ActionBarActivity {
    /**
     * English unit names that both conversion methods must match exactly, including spacing and
     * case as in "tablespoon(Tbsp)".
     */
    String[] unite_arrayStrings;
    /**
     * Labels shown on the button, in the dialog and in the rows; they must have the same order as
     * unite_arrayStrings.
     */
    String[] translated_unitesStrings;
    Button uniteButton;
    Handler handler;  //for select unite dialog
    EditText numbrEditText;
    ListView listView;
    ArrayList<result> show_ArrayList;
    my_addapter addapter;
    /**
     * Maps each shown label to its English name so the button text can select a conversion branch.
     */
    LinkedHashMap<String, String> translation_and_unitesHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lenght);
        final AdView adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        unite_arrayStrings=getResources().getStringArray(R.array.volume_unites);
        translated_unitesStrings=getResources().getStringArray(R.array.translated_volume_unites);
        uniteButton = (Button) findViewById(R.id.unite_button);
        // The ninth translated label is the unit selected at start, so the translated array needs
        // at least nine entries.
        uniteButton.setText(translated_unitesStrings[8]);

        handler = new Handler();
        numbrEditText= (EditText) findViewById(R.id.editText1);
        listView= (ListView) findViewById(R.id.listView1);
        show_ArrayList=new ArrayList<>();
        translation_and_unitesHashMap=new LinkedHashMap<>();
        // Indexes both arrays with the translated length, so the English array must be at least as
        // long.
        for (int i=0; i<translated_unitesStrings.length;i++){
            translation_and_unitesHashMap.put(translated_unitesStrings[i],unite_arrayStrings[i]);
        }
        // Rows start at 0 until a number is typed.
        for(int i=0;i<translated_unitesStrings.length;i++){
            result plainResult=new result(0,translated_unitesStrings[i]);
            show_ArrayList.add(plainResult);
        }
        addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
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
                // Empty text or a lone "." resets every row to 0, because neither can be parsed as
                // a double.
                if(s.toString().length()<=0 || (s.toString().equals("."))){
                    show_ArrayList.clear();
                    for(int i=0;i<translated_unitesStrings.length;i++){
                        result plainResult=new result(0,translated_unitesStrings[i]);
                        show_ArrayList.add(plainResult);
                    }
                    addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
                    listView.setAdapter(addapter);
                }else
                {
                    try {
                        // Input that parseDouble rejects is caught below; its exception text is
                        // shown in a toast, and the old rows stay.
                        double entredNumbre= Double.parseDouble(s.toString());
                        // Example: 2 with the button on "(liquid) US gallon (gal)" gives 2 ×
                        // 3.785411784 = 7.570823568 litres.
                        double entredNunbr_in_litre=get_value_in_liter(translation_and_unitesHashMap.get(uniteButton.getText().toString()),entredNumbre);
                        // The field is pointed at a brand-new list each time, so the adapter is
                        // rebuilt around it instead of being notified.
                        show_ArrayList=get_calculation_array_list(entredNunbr_in_litre);
                        addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
                        listView.setAdapter(addapter);
                    }catch (Exception x){
                        Toast.makeText(volume_activity.this,x.toString(),Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }
    public void on_unite_button_click(View view){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_unite);
        builder.setItems(translated_unitesStrings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                // Posting defers the relabel and recompute to a later pass of the main thread's
                // message queue.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String old_uniteString=uniteButton.getText().toString();
                        uniteButton.setText(translated_unitesStrings[which]);
                        String new_uniteString=uniteButton.getText().toString();
                        // Re-picking the current unit skips all work.
                        if (!new_uniteString.equals(old_uniteString)){
                            Toast.makeText(getApplicationContext(),"changed",Toast.LENGTH_SHORT).show();
                            // The number is reread from the text field, not taken from the current
                            // rows.
                            String orginal_uniteString=translation_and_unitesHashMap.get(new_uniteString);
                            // Guards the parse the same way the text watcher does; with no usable
                            // number only the button label changes.
                            if (numbrEditText.getText().toString().length()>0 && !numbrEditText.getText().toString().equals(".")){
                                try {
                                    double entered_numbre= Double.parseDouble(numbrEditText.getText().toString());
                                    double entred_numbre_in_liter=get_value_in_liter(orginal_uniteString,entered_numbre);
                                    show_ArrayList=get_calculation_array_list(entred_numbre_in_liter);
                                    addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
                                    listView.setAdapter(addapter);
                                }catch (Exception x) {
                                    Toast.makeText(volume_activity.this, x.toString(), Toast.LENGTH_LONG).show();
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
     * Multiplies value by the litres in one unit; cm3, dl, ml and m3 divide instead. An unmatched
     * name returns value unchanged, as if it were litres.
     */
    public double get_value_in_liter(String uniteString,double value){
        if (uniteString.equals("(liquid) barrel (bbl)") ){
            value*=(119.2404711960000);/*1 (liquid) barrel (bbl) = 119.240471196 litre*/
        }
        else if (uniteString.equals("oil barrel (bbl)")){
            value*=(158.9872949280000);/*1 oil barrel (bbl) = 42 US gallon (gal) = 158.987294928 litre*/
        }
        else if (uniteString.equals("cm3")){
            value/=1000.0;/*1 cm3 => 1/1000 litre*/
        }else if (uniteString.equals("dl")){
            value/=10.0;/*1 decilitre => 1/10 litre*/
        }else if( uniteString.equals("drop (us)")){
            value*=0.00008214869322916;/*1 drop (us) = 0.00008214869322916 litre*/
        }else if( uniteString.equals("drop (metric)")){
            value*=0.00005;//1 drop (metric) = 1/20000 litre
        }else if (uniteString.equals("ft3")){
            value*=28.31685;/*1 ft3 = 28.31685 litre*/
        }else if (uniteString.equals("in3")){
            value*=0.0163870640;/*1 in3 = 0.016387064 litre*/
        }else if (uniteString.equals("ml")){
            value/=1000.0;/*1 millilitre => 1/1000 liter*/
        }else if (uniteString.equals("m3") ){
            // Dividing by 0.001 multiplies by 1000; the matching branch in
            // get_calculation_array_list multiplies by 0.001.
            value/=0.001;/*1 cubic metre => 1000 litre*/
        }else if (uniteString.equals("teaspoon (tsp)")) {
            value*=0.00492892159375;/*1 teaspoon (tsp)= 0.00492892159375 litre*/
        }else if (uniteString.equals("tablespoon(Tbsp)")){
            value*=0.01478676478125;/*1 tablespoon (Tbsp) = 0.01478676478125 litre*/
        }else if (uniteString.equals("(liquid) US gallon (gal)")){
            value*=3.785411784;/*1 (liquid) US gallon (gal)= 3.785411784 litre*/
        }else if (uniteString.equals("(liquid) US pint (pt)")){
            value*=0.473176473;
        }else if (uniteString.equals("(liquid) US quart (qt)")){
            value*=0.946352946;
        }else if (uniteString.equals("US cup (cp)")){
            value*=0.2365882365;
        }else if (uniteString.equals("US fluid dram (fl dr)")){
            value*=0.0036966911953125;/*
               1 US fluid dram (fl dr) = 1/1024 US gallon (gal)
               1 US gallon (gal)=3.785411784 litre(exists in unit)
               1 US fluid dram (fl dr) = 0.0036966911953125 litre */
        }else if (uniteString.equals("US fluid ounce (fl oz)")){
            value*=0.0295735295625;/*
         1 US fluid ounce = 1/128 US gallon (gal) 
         1 US gallon (gal)=3.785411784 litre(exists in unit)
         1 US fluid ounce (fl oz) = 0.0295735295625 litre*/
        }else if (uniteString.equals("US minim (min)")){
            value*=0.0000616115199218750;/*
         1 US minim = 1/61440 US gallon
         1 US gallon (gal)=3.785411784 litre(exists in unit)
         1 US minim (min) = 0.0000616115199218750 litre*/

        }else if (uniteString.equals("yd3")){
            value*=764.554857984;/*1 yd3 = 764.554857984 litre*/
        }
        return value;
    }

    /**
     * Each factor here is the reciprocal of the litres-per-unit factor in get_value_in_liter, for
     * example 1/3.785411784 ≈ 0.26417205235814845 for the gallon. Changing one side without the
     * other would make a unit convert into itself as something other than the input.
     */
    public  ArrayList<result> get_calculation_array_list(double valu_in_liters){
        ArrayList<result> arrayList=new ArrayList<>();
        for (int i=0;i<unite_arrayStrings.length;i++){
            // Every row starts again from the same litre value.
            double end_value=valu_in_liters;
            if (unite_arrayStrings[i].equals("(liquid) barrel (bbl)") ){
                // The two barrel factors are 1/119.240471196 and 1/158.987294928.
                end_value*=(0.00838641436057614);
            }
            else if (unite_arrayStrings[i].equals("oil barrel (bbl)")){
                end_value*=(0.006289810770432105);
            }
            else if (unite_arrayStrings[i].equals("cm3")){
                end_value*=1000.0;
            }else if (unite_arrayStrings[i].equals("dl")){
                end_value*=10.0;
            }else if (unite_arrayStrings[i].equals("drop (us)")  ){
                // Divides by the drop's litre size instead of multiplying by a stored reciprocal;
                // the result is the same.
                end_value/=0.00008214869322916;
            }else if (unite_arrayStrings[i].equals("drop (metric)")){
                end_value/=0.00005;//1 drop (metric) = 1/20000 litre
            }else if (unite_arrayStrings[i].equals("ft3") ){
                // Equals 1/28.31685, the reverse of the ft3 factor.
                end_value*=0.035314662471284765;
            }else if (unite_arrayStrings[i].equals("in3")){
                end_value*=61.02374409473229;//1 in3 = 0.016387064 litre
            }else if (unite_arrayStrings[i].equals("ml")){
                end_value*=1000.0;
            }else if (unite_arrayStrings[i].equals("m3") ){
                end_value*=0.001;
            }else if (unite_arrayStrings[i].equals("teaspoon (tsp)")) {
                // 1/0.00492892159375 ≈ 202.884; the tablespoon factor below is a third of this,
                // about 67.628.
                end_value*=202.88413621105798;//1 teaspoon (tsp) = 0.00492892159375 litre
            }else if (unite_arrayStrings[i].equals("tablespoon(Tbsp)")){
                end_value*=67.628045403686;
            }else if (unite_arrayStrings[i].equals("(liquid) US gallon (gal)")){
                end_value*=0.26417205235814845;
            }else if (unite_arrayStrings[i].equals("(liquid) US pint (pt)")){
                // Example continued: 7.570823568 litres × 2.1133764188651876 ≈ 16 pints, matching
                // 8 pints per gallon.
                end_value*=2.1133764188651876;
            }else if (unite_arrayStrings[i].equals("(liquid) US quart (qt)")){
                end_value*=1.0566882094325938;
            }else if (unite_arrayStrings[i].equals("US cup (cp)")){
                end_value*=4.226752837730375;
            }else if (unite_arrayStrings[i].equals("US fluid dram (fl dr)")){
                // The dram, ounce and minim factors are 1024, 128 and 61440 divided by
                // 3.785411784, following the gallon fractions noted in get_value_in_liter.
                end_value*=270.512181614744;
            }else if (unite_arrayStrings[i].equals("US fluid ounce (fl oz)")){
                end_value*=33.814022701843;
            }else if (unite_arrayStrings[i].equals("US minim (min)")){
                end_value*=16230.730896884637;
            }else if (unite_arrayStrings[i].equals("yd3")){
                end_value*=0.001307950619314392;//1 yd3 = 764.554857984 litre==>so we have 0.001307950619314392 yd3 of 1 litre
            }
            // The label is taken at the same index as the unit name, so a mismatch between the
            // arrays would mislabel rows.
            String show_tranlated_String=translated_unitesStrings[i];
            arrayList.add(new result(end_value,show_tranlated_String));
        }
        return arrayList;
    }
}
