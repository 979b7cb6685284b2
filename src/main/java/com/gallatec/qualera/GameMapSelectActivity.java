/*
 * Lets the user pick a map location. The options come from a MultiTypeHolder read from
 * AppConfig.mapConfigPath with the argument 25, and its third value fills the spinner. Selection
 * changes go to ItemSelectionHandler with code 6. This screen attaches no play-button handler.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.AppUiHelper;
import unnamed.IntentUtil;
import unnamed.ItemSelectionHandler;
import unnamed.MultiTypeHolder;

public class GameMapSelectActivity extends IntentUtil {
	public static final int defaultPosition =0;
	public MultiTypeHolder locations;

   @Override 
   public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_game_map_select);
       setActivityTitle(getString(R.string.educatioal_game_title)+" / "+getString(R.string.map));

       //find spinner
       locations = new MultiTypeHolder( AppConfig.mapConfigPath, 25 );
       Spinner locationsSpinner = (Spinner) findViewById(R.id.locations);
       // locations.third must be an ArrayList of strings, or this cast fails at runtime.
       ArrayAdapter<String> subjectsAdapter = AppUiHelper.createSpinnerAdapter(this, (ArrayList) locations.third, true);
       // The listener is set before the adapter so the initial selection is delivered as well.
       locationsSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 6));
		locationsSpinner.setAdapter(subjectsAdapter);
   }

   @Override
   public final String getPageName() {
   	return "game_map_select";
   }
}
