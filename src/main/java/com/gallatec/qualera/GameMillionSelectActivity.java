/*
 * Lets the user pick a subject for the millionaire game. The spinner is filled from a
 * GameSession's subjects list, selection changes go to ItemSelectionHandler with code 7, and the
 * play button goes to ViewClickDispatcher with code 17. The layout is the same one the fame
 * selection screen uses.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.gallatec.examguide.ncee.R;

import unnamed.AppUiHelper;
import unnamed.GameSession;
import unnamed.IntentUtil;
import unnamed.ItemSelectionHandler;
import unnamed.ViewClickDispatcher;

public class GameMillionSelectActivity extends IntentUtil {
	public static final int defaultPosition =0;
	public Spinner  subjectSpinner;
	public GameSession subjectsAdapterSource;

   @Override 
   public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_game_million_select);
       setActivityTitle(getString(R.string.educatioal_game_title)+" / "+getString(R.string.millionaire));

       //find spinner
       subjectsAdapterSource = new GameSession();
       subjectSpinner = (Spinner) findViewById(R.id.subjects);
       // The adapter is built from the subjects list of the new GameSession.
       ArrayAdapter<String> subjectsAdapter = AppUiHelper.createSpinnerAdapter(this, subjectsAdapterSource.subjects, true);
       // Because the listener is attached first, the initial selection at index 0 also reaches the
       // handler.
       subjectSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 7));
		subjectSpinner.setAdapter(subjectsAdapter);	       
       ((Button) findViewById( R.id.play)).setOnClickListener( new ViewClickDispatcher(this, 17));
   }

   @Override
   public final String getPageName() {
   	return "game_million_select";
   }
}
