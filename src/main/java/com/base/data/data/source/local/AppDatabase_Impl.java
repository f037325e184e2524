/*
 * Implements the Room database that holds the Coin and Conversation tables. createOpenHelper
 * builds the platform open helper from the configuration, using a schema delegate. The
 * invalidation tracker watches both tables. Each DAO is created lazily under the instance lock and
 * then shared by all callers.
 */
package com.base.data.data.source.local;

import android.content.Context;

import dao.CoinDao;
import dao.CoinDaoImpl;
import dao.ConversationDaoImpl;

import dbschema.DatabaseMigration;
import dbschema.SchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first read in the accessors sees a fully built DAO; each field
     * stays null until its DAO is first requested.
     */
    public volatile ConversationDaoImpl _conversationDao;
    public volatile CoinDaoImpl _coinDao;

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DatabaseMigration());
        return arrayList;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema hashes
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new SchemaDelegate(this, 2, 1), "79e552e0936c82d1b7c1a27c9e31e97d", "5ad6d43a8d04816d21ccc0a11f757de6");
        // The context and name come from the same configuration, and its helper factory creates
        // the actual helper with the Room callback attached.
        Context context = config.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String databaseName = config.name;
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseName).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are tracked; only the Coin and
        // Conversation tables are observed.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Coin", "Conversation");
    }

    @Override
    public final CoinDao coinDao() {
        CoinDaoImpl coinDaoImpl;
        if (this._coinDao != null) {
            return this._coinDao;
        }
        synchronized (this) {
            if (this._coinDao == null) {
                this._coinDao = new CoinDaoImpl(this);
            }
            coinDaoImpl = this._coinDao;
        }
        return coinDaoImpl;
    }

    @Override
    public final ConversationDaoImpl conversationDao() {
        ConversationDaoImpl conversationDaoImpl;
        if (this._conversationDao != null) {
            return this._conversationDao;
        }
        synchronized (this) {
            if (this._conversationDao == null) {
                this._conversationDao = new ConversationDaoImpl(this);
            }
            conversationDaoImpl = this._conversationDao;
        }
        return conversationDaoImpl;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(CoinDao.class, Collections.emptyList());
        hashMap.put(ConversationDaoImpl.class, Collections.emptyList());
        return hashMap;
    }
    @Override
    public final void clearAllTables() {
        // Empties both tables in one transaction.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // If either delete throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block rolls both deletes back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `Coin`");
            db.execSQL("DELETE FROM `Conversation`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Called by the schema delegate when the database opens: keeps the open database and starts
     * the invalidation tracker, so the DAOs' Flows emit again after each write.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
