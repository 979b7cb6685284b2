package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gallatec.examguide.ncee.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The app's base activity on AppCompatActivity. HostActivity, ActivityContext and IntentUtil are
 * the same activity under other names and extend this class. Every screen names itself once,
 * through getPageName or getScreenName; the two are one name and each answers with the other.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public ViewModelStoreCompat modelStore;
    public FragmentManagerCompat fragmentManagerCompat;
    /** The "data" the screen was opened with by openPage or startIntent, or null. */
    public String deepLinkArgument;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deepLinkArgument = getIntent().getStringExtra("data");
    }

    public String getPageName() {
        return getScreenName();
    }

    public String getScreenName() {
        return getPageName();
    }

    /** The action bar title, when this screen has an action bar. */
    public void setActivityTitle(String title) {
        setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /** Sets up the layout's toolbar as the action bar, with an up arrow that goes back, and titles it. */
    public void setToolbarTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // A theme that already gives the window an action bar keeps it; the toolbar then
            // only shows the title.
            if (getSupportActionBar() == null) {
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            }
            toolbar.setTitle(title);
        }
        setActivityTitle(title);
    }

    /** Titles the page: on the layout's toolbar when it has one, else on the action bar. */
    public void setPageTitle(String title) {
        setToolbarTitle(title);
    }

    /** Sets up and titles the layout's toolbar as setToolbarTitle does; its up arrow runs upAction. */
    public void setupToolbar(String title, Runnable upAction) {
        setToolbarTitle(title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> upAction.run());
        }
    }

    /** The activity's own view-model store, kept across configuration changes like androidx's. */
    @Override
    public ViewModelStoreCompat getViewModelStore() {
        if (modelStore == null) {
            Object kept = getLastCustomNonConfigurationInstance();
            modelStore = kept instanceof ViewModelStoreCompat ? (ViewModelStoreCompat) kept : new ViewModelStoreCompat();
        }
        return modelStore;
    }

    /** The owner of the activity's view-model store. */
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this::getViewModelStore;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return modelStore;
    }

    /** The activity's default factory, handed on to androidx's. */
    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory real = super.getDefaultViewModelProviderFactory();
        return new ViewModelFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return real.create(modelClass);
            }
        };
    }

    public ViewModelFactory getDefaultViewModelFactory() {
        return getDefaultViewModelProviderFactory();
    }

    /** The creation extras: the launching intent's extras, as androidx's default extras carry them. */
    public ViewModelExtras getDefaultViewModelCreationExtras() {
        ViewModelExtras extras = new ViewModelExtras();
        extras.application = getApplication();
        extras.defaultArgs = getIntent() != null ? getIntent().getExtras() : null;
        return extras;
    }

    public final ViewModelStoreCompat g() {
        return getViewModelStore();
    }

    public final ViewModelFactory e() {
        return getDefaultViewModelProviderFactory();
    }

    public final ViewModelExtras d() {
        return getDefaultViewModelCreationExtras();
    }

    public final FragmentManagerCompat getFragmentManagerCompat() {
        if (fragmentManagerCompat == null) {
            fragmentManagerCompat = new FragmentManagerCompat(super.getSupportFragmentManager());
        }
        return fragmentManagerCompat;
    }

    /**
     * Opens one of the app's screens by its class name in com.gallatec.qualera ("NoteActivity"),
     * handing it data under "data". An unknown page or a web address opens in the browser.
     */
    public static void openPage(Activity activity, String page, String data) {
        Intent intent;
        try {
            Class<?> target = Class.forName("com.gallatec.qualera." + page.trim());
            intent = new Intent(activity, target);
            intent.putExtra("data", data);
        } catch (ClassNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page));
        }
        activity.startActivity(intent);
    }

    /**
     * Starts the screen a notification action names: key is its class name in
     * com.gallatec.qualera ("ChallengeActivity"), and the payload goes to it under "data".
     */
    public static void startIntent(Context ctx, String payload, String key) {
        Intent intent;
        try {
            intent = new Intent(ctx, Class.forName("com.gallatec.qualera." + key.trim()));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No screen named " + key, e);
        }
        intent.putExtra("data", payload);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
