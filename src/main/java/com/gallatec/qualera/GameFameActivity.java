/*
 * Shows the fame game full screen. It reads the "subject" int from the launching intent and, on a
 * fresh start only, adds a GameFragment carrying that subject into R.id.main_fragment. After the
 * activity is recreated, the fragment field is never assigned and stays null.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;

import com.gallatec.examguide.ncee.R;

import unnamed.FragmentManagerCompat;
import unnamed.FragmentTransactionCompat;
import unnamed.GameFragment;
import unnamed.IntentUtil;

public class GameFameActivity extends IntentUtil {
   public GameFragment fragment;
   public int subject = 0;

   @Override 
   public final void onCreate(Bundle savedInstanceState) {
	   getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_game_million_main);
       // getExtras() returns null when the intent has no extras, so launching this screen without
       // a "subject" extra throws here.
       subject = getIntent().getExtras().getInt("subject");
       if (savedInstanceState == null) {
       fragment = new GameFragment();
	   Bundle bundle = new Bundle();
	   bundle.putInt("subject", subject);
	   fragment.setArguments(bundle);
       FragmentManagerCompat fragmentManager = getFragmentManagerCompat();
       FragmentTransactionCompat transaction = new FragmentTransactionCompat(fragmentManager);
       transaction.reorderingAllowed = true;
       // The fragment is added under the tag "fm_main".
       transaction.doAddOp( R.id.main_fragment, fragment, "fm_main", 1 );
       transaction.commitInternal(false);
       }
   }

   @Override
   public final String getPageName() {
   		return "game_fame_main";
   }
}
