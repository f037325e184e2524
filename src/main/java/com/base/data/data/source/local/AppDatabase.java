/*
 * Declares the Room database with accessors for its two DAOs, which AppDatabase_Impl supplies.
 */
package com.base.data.data.source.local;

import dao.CoinDao;
import dao.ConversationDaoImpl;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CoinDao coinDao();

    public abstract ConversationDaoImpl conversationDao();
}
