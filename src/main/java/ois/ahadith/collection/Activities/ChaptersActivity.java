/*
 * Lists the chapters of the book chosen in SelectionState, with a banner ad. onCreate opens a
 * DatabaseManager and copies the bundled database. It then selects Chapter rows matching both
 * SelectionState.collectionId and SelectionState.bookId, builds Chapter objects and gives them to
 * a ChapterAdapter. The heading appends " Chapters" to the collection name, and a second line
 * shows the book name. onDestroy closes the helper of the same DatabaseManager.
 */
package ois.ahadith.collection.Activities;

import android.database.Cursor;
import android.os.Bundle;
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
import app.adapter2.ChapterAdapter;
import app.database.DatabaseManager;
import app.model2.Chapter;

public class ChaptersActivity extends AppCompatActivity {

	// --------- Declaration section start. ----------//
	public DatabaseManager database;
	public RecyclerView chaptersList;
	public ChapterAdapter adapter;
	public TextView headingText;
	public TextView bookText;
	public AdView adView;

	// --------- Declaration section end. ----------//

	// ---------- Override Section Start --------//

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chapters);

		ImageView backBtn = findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		database = new DatabaseManager(this);
		database.open2();
		// An IOException from the copy is only printed; the screen still loads and the query still
		// runs.
		try {
			database.copyDatabaseFromAssets();
		} catch (IOException e) {
			e.printStackTrace();
		}
		headingText = findViewById(R.id.txtHeading);
		headingText.setText(SelectionState.collectionName + " Chapters");

		bookText = findViewById(R.id.txtBook);
		bookText.setText("Book: " + SelectionState.bookName);

		chaptersList = findViewById(R.id.azkarRV);
		chaptersList.setLayoutManager(new LinearLayoutManager(this,
				1 /* LinearLayoutManager.VERTICAL */, false));
		// The argument order must match the placeholders, collection id first and then book id;
		// for collection 2 and book 15 the args are {"2", "15"}.
		String[] selectionArgs = { String.valueOf(SelectionState.collectionId),
				String.valueOf(SelectionState.bookId) };
		ArrayList<Chapter> items = new ArrayList<>();
		Cursor cursor = database.db.rawQuery(
				"select * from Chapter where CollectionID = ? AND BookID = ?",
				selectionArgs);
		if (items.size() > 0) {
			items.clear();
		}
		// Columns are read by position: 0 is cid, 1 bno, 2 title, 3 content, and 4 arabic, which
		// is stored as the translation. Rows with a null column 3 are dropped, so chapters without
		// content are not listed.
		if (cursor.moveToFirst()) {
			do {
				if (cursor.getString(3) != null) {
					int cid = cursor.getInt(0);
					String bno = cursor.getString(1);
					String title = cursor.getString(2);
					String content = cursor.getString(3);
					String arabic = cursor.getString(4);
					items.add(new Chapter(cid, bno, title, content, arabic));
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		adapter = new ChapterAdapter(this, items);
		chaptersList.setAdapter(adapter);

		// Ads are initialised with a no-op listener, then the banner request is loaded.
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
