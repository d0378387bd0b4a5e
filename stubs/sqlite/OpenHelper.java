// Stand-in for AndroidX SQLite's framework open helper: hands creation and upgrades to its callback.
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import holder.ValueHolder;

public final class OpenHelper extends SQLiteOpenHelper {
    private final Callback callback;

    /**
     * The holder and allowDataLoss are ignored, while AndroidX's helper can delete and reopen a
     * database that fails to open.
     */
    public OpenHelper(Context context, String name, ValueHolder holder, Callback callback, boolean allowDataLoss) {
        super(context, name, null, callback.version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    public abstract static class Callback {
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SQLiteDatabase db);

        public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
