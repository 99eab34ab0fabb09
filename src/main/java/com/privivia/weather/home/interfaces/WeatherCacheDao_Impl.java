/*
 * Stores and reads rows of the weather_cached_data table, each row an id, a JSON text and a
 * lastUpdated number. Writes go through insertData, which suspends while a one-row INSERT OR
 * REPLACE runs inside a transaction. Reads return LiveData that re-runs a SELECT whenever Room
 * sees the table change. Four readers fix the id in the SQL and one takes it as an argument. Each
 * reader maps the first matching row to a WeatherDataCacheType, or yields null when none matches.
 * Every query and write goes through the one RoomDatabase given to the constructor.
 */
package com.privivia.weather.home.interfaces;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.privivia.weather.home.utils.weather.WeatherDataCacheType;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherCacheDao_Impl implements WeatherCacheDao {
  // The database every query and transaction runs against; the insertion adapter is tied to it in
  // the constructor.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it prepares its statement from createQuery and fills
  // it through bind for each entity.
  private final EntityInsertionAdapter<WeatherDataCacheType> __insertionAdapterOfWeatherDataCacheType;

  public WeatherCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeatherDataCacheType = new EntityInsertionAdapter<WeatherDataCacheType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE makes SQLite delete any existing row that clashes with the new one on a unique
        // column before inserting, so saving the same cache again overwrites it instead of
        // failing. The three placeholders follow the column order id, dataJson, lastUpdated.
        return "INSERT OR REPLACE INTO `weather_cached_data` (`id`,`dataJson`,`lastUpdated`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WeatherDataCacheType entity) {
        // Placeholder indexes start at 1 and must match the column list in createQuery, e.g.
        // lastUpdated goes to index 3.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDataJson());
        statement.bindLong(3, entity.getLastUpdated());
      }
    };
  }

  @Override
  public Object insertData(final WeatherDataCacheType cache,
      final Continuation<? super Unit> $completion) {
    // The true flag has Room run the callable as a transaction on its own executor, so the
    // coroutine suspends instead of blocking the caller's thread. It resumes with Unit once the
    // insert has committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls the write back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWeatherDataCacheType.insert(cache);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<WeatherDataCacheType> getWeatherDataLive(final String id) {
    final String _sql = "SELECT * FROM weather_cached_data WHERE id = ?";
    // The second argument is the number of ? placeholders. The statement comes from a shared pool,
    // so it must be handed back with release and not simply dropped.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The LiveData watches the whole weather_cached_data table, so a write to any row, not just
    // this id, makes it re-run the query while it has active observers. The false means the query
    // runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"weather_cached_data"}, false, new Callable<WeatherDataCacheType>() {
      @Override
      @Nullable
      public WeatherDataCacheType call() throws Exception {
        // The bound statement is reused on every re-run, so the id stays the one given when the
        // LiveData was created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is looked up by name, so the mapping does not depend on the column order
          // of SELECT *. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final WeatherDataCacheType _result;
          // Only the first row is read. With no matching row the LiveData emits null, so observers
          // must handle null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDataJson;
            _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new WeatherDataCacheType(_tmpId,_tmpDataJson,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement lives as long as this callable, which the LiveData holds, so it is
        // released only when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<WeatherDataCacheType> getDailyWeatherDataLive() {
    // The id is written into the SQL itself, so the statement takes no arguments, as the 0 passed
    // to acquire shows.
    final String _sql = "SELECT * FROM weather_cached_data WHERE id = \"forecasts_daily\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"weather_cached_data"}, false, new Callable<WeatherDataCacheType>() {
      @Override
      @Nullable
      public WeatherDataCacheType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final WeatherDataCacheType _result;
          // Same mapping as getWeatherDataLive. A cache never saved under this id gives null, not
          // an empty object.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDataJson;
            _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new WeatherDataCacheType(_tmpId,_tmpDataJson,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<WeatherDataCacheType> getHourlyWeatherDataLive() {
    // Like the daily reader, but for the hourly id. A write to any row of the table, e.g. the
    // daily one, also re-runs this query.
    final String _sql = "SELECT * FROM weather_cached_data WHERE id = \"forecasts_hourly\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"weather_cached_data"}, false, new Callable<WeatherDataCacheType>() {
      @Override
      @Nullable
      public WeatherDataCacheType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final WeatherDataCacheType _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDataJson;
            _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new WeatherDataCacheType(_tmpId,_tmpDataJson,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<WeatherDataCacheType> getSunMoonDataLive() {
    // The id is fixed as in the forecast readers. Callers needing another id use
    // getWeatherDataLive.
    final String _sql = "SELECT * FROM weather_cached_data WHERE id = \"sunmoon\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"weather_cached_data"}, false, new Callable<WeatherDataCacheType>() {
      @Override
      @Nullable
      public WeatherDataCacheType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final WeatherDataCacheType _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDataJson;
            _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new WeatherDataCacheType(_tmpId,_tmpDataJson,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<WeatherDataCacheType> getAQIDataLive() {
    // The same pattern as the three readers above; only the id differs.
    final String _sql = "SELECT * FROM weather_cached_data WHERE id = \"aqi_index\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"weather_cached_data"}, false, new Callable<WeatherDataCacheType>() {
      @Override
      @Nullable
      public WeatherDataCacheType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJson");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final WeatherDataCacheType _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDataJson;
            _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new WeatherDataCacheType(_tmpId,_tmpDataJson,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list, since each column maps straight to a String or long and needs no type
    // converter.
    return Collections.emptyList();
  }
}
