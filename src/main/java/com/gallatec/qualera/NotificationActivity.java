/*
 * Shows the notification list in a vertical RecyclerView whose adapter starts with an empty source
 * list. A NotificationViewModel is obtained under the lifecycle library's default key format, and
 * its notifications data is observed with this activity as owner. The delete-all menu item checks
 * the adapter's source: when it is empty it shows a snackbar, otherwise it asks for confirmation
 * in a dialog.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.examguide.ncee.R;

import com.google.android.material.snackbar.Snackbar;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.ActionClickListener;
import unnamed.IndexedCallback;
import unnamed.IntentUtil;
import unnamed.ItemList;
import unnamed.KClassRef;
import unnamed.ModelFactory;
import unnamed.NotificationViewModel;
import unnamed.OwnerRegistry;
import unnamed.SnackbarUtil;
import unnamed.TransportBackendFactory;
import unnamed.ViewModelProviderHelper;
import unnamed.ModelStore;
import unnamed.KotlinReflection;

public class NotificationActivity extends IntentUtil {

    public ItemList notificationAdapter;

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_notification);
        
        setToolbarTitle(getString(R.string.notifications));
        
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        this.recyclerView = recyclerView;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        ArrayList notifies = new ArrayList<>();

        // The adapter starts empty and is refreshed once, so the list is drawn before any observed
        // data arrives.
        ItemList adapter = new ItemList(0x3);

        new ArrayList<>();

        adapter.source = notifies;
        adapter.items = new ArrayList<>();
        adapter.refresh();

        notificationAdapter = adapter;

        recyclerView.setAdapter(adapter);

        ModelStore store = g();
        ModelFactory factory = e();
        OwnerRegistry extras = d();
        
        ViewModelProviderHelper helper = new ViewModelProviderHelper(store, factory, extras);
        
        // The key joins the default-key prefix with the model's canonical name, the same format
        // ViewModelProvider uses, so one model instance is kept per activity store across
        // recreation.
        KClassRef modelClass = KotlinReflection.a(NotificationViewModel.class);

        final String canonicalName = modelClass.getCanonicalName();

        // Local and anonymous classes have no canonical name. In that case no model is requested,
        // and the error with that message is raised instead.
        if (canonicalName != null) {
        
            NotificationViewModel model = (NotificationViewModel) helper.getViewModel(
                modelClass, 
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName)
            ); 

            // Observing with the activity as owner ties updates to its lifecycle, so they stop
            // once the activity is destroyed.
            model.notifications.observe(this, new IndexedCallback(this, 0x17) );
            
            return;
            }

        TransportBackendFactory.throwIllegalArgumentMessage("Local and anonymous classes can not be ViewModels");
        }
    
    @Override
    public final String getScreenName() {
        
        return "notification";
        }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.result_bookmark_menu, menu);

        return super.onCreateOptionsMenu(menu);
        }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        
        int id = item.getItemId();
        
        if (id == R.id.deleteAllMenu){

            // Emptiness is judged from the adapter's source list, not from its display items.
            int l = ((List) notificationAdapter.source).size();

            if (l == 0)
                SnackbarUtil.makeText(recyclerView, getString(R.string.no_notification), Snackbar.LENGTH_LONG).show();

            else {

                AlertDialogBuilder builder = new AlertDialogBuilder(this);

                builder.setTitleRes(R.string.delete_all);
                builder.setMessageRes(R.string.all_notify_will_be_deleted);

                builder.setPositiveButton(R.string.delete_name, new ActionClickListener(0x5) );

                builder.setNegativeButton(R.string.cancel, null);

                builder.show();
                }
            }

        // The superclass handler runs for every item, including after delete-all was handled.
        return super.onOptionsItemSelected(item);
        }

    }
