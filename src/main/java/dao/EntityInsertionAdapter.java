package dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.base.data.domain.model.Coin;
import com.base.data.domain.model.Conversation;
import com.base.data.domain.model.SideOfCoin;
import com.google.gson.Gson;

/**
 * One insertion adapter for both tables: mode 7 inserts (or replaces) a Coin, mode 8 inserts a
 * Conversation, letting SQLite give it a new id when its id is 0.
 */
public final class EntityInsertionAdapter extends androidx.room.EntityInsertionAdapter {

    /**
     * Only 7 selects Coin. Every other value falls to the Conversation branch in both switches.
     */
    public final int mode;

    @NonNull
    public final Object dao;

    public EntityInsertionAdapter(Object dao, RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.dao = dao;
    }

    @NonNull
    @Override
    public final String createQuery() {
        switch (mode) {
            case 7: {
                // REPLACE overwrites the row of a coin whose id already exists. The 16
                // placeholders follow this column order, and bind fills indexes 1 to 16 in the
                // same order.
                return "INSERT OR REPLACE INTO `Coin` (`id`,`countryRegion`,`originURL`,`title`,`flag`,`images`,`features`,`pricing`,`observerscript`,`observerlettering`,`observertranslation`,`observerdescription`,`reversescript`,`reverselettering`,`reversetranslation`,`reversedescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            default: {
                // nullif turns id 0 into NULL so SQLite assigns the id. ABORT makes a duplicate
                // nonzero id fail the insert.
                return "INSERT OR ABORT INTO `Conversation` (`id`,`messages`) VALUES (nullif(?, 0),?)";
            }
        }
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @Nullable Object entity) {
        switch (mode) {
            case 7: {
                final Coin coin = (Coin) entity;
                bindText(stmt, 1, coin.getId());
                bindText(stmt, 2, coin.getCountryRegion());
                bindText(stmt, 3, coin.getOriginURL());
                bindText(stmt, 4, coin.getTitle());
                bindText(stmt, 5, coin.getFlag());
                final Gson gson = new Gson();
                // Lists are stored as JSON text, the form Converters reads back. A null list stays
                // NULL.
                bindText(stmt, 6, coin.getImages() == null ? null : gson.toJson(coin.getImages()));
                bindText(stmt, 7, coin.getFeatures() == null ? null : gson.toJson(coin.getFeatures()));
                bindText(stmt, 8, coin.getPricing() == null ? null : gson.toJson(coin.getPricing()));
                // The observer side takes columns 9 to 12 and the reverse side takes 13 to 16.
                bindSide(stmt, 9, coin.getObserver());
                bindSide(stmt, 13, coin.getReverse());
                break;
            }
            default: {
                final Conversation conversation = (Conversation) entity;
                stmt.bindLong(1, conversation.getId());
                // Messages are stored as JSON text, in the form Converters reads back.
                stmt.bindString(2, new Gson().toJson(conversation.getMessages()));
                break;
            }
        }
    }

    /** A missing side binds its four columns as NULL. */
    private static void bindSide(SupportSQLiteStatement stmt, int first, SideOfCoin side) {
        // All four columns are bound, so no placeholder keeps a value from an earlier row.
        if (side == null) {
            for (int i = 0; i < 4; i++) {
                stmt.bindNull(first + i);
            }
            return;
        }
        bindText(stmt, first, side.getScript());
        bindText(stmt, first + 1, side.getLettering());
        bindText(stmt, first + 2, side.getTranslation());
        bindText(stmt, first + 3, side.getDescription());
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        // bindString does not accept null, so null goes through bindNull.
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
