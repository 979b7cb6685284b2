/*
 * Shows the map game full screen. All launching extras are passed straight to a MapGameFragment as
 * its arguments. A new fragment instance is built and given arguments on every onCreate, but only
 * the fresh-start branch adds it to R.id.main_fragment under the tag "mpgm".
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;

import com.gallatec.examguide.ncee.R;

import unnamed.FragmentManagerCompat;
import unnamed.FragmentTransactionCompat;
import unnamed.IntentUtil;
import unnamed.MapGameFragment;

public class GameMapActivity extends IntentUtil {
   public MapGameFragment fragment;

   @Override 
   public final void onCreate(Bundle savedInstanceState) {
	   getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_game_map_main);
       // This runs even on recreation; only the branch guarded by savedInstanceState == null
       // commits the instance to the container.
       fragment = new MapGameFragment();
	   // The map fragment gets the launching extras (the map group and topic of the tile tapped).
	   Bundle bundle = getIntent().getExtras();
       fragment.setArguments(bundle);
       FragmentManagerCompat fragmentManager = getFragmentManagerCompat();
       if (savedInstanceState == null) {
           FragmentTransactionCompat transaction = new FragmentTransactionCompat(fragmentManager);
           transaction.reorderingAllowed = true;
           transaction.doAddOp( R.id.main_fragment, fragment, "mpgm", 1 );
           transaction.commitInternal(false);
       }
   }

   @Override
   public final String getPageName() {
   	return "game_map_main";
   }
}
