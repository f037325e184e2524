package dbschema;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.base.data.data.source.local.AppDatabase_Impl;

/**
 * The schema of AppDatabase: the Coin table (favourites) and the Conversation table (chat
 * history).
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * id is the TEXT primary key, so a second row with the same id conflicts. Every other Coin
     * column is nullable.
     */
    public static final String CREATE_COIN = "CREATE TABLE IF NOT EXISTS `Coin` (`id` TEXT NOT NULL, `countryRegion` TEXT, `originURL` TEXT, `title` TEXT, `flag` TEXT, `images` TEXT, `features` TEXT, `pricing` TEXT, `observerscript` TEXT, `observerlettering` TEXT, `observertranslation` TEXT, `observerdescription` TEXT, `reversescript` TEXT, `reverselettering` TEXT, `reversetranslation` TEXT, `reversedescription` TEXT, PRIMARY KEY(`id`))";
    /**
     * With AUTOINCREMENT, SQLite never reuses the id of a deleted row. messages may not be null.
     */
    public static final String CREATE_CONVERSATION = "CREATE TABLE IF NOT EXISTS `Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messages` TEXT NOT NULL)";

    @NonNull
    public final AppDatabase_Impl database;

    /**
     * unused is ignored. Only version goes to Room's delegate.
     */
    public SchemaDelegate(@NonNull AppDatabase_Impl database, int version, int unused) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL(CREATE_COIN);
        db.execSQL(CREATE_CONVERSATION);
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Coin`");
        db.execSQL("DROP TABLE IF EXISTS `Conversation`");
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // This hands the open connection to the database, so Room's own open handling runs each
        // time it opens.
        database.onDatabaseOpened(db);
    }
}
