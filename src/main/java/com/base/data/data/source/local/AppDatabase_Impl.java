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

import room.DbConfig;
import room.SchemaOpenHelper;
import room.TableTracker;

import runtime.Checks;

import sqlite.HelperConfig;
import sqlite.SqlOpenHelper;

/**
 * Each DAO is created lazily, at most once per database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The DAO fields are volatile, so the unlocked first read in each accessor sees a fully built
     * DAO.
     */
    public volatile ConversationDaoImpl _conversationDao;
    public volatile CoinDaoImpl _coinDao;

    @Override
    public final List autoMigrations(LinkedHashMap linkedHashMap) {
        ArrayList arrayList = new ArrayList();
        // Exactly one migration is registered. The map of specs it receives is not consulted.
        arrayList.add(new DatabaseMigration());
        return arrayList;
    }

    @Override
    public final SqlOpenHelper createHelper(DbConfig config) {
        // Schema hashes
        SchemaOpenHelper openHelper = new SchemaOpenHelper(config, new SchemaDelegate(this, 2, 1), "79e552e0936c82d1b7c1a27c9e31e97d", "5ad6d43a8d04816d21ccc0a11f757de6");
        Context context = config.context;
        Checks.notNull("context", context);
        String str = config.name;
        // The database name comes from the config. The final false flag is passed straight to
        // HelperConfig.
        HelperConfig helperConfig = new HelperConfig(context, str, openHelper, false);
        return config.helperFactory.create(helperConfig);
    }

    @Override
    public final TableTracker createTracker() {
        // Only the Coin and Conversation tables are tracked for invalidation. A new table must be
        // added here too.
        return new TableTracker(this, new HashMap(0), new HashMap(0), "Coin", "Conversation");
    }

    @Override
    public final CoinDao coinDao() {
        CoinDaoImpl coinDaoImpl;
        // This is the fast path and takes no lock once the DAO exists.
        if (this._coinDao != null) {
            return this._coinDao;
        }
        synchronized (this) {
            // The value is checked again under the lock, so two racing callers still get one
            // shared instance.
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
    public final Set autoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map typeConverters() {
        HashMap hashMap = new HashMap();
        // Neither DAO declares any type converters.
        hashMap.put(CoinDao.class, Collections.emptyList());
        hashMap.put(ConversationDaoImpl.class, Collections.emptyList());
        return hashMap;
    }
}
