/*
 * Keeps one shared SQLiteDatabase, opened read-write, on the app's own copy of the bundled
 * duas.db. The asset is copied into the database path only when no file is there yet. getInstance
 * creates the object on first use; the constructor copies and then opens the file, and updateDua
 * writes through that handle.
 */
package app.dua.data;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brarenex.muslimguide.app.App;

import app.dua.model.Dua;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a writable copy of the bundled dua database, copying it from the assets on first use.
 * database stays null when the copy fails.
 */
public class DuaDatabase {

    public static final String DB_NAME = "duas.db";
    public static DuaDatabase instance;
    public SQLiteDatabase database;

    public DuaDatabase() {
        File file = App.context.getDatabasePath(DB_NAME);
        // The copy runs only when the target file is absent, so a file already on the device is
        // opened as it is.
        if (!file.exists()) {
            try {
                copyDatabaseFromAssets(file);
            } catch (IOException e) {
                Log.e(DuaDatabase.class.toString(), "Copying error");
                // Returning here skips the open, and getInstance still stores this object, so
                // later calls get the same instance with a null database.
                return;
            }
        }
        database = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public final void copyDatabaseFromAssets(File file) throws IOException {
        file.getParentFile().mkdirs();
        InputStream myInput = App.context.getAssets().open(DB_NAME);
        FileOutputStream myOutput = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; each pass writes only the
        // bytes actually read.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.close();
        myInput.close();
    }

    /**
     * Saves the favourite flag of the dua's row.
     */
    public void updateDua(Dua dua) {
        ContentValues values = new ContentValues();
        values.put("fav", dua.groupKey);
        database.update("dua", values, "_id = ?", new String[]{String.valueOf(dua.duaKey)});
    }

    public static DuaDatabase getInstance() {
        // The first call builds the instance, copying and opening the file; every later call
        // returns that same object.
        if (instance == null) {
            instance = new DuaDatabase();
        }
        return instance;
    }
}
