/*
 * Gives access to the bundled hadith database. A copy routine writes the asset file over the app's
 * database file, open2 opens that file through an SQLiteOpenHelper, and getHadiths reads rows from
 * hadiths_content. The db field is set only by open2, so open2 must run before any query. The
 * helper's create and upgrade hooks are empty and create no tables, so the file must already hold
 * hadiths_content, as the copy from assets provides.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.model2.Hadith;

public class DatabaseManager {

    public DatabaseHelper dbHelper;
    public final Context context;
    public SQLiteDatabase db;

    public DatabaseManager(Context context) {
        this.context = context;
        dbHelper = new DatabaseHelper(context);
    }


    /**
     * Overwrites the database file "ahadith.sqlite" with the bundled asset in 1024-byte chunks and
     * returns the number of bytes copied.
     */
    public long copyDatabaseFromAssets() throws IOException {
        long len = 0;
        long total = 0;
        // Uses the same file name the helper opens, so the copy replaces the database that open2
        // opens.
        String dbPath = context.getDatabasePath("ahadith.sqlite").getPath().toString();
        InputStream myInput = context.getAssets().open("ahadith.sqlite");
        OutputStream myOutput = new FileOutputStream(dbPath);
        byte[] buffer = new byte[1024];
        // read returns -1 at the end of the stream, which ends the loop; for a 2500-byte asset the
        // reads are 1024, 1024 and 452, and total comes to 2500.
        while ((len = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, (int) len);
            total += len;
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
        return total;
    }



    public List<Hadith> getHadiths(String c0CollectionID, String c1BookID, String c2ChapID) {
        List<Hadith> rlist = new ArrayList<>();

        // The three ids are pasted unquoted into the SQL, so they must be numeric text: "1", "2"
        // and "3" give "... c0CollectionID = 1 AND c1BookID = 2 AND c2ChapID = 3".
        String query = "select * from hadiths_content where c0CollectionID = "+c0CollectionID+" AND c1BookID = "+c1BookID+" AND c2ChapID = "+c2ChapID;
        Log.d("query", query);

        Cursor cursor = db.rawQuery(query, null);

        if (rlist.size() > 0) {
            rlist.clear();
        }
        // moveToFirst is false when no row matches, so an empty list is returned. Columns are read
        // by index, 0 as an int and 1 to 11 as strings, so the table's column order must match the
        // Hadith constructor's parameters.
        if (cursor.moveToFirst()) {
            do {
                rlist.add(new Hadith(cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return rlist;
    }





    public class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            // Version 6 with a null cursor factory; because onUpgrade does nothing, a version
            // change leaves the file's contents as they are.
            super(context, "ahadith.sqlite", null, 6);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            // Write-ahead logging is turned off on every open, so the database works on the main
            // file without a separate log.
            db.disableWriteAheadLogging();
        }
    }

    public DatabaseManager open2() {
        // Opened writable; this is the only place where db is assigned.
        db = dbHelper.getWritableDatabase();

        return this;
    }
}
