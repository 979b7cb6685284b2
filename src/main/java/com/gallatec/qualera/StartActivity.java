/*
 * Builds the home screen: a toolbar with a notification bell whose badge is painted onto the icon
 * bitmap, a grid of menu cards whose set depends on AppConfig flags and the exam code, a
 * navigation drawer with a user header, and a horizontal banner list built from
 * AppConfig.bannerImages. onCreate calls AppConfig.init() before any AppConfig field is read, then
 * wires every view in turn. The drawer header must be inflated before updateProfileView runs, and
 * onResume runs it again and re-checks activation. A notification permission request is kept in
 * permRequest and in PermissionRequest.pending, and the result carrying request code 721 adds
 * permission names to that request's granted list.
 */
package com.gallatec.qualera;

import android.Manifest;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.gallatec.examguide.ncee.R;
import com.qualera.db.UserTable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import unnamed.ActivityHelper;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BackPressHandler;
import unnamed.BannerItem;
import unnamed.BaseActivity;
import unnamed.CardStyle;
import unnamed.Checks;
import unnamed.ClassRef;
import unnamed.DateUtil;
import unnamed.DrawerDelegate;
import unnamed.DrawerHolder;
import unnamed.EventObserver;
import unnamed.EventViewModel;
import unnamed.ItemList;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.NavItemListener;
import unnamed.PermissionRequest;
import unnamed.PermissionResultCallback;
import unnamed.PrefStore;
import unnamed.ProfileClickListener;
import unnamed.Reflections;
import unnamed.StartAction;
import unnamed.StartClickListener;
import unnamed.UiThread;
import unnamed.ViewUtils;

public class StartActivity extends BaseActivity implements NavItemListener {
	/**
	 * Zero draws no badge, so the bell starts as a plain tinted icon.
	 */
	public static final int INITIAL_BADGE_COUNT = 0;
	public Toolbar toolbar;
    /**
     * headerView is the drawer header inflated in onCreate; updateProfileView looks up its
     * children, so it must not run before that inflation.
     */
    public View headerView, activateButton = null;
    /**
     * Assigned in onCreate and read by onRequestPermissionsResult, which adds names to its granted
     * list.
     */
    public PermissionRequest permRequest;
	public DrawerLayout drawerLayout;
	public NavigationView navigationView;
	public Menu navigationMenu;
	public ImageView notifyIcon;

	@Override
	public final String getScreenName() {
		return "start";
	}
	
	/**
	 * createNewFile leaves an existing file alone, so the photo file always exists afterwards; it
	 * is decoded only when non-empty, so a fresh install keeps the layout's default picture. The
	 * header shows username when one is set, otherwise name. Runs from onCreate after the header
	 * is inflated and again from onResume, so changes made on other screens show on return.
	 */
	public final void updateProfileView() {
		String profilePath = getString(R.string.photo_file_name);
		File profileFile = new File(getFilesDir(), profilePath);

		try {
			profileFile.createNewFile();
		}
		catch (IOException ie) {}
		
		ImageView profileImage = (ImageView) headerView.findViewById(R.id.profile_picture);
		
		if (profileFile.length() > 0) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			Bitmap img = BitmapFactory.decodeFile(profileFile.getAbsolutePath(), options);
			profileImage.setImageBitmap(img);
		}
		
		UserTable user = UserTable.getInstance();
		String headerName = user.hasUsername() ? user.username : user.name;
		TextView uName = (TextView) headerView.findViewById(R.id.user_name);
		uName.setText(headerName);
		
		// Code 2 is the image's action; the edit-profile link in onCreate uses code 1 and the
		// tutor button code 0.
		profileImage.setOnClickListener(new ProfileClickListener(this, 2));
	}

	/**
	 * Each call rebuilds the bell from the drawable resource, tinted with the main text color, and
	 * paints an accent circle with centered text only when there is badge text. For example, 0 or
	 * a negative count gives a plain icon, 5 gives "5" and 12 gives "+9".
	 */
	public final void setNotificationBadge(int nb) {
		// counts above 9 are shown as "+9", zero shows no badge
		final String badgeText;
		if (nb > 9) {
			badgeText = "+9";
		} else if (nb > 0) {
			badgeText = "" + nb;
		} else {
			badgeText = "";
		}
		final int badgeForegroundColor = getColor(R.color.main_text_color);
		final int badgeTextColor = getColor(R.color.white);
		final int badgeColor = getColor(R.color.darkColorAccent);
		float density = getResources().getDisplayMetrics().density;
		// Eight density-independent pixels truncated to whole pixels: at density 2.75, 22.0
		// becomes 22.
		float fontSize = (int) (8f * density);
		Drawable notifyDrawable = getDrawable(R.drawable.ic_notifications);
		Bitmap sourceNotifyBitmap = ViewUtils.tintBitmap(ViewUtils.drawableToBitmap(notifyDrawable), badgeForegroundColor);

		if (badgeText.length() != 0) {
			Canvas c = new Canvas(sourceNotifyBitmap);
			int w = sourceNotifyBitmap.getWidth();
			int h = sourceNotifyBitmap.getHeight();
			float halfWidth = w / 2f;
			// A square of side half the width in the top-right corner: for a 96-pixel-wide icon it
			// spans x 48 to 96 and y 0 to 48, giving a circle centered at (72, 24) with radius 24.
			RectF r = new RectF(halfWidth, 0, w, halfWidth);
			TextPaint badgePaint = new TextPaint();
			badgePaint.setAntiAlias(true);
			badgePaint.setColor(badgeColor);
			badgePaint.setStyle(Paint.Style.FILL);
			c.drawCircle(r.centerX(), r.centerY(), r.width() / 2f, badgePaint);
			
			if (badgeText.length() != 0) {
				badgePaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				badgePaint.setTextSize(fontSize);
				badgePaint.setColor(badgeTextColor);

				// The layout is as wide as the circle, so ALIGN_CENTER centers the text
				// horizontally over it.
				int textWidth = (int) r.width();
				StaticLayout textLayout = StaticLayout.Builder
					.obtain(badgeText, 0, badgeText.length(), badgePaint, textWidth)
					.setLineSpacing(0, 1.0f)
					.setAlignment(Layout.Alignment.ALIGN_CENTER)
					.setIncludePad(false)
					.build();
				int textHeight = textLayout.getHeight();
				float textX = r.left;
				// Vertical centering: in that 48-pixel square, a 20-pixel-high layout starts at y
				// 14.
				float textY = r.top + (( r.height() - textHeight) / 2);
				// save and restore keep the translation from shifting anything drawn on this
				// canvas afterwards.
				c.save();
				c.translate(textX, textY);
				textLayout.draw(c);
				c.restore();
			}
		}
		
		// Because each call starts from the drawable resource, not from the previous image, a
		// lower count replaces an old badge instead of drawing over it.
		notifyIcon.setImageBitmap(sourceNotifyBitmap);
	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		// Must come before the AppConfig fields read below for the card set, titles and banners.
		AppConfig.init();

		notifyIcon = findViewById(R.id.notify_icon);
		// StartClickListener codes here: 0 for the bell, 1 for the help icon, 2 for the activate
		// button.
		notifyIcon.setOnClickListener(new StartClickListener(this, 0));
		setNotificationBadge(INITIAL_BADGE_COUNT);
	
		GridLayout menu_container = (GridLayout) findViewById(R.id.menu_item_container);
		activateButton = findViewById(R.id.activate_button);
		activateButton.setOnClickListener(new StartClickListener(this, 2));
		
		View aitutorGoButton = findViewById(R.id.aitutorButton);
		aitutorGoButton.setOnClickListener(new ProfileClickListener(this, 0));
		
		int menuColumns = AppUtils.calculateColumnCount() * 2;
		menu_container.setColumnCount(menuColumns);

		int[] menuColors = new int[] {
			R.color.menuColor1,
			R.color.menuColor2,
			R.color.menuColor3,
			R.color.menuColor4,
			R.color.menuColor5,
			R.color.menuColor6,
			R.color.menuColor7,
			R.color.menuColor8,
			R.color.menuColor9,
			R.color.menuColor10,
			R.color.menuColor11
		};
		// Every card takes its style from cardStyle.buildStyle(), seeded with the eleven menu
		// colors and index 0.
		CardStyle cardStyle = new CardStyle((byte) 0, 9);
		cardStyle.colors = menuColors;
		cardStyle.index = 0;

		String menuName = getString(R.string.practice_exam_title);
		// Cards appear in the grid in call order. StartAction codes identify each card and stay
		// fixed when flagged cards are skipped: with the classroom off, the report card still uses
		// 1.
		ViewUtils.addMenuCard(menu_container,
			  String.format(menuName, AppConfig.examName),
			  String.format(getString(R.string.with_no_question), String.format("%,d", AppConfig.questionCount)),
			  R.drawable.practice,
			  cardStyle.buildStyle(),
			  false,
			  new StartAction(this, 13));
		
		if (AppConfig.classroomEnabled) {
			menuName = getString(R.string.classroom_title);
			ViewUtils.addMenuCard(menu_container,
				  menuName,
				  "Study Materials, Exercises and AI Tutor",
				  R.drawable.classroom,
				  cardStyle.buildStyle(),
				  false,
				  new StartAction(this, 0));
		}

		if (AppConfig.examinersReportEnabled) {
            menuName = "Examiners' Report";
            ViewUtils.addMenuCard(menu_container,
                  AppConfig.withExamName(menuName),
                  "Important observations from the chief examiners",
                  R.drawable.ic_report_white,
                  cardStyle.buildStyle(),
                  false,
                  new StartAction(this, 1));
        }

		ViewUtils.addMenuCard(menu_container,
			  getString(R.string.note_title),
			  "Intelligent Digital Note For Maths And Science",
			  R.drawable.ic_note,
			  cardStyle.buildStyle(),
			  false,
			  new StartAction(this, 2));

        menuName = getString(R.string.search_title);
        ViewUtils.addMenuCard(menu_container,
              menuName,
              getString(R.string.search_desc),
              R.drawable.ic_search,
              cardStyle.buildStyle(),
              false,
              new StartAction(this, 3));

        menuName = getString(R.string.result_history_name);
        ViewUtils.addMenuCard(menu_container,
              menuName,
              getString(R.string.result_history_desc),
              R.drawable.result,
              cardStyle.buildStyle(),
              false,
              new StartAction(this, 4));

        menuName = getString(R.string.performance_analysis_title);
        ViewUtils.addMenuCard(menu_container,
              menuName,
              getString(R.string.performance_analysis_desc),
              R.drawable.ic_trending_up,
              cardStyle.buildStyle(),
              false,
              new StartAction(this, 5));

        menuName = getString(R.string.educatioal_game_title);
        ViewUtils.addMenuCard(menu_container,
              menuName,
              getString(R.string.educatioal_game_desc),
              R.drawable.games,
              cardStyle.buildStyle(),
              false,
              new StartAction(this, 6));

		if (AppConfig.challengeEnabled) {
            menuName = AppConfig.withExamName("[ExamName] Challenge");
            ViewUtils.addMenuCard(menu_container,
                  menuName,
                  "Compete in real time with your peers and win prizes",
                  R.drawable.cup,
                  cardStyle.buildStyle(),
                  false,
                  new StartAction(this, 7));
        }
        
        menuName = getString(R.string.leaderboard_name);
        ViewUtils.addMenuCard(menu_container,
              menuName,
              getString(R.string.leaderboard_desc),
              R.drawable.ic_leaderboard,
              cardStyle.buildStyle(),
              false,
              new StartAction(this, 8));

        if (AppConfig.literatureEnabled) {
            menuName = String.format(getString(R.string.literature_title), AppConfig.examName);
            ViewUtils.addMenuCard(menu_container,
                  menuName,
                  "Summary of prescribed literature textbooks",
                  R.drawable.literature,
                  cardStyle.buildStyle(),
                  false,
                  new StartAction(this, 9));
        }

        if (AppConfig.careerEnabled) {
			menuName = getString(R.string.career_and_institutions);
			ViewUtils.addMenuCard(menu_container,
				  menuName,
				  getString(R.string.career_institution_desc),
				  R.drawable.school_adviser,
				  cardStyle.buildStyle(),
				  false,
				  new StartAction(this, 10));
		}
		
		menuName = getString(R.string.bookmark_name);
		ViewUtils.addMenuCard(menu_container,
			  menuName,
			  getString(R.string.bookmark_desc),
			  R.drawable.ic_bookmark_menu,
			  cardStyle.buildStyle(),
			  false,
			  new StartAction(this, 11));
		
		// The exam code is matched ignoring case, so "UTME" also shows this card; it is the only
		// card passing true.
		if (AppConfig.examCode.equalsIgnoreCase("utme") || AppConfig.examCode.equalsIgnoreCase("ssce")) {
			menuName = getString(R.string.virtual_labs);
			ViewUtils.addMenuCard(menu_container,
				  menuName,
				  getString(R.string.virtual_labs_desc),
				  R.drawable.experiment,
				  cardStyle.buildStyle(),
				  true,
				  new StartAction(this, 12));
		}
		
		// Hidden here for users already activated; onResume repeats the check for activation that
		// happens while away.
		if (AppConfig.activated) {
			activateButton.setVisibility(View.GONE);
		}
		
		String title = AppConfig.productName;
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The drawer toggle needs the home-as-up icon; the check below logs a warning when the
		// navigation icon is not visible.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(title);
		toolbar.setTitle(title);
		
		drawerLayout = findViewById(R.id.nav_drawer);
		DrawerHolder dt = new DrawerHolder(this, drawerLayout, toolbar);
		drawerLayout.addDrawerListener(dt);

		// sync the toggle indicator with the start drawer's state (8388611 is the start gravity)
		DrawerLayout toggleLayout = dt.drawerLayout;
		if (toggleLayout.isDrawerOpen(8388611)) {
			dt.setPosition(1.0f);
		} else {
			dt.setPosition(0.0f);
		}
		// The description names the action the indicator would perform: closing while the drawer
		// is open, opening while it is shut.
		int descRes = toggleLayout.isDrawerOpen(8388611) ? dt.closeDescRes : dt.openDescRes;
		DrawerDelegate delegate = dt.delegate;
		// The flag limits the warning to once per toggle instance.
		if (!dt.warnedForHomeAsUp && !delegate.isNavigationVisible()) {
			Log.w("ActionBarDrawerToggle",
					"DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
			dt.warnedForHomeAsUp = true;
		}
		delegate.setUpIndicator(dt.slider, descRes);
		
		navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		
		// Adding the header also removes the menu's top padding and keeps its bottom padding, so
		// the list starts right under the added header.
		headerView = navigationView.inflateHeaderView(R.layout.nav_drawer_header);
		updateProfileView();
		
		navigationMenu = navigationView.getMenu();

		String initLC = AppConfig.examCode.toLowerCase();
		MenuItem likeUsMenu = navigationMenu.findItem(R.id.likeusMenu);

		// With no link configured, the like-us drawer item is hidden.
		if (AppConfig.likeUsLink.length() == 0) {
			likeUsMenu.setVisible(false);
		}
		
		navigationMenu.findItem(R.id.aboutQualeraMenu).setTitle("About " + AppConfig.productName);
		headerView.findViewById(R.id.edit_profile).setOnClickListener(new ProfileClickListener(this, 1));
		
		
		
		RecyclerView recyclerView = findViewById(R.id.recycler_view_images);
	    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

		ArrayList<BannerItem> imageItems = new ArrayList<>();
		
		ArrayList<Map<String, String>> bannerImages = AppConfig.bannerImages;

		// Each map gives one banner: path and value come from the "path" and "link" keys, so they
		// are null when a key is missing. type stays empty when the link is missing or empty.
		for (Map<String, String> event : bannerImages) {
			BannerItem item = new BannerItem();
			
			item.type = "";
			item.path = "";
			item.value = "";

			item.path = event.get("path");
			String link = event.get("link");
			item.value = link;

			if (link != null && link.length() > 0) {
				String typeValue = "";

				if (link.trim().matches("^(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]+[-a-zA-Z0-9+&@#/%=~_|]$")) {
					typeValue = "url";
				} else {
					typeValue = "page";
				}

				item.type = typeValue;
			}
			imageItems.add(item);
		}

		// Set up the adapter
		ItemList adapter = new ItemList(0);
		// The adapter receives this activity as its source along with the built list.
		adapter.source = this;
		adapter.items = imageItems;
		recyclerView.setAdapter(adapter);
		
		AppUtils.speakText(" ", null);

		ModelStore store = getViewModelStore();
		ModelFactory factory = getDefaultViewModelProviderFactory();
		ModelExtras extras = getDefaultViewModelCreationExtras();
		ModelProvider provider = new ModelProvider(store, factory, extras);
		ClassRef modelClass = Reflections.classOf(EventViewModel.class);
		String modelName = modelClass.getQualifiedName();

		// Local and anonymous classes have no qualified name. Failing here returns before the help
		// button, permission request and back handler below are set up.
		if (modelName == null) {
			Checks.fail("Local and anonymous classes can not be ViewModels");
			return;
		}

		// The key has the same form as androidx's default ViewModelProvider key, so this yields
		// the same EventViewModel instance as a plain get(EventViewModel.class) for this activity.
		EventViewModel esviewModel = (EventViewModel) provider.get(modelClass,
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));
		
		esviewModel.eventTitle.observe(this, new EventObserver(this, 29));
		
		View helpButton = findViewById(R.id.help_icon);
		helpButton.setOnClickListener(new StartClickListener(this, 1));
		
		String[] requestPermissions = new String[]{
			Manifest.permission.POST_NOTIFICATIONS
		};
		
		PermissionResultCallback resultCallback = new PermissionResultCallback(29);
		PermissionRequest permissionRequest = new PermissionRequest();
		permissionRequest.granted = new ArrayList<>();
		permissionRequest.permissions = requestPermissions;
		permissionRequest.callback = resultCallback;
		
		// The request is held both here, for the result callback, and in the shared pending list.
		permRequest = permissionRequest;
		PermissionRequest.pending.add(permissionRequest);
		// Request code 721 must match the check in onRequestPermissionsResult, or results are
		// ignored.
		ActivityHelper.requestPermissions(this, requestPermissions, 721);

		BackPressHandler callback = new BackPressHandler(this, 4);

        // Registered with this activity as lifecycle owner, so the handler is active only while
        // the activity is started and is removed on destroy.
        getOnBackPressedDispatcher().addCallback(this, callback);

		
		
		/* activation notification code */
		if (AppConfig.activated && AppConfig.guardianUpdateEnabled) {
            // 43200 seconds is twelve hours, the same unit as the stored timestamp below.
            final long gcheckLapse = 43200;
            PrefStore gus = PrefStore.create();
            long lastDate = ((SharedPreferences) gus.preferences).getLong("__guardian_update_last_date__", 0L);

            // The first launch by an activated user with guardian updates enabled only records the
            // current time in seconds and schedules nothing. Later launches post StartAction code
            // 14 when more than 43200 has passed since the stored value.
            if (lastDate == 0) {
                lastDate = System.currentTimeMillis() / 1000L;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) gus.editor;
                editor.putLong("__guardian_update_last_date__", lastDate);
                // commit writes synchronously, so the timestamp is on disk before onCreate
                // continues.
                editor.commit();
            }
			else {
                if (DateUtil.getTimeStamp() - lastDate > gcheckLapse) {
                    // just do it after 5 seconds
                    UiThread.handler.postDelayed(new StartAction(this, 14), 5000);
                }
            }
        }
    }
	
	@Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] paramArrayOfString, @NonNull int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, paramArrayOfString, paramArrayOfInt);
        PermissionRequest req = permRequest;
		ArrayList<String> granted = req.granted;
        // The base class runs first; results for any other request code end here.
        if (requestCode != 721) return;
        if (paramArrayOfInt.length > 0) {
			for (int i : paramArrayOfInt) {
				if (i >= 0 && i < req.permissions.length) {
					
					String permission = paramArrayOfString[i];

					// A name already in the list is not added again, so repeated results keep one
					// entry per permission.
					if (!granted.contains(permission)) {
						granted.add(permission);
					}
				}
			}
        }
    }
	
	@Override
    public final void onResume() {
		super.onResume();
		
		// Hides the button if activation completed while another screen was in front.
		if (AppConfig.activated) {
			activateButton.setVisibility(View.GONE);
		}

		// Reloads the header photo and name, which the profile screens opened from the drawer may
		// have changed.
		updateProfileView();
    }
}
