/*
 * Shows the books of the collection held in SelectionState as a vertical list with a banner ad.
 * onCreate opens a DatabaseManager and copies the bundled database. It then queries Book rows
 * whose CollectionID matches SelectionState.collectionId, turns them into Book objects and hands
 * them to a BookAdapter. The heading shows SelectionState.collectionName. The DatabaseManager
 * field links onCreate and onDestroy, which closes its helper.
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
import app.adapter2.BookAdapter;
import app.database.DatabaseManager;
import app.model2.Book;

public class BooksActivity extends AppCompatActivity {

	// --------- Declaration section start. ----------//
	public DatabaseManager database;
	public RecyclerView booksList;
	public BookAdapter adapter;
	public TextView headingText;
	public AdView adView;

	// --------- Declaration section end. ----------//

	// ---------- Override Section Start --------//

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_books);

		ImageView backBtn = findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		database = new DatabaseManager(this);
		database.open2();
		// A failed asset copy only prints a stack trace; setup goes on and the query below still
		// runs.
		try {
			database.copyDatabaseFromAssets();
		} catch (IOException e) {
			e.printStackTrace();
		}
		headingText = findViewById(R.id.txtHeading);
		headingText.setText(SelectionState.collectionName);

		booksList = findViewById(R.id.azkarRV);
		booksList.setLayoutManager(new LinearLayoutManager(this, 1 /*
															 * LinearLayoutManager
															 * .VERTICAL
															 */, false));
		// The single placeholder in the query is bound to the collection id as a string, so id 4
		// becomes {"4"}.
		String[] selectionArgs = { String.valueOf(SelectionState.collectionId) };
		ArrayList<Book> items = new ArrayList<>();
		Cursor cursor = database.db.rawQuery(
				"select * from Book where CollectionID = ?", selectionArgs);
		if (items.size() > 0) {
			items.clear();
		}
		// Columns are read by position: 0 is id, 1 title, 2 content, 3 aNo. Rows whose column 2 is
		// null are skipped, so a book with no content never reaches the adapter, and an empty
		// result leaves the list empty.
		if (cursor.moveToFirst()) {
			do {
				if (cursor.getString(2) != null) {
					int id = cursor.getInt(0);
					String title = cursor.getString(1);
					String content = cursor.getString(2);
					String aNo = cursor.getString(3);
					items.add(new Book(id, title, content, aNo));
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		adapter = new BookAdapter(this, items);
		booksList.setAdapter(adapter);

		// The ad SDK is initialised with a no-op listener before the banner request is loaded.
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
