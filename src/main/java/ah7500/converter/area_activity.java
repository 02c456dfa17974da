/*
 * Converts an area typed into a text box into every supported area unit and shows the results in a
 * list. onCreate loads two parallel string arrays from resources (unit codes and their display
 * labels), builds a label-to-code map and fills the list with zero rows. Each edit of the text,
 * and each unit picked in the dialog, parses the number, converts it to square metres with
 * get_value_in_meter2, then spreads it over all units with get_calculation_array_list and sets a
 * new adapter. The unit button's text is the shared state that says which unit the input is in.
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

public class area_activity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lenght);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The two arrays are parallel: index i in each must name the same unit, and the label
        // array must not be longer than the code array, or the map loop below throws
        // ArrayIndexOutOfBoundsException.
        unite_arrayStrings = getResources().getStringArray(R.array.area_unites);
        translated_unitesStrings=getResources().getStringArray(R.array.translated_area_unites);
        uniteButton=(Button)findViewById(R.id.unite_button);
        // Starts on the seventh label, so the label array needs at least seven entries; this
        // button text is read back later to find the input unit.
        uniteButton.setText(translated_unitesStrings[6]);
        // Created on the UI thread in onCreate, so Runnables posted to it later run on that
        // thread.
        handler=new Handler();
        numbrEditText=(EditText)findViewById(R.id.editText1);
        listView=(ListView)findViewById(R.id.listView1);

        show_ArrayList=new ArrayList<result>();
        // If two labels are equal, the later put overwrites the earlier one, so both labels
        // resolve to the later unit code.
        translation_and_unitesHashMap=new LinkedHashMap<String,String>();
        for(int i=0;i<translated_unitesStrings.length;i++){
            translation_and_unitesHashMap.put(translated_unitesStrings[i],unite_arrayStrings[i]);
        }

        //initilize array list
        for(int i=0;i<translated_unitesStrings.length;i++){
            // Each row starts at 0 with its label, in array order, so the list shows every unit
            // before anything is typed.
            result plainResult=new result(0,translated_unitesStrings[i]);
            show_ArrayList.add(plainResult);
        }
        // Every later update builds a new adapter around a new or refilled list rather than
        // notifying this one.
        addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
        listView.setAdapter(addapter);


        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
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

                // Empty text or a lone decimal point cannot be parsed, so the list is reset to
                // zeros instead of raising an error.
                if(s.toString().length()<=0 || s.toString().equals(".")){
                    // Clears in place whatever list is current, possibly the one from the last
                    // calculation, then refills it with one zero row per label.
                    show_ArrayList.clear();
                    for(int i=0;i<translated_unitesStrings.length;i++){
                        result plainResult=new result(0,translated_unitesStrings[i]);
                        show_ArrayList.add(plainResult);
                    }
                    addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
                    listView.setAdapter(addapter);

                }else{

                    try{
                        // Text such as "-" makes parseDouble throw NumberFormatException; the
                        // catch shows it as a long toast and leaves the previous list on screen.
                        double entredNumbre=Double.parseDouble(s.toString()); //string from number edit test
                        // The button label is mapped back to its unit code and the input is
                        // converted to the common base; e.g. 2 with hectar gives 2 / 0.0001 =
                        // 20000.
                        double entredNunbr_in_meter2=get_value_in_meter2(translation_and_unitesHashMap.get(uniteButton.getText().toString()),entredNumbre);
                        show_ArrayList=get_calculation_array_list(entredNunbr_in_meter2);
                        addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
                        listView.setAdapter(addapter);
                    }catch(Exception e){

                        Toast.makeText(area_activity.this,e.toString(), Toast.LENGTH_LONG).show();

                    }

                }


            }
        });

    }



    /**
     * Shows a dialog of every label; picking one updates the button and, when the unit changed and
     * the box holds a number, recomputes the list for the new input unit.
     */
    public void on_unite_button_click(View v){

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_unite);
        builder.setItems(translated_unitesStrings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The update is posted to the handler, so it runs on the UI thread after this
                // click callback returns.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Old and new labels are compared as text, so picking the unit already
                        // shown changes nothing and shows no toast.
                        String old_uniteString=uniteButton.getText().toString();
                        uniteButton.setText(translated_unitesStrings[which]);
                        String new_uniteString=uniteButton.getText().toString();

                        if(!new_uniteString.equals(old_uniteString)){
                            Toast.makeText(getApplicationContext(),"changed", Toast.LENGTH_SHORT).show();
                            // Looked up from the new label, so the number in the box is now read
                            // as being in the newly chosen unit, not converted into it.
                            String orginal_uniteString=translation_and_unitesHashMap.get(new_uniteString);

                            // Same guard as the text watcher: empty text or "." leaves the list as
                            // it is.
                            if(numbrEditText.getText().toString().length()>0 && !numbrEditText.getText().toString().equals(".")){
                                try{
                                    double entered_numbre=Double.parseDouble(numbrEditText.getText().toString());  //number entered in editedBox be4 unite switching
                                    double entred_numbre_in_meter2=get_value_in_meter2(orginal_uniteString,entered_numbre);
                                    show_ArrayList=get_calculation_array_list(entred_numbre_in_meter2);
                                    addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);  //maping new array to listview
                                    listView.setAdapter(addapter);

                                }catch(Exception e){

                                    Toast.makeText(area_activity.this,e.toString(), Toast.LENGTH_LONG).show();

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
     * Divides value by the chosen unit's factor to get square metres; e.g. 10000 cm2 gives 10000 /
     * 10000.0 = 1. A null code throws NullPointerException at the first equals, and both callers
     * catch it.
     */
    public double get_value_in_meter2(String uniteString,double value){
        double value_in_meter2;


        if(uniteString.equals("acre2")){
            value_in_meter2=value/0.0002471;
        }else if (uniteString.equals("cm2")){
            value_in_meter2=value/10000.0;
        }else if (uniteString.equals("ft2")){
            value_in_meter2=value/10.7638675;
        }else if (uniteString.equals("hectar")){
            value_in_meter2=value/0.0001;
        }else if (uniteString.equals("in2")){
            value_in_meter2=value/1550.004774;
        }else if (uniteString.equals("km2")){
            value_in_meter2=value/0.000001;
        }else if (uniteString.equals("milimeter2")){
            value_in_meter2=value/1000000.0;
        }else if (uniteString.equals("yd2")){
            value_in_meter2=value/1.195990;
        }else{
            value_in_meter2=value;       //initial value of none of the above matched to that string
        }


        return value_in_meter2;
    }
    /**
     * Multiplies the square-metre value by the same factor that get_value_in_meter2 divides by, so
     * the two stay inverse; e.g. 20000 gives 2e8 for cm2 and 0.02 for km2. Rows follow code-array
     * order, each labelled from the label array at the same index.
     */
    public ArrayList<result> get_calculation_array_list(double valu_in_meter2){
        ArrayList<result> arrayList=new ArrayList<result>();
        for(int i=0;i<unite_arrayStrings.length;i++){
            double end_value;
            if(unite_arrayStrings[i].equals("acre2")){
                end_value=valu_in_meter2*0.0002471;
            }else if (unite_arrayStrings[i].equals("cm2")){
                end_value=valu_in_meter2*10000;
            }else if (unite_arrayStrings[i].equals("ft2")){
                end_value=valu_in_meter2*10.7638675;
            }else if (unite_arrayStrings[i].equals("hectar")){
                end_value=valu_in_meter2*0.0001;
            }else if (unite_arrayStrings[i].equals("in2")){
                end_value=valu_in_meter2*1550.004774;
            }else if (unite_arrayStrings[i].equals("km2")){
                end_value=valu_in_meter2*0.000001;
            }else if (unite_arrayStrings[i].equals("milimeter2")){
                end_value=valu_in_meter2*1000000;
            }else if (unite_arrayStrings[i].equals("yd2")){
                end_value=valu_in_meter2*1.19599;
            }else{
                end_value=valu_in_meter2;       //initial value of none of the above matched to that string
            }

            String show_tranlated_String=translated_unitesStrings[i];
            arrayList.add(new result(end_value,show_tranlated_String));
        }
        return arrayList;
    }
    /**
     * Views and data set up in onCreate, null until then; show_ArrayList and addapter are replaced
     * on each recalculation.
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
