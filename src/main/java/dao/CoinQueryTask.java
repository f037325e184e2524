package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.base.data.domain.model.Coin;
import com.base.data.domain.model.SideOfCoin;

import com.base.data.data.source.local.converter.Converters;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Reads Coin rows from a query; id 0 returns every row as a list, any other id returns only the
 * first row or null.
 */
public final class CoinQueryTask implements Callable {

  public final int id;

  @NonNull
  public final CoinDaoImpl dao;

  @NonNull
  public final RoomSQLiteQuery query;

  public CoinQueryTask(@NonNull CoinDaoImpl dao, @NonNull RoomSQLiteQuery query, int id) {
    this.id = id;
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    switch (id) {
      case 0: {
        final RoomDatabase database = dao.database;
        final Converters converter = dao.converter;
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
          // Column indexes are resolved once before the loop, and a missing column throws here
          // before any row is read.
          final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int columnIndexOrThrow_1 = CursorUtil.getColumnIndexOrThrow(cursor, "countryRegion");
          final int columnIndexOrThrow_2 = CursorUtil.getColumnIndexOrThrow(cursor, "originURL");
          final int columnIndexOrThrow_3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          final int columnIndexOrThrow_4 = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
          final int columnIndexOrThrow_5 = CursorUtil.getColumnIndexOrThrow(cursor, "images");
          final int columnIndexOrThrow_6 = CursorUtil.getColumnIndexOrThrow(cursor, "features");
          final int columnIndexOrThrow_7 = CursorUtil.getColumnIndexOrThrow(cursor, "pricing");
          final int columnIndexOrThrow_8 = CursorUtil.getColumnIndexOrThrow(cursor,
              "observerscript");
          final int columnIndexOrThrow_9 = CursorUtil.getColumnIndexOrThrow(cursor,
              "observerlettering");
          final int columnIndexOrThrow_10 = CursorUtil.getColumnIndexOrThrow(cursor,
              "observertranslation");
          final int columnIndexOrThrow_11 = CursorUtil.getColumnIndexOrThrow(cursor,
              "observerdescription");
          final int columnIndexOrThrow_12 = CursorUtil.getColumnIndexOrThrow(cursor, "reversescript");
          final int columnIndexOrThrow_13 = CursorUtil.getColumnIndexOrThrow(cursor,
              "reverselettering");
          final int columnIndexOrThrow_14 = CursorUtil.getColumnIndexOrThrow(cursor,
              "reversetranslation");
          final int columnIndexOrThrow_15 = CursorUtil.getColumnIndexOrThrow(cursor,
              "reversedescription");
          // The list is sized to the row count so it does not grow while rows are added; an empty
          // result gives an empty list.
          final ArrayList<Coin> coins = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            // Every text column may be NULL, and a NULL stays null instead of becoming an empty
            // string.
            final String id;
            if (cursor.isNull(columnIndexOrThrow)) {
              id = null;
            } else {
              id = cursor.getString(columnIndexOrThrow);
            }
            final String countryRegion;
            if (cursor.isNull(columnIndexOrThrow_1)) {
              countryRegion = null;
            } else {
              countryRegion = cursor.getString(columnIndexOrThrow_1);
            }
            final String originURL;
            if (cursor.isNull(columnIndexOrThrow_2)) {
              originURL = null;
            } else {
              originURL = cursor.getString(columnIndexOrThrow_2);
            }
            final String title;
            if (cursor.isNull(columnIndexOrThrow_3)) {
              title = null;
            } else {
              title = cursor.getString(columnIndexOrThrow_3);
            }
            final String flag;
            if (cursor.isNull(columnIndexOrThrow_4)) {
              flag = null;
            } else {
              flag = cursor.getString(columnIndexOrThrow_4);
            }
            final String images;
            if (cursor.isNull(columnIndexOrThrow_5)) {
              images = null;
            } else {
              images = cursor.getString(columnIndexOrThrow_5);
            }
            converter.getClass();
            // Images, features and pricing are stored as text and turned into lists here; the raw
            // value, which may be null, is passed straight to the parser.
            final List<String> stringList = converter.fromStringToListString(images);
            final String features;
            if (cursor.isNull(columnIndexOrThrow_6)) {
              features = null;
            } else {
              features = cursor.getString(columnIndexOrThrow_6);
            }
            final List featureList = converter.fromStringToListFeature(features);
            final String pricing;
            if (cursor.isNull(columnIndexOrThrow_7)) {
              pricing = null;
            } else {
              pricing = cursor.getString(columnIndexOrThrow_7);
            }
            final List list = converter.fromStringToListPricing(pricing);
            final SideOfCoin observer;
            // The observer side is null only when all four of its columns are NULL; if any one has
            // a value, a SideOfCoin is built and its NULL columns stay null.
            if (cursor.isNull(columnIndexOrThrow_8) && cursor.isNull(columnIndexOrThrow_9)
                && cursor.isNull(columnIndexOrThrow_10) && cursor.isNull(columnIndexOrThrow_11)) {
              observer = null;
            } else {
              final String script;
              if (cursor.isNull(columnIndexOrThrow_8)) {
                script = null;
              } else {
                script = cursor.getString(columnIndexOrThrow_8);
              }
              final String lettering;
              if (cursor.isNull(columnIndexOrThrow_9)) {
                lettering = null;
              } else {
                lettering = cursor.getString(columnIndexOrThrow_9);
              }
              final String translation;
              if (cursor.isNull(columnIndexOrThrow_10)) {
                translation = null;
              } else {
                translation = cursor.getString(columnIndexOrThrow_10);
              }
              final String description;
              if (cursor.isNull(columnIndexOrThrow_11)) {
                description = null;
              } else {
                description = cursor.getString(columnIndexOrThrow_11);
              }
              observer = new SideOfCoin(script, lettering, translation, description);
            }
            final SideOfCoin reverse;
            // Same rule for the reverse side: four NULL columns give no SideOfCoin at all.
            if (cursor.isNull(columnIndexOrThrow_12) && cursor.isNull(columnIndexOrThrow_13)
                && cursor.isNull(columnIndexOrThrow_14) && cursor.isNull(columnIndexOrThrow_15)) {
              reverse = null;
            } else {
              final String script;
              if (cursor.isNull(columnIndexOrThrow_12)) {
                script = null;
              } else {
                script = cursor.getString(columnIndexOrThrow_12);
              }
              final String lettering;
              if (cursor.isNull(columnIndexOrThrow_13)) {
                lettering = null;
              } else {
                lettering = cursor.getString(columnIndexOrThrow_13);
              }
              final String translation;
              if (cursor.isNull(columnIndexOrThrow_14)) {
                translation = null;
              } else {
                translation = cursor.getString(columnIndexOrThrow_14);
              }
              final String description;
              if (cursor.isNull(columnIndexOrThrow_15)) {
                description = null;
              } else {
                description = cursor.getString(columnIndexOrThrow_15);
              }
              reverse = new SideOfCoin(script, lettering, translation, description);
            }
            // The argument order must match the Coin constructor; pricing comes last even though
            // it is read before the two sides.
            final Coin item0 = new Coin(id, countryRegion, originURL, title, flag, stringList,
                featureList, observer, reverse, list);
            coins.add(item0);
          }
          return coins;
        } finally {
          // The cursor is closed even when a column lookup or a parser throws.
          cursor.close();
        }
      }
      default: {
        final RoomDatabase database = dao.database;
        final Converters converter = dao.converter;
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
          final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int countryRegionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryRegion");
          final int originURLIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originURL");
          final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          final int flagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
          final int imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images");
          final int featuresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "features");
          final int pricingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pricing");
          final int observerScriptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "observerscript");
          final int observerLetteringIndex = CursorUtil.getColumnIndexOrThrow(cursor,
              "observerlettering");
          final int observerTranslationIndex = CursorUtil.getColumnIndexOrThrow(cursor,
              "observertranslation");
          final int observerDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor,
              "observerdescription");
          final int reverseScriptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reversescript");
          final int reverseLetteringIndex = CursorUtil.getColumnIndexOrThrow(cursor,
              "reverselettering");
          final int reverseTranslationIndex = CursorUtil.getColumnIndexOrThrow(cursor,
              "reversetranslation");
          final int reverseDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor,
              "reversedescription");
          final Coin item;
          // Only the first row is read, and any further rows are ignored; when there are no rows
          // the result is null.
          if (cursor.moveToFirst()) {
            final String id;
            if (cursor.isNull(idIndex)) {
              id = null;
            } else {
              id = cursor.getString(idIndex);
            }
            final String countryRegion;
            if (cursor.isNull(countryRegionIndex)) {
              countryRegion = null;
            } else {
              countryRegion = cursor.getString(countryRegionIndex);
            }
            final String originUrl;
            if (cursor.isNull(originURLIndex)) {
              originUrl = null;
            } else {
              originUrl = cursor.getString(originURLIndex);
            }
            final String title;
            if (cursor.isNull(titleIndex)) {
              title = null;
            } else {
              title = cursor.getString(titleIndex);
            }
            final String flag;
            if (cursor.isNull(flagIndex)) {
              flag = null;
            } else {
              flag = cursor.getString(flagIndex);
            }
            final String images;
            if (cursor.isNull(imagesIndex)) {
              images = null;
            } else {
              images = cursor.getString(imagesIndex);
            }
            converter.getClass();
            final List<String> stringList = converter.fromStringToListString(images);
            final String features;
            if (cursor.isNull(featuresIndex)) {
              features = null;
            } else {
              features = cursor.getString(featuresIndex);
            }
            final List featureList = converter.fromStringToListFeature(features);
            final String pricing;
            if (cursor.isNull(pricingIndex)) {
              pricing = null;
            } else {
              pricing = cursor.getString(pricingIndex);
            }
            final List list = converter.fromStringToListPricing(pricing);
            final SideOfCoin observer;
            // The observer side is null only when all four observer columns are NULL.
            if (cursor.isNull(observerScriptIndex) && cursor.isNull(observerLetteringIndex)
                && cursor.isNull(observerTranslationIndex) && cursor.isNull(
                observerDescriptionIndex)) {
              observer = null;
            } else {
              final String script;
              if (cursor.isNull(observerScriptIndex)) {
                script = null;
              } else {
                script = cursor.getString(observerScriptIndex);
              }
              final String lettering;
              if (cursor.isNull(observerLetteringIndex)) {
                lettering = null;
              } else {
                lettering = cursor.getString(observerLetteringIndex);
              }
              final String translation;
              if (cursor.isNull(observerTranslationIndex)) {
                translation = null;
              } else {
                translation = cursor.getString(observerTranslationIndex);
              }
              final String description;
              if (cursor.isNull(observerDescriptionIndex)) {
                description = null;
              } else {
                description = cursor.getString(observerDescriptionIndex);
              }
              observer = new SideOfCoin(script, lettering, translation, description);
            }
            final SideOfCoin reverse;
            // The reverse side is null only when all four reverse columns are NULL.
            if (cursor.isNull(reverseScriptIndex) && cursor.isNull(reverseLetteringIndex)
                && cursor.isNull(reverseTranslationIndex) && cursor.isNull(
                reverseDescriptionIndex)) {
              reverse = null;
            } else {
              final String script;
              if (cursor.isNull(reverseScriptIndex)) {
                script = null;
              } else {
                script = cursor.getString(reverseScriptIndex);
              }
              final String lettering;
              if (cursor.isNull(reverseLetteringIndex)) {
                lettering = null;
              } else {
                lettering = cursor.getString(reverseLetteringIndex);
              }
              final String translation;
              if (cursor.isNull(reverseTranslationIndex)) {
                translation = null;
              } else {
                translation = cursor.getString(reverseTranslationIndex);
              }
              final String description;
              if (cursor.isNull(reverseDescriptionIndex)) {
                description = null;
              } else {
                description = cursor.getString(reverseDescriptionIndex);
              }
              reverse = new SideOfCoin(script, lettering, translation, description);
            }
            item = new Coin(id, countryRegion, originUrl, title, flag, stringList, featureList,
                observer, reverse, list);
          } else {
            item = null;
          }
          return item;
        } finally {
          // In this mode the query is released right after the single read, while mode 0 releases
          // it in finalize, so a mode 0 query stays held until this task is collected.
          cursor.close();
          query.release();
        }
      }
    }
  }

  @Override
  public final void finalize() throws Throwable {
    // Only mode 0 releases the query here, because the single-row mode already released it after
    // reading.
    switch (id) {
      case 0: {
        query.release();
        break;
      }
      default: {
        super.finalize();
        break;
      }
    }
  }
}
