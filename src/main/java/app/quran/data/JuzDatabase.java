/*
 * Gives the app one shared handle to a bundled SQLite database of juz data. getInstance builds a
 * single JuzDatabase on first use. The constructor probes for the database file read-only, copies
 * the asset file out when the probe fails, and then keeps a read-write connection in the database
 * field. close shuts that connection before the helper's own.
 */
package app.quran.data;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brarenex.muslimguide.app.App;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JuzDatabase extends SQLiteOpenHelper {

    /**
     * Set by the constructor and read by copyDatabaseFromAssets, so a copy only works after a
     * constructor has run.
     */
    public static String dbPath;
    /**
     * The one object getInstance hands out once it has been built.
     */
    public static JuzDatabase instance;
    public SQLiteDatabase database;

    public JuzDatabase() {
        super(App.context, "juzData.db", null, 1);
        dbPath = App.context.getDatabasePath(getDatabaseName()).getAbsolutePath();
        String dbFullPath = dbPath + "juzData.db";

        if (database == null) {
            SQLiteDatabase checkDB = null;

            try {
                // Only existence matters here: a failed open throws SQLException, which is logged
                // and leaves checkDB null, and a successful probe handle is closed at once.
                checkDB = SQLiteDatabase.openDatabase(dbPath + "juzData.db", null, SQLiteDatabase.OPEN_READONLY);
            } catch (SQLException e) {
                Log.e(JuzDatabase.class.toString(), "Error while checking db");
            }

            if (checkDB != null) {
                checkDB.close();
            }

            boolean dbExist = checkDB != null;

            // On first run the bundled database is copied out of the assets
            if (!dbExist) {
                // Letting the helper open the database first makes sure the database directory
                // exists before the copy writes into it.
                this.getReadableDatabase();

                try {
                    this.copyDatabaseFromAssets();
                } catch (IOException e) {
                    Log.e(JuzDatabase.class.toString(), "Copying error");
                    // A failed copy becomes an Error, so getInstance never returns a half-built
                    // instance.
                    throw new Error("Error copying database!");
                }
            } else {
                Log.i(JuzDatabase.class.toString(), "Database already exists");
            }

            // This connection stays open for the instance's lifetime and is what callers use
            // through the database field.
            this.database = SQLiteDatabase.openDatabase(dbFullPath, null, SQLiteDatabase.OPEN_READWRITE);
        }

    }

    /**
     * Streams the asset into the target file in 1024-byte chunks, overwriting whatever is there,
     * until read reports end of stream.
     */
    public final void copyDatabaseFromAssets() throws IOException {

        InputStream myInput = App.context.getAssets().open("juzData.db");

        String outFileName = dbPath + "juzData.db";
        FileOutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.close();
        myInput.close();
    }


    /**
     * The schema arrives with the copied asset, so the helper has nothing to create.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * At version 1 there is no upgrade step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Lazily creates the single instance on the first call.
     */
    public static JuzDatabase getInstance() {
        if (instance == null) {
            instance = new JuzDatabase();
        }
        return instance;
    }

    /**
     * The connection opened by hand is closed first, then the helper's own connections.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }


}
