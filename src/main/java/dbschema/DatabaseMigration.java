package dbschema;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version 1 to 2: the version-1 schema is known nowhere, so the tables of version 2
 * are created where they are missing.
 */
public final class DatabaseMigration extends Migration {
    public DatabaseMigration() {
        // Room runs this only when a database stored at version 1 is opened at version 2.
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // Both statements use IF NOT EXISTS, so tables already present are left as they are,
        // columns included.
        db.execSQL(SchemaDelegate.CREATE_COIN);
        db.execSQL(SchemaDelegate.CREATE_CONVERSATION);
    }
}
