/*
 * Room database for a single table, weather_cached_data, which stores a JSON text payload and an
 * integer lastUpdated value under a text id key. createOpenHelper wires a RoomOpenHelper delegate
 * that creates the table at schema version 1, records an identity hash, validates the live table
 * against the expected columns on open and forwards lifecycle events to registered callbacks. The
 * DAO is created once, on first request, and shared after that.
 */
package com.privivia.weather.home.utils.weather;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.privivia.weather.home.interfaces.WeatherCacheDao;
import com.privivia.weather.home.interfaces.WeatherCacheDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherCacheDatabase_Impl extends WeatherCacheDatabase {
  // Volatile so the double-checked locking in weatherCacheDataDao publishes a fully built DAO to
  // other threads.
  private volatile WeatherCacheDao _weatherCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1; a different stored version triggers migration or destructive recreation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `weather_cached_data` (`id` TEXT NOT NULL, `dataJson` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this hash back on open and compares it with the identity hash passed below to
        // detect schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e6fee1dfb1b6d8fc8de09084bbd4ae8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `weather_cached_data`");
        // After the drop, each registered callback is told a destructive migration happened.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database and invalidation tracker are set up before user callbacks run, so those
        // callbacks can already use the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsWeatherCachedData = new HashMap<String, TableInfo.Column>(3);
        // The fourth argument is the primary key position: 1 for id, 0 for columns outside the
        // key.
        _columnsWeatherCachedData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCachedData.put("dataJson", new TableInfo.Column("dataJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeatherCachedData.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeatherCachedData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeatherCachedData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeatherCachedData = new TableInfo("weather_cached_data", _columnsWeatherCachedData, _foreignKeysWeatherCachedData, _indicesWeatherCachedData);
        final TableInfo _existingWeatherCachedData = TableInfo.read(db, "weather_cached_data");
        // Any difference in columns, types, nullability or keys returns a failed result carrying
        // both expected and found descriptions.
        if (!_infoWeatherCachedData.equals(_existingWeatherCachedData)) {
          return new RoomOpenHelper.ValidationResult(false, "weather_cached_data(com.privivia.weather.home.utils.weather.WeatherDataCacheType).\n"
                  + " Expected:\n" + _infoWeatherCachedData + "\n"
                  + " Found:\n" + _existingWeatherCachedData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3e6fee1dfb1b6d8fc8de09084bbd4ae8", "9c1c43d9616b5abb227fab72d9413421");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified when this table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "weather_cached_data");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `weather_cached_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, and VACUUM only if no outer transaction is
      // open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WeatherCacheDao.class, WeatherCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist at version 1.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WeatherCacheDao weatherCacheDataDao() {
    // Fast path without locking; the check is repeated inside the lock so only one DAO is ever
    // created.
    if (_weatherCacheDao != null) {
      return _weatherCacheDao;
    } else {
      synchronized(this) {
        if(_weatherCacheDao == null) {
          _weatherCacheDao = new WeatherCacheDao_Impl(this);
        }
        return _weatherCacheDao;
      }
    }
  }
}
