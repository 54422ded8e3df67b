/*
 * Concrete Room database for schema version 12, holding the tables Profile, Beneficiary and
 * Nationality. The open helper built in createOpenHelper passes SQLite lifecycle events to a
 * RoomOpenHelper delegate. That delegate creates the tables in a new file, drops them on a
 * destructive migration, and after a migration checks that each table's live columns match the
 * expected ones. Each DAO accessor lazily builds one implementation bound to this instance, and
 * the invalidation tracker watches the same three tables. clearAllTables empties all three in one
 * transaction and then compacts the file.
 */
package com.zaldetec.whitelabelandroid.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zaldetec.whitelabelandroid.data.db.dao.BeneficiaryDao;
import com.zaldetec.whitelabelandroid.data.db.dao.BeneficiaryDaoImpl;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FinanceDatabase_Impl extends FinanceDatabase {
  /**
   * Volatile so that the unlocked null check in an accessor never returns a partly built DAO seen
   * from another thread.
   */
  private volatile ProfileDao profileDao;

  private volatile BeneficiaryDao beneficiaryDao;

  /**
   * Maps each DAO interface to the converter classes its implementation declares it needs, so they
   * can be supplied before the DAO is used. room-runtime 2.2.5 has no hook that asks for it.
   */
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each implementation reports its own converter list, so this map follows the DAO classes
    // without listing converters here.
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BeneficiaryDao.class, BeneficiaryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BeneficiaryDao nationalityDao() {
    // This fast path takes no lock once the DAO exists.
    if (beneficiaryDao != null) {
      return beneficiaryDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the first check; without
        // it each would build its own instance.
        if(beneficiaryDao == null) {
          // Always a BeneficiaryDaoImpl bound to this database, and later calls return the same
          // object.
          beneficiaryDao = new BeneficiaryDaoImpl(this);
        }
        return beneficiaryDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          // Built once and shared by every caller afterwards.
          profileDao = new ProfileDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to track.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created in createAllTables, or observers of a missing
    // table would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Profile","Beneficiary","Nationality");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed in the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `Beneficiary`");
      _db.execSQL("DELETE FROM `Nationality`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed transaction. The full checkpoint copies WAL pages into the main
      // file, and the cursor it returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction leaves it open and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 12 here is the version Room opens at; an older file is upgraded through the registered
    // migrations, such as MIGRATION_11_12, to reach it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and nullability here must match the Profile map in onValidateSchema.
        // profileState, ondatoAvailable and lastOndatoVerificationResult appear here directly for
        // new files, while older files get them from the migrations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`firstName` TEXT, `lastName` TEXT, `profileType` TEXT, `phone` TEXT, `profileId` INTEGER, `userId` INTEGER, `restoreId` TEXT, `email` TEXT, `companyName` TEXT, `companyAddress` TEXT, `profileState` TEXT, `companyWebSite` TEXT, `dataRangeLimit` INTEGER, `ixsafenApplicantIdentifier` TEXT, `lastIxsafenVerificationResult` TEXT, `ixsafenAvailable` INTEGER, `ariadnextApplicantIdentifier` TEXT, `lastAriadNextVerificationResult` TEXT, `ariadnextAvailable` INTEGER, `ondatoAvailable` INTEGER, `lastOndatoVerificationResult` TEXT, PRIMARY KEY(`profileId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Beneficiary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `addressLine` TEXT, `city` TEXT, `postalCode` TEXT, `countryId` INTEGER NOT NULL, `bankCountryId` INTEGER NOT NULL, `bankName` TEXT, `bankAddress` TEXT, `accountType` INTEGER NOT NULL, `accountNumber` TEXT, `accountIban` TEXT, `accountAba` TEXT, `swiftBic` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Nationality` (`idDB` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codeAlpha2` TEXT, `codeAlpha3` TEXT, `europeanUnion` INTEGER NOT NULL, `id` REAL NOT NULL, `name` TEXT)");
        // Room keeps the schema identity hash in this table under row id 42 and compares it on
        // open with the first hash passed to the RoomOpenHelper below. Changing one without the
        // other makes open fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97ca459fc03046a66fb28b6e03056ee1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only reached on a destructive migration; existing rows are lost and the registered
        // callbacks are told afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `Beneficiary`");
        _db.execSQL("DROP TABLE IF EXISTS `Nationality`");
        if (FinanceDatabase_Impl.this.mCallbacks != null) {
          int _size = FinanceDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FinanceDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Reached only for a new file, after createAllTables has made the tables.
        if (FinanceDatabase_Impl.this.mCallbacks != null) {
          int _size = FinanceDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FinanceDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker is set up before the registered callbacks run, so
        // the tracker is ready by the time they are called.
        FinanceDatabase_Impl.this.mDatabase = _db;
        FinanceDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (FinanceDatabase_Impl.this.mCallbacks != null) {
          int _size = FinanceDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            FinanceDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations alter tables; with no FTS tables here
        // it has nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 21 equals the number of Profile columns. Column arguments are name, SQL type,
        // NOT NULL flag, primary-key position (0 when not a key), default value and where the
        // definition came from.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(21);
        _columnsProfile.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsProfile.put("profileType", new TableInfo.Column("profileType", "TEXT", false, 0, null, 1));
        _columnsProfile.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        // Primary-key position 1 with NOT NULL false, matching the plain PRIMARY KEY(profileId) in
        // the CREATE statement.
        _columnsProfile.put("profileId", new TableInfo.Column("profileId", "INTEGER", false, 1, null, 1));
        _columnsProfile.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("restoreId", new TableInfo.Column("restoreId", "TEXT", false, 0, null, 1));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsProfile.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, 1));
        _columnsProfile.put("companyAddress", new TableInfo.Column("companyAddress", "TEXT", false, 0, null, 1));
        _columnsProfile.put("profileState", new TableInfo.Column("profileState", "TEXT", false, 0, null, 1));
        _columnsProfile.put("companyWebSite", new TableInfo.Column("companyWebSite", "TEXT", false, 0, null, 1));
        _columnsProfile.put("dataRangeLimit", new TableInfo.Column("dataRangeLimit", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("ixsafenApplicantIdentifier", new TableInfo.Column("ixsafenApplicantIdentifier", "TEXT", false, 0, null, 1));
        _columnsProfile.put("lastIxsafenVerificationResult", new TableInfo.Column("lastIxsafenVerificationResult", "TEXT", false, 0, null, 1));
        _columnsProfile.put("ixsafenAvailable", new TableInfo.Column("ixsafenAvailable", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("ariadnextApplicantIdentifier", new TableInfo.Column("ariadnextApplicantIdentifier", "TEXT", false, 0, null, 1));
        _columnsProfile.put("lastAriadNextVerificationResult", new TableInfo.Column("lastAriadNextVerificationResult", "TEXT", false, 0, null, 1));
        _columnsProfile.put("ariadnextAvailable", new TableInfo.Column("ariadnextAvailable", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("ondatoAvailable", new TableInfo.Column("ondatoAvailable", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("lastOndatoVerificationResult", new TableInfo.Column("lastOndatoVerificationResult", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // TableInfo.read builds the same structure from the live file, so equals compares column
        // sets, keys and indices. Example: if the second ALTER in MIGRATION_11_12 failed, the live
        // table has 20 columns against 21 expected, this check fails, and the message below names
        // Profile.
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (! _infoProfile.equals(_existingProfile)) {
          // Returning false makes Room refuse the database and report this expected-versus-found
          // text.
          return new RoomOpenHelper.ValidationResult(false, "Profile(com.zaldetec.whitelabelandroid.data.pojo.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsBeneficiary = new HashMap<String, TableInfo.Column>(17);
        // The only NOT NULL primary key that autoincrements; it must stay in step with the CREATE
        // statement for Beneficiary.
        _columnsBeneficiary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBeneficiary.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsBeneficiary.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("addressLine", new TableInfo.Column("addressLine", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, 1));
        _columnsBeneficiary.put("bankCountryId", new TableInfo.Column("bankCountryId", "INTEGER", true, 0, null, 1));
        _columnsBeneficiary.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("bankAddress", new TableInfo.Column("bankAddress", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsBeneficiary.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("accountIban", new TableInfo.Column("accountIban", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("accountAba", new TableInfo.Column("accountAba", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("swiftBic", new TableInfo.Column("swiftBic", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeneficiary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeneficiary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeneficiary = new TableInfo("Beneficiary", _columnsBeneficiary, _foreignKeysBeneficiary, _indicesBeneficiary);
        final TableInfo _existingBeneficiary = TableInfo.read(_db, "Beneficiary");
        if (! _infoBeneficiary.equals(_existingBeneficiary)) {
          return new RoomOpenHelper.ValidationResult(false, "Beneficiary(com.zaldetec.whitelabelandroid.data.pojo.Beneficiary).\n"
                  + " Expected:\n" + _infoBeneficiary + "\n"
                  + " Found:\n" + _existingBeneficiary);
        }
        final HashMap<String, TableInfo.Column> _columnsNationality = new HashMap<String, TableInfo.Column>(6);
        _columnsNationality.put("idDB", new TableInfo.Column("idDB", "INTEGER", true, 1, null, 1));
        _columnsNationality.put("codeAlpha2", new TableInfo.Column("codeAlpha2", "TEXT", false, 0, null, 1));
        _columnsNationality.put("codeAlpha3", new TableInfo.Column("codeAlpha3", "TEXT", false, 0, null, 1));
        _columnsNationality.put("europeanUnion", new TableInfo.Column("europeanUnion", "INTEGER", true, 0, null, 1));
        // Stored as REAL NOT NULL, and the CREATE statement declares it the same way; changing one
        // of them breaks validation.
        _columnsNationality.put("id", new TableInfo.Column("id", "REAL", true, 0, null, 1));
        _columnsNationality.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNationality = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNationality = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNationality = new TableInfo("Nationality", _columnsNationality, _foreignKeysNationality, _indicesNationality);
        final TableInfo _existingNationality = TableInfo.read(_db, "Nationality");
        if (! _infoNationality.equals(_existingNationality)) {
          return new RoomOpenHelper.ValidationResult(false, "Nationality(com.zaldetec.whitelabelandroid.data.pojo.Nationality).\n"
                  + " Expected:\n" + _infoNationality + "\n"
                  + " Found:\n" + _existingNationality);
        }
        // Reached only when all three tables match, checked in order Profile, Beneficiary,
        // Nationality, where the first mismatch stops the check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "97ca459fc03046a66fb28b6e03056ee1", "1e1d7e766422a258fadecd17331fa2ab");
    // The database name comes from the configuration and the helper from the configured factory,
    // so the SQLite implementation underneath is chosen outside this class.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
