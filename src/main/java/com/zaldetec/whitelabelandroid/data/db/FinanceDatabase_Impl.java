package com.zaldetec.whitelabelandroid.data.db;

import androidx.room.g0;
import androidx.room.q0;
import androidx.room.z;

import com.zaldetec.whitelabelandroid.data.db.dao.BeneficiaryDao;
import com.zaldetec.whitelabelandroid.data.db.dao.BeneficiaryDaoImpl;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one lazily created instance per DAO, shared by every caller of this database object.
 */
public final class FinanceDatabase_Impl extends FinanceDatabase {
  private volatile ProfileDao profileDao;

  private volatile BeneficiaryDao beneficiaryDao;

  /**
   * Maps each DAO interface to the converter classes its implementation declares it needs, so they
   * can be supplied before the DAO is used.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BeneficiaryDao.class, BeneficiaryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the volatile field makes the unlocked read see a fully built DAO, and
   * the second check inside the lock stops two threads from each creating one.
   */
  @Override
  public BeneficiaryDao nationalityDao() {
    if (beneficiaryDao != null) {
      return beneficiaryDao;
    } else {
      synchronized(this) {
        if(beneficiaryDao == null) {
          beneficiaryDao = new BeneficiaryDaoImpl(this);
        }
        return beneficiaryDao;
      }
    }
  }

  /**
   * Same double-checked pattern as nationalityDao, locking on this database object.
   */
  @Override
  public ProfileDao profileDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ProfileDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  /**
   * Lists the three tables whose changes are tracked; a table left out here would not notify
   * observers. There are no shadow tables or views, so both maps are empty.
   */
  @Override
  protected g0 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g0(this, _shadowTablesMap, _viewTables, "Profile","Beneficiary","Nationality");
  }

  /**
   * Builds the open helper for schema version 12; the callback creates, drops, validates and opens
   * the schema at that version.
   */
  @Override
  protected d.r.a.c_2 a(z config) {
    // Version 12 must match MIGRATION_11_12's end version, or an upgrade from 11 finds no
    // migration path.
    final q0 _openCallback = new q0(config, new q0.a(12) {
      @Override
      public void a(d.r.a.b _db) {
        // Column list and types must match the check in g exactly; a mismatch fails validation
        // when the database is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`firstName` TEXT, `lastName` TEXT, `profileType` TEXT, `phone` TEXT, `profileId` INTEGER, `userId` INTEGER, `restoreId` TEXT, `email` TEXT, `companyName` TEXT, `companyAddress` TEXT, `profileState` TEXT, `companyWebSite` TEXT, `dataRangeLimit` INTEGER, `ixsafenApplicantIdentifier` TEXT, `lastIxsafenVerificationResult` TEXT, `ixsafenAvailable` INTEGER, `ariadnextApplicantIdentifier` TEXT, `lastAriadNextVerificationResult` TEXT, `ariadnextAvailable` INTEGER, `ondatoAvailable` INTEGER, `lastOndatoVerificationResult` TEXT, PRIMARY KEY(`profileId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Beneficiary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `addressLine` TEXT, `city` TEXT, `postalCode` TEXT, `countryId` INTEGER NOT NULL, `bankCountryId` INTEGER NOT NULL, `bankName` TEXT, `bankAddress` TEXT, `accountType` INTEGER NOT NULL, `accountNumber` TEXT, `accountIban` TEXT, `accountAba` TEXT, `swiftBic` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Nationality` (`idDB` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codeAlpha2` TEXT, `codeAlpha3` TEXT, `europeanUnion` INTEGER NOT NULL, `id` REAL NOT NULL, `name` TEXT)");
        // Room keeps the schema identity hash in row 42 of this table and compares it with the
        // hash passed below on each open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97ca459fc03046a66fb28b6e03056ee1')");
      }

      // Drops every table and then notifies the registered callbacks; the tables are recreated
      // afterwards by the create step.
      @Override
      public void b(d.r.a.b _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `Beneficiary`");
        _db.execSQL("DROP TABLE IF EXISTS `Nationality`");
        // The callback list may be null when none were registered, so it is checked before
        // looping.
        if (FinanceDatabase_Impl.this.h != null) {
          int _size = FinanceDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            FinanceDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(d.r.a.b _db) {
        if (FinanceDatabase_Impl.this.h != null) {
          int _size = FinanceDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            FinanceDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // The database reference must be stored before the base open step runs and before callbacks
      // see the open database.
      @Override
      public void d(d.r.a.b _db) {
        FinanceDatabase_Impl.this.a_4 = _db;
        FinanceDatabase_Impl.this.a(_db);
        if (FinanceDatabase_Impl.this.h != null) {
          int _size = FinanceDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            FinanceDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      // Runs before migrations.
      @Override
      public void f(d.r.a.b _db) {
        androidx.room.y0.c_2.a(_db);
      }

      // Compares each table's expected columns with what is on disk; it returns at the first
      // mismatched table and gives its expected and found forms in the message.
      @Override
      protected q0.b g(d.r.a.b _db) {
        final HashMap<String, androidx.room.y0.f_2.a> _columnsProfile = new HashMap<String, androidx.room.y0.f_2.a>(21);
        _columnsProfile.put("firstName", new androidx.room.y0.f_2.a("firstName", "TEXT", false, 0, null, 1));
        _columnsProfile.put("lastName", new androidx.room.y0.f_2.a("lastName", "TEXT", false, 0, null, 1));
        _columnsProfile.put("profileType", new androidx.room.y0.f_2.a("profileType", "TEXT", false, 0, null, 1));
        _columnsProfile.put("phone", new androidx.room.y0.f_2.a("phone", "TEXT", false, 0, null, 1));
        // The fourth argument is the primary-key position: 1 for profileId, 0 for the other
        // columns.
        _columnsProfile.put("profileId", new androidx.room.y0.f_2.a("profileId", "INTEGER", false, 1, null, 1));
        _columnsProfile.put("userId", new androidx.room.y0.f_2.a("userId", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("restoreId", new androidx.room.y0.f_2.a("restoreId", "TEXT", false, 0, null, 1));
        _columnsProfile.put("email", new androidx.room.y0.f_2.a("email", "TEXT", false, 0, null, 1));
        _columnsProfile.put("companyName", new androidx.room.y0.f_2.a("companyName", "TEXT", false, 0, null, 1));
        _columnsProfile.put("companyAddress", new androidx.room.y0.f_2.a("companyAddress", "TEXT", false, 0, null, 1));
        _columnsProfile.put("profileState", new androidx.room.y0.f_2.a("profileState", "TEXT", false, 0, null, 1));
        _columnsProfile.put("companyWebSite", new androidx.room.y0.f_2.a("companyWebSite", "TEXT", false, 0, null, 1));
        _columnsProfile.put("dataRangeLimit", new androidx.room.y0.f_2.a("dataRangeLimit", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("ixsafenApplicantIdentifier", new androidx.room.y0.f_2.a("ixsafenApplicantIdentifier", "TEXT", false, 0, null, 1));
        _columnsProfile.put("lastIxsafenVerificationResult", new androidx.room.y0.f_2.a("lastIxsafenVerificationResult", "TEXT", false, 0, null, 1));
        _columnsProfile.put("ixsafenAvailable", new androidx.room.y0.f_2.a("ixsafenAvailable", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("ariadnextApplicantIdentifier", new androidx.room.y0.f_2.a("ariadnextApplicantIdentifier", "TEXT", false, 0, null, 1));
        _columnsProfile.put("lastAriadNextVerificationResult", new androidx.room.y0.f_2.a("lastAriadNextVerificationResult", "TEXT", false, 0, null, 1));
        _columnsProfile.put("ariadnextAvailable", new androidx.room.y0.f_2.a("ariadnextAvailable", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("ondatoAvailable", new androidx.room.y0.f_2.a("ondatoAvailable", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("lastOndatoVerificationResult", new androidx.room.y0.f_2.a("lastOndatoVerificationResult", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.y0.f_2.b> _foreignKeysProfile = new HashSet<androidx.room.y0.f_2.b>(0);
        final HashSet<androidx.room.y0.f_2.d_2> _indicesProfile = new HashSet<androidx.room.y0.f_2.d_2>(0);
        final androidx.room.y0.f_2 _infoProfile = new androidx.room.y0.f_2("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final androidx.room.y0.f_2 _existingProfile = androidx.room.y0.f_2.a(_db, "Profile");
        if (! _infoProfile.equals(_existingProfile)) {
          // A failed check stops the open; the message names the entity class so the column drift
          // can be traced.
          return new q0.b(false, "Profile(com.zaldetec.whitelabelandroid.data.pojo.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, androidx.room.y0.f_2.a> _columnsBeneficiary = new HashMap<String, androidx.room.y0.f_2.a>(17);
        _columnsBeneficiary.put("id", new androidx.room.y0.f_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsBeneficiary.put("type", new androidx.room.y0.f_2.a("type", "INTEGER", true, 0, null, 1));
        _columnsBeneficiary.put("firstName", new androidx.room.y0.f_2.a("firstName", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("lastName", new androidx.room.y0.f_2.a("lastName", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("company", new androidx.room.y0.f_2.a("company", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("addressLine", new androidx.room.y0.f_2.a("addressLine", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("city", new androidx.room.y0.f_2.a("city", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("postalCode", new androidx.room.y0.f_2.a("postalCode", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("countryId", new androidx.room.y0.f_2.a("countryId", "INTEGER", true, 0, null, 1));
        _columnsBeneficiary.put("bankCountryId", new androidx.room.y0.f_2.a("bankCountryId", "INTEGER", true, 0, null, 1));
        _columnsBeneficiary.put("bankName", new androidx.room.y0.f_2.a("bankName", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("bankAddress", new androidx.room.y0.f_2.a("bankAddress", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("accountType", new androidx.room.y0.f_2.a("accountType", "INTEGER", true, 0, null, 1));
        _columnsBeneficiary.put("accountNumber", new androidx.room.y0.f_2.a("accountNumber", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("accountIban", new androidx.room.y0.f_2.a("accountIban", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("accountAba", new androidx.room.y0.f_2.a("accountAba", "TEXT", false, 0, null, 1));
        _columnsBeneficiary.put("swiftBic", new androidx.room.y0.f_2.a("swiftBic", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.y0.f_2.b> _foreignKeysBeneficiary = new HashSet<androidx.room.y0.f_2.b>(0);
        final HashSet<androidx.room.y0.f_2.d_2> _indicesBeneficiary = new HashSet<androidx.room.y0.f_2.d_2>(0);
        final androidx.room.y0.f_2 _infoBeneficiary = new androidx.room.y0.f_2("Beneficiary", _columnsBeneficiary, _foreignKeysBeneficiary, _indicesBeneficiary);
        final androidx.room.y0.f_2 _existingBeneficiary = androidx.room.y0.f_2.a(_db, "Beneficiary");
        if (! _infoBeneficiary.equals(_existingBeneficiary)) {
          return new q0.b(false, "Beneficiary(com.zaldetec.whitelabelandroid.data.pojo.Beneficiary).\n"
                  + " Expected:\n" + _infoBeneficiary + "\n"
                  + " Found:\n" + _existingBeneficiary);
        }
        final HashMap<String, androidx.room.y0.f_2.a> _columnsNationality = new HashMap<String, androidx.room.y0.f_2.a>(6);
        _columnsNationality.put("idDB", new androidx.room.y0.f_2.a("idDB", "INTEGER", true, 1, null, 1));
        _columnsNationality.put("codeAlpha2", new androidx.room.y0.f_2.a("codeAlpha2", "TEXT", false, 0, null, 1));
        _columnsNationality.put("codeAlpha3", new androidx.room.y0.f_2.a("codeAlpha3", "TEXT", false, 0, null, 1));
        _columnsNationality.put("europeanUnion", new androidx.room.y0.f_2.a("europeanUnion", "INTEGER", true, 0, null, 1));
        // Stored as REAL, not INTEGER, even though it is named id; the field type must stay
        // floating point or validation fails.
        _columnsNationality.put("id", new androidx.room.y0.f_2.a("id", "REAL", true, 0, null, 1));
        _columnsNationality.put("name", new androidx.room.y0.f_2.a("name", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.y0.f_2.b> _foreignKeysNationality = new HashSet<androidx.room.y0.f_2.b>(0);
        final HashSet<androidx.room.y0.f_2.d_2> _indicesNationality = new HashSet<androidx.room.y0.f_2.d_2>(0);
        final androidx.room.y0.f_2 _infoNationality = new androidx.room.y0.f_2("Nationality", _columnsNationality, _foreignKeysNationality, _indicesNationality);
        final androidx.room.y0.f_2 _existingNationality = androidx.room.y0.f_2.a(_db, "Nationality");
        if (! _infoNationality.equals(_existingNationality)) {
          return new q0.b(false, "Nationality(com.zaldetec.whitelabelandroid.data.pojo.Nationality).\n"
                  + " Expected:\n" + _infoNationality + "\n"
                  + " Found:\n" + _existingNationality);
        }
        return new q0.b(true, null);
      }

      @Override
      public void e(d.r.a.b _db) {
      }
    }, "97ca459fc03046a66fb28b6e03056ee1", "1e1d7e766422a258fadecd17331fa2ab");
    // Carries over the configured database name and then attaches the callback before the helper
    // is created by the configured factory.
    final d.r.a.c_2.b.a _sqliteConfigBuilder = d.r.a.c_2.b.a(config.b);
    _sqliteConfigBuilder.a(config.c);
    _sqliteConfigBuilder.a(_openCallback);
    final d.r.a.c_2.b _sqliteConfig = _sqliteConfigBuilder.a();
    final d.r.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }
}
