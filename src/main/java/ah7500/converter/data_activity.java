/*
 * Converts a data size typed into a text box into every supported data unit and lists the results.
 * onCreate loads parallel code and label arrays, maps labels to codes and shows zero rows. Each
 * edit of the text or unit pick in the dialog parses the number, turns it into bytes with
 * get_value_in_bytes, spreads it over all units with get_calculation_array_list and sets a new
 * adapter. The unit button's text says which unit the input is in.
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

public class data_activity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lenght);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Parallel arrays: index i in each must name the same unit, and the label array must not
        // be longer than the code array, or the map loop throws ArrayIndexOutOfBoundsException.
        unite_arrayStrings = getResources().getStringArray(R.array.data_units);
        translated_unitesStrings=getResources().getStringArray(R.array.translated_data_units);
        uniteButton=(Button)findViewById(R.id.unite_button);
        // Starts on the third label, so the label array needs at least three entries; this text is
        // read back to find the input unit.
        uniteButton.setText(translated_unitesStrings[2]);
        // Created on the UI thread, so Runnables posted to it later run there.
        handler=new Handler();
        numbrEditText=(EditText)findViewById(R.id.editText1);
        listView=(ListView)findViewById(R.id.listView1);

        show_ArrayList=new ArrayList<result>();
        // Equal labels collapse to one key, and the later unit code wins.
        translation_and_unitesHashMap=new LinkedHashMap<String,String>();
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
                        // The button label gives the unit code; e.g. 1 with MB gives 1024 × 1024 =
                        // 1048576 bytes.
                        double entredNunbr_in_bytes =get_value_in_bytes(translation_and_unitesHashMap.get(uniteButton.getText().toString()),entredNumbre);
                        show_ArrayList=get_calculation_array_list(entredNunbr_in_bytes);
                        addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
                        listView.setAdapter(addapter);
                    }catch(Exception e){

                        Toast.makeText(data_activity.this,e.toString(), Toast.LENGTH_LONG).show();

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
                                    double entred_numbre_in_bytes =get_value_in_bytes(orginal_uniteString,entered_numbre);
                                    show_ArrayList=get_calculation_array_list(entred_numbre_in_bytes);
                                    addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);  //maping new array to listview
                                    listView.setAdapter(addapter);

                                }catch(Exception e){

                                    Toast.makeText(data_activity.this,e.toString(), Toast.LENGTH_LONG).show();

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
     * Uses powers of 1024: bit divides by 8, kb multiplies by 1024 and each larger unit by another
     * 1024; e.g. 2 GB gives 2147483648. Mixing f and d suffixes does not change results, as 1024f
     * is exact and widens to double. Any other code is taken as bytes already; a null code throws
     * NullPointerException, which callers catch.
     */
    public double get_value_in_bytes(String uniteString,double value){
        double value_in_bytes;


        if(uniteString.equals("bit")){
            value_in_bytes =value/8;
        }else if (uniteString.equals("kb")){
            value_in_bytes =value*1024f;
         }else if (uniteString.equals("MB")){
            value_in_bytes =value*(1024d*1024d);
        }else if (uniteString.equals("GB")){
            value_in_bytes =value*((1024d*1024d)*1024d);
        }else if (uniteString.equals("TB")){
            value_in_bytes =value*(((1024d*1024d)*1024d)*1024f);
        }else{
            value_in_bytes =value;      //initial value of none of the above matched to that string
        }


        return value_in_bytes;
    }
    /**
     * Applies the inverse of get_value_in_bytes for each code in array order; e.g. 1048576 bytes
     * gives 8388608 bit, 1024 kb and 1 MB, each row labelled from the label array at the same
     * index.
     */
    public ArrayList<result> get_calculation_array_list(double valu_in_bytes){
        ArrayList<result> arrayList=new ArrayList<result>();
        for(int i=0;i<unite_arrayStrings.length;i++){
            double end_value;
            if(unite_arrayStrings[i].equals("bit")){
                end_value=valu_in_bytes *(8f);
            }else if (unite_arrayStrings[i].equals("kb")){
                end_value=valu_in_bytes/1024f;
            }else if (unite_arrayStrings[i].equals("MB")){
                end_value=valu_in_bytes/(1024d*1024d);
            }else if (unite_arrayStrings[i].equals("GB")){
                end_value=valu_in_bytes/((1024d*1024d)*1024f);
            }else if (unite_arrayStrings[i].equals("TB")){
                end_value=valu_in_bytes/(((1024d*1024d)*1024d)*1024f);
               }else{
                end_value=valu_in_bytes;       //initial value of none of the above matched to that string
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
