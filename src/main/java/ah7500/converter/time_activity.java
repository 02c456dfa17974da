/*
 * Converts a number typed in one time unit into every other time unit listed in the resources, and
 * shows one row per unit in a list. Each edit of the text field maps the button's translated label
 * to an English unit name. It then scales the number to seconds with get_value_in_second, expands
 * that into rows with get_calculation_array_list, and binds a fresh adapter. Picking a new unit in
 * the dialog from on_unite_button_click relabels the button and reruns the same chain on the
 * current text. The English and translated arrays are read as parallel lists matched by index.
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

/**
 * The results list, adapter and label map are fields because both the text watcher and the posted
 * dialog runnable read and replace them.
 */
public class time_activity extends ActionBarActivity {
    /**
     * English unit names that the two conversion methods compare against; their order sets the
     * order of the rows.
     */
    String[] unite_arrayStrings;
    /**
     * Labels shown to the user; index i must name the same unit as unite_arrayStrings[i], since
     * both loops walk the two arrays together.
     */
    String[] translated_unitesStrings;
    Button uniteButton;
    Handler handler;  //for select unite dialog
    EditText numbrEditText;
    ListView listView;
    ArrayList<result> show_ArrayList;
    my_addapter addapter;
    /**
     * Turns the button's label back into an English name; if two labels were identical, only the
     * last unit put for that label would be kept.
     */
    LinkedHashMap<String, String> translation_and_unitesHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lenght);
        final AdView adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        unite_arrayStrings=getResources().getStringArray(R.array.time_units);
        translated_unitesStrings=getResources().getStringArray(R.array.translated_time_units);
        uniteButton = (Button) findViewById(R.id.unite_button);
        // The thirteenth translated label starts as the selected unit, so the translated array
        // needs at least 13 entries.
        uniteButton.setText(translated_unitesStrings[12]);

        // Created in onCreate, so it is bound to the main thread's looper and runs posted work on
        // the UI thread.
        handler = new Handler();
        numbrEditText= (EditText) findViewById(R.id.editText1);
        listView= (ListView) findViewById(R.id.listView1);
        show_ArrayList=new ArrayList<>();
        translation_and_unitesHashMap=new LinkedHashMap<>();
        for (int i=0; i<translated_unitesStrings.length;i++){
            translation_and_unitesHashMap.put(translated_unitesStrings[i],unite_arrayStrings[i]);
        }
        // Until something is typed, every row shows 0 next to its label.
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
                // An empty field or a lone "." cannot be parsed, so the rows are reset to 0
                // instead of calling parseDouble.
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
                        // Text such as "-" makes parseDouble throw. The catch shows the exception
                        // text in a toast and leaves the previous rows on screen.
                        double entredNumbre= Double.parseDouble(s.toString());
                        // Example: 2 with the button on "hour" gives 7200 seconds. If the label is
                        // not in the map, the null unit name makes equals throw, and the catch
                        // reports it.
                        double entredNunbr_in_second=get_value_in_second(translation_and_unitesHashMap.get(uniteButton.getText().toString()),entredNumbre);
                        show_ArrayList=get_calculation_array_list(entredNunbr_in_second);
                        addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
                        listView.setAdapter(addapter);
                    }catch (Exception x){
                        Toast.makeText(time_activity.this,x.toString(),Toast.LENGTH_LONG).show();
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
                // The update is posted rather than run inside onClick, so it executes on a later
                // pass of the main thread's message queue.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String old_uniteString=uniteButton.getText().toString();
                        uniteButton.setText(translated_unitesStrings[which]);
                        String new_uniteString=uniteButton.getText().toString();
                        // Choosing the unit already shown does nothing; only a real change
                        // recomputes the rows.
                        if (!new_uniteString.equals(old_uniteString)){
                            Toast.makeText(getApplicationContext(),"changed",Toast.LENGTH_SHORT).show();
                            String orginal_uniteString=translation_and_unitesHashMap.get(new_uniteString);
                            // The same empty-or-"." guard as the text watcher applies. Without a
                            // number the button changes, but the rows stay as they were.
                            if (numbrEditText.getText().toString().length()>0 && !numbrEditText.getText().toString().equals(".")){
                            try {
                                double entered_numbre= Double.parseDouble(numbrEditText.getText().toString());
                                double entred_numbre_in_second=get_value_in_second(orginal_uniteString,entered_numbre);
                                show_ArrayList=get_calculation_array_list(entred_numbre_in_second);
                                addapter=new my_addapter(getBaseContext(),R.layout.list,show_ArrayList);
                                listView.setAdapter(addapter);
                            }catch (Exception x) {
                                Toast.makeText(time_activity.this, x.toString(), Toast.LENGTH_LONG).show();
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
     * Multiplies value by the number of seconds in one unit. A name that matches no branch returns
     * value unchanged, so it is treated as already in seconds.
     */
    public double get_value_in_second(String uniteString,double value){
        if (uniteString.equals("atomic time") ){
            value*=(0.00000000000000002418884254);// 1 atomic time=0.00000000000000002418884254 second
        }else if (uniteString.equals("century")){
            value= 100*value*365*24*60*60;//1 century = 100 year = 100*365 day*24hour*60min*60sec
        }else if (uniteString.equals("day")){
            value= 86400.0*value;//1 day = 86400 sec
        }else if (uniteString.equals("decade")){
            value= 10*value*365*24*60*60;//1 decade = 10 year = 10*365*24*60*60
        }else if (uniteString.equals("hour")){
            value= 3600*value;//1 hour = 3600 sec
        }else if (uniteString.equals("mellinnum")){
            value= 1000*value*365*24*60*60;//1 mellinnum = 1000 year
        }else if (uniteString.equals("minute")){
            value= 60*value;//1 min = 60 sec
        }else if(uniteString.equals("moment")){
            // A moment counts as 90 seconds, and get_calculation_array_list divides by the same
            // 90.
            value=90*value;
        }else if ( uniteString.equals("month")){
            // A month is a flat 30 days while a year is 365, so 1 year shows as 31,536,000 /
            // 2,592,000 ≈ 12.17 months.
            value=30*value*24*60*60;//1 month= 30d*24hr*60min*60sec
        }else if (uniteString.equals("microsecond")){
            value=0.000001*value;
        }else if (uniteString.equals("nanosecond")){
            value=0.000000001*value;
        }else if (uniteString.equals("picosecond")){
            value=0.000000000001*value;
        }else if (uniteString.equals("shake")  ){
            value=0.00000001*value;
        }else if ( uniteString.equals("week") ){
            value=7*value*24*60*60;//1 week= 7d*24hr*60min*60sec
        }else if ( uniteString.equals("year")){
            value=value*365*24*60*60;//1 year= 365d*24hr*60min*60sec
        }
        return value;
    }

    /**
     * Each branch must undo the matching branch of get_value_in_second, so that 1 of any unit
     * shows as 1 in its own row.
     */
    public  ArrayList<result> get_calculation_array_list(double valu_in_second){
        ArrayList<result> arrayList=new ArrayList<>();
        for (int i=0;i<unite_arrayStrings.length;i++){
            // Every row restarts from the same seconds value, so no scaling carries over into the
            // next unit.
            double end_value=valu_in_second;
            if (unite_arrayStrings[i].equals("atomic time") ){
                end_value/=(0.00000000000000002418884254);// 1 atomic time=0.00000000000000002418884254 second
            }else if (unite_arrayStrings[i].equals("century")){
                end_value/= 100.0*365*24*60*60;//1 century = 100 year = 100*365 day*24hour*60min*60sec
            }else if (unite_arrayStrings[i].equals("day")){
                end_value/= 86400.0;//1 day = 86400 sec
            }else if (unite_arrayStrings[i].equals("decade")){
                end_value/= 10*365*24*60*60;//1 decade = 10 year = 10*365*24*60*60
            }else if (unite_arrayStrings[i].equals("hour")){
                end_value/= 60*60;//1 hour = 3600 sec
            }else if (unite_arrayStrings[i].equals("mellinnum")){
                end_value/= 1000.0*365*24*60*60;//1 mellinnum = 1000 year
            }else if (unite_arrayStrings[i].equals("minute")){
                end_value/= 60;//1 min = 60 sec
            }else if (unite_arrayStrings[i].equals("moment")){
                end_value/= 90;
            }else if ( unite_arrayStrings[i].equals("month")){
                end_value/= 30*24*60*60;//1 month= 30d*24hr*60min*60sec
            }else if (unite_arrayStrings[i].equals("microsecond")){
                // Example: 7200 seconds becomes 7.2e9 microseconds; sub-second units scale up
                // instead of down.
                end_value*=1000000;
            }else if (unite_arrayStrings[i].equals("nanosecond")){
                end_value*=1000000000;
            }else if (unite_arrayStrings[i].equals("picosecond")){
                end_value/=0.000000000001;
            }else if (unite_arrayStrings[i].equals("shake")){
                end_value/=0.00000001;
            }else if ( unite_arrayStrings[i].equals("week") ){
                end_value/=7*24*60*60;//1 week= 7d*24hr*60min*60sec
            }else if ( unite_arrayStrings[i].equals("year")){
                end_value/=365*24*60*60;//1 year= 365d*24hr*60min*60sec
            }
            // The label comes from the same index as the unit name, which is why the two arrays
            // must line up.
            String show_tranlated_String =translated_unitesStrings[i];
            arrayList.add(new result(end_value,show_tranlated_String));
        }
        return arrayList;
    }
   }
