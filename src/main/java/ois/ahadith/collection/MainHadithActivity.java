/*
 * Serves as the hadith home screen: a two-column grid of collections read from the Collection
 * table, a side drawer of app options, today's weekday name and a banner ad. onCreate opens a
 * DatabaseManager and copies the bundled database before querying, and onDestroy closes its
 * helper. The drawer list is driven by the OptionsAdapter inner class, which reads optionTitles,
 * optionIcons and selectedOption. The item click listener updates selectedOption, refreshes the
 * adapter to move the highlight, runs the option's action and closes the drawer.
 */
package ois.ahadith.collection;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.brarenex.muslimguide.R;

import com.brarenex.muslimguide.app.activities.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.adapter2.DashboardAdapter;
import app.database.DatabaseManager;
import app.model2.CollectionItem;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MainHadithActivity extends AppCompatActivity {

	// --------- Declaration section start. ----------//

	public ImageView menuButton;
	public DatabaseManager database;
	public TextView dayText;
	public RecyclerView collectionList;
	public DashboardAdapter collectionAdapter;
	public DrawerLayout drawerLayout;

	public ListView optionsList;
	public OptionsAdapter optionsAdapter;
	/**
	 * Parallel to optionTitles: index i gives the icon for title i. getView indexes both arrays by
	 * position, so they must keep the same length and order.
	 */
	public Integer[] optionIcons = { R.drawable.share_filled, R.drawable.star_filled,
			R.drawable.about_us, R.drawable.app_filled };
	public String[] optionTitles = { "Share App", "Rate Us", "About Us", "More Apps" };

	public AdView adView;

	/**
	 * Position of the highlighted drawer row; it starts at 0, so Share App is highlighted on first
	 * display.
	 */
	public int selectedOption = 0;
	// --------- Declaration section end. ----------//

	// ------------ Override Method Section Start------------//

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainhadith);
		// When the LOGOUT extra is true, finish() only schedules the activity to close; the rest
		// of onCreate still runs.
		if (getIntent().getBooleanExtra("LOGOUT", false)) {
			finish();
		}

		TextView headingText = findViewById(R.id.headingTxt);

		// The EEEE pattern formats the full weekday name in the default locale, for example
		// Friday.
		DateFormat dateFormat = new SimpleDateFormat("EEEE");
		Date date = new Date();
		dayText = findViewById(R.id.dayTxt);
		dayText.setText(dateFormat.format(date));

		database = new DatabaseManager(this);
		database.open2();
		// An IOException from the copy is only printed; the collection query still runs.
		try {
			database.copyDatabaseFromAssets();
		} catch (IOException e) {
			e.printStackTrace();
		}
		drawerLayout = findViewById(R.id.main_drawer_layout);

		menuButton = findViewById(R.id.menuBtn);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				drawerLayout.openDrawer(Gravity.START);
			}
		});

		optionsList = findViewById(R.id.optionsLV);
		optionsAdapter = new OptionsAdapter();
		optionsList.setAdapter(optionsAdapter);

		optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Storing the position before notifyDataSetChanged makes getView redraw every row
				// against the new selection.
				selectedOption = position;
				optionsAdapter.notifyDataSetChanged();
				// Positions follow optionTitles order. Position 0 reaches default and only updates
				// the highlight.
				switch (position) {
				case 1:
					// If no installed app handles the market: URI, startActivity throws
					// ActivityNotFoundException and a toast is shown instead.
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(myAppLinkToMarket);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(MainHadithActivity.this, " unable to find market app",
								Toast.LENGTH_LONG).show();
					}
					break;
				case 2:
					// This activity finishes after starting MainActivity, so Back does not return
					// here.
					Intent intent_about = new Intent(getApplicationContext(),
							MainActivity.class);
					startActivity(intent_about);
					finish();
					break;
				case 3:
					// If no app handles the market: search, the same developer page is opened
					// through an http URL instead.
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://search?q=pub:Sample+Studio")));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio")));
					}
					break;

				default:
					break;
				}
				// The drawer closes after every click, including position 0.
				drawerLayout.closeDrawer(Gravity.START);
			}

		});

		collectionList = findViewById(R.id.dashboardRV);
		collectionList.setLayoutManager(new GridLayoutManager(this, 2));
		ArrayList<CollectionItem> items = new ArrayList<>();
		Cursor cursor = database.db.rawQuery("select * from Collection", null);
		if (items.size() > 0) {
			items.clear();
		}
		// Column 0 is read as the id and column 1 as the name of each Collection row. Every row is
		// kept, and an empty table leaves the grid empty.
		if (cursor.moveToFirst()) {
			do {
				CollectionItem item = new CollectionItem();
				item.id = cursor.getInt(0);
				item.name = cursor.getString(1);
				cursor.getString(2);
				items.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		collectionAdapter = new DashboardAdapter(this, items);
		collectionList.setAdapter(collectionAdapter);

		// The ad SDK is initialised with a no-op listener before the banner request.
		MobileAds.initialize(this,
				new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {
						// Do nothing.
					}
				});

		adView = findViewById(R.id.adView);

		AdRequest.Builder builder = new AdRequest.Builder();

		AdRequest adRequest = new AdRequest(builder);

		adView.loadAd(adRequest);
	}

	/**
	 * Backs the drawer ListView with one row per entry in optionTitles, drawing the row at
	 * selectedOption with a white background and primary-coloured text and icon.
	 */
	public class OptionsAdapter extends BaseAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored, so rows other than
			// the selected one always start from the layout's default look and need no reset.
			View v = View.inflate(MainHadithActivity.this,
					R.layout.drawer_categories_cell, null);
			LinearLayout cell = v.findViewById(R.id.cell);
			TextView name = v.findViewById(R.id.optionname);
			name.setText(optionTitles[position]);
			name.setCompoundDrawablesWithIntrinsicBounds(
					optionIcons[position], 0, 0, 0);
			if (selectedOption == position) {
				cell.setBackgroundResource(R.drawable.btn_bg_signin_solid_white);
				name.setTextColor(getResources().getColor(R.color.colorPrimary));
				// SRC_IN tints each non-null compound drawable to colorPrimary; only the left slot
				// is set here, so the other slots are null and skipped.
				for (Drawable drawable : name.getCompoundDrawables()) {
					if (drawable != null) {
						drawable.setColorFilter(new PorterDuffColorFilter(
								ContextCompat.getColor(name.getContext(),
										R.color.colorPrimary),
								PorterDuff.Mode.SRC_IN));
					}
				}
			}
			return v;
		}

		@Override
		public int getCount() {
			return optionTitles.length;
		}

		@Override
		public Object getItem(int position) {
			return optionTitles[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The connection opened in onCreate is released with the screen.
		database.dbHelper.close();
	}

	// ------------ Override Method Section End------------//
}
