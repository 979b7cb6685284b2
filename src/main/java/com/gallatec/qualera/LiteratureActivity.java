/*
 * Lists the literature books. It reads the asset app/lit.txt, decrypts it, parses the JSON into a
 * LinkedHashMap of string pairs, and shows each entry as a row in a vertical list through
 * ContentAdapter(0). Any exception in decryption or parsing is swallowed, which leaves the map
 * empty and the list with no rows.
 */
package com.gallatec.qualera;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ContentAdapter;
import unnamed.IntentUtil;
import unnamed.LifelineRandom;

public class LiteratureActivity extends IntentUtil{
    @Override 
    public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView( R.layout.activity_literature );
       // The title template has its [ExamName] placeholder replaced before display.
       setActivityTitle( AppConfig.replacePlaceholders( "[ExamName] Literature Books" ) );
       RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
       recyclerView.setLayoutManager(new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false ));
       LinkedHashMap<String, String> lit = new LinkedHashMap<>();
       String literatureCode = AppUtils.readAsset( AppController.getInstance().getApplicationContext(), "app/lit.txt" );
       try {
       	literatureCode = LifelineRandom.decrypt( literatureCode, "LITERATURE_PASSWORD_PLACEHOLDER", "LITERATURE_PASSWORD_PLACEHOLDER" );
       	// Passing the class of a LinkedHashMap makes Gson build a LinkedHashMap, which keeps the
       	// JSON key order.
       	lit = AppConfig.gson.fromJson(literatureCode, lit.getClass());
       }catch(Exception e) {}
       // Entries are copied in the map's iteration order, so the rows follow the order of the
       // asset.
       ArrayList<Map.Entry<String, String>> vl = new ArrayList<>();
       for( Map.Entry<String, String> e : lit.entrySet() ) {
    	   vl.add(e);
       }
       // The adapter is given the entry list directly through its items field rather than through
       // a constructor argument.
       ContentAdapter adapter = new ContentAdapter(0);
       adapter.items = vl;
       recyclerView.setAdapter(adapter);
    }

    @Override
    public final String getPageName() {
    	return "literature";
    }
}
