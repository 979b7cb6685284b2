/*
 * Lets the user pick a subject for the fame game. The spinner lists SubjectsSource's subjects,
 * selection changes go to ItemSelectionHandler with code 5, and the play button goes to
 * ViewClickDispatcher with code 16. This screen reuses the layout of the millionaire selection
 * screen and swaps only the banner image and the title.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import com.gallatec.examguide.ncee.R;

import unnamed.AppUiHelper;
import unnamed.IntentUtil;
import unnamed.ItemSelectionHandler;
import unnamed.SubjectsSource;
import unnamed.ViewClickDispatcher;

public class GameFameSelectActivity extends IntentUtil {
	public static final int defaultPosition =0;
	public Spinner  subjectSpinner;
	public SubjectsSource subjectsAdapterSource;

   @Override 
   public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_game_million_select);
       // The title joins the game title and the fame label with " / ".
       setActivityTitle(getString(R.string.educatioal_game_title)+" / "+getString(R.string.fame));
       ((ImageView)findViewById(R.id.game_banner_box)).setImageResource(R.drawable.fame_image);

       //find spinner
       subjectsAdapterSource = new SubjectsSource();
       subjectSpinner = (Spinner) findViewById(R.id.subjects);
       // The spinner entries are the subjects list of the new SubjectsSource.
       ArrayAdapter<String> subjectsAdapter = AppUiHelper.createSpinnerAdapter(this, subjectsAdapterSource.subjects, true);
       // The listener is registered before the adapter is set, so the spinner's first selection
       // also reaches the handler.
       subjectSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 5));
		subjectSpinner.setAdapter(subjectsAdapter);	       
       ((Button) findViewById( R.id.play)).setOnClickListener( new ViewClickDispatcher(this, 16));
   }

   @Override
   public final String getPageName() {
   	return "game_fame_select";
   }
}
