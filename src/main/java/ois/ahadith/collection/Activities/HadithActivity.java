/*
 * Lists the ahadith of the chapter selected in SelectionState, under headings for the collection,
 * book and chapter, with a banner ad. Unlike the book and chapter screens it issues no SQL itself.
 * It passes the collection id, book id and chapter number to DatabaseManager.getHadiths and hands
 * the result to a HadithAdapter. The DatabaseManager opened in onCreate is the one whose helper
 * onDestroy closes.
 */
package ois.ahadith.collection.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.brarenex.muslimguide.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.ArrayList;

import app.SelectionState;
import app.adapter2.HadithAdapter;
import app.database.DatabaseManager;
import app.model2.Hadith;

public class HadithActivity extends AppCompatActivity {

	// --------- Declaration section start. ----------//
	public DatabaseManager database;
	public RecyclerView hadithList;
	public HadithAdapter adapter;
	public TextView headingText;
	public TextView bookText;
	public TextView chapterText;
	public AdView adView;

	// --------- Declaration section end. ----------//

	// ---------- Override Section Start --------//

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hadiths);

		ImageView backBtn = findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		database = new DatabaseManager(this);
		database.open2();
		// A failed copy is only printed; the headings and the list are still set up.
		try {
			database.copyDatabaseFromAssets();
		} catch (IOException e) {
			e.printStackTrace();
		}
		headingText = findViewById(R.id.txtHeading);
		headingText.setText(SelectionState.collectionName + " Ahadith");

		bookText = findViewById(R.id.txtBook);
		bookText.setText("Book: " + SelectionState.bookName);

		chapterText = findViewById(R.id.txtChap);
		chapterText.setText("Chapter: " + SelectionState.chapterName);

		hadithList = findViewById(R.id.azkarRV);
		hadithList.setLayoutManager(new LinearLayoutManager(this,
				1 /* LinearLayoutManager.VERTICAL */, false));

		// The cast needs getHadiths to return an ArrayList at runtime, or a ClassCastException is
		// thrown here. This result only feeds the size written to the debug log below.
		ArrayList<Hadith> hadiths = (ArrayList<Hadith>) database.getHadiths(
				String.valueOf(SelectionState.collectionId),
				String.valueOf(SelectionState.bookId),
				String.valueOf(SelectionState.chapterNumber));

		Log.d("mufti", "" + hadiths.size());

		// The adapter receives a separate getHadiths result, queried with the chapter number
		// passed as is rather than through String.valueOf.
		adapter = new HadithAdapter(this, database.getHadiths(
				String.valueOf(SelectionState.collectionId),
				String.valueOf(SelectionState.bookId),
				SelectionState.chapterNumber));
		hadithList.setAdapter(adapter);

		// Ads are initialised with a no-op listener before the banner loads.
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The connection opened in onCreate is released with the screen.
		database.dbHelper.close();
	}

	// ---------- Override Section End --------//
}
