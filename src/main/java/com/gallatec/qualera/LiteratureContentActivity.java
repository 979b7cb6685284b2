/*
 * Shows the chapters of one literature book. The whole book store comes from the same encrypted
 * asset as the book list. The "name" extra picks the book, its chapter names fill a spinner whose
 * selection changes go to ItemSelectionHandler with code 8, and the activity title is set to the
 * book name. The edit menu opens a dialog listing every book name, and a choice there goes to
 * DialogClickListener2 with code 7.
 */
package com.gallatec.qualera;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallatec.examguide.ncee.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AlertDialogBuilder;
import unnamed.AppConfig;
import unnamed.AppUiHelper;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BookStore;
import unnamed.DialogClickListener2;
import unnamed.IntentUtil;
import unnamed.ItemSelectionHandler;
import unnamed.LifelineRandom;

public class LiteratureContentActivity extends IntentUtil {
	public String bookName;
	/**
	 * This starts as an empty map and is replaced in onCreate by the chapters of the chosen book.
	 */
	public Map chapters = new LinkedHashMap();
	public Spinner chapterSpinner;
	public TextView contentView;
	public BookStore bookStore;

    @Override 
    public final void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_literature_content);
       contentView = (TextView)findViewById(R.id.contentView);
       chapterSpinner = (Spinner)findViewById( R.id.chapters );
       final Intent si = getIntent();
       bookStore = new BookStore();
       // Presetting an empty LinkedHashMap gives Gson its target class and leaves the store empty
       // if decryption or parsing fails.
       bookStore.books = new LinkedHashMap();
       String literatureCode = AppUtils.readAsset( AppController.getInstance().getApplicationContext(), "app/lit.txt" );
       try {
       	literatureCode = LifelineRandom.decrypt( literatureCode, "LITERATURE_PASSWORD_PLACEHOLDER", "LITERATURE_PASSWORD_PLACEHOLDER" );
       	bookStore.books = AppConfig.gson.fromJson(literatureCode, bookStore.books.getClass());
       }catch(Exception e) {}
       // getStringExtra returns null when the intent has no "name" extra.
       bookName = si.getStringExtra("name");
       chapters = bookStore.getChapters(bookName);
       // Chapter names follow the key order of the chapter map, and the spinner shows them in that
       // order.
       ArrayList<String> chapterNames = AppUtils2.setToList( chapters.keySet() );
       ArrayAdapter<String> chaptersAdapter = AppUiHelper.createSpinnerAdapter(this, chapterNames, true);
       chapterSpinner.setAdapter( chaptersAdapter );
	   // Here the adapter is set before the listener.
	   chapterSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 8));
       setActivityTitle(bookName);
    }

    @Override 
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.literature_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.editMenu:
            	AlertDialogBuilder adb = new AlertDialogBuilder(this);
            	// Every name returned by the store becomes one dialog row.
            	adb.setItems(bookStore.getBookNames(), new DialogClickListener2(this, 7));
            	adb.setTitle( R.string.select_book );
            	// Cancel has no listener, so it only closes the dialog.
            	adb.setNegativeButton("Cancel", null);
            	adb.show();
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final String getPageName() {
    	return "literature_content";
    }
   
}
