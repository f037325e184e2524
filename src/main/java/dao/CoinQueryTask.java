/*
 * Maps the rows of a Coin query into Coin objects for CoinDaoImpl. Each call runs the held query
 * on the dao's database and looks up every column index by name. It then builds each row field by
 * field, using the dao's Converters for the images, features and pricing text, and groups the four
 * observer and four reverse columns into SideOfCoin values. Mode 0 serves the repeating table flow
 * and keeps its query alive until the task is finalized. Other modes serve a one-time lookup and
 * release the query as soon as the cursor has been read.
 */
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
 * Reads Coin rows from a query; mode 0 returns every row as a list, any other mode returns only the
 * first row or null.
 */
public final class CoinQueryTask implements Callable {

  /**
   * 0 selects the list branch and release on finalize; every other value selects the single-row
   * branch and release at the end of call.
   */
  public final int mode;

  /**
   * Supplies the database and the shared Converters instance; the task holds no other state
   * besides the query and mode.
   */
  @NonNull
  public final CoinDaoImpl dao;

  /**
   * Owned by this task: released in finalize for mode 0, and at the end of call for every other
   * mode.
   */
  @NonNull
  public final RoomSQLiteQuery query;

  public CoinQueryTask(@NonNull CoinDaoImpl dao, @NonNull RoomSQLiteQuery query, int mode) {
    this.mode = mode;
    this.dao = dao;
    this.query = query;
  }

  /**
   * For mode 0, the flow calls this again after every change to the Coin table, so that branch
   * must leave the query usable between calls.
   */
  @Override
  public final Object call() {
    switch (mode) {
      case 0: {
        final RoomDatabase database = dao.database;
        final Converters converter = dao.converter;
        // false turns off cursor copying, and the null signal means this read cannot be cancelled
        // once started.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
          // Every column is looked up before any row is read, so a missing column throws
          // IllegalArgumentException at once instead of partway through the list.
          final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int countryRegionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryRegion");
          final int originURLIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originURL");
          final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          final int flagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
          final int imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images");
          final int featuresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "features");
          final int pricingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pricing");
          final int observerScriptIndex = CursorUtil.getColumnIndexOrThrow(cursor,
              "observerscript");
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
          // The list is presized to the row count, so an empty table yields an empty list rather
          // than null.
          final ArrayList<Coin> coins = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String id;
            // Each nullable text column is checked before it is read, so a NULL cell becomes a
            // Java null instead of depending on how getString treats NULL.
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
            final String originURL;
            if (cursor.isNull(originURLIndex)) {
              originURL = null;
            } else {
              originURL = cursor.getString(originURLIndex);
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
            // This only dereferences converter and has no effect on the values read.
            converter.getClass();
            // A null images cell is still passed to the converter, so what a missing list turns
            // into is decided by Converters.
            final List<String> imageList = converter.fromStringToListString(images);
            final String features;
            if (cursor.isNull(featuresIndex)) {
              features = null;
            } else {
              features = cursor.getString(featuresIndex);
            }
            // Features and pricing go through their own converter methods and come back as raw
            // Lists.
            final List featureList = converter.fromStringToListFeature(features);
            final String pricing;
            if (cursor.isNull(pricingIndex)) {
              pricing = null;
            } else {
              pricing = cursor.getString(pricingIndex);
            }
            final List pricingList = converter.fromStringToListPricing(pricing);
            final SideOfCoin observer;
            // An observer side exists only if at least one of its four columns is set; all four
            // NULL gives a null side, not an empty SideOfCoin. For example, a script value with
            // the other three NULL yields SideOfCoin(script, null, null, null).
            if (cursor.isNull(observerScriptIndex) && cursor.isNull(observerLetteringIndex)
                && cursor.isNull(observerTranslationIndex) && cursor.isNull(observerDescriptionIndex)) {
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
              // Arguments follow the order script, lettering, translation, description.
              observer = new SideOfCoin(script, lettering, translation, description);
            }
            final SideOfCoin reverse;
            // The same rule as for the observer side, applied to the four reverse columns.
            if (cursor.isNull(reverseScriptIndex) && cursor.isNull(reverseLetteringIndex)
                && cursor.isNull(reverseTranslationIndex) && cursor.isNull(reverseDescriptionIndex)) {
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
            // The constructor order differs from the column order: pricing comes last, after both
            // sides.
            final Coin coin = new Coin(id, countryRegion, originURL, title, flag, imageList,
                featureList, observer, reverse, pricingList);
            coins.add(coin);
          }
          return coins;
        } finally {
          // Only the cursor is closed; releasing the query here would break the flow's later
          // reruns, which reuse it.
          cursor.close();
        }
      }
      // Single-row branch used by getCoinById. It uses the same column mapping as the list branch.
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
          // Only the first row is mapped, and any further matching rows are ignored. With no row
          // at all, item is null.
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
            final List<String> imageList = converter.fromStringToListString(images);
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
            final List pricingList = converter.fromStringToListPricing(pricing);
            final SideOfCoin observer;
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
            item = new Coin(id, countryRegion, originUrl, title, flag, imageList, featureList,
                observer, reverse, pricingList);
          } else {
            item = null;
          }
          return item;
        } finally {
          // Both the cursor and the query are freed here because this branch runs once, so the
          // task serves one call only.
          cursor.close();
          query.release();
        }
      }
    }
  }

  /**
   * Runs when the garbage collector finalizes the task, not at a time the caller controls.
   */
  @Override
  public final void finalize() throws Throwable {
    switch (mode) {
      case 0: {
        // Releases the list query once the flow no longer holds this task.
        query.release();
        break;
      }
      default: {
        // The single-row query was already released in call, so only the default finalization
        // runs.
        super.finalize();
        break;
      }
    }
  }
}
