/*
 * Implements ProfileDao on a Room database, holding a single flattened Profile row and a
 * Nationality table. Writing a Profile spreads its nested configuration option and its three
 * verification results over extra columns, turning each status into text through one shared
 * converter and each boolean into 1 or 0. Reading reverses this and leaves a nested object null
 * when all of its columns are NULL. Every write runs in its own transaction, and the two clear
 * methods reuse shared DELETE statements. getProfile returns a Flowable that queries again
 * whenever the profile table changes, while getNationalities returns a Single that reads the table
 * once per subscription.
 */
package com.zaldetec.whitelabelandroid.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaldetec.whitelabelandroid.data.pojo.AriadNextVerificationResult;
import com.zaldetec.whitelabelandroid.data.pojo.ConfigurationOption;
import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.pojo.OndatoVerificationResult;
import com.zaldetec.whitelabelandroid.data.pojo.IxsafenVerificationResult;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;
import com.zaldetec.whitelabelandroid.data.pojo.VerificationResult;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ProfileDaoImpl implements ProfileDao {
  /**
   * Shared by every adapter, prepared statement, transaction and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance serves both directions: fromStatus turns a status into text when
   * binding and toStatus turns that text back when reading, so a stored status comes back only if
   * the two agree.
   */
  private final VerificationResult.LastVerificationResultConverter __verificationResult_LastVerificationResultConverter=new VerificationResult.LastVerificationResultConverter();

  /**
   * Writes the full Profile row, with its nested objects spread over columns 13 to 21.
   */
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  /**
   * Writes Nationality rows, binding once per list item passed to insertNationalities.
   */
  private final EntityInsertionAdapter<Nationality> __insertionAdapterOfNationality;

  /**
   * A single compiled DELETE that acquire hands out and release takes back, so repeated clears
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearNationalities;

  /**
   * Same reuse pattern as the nationality DELETE, for the profile table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearProfile;

  public ProfileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Unlike the Nationality insert, no column passes through nullif, so every value is stored
        // as bound; a row that conflicts with an existing one replaces it through OR REPLACE. The
        // 21 placeholders follow the column order listed here.
        return "INSERT OR REPLACE INTO `Profile` (`firstName`,`lastName`,`profileType`,`phone`,`profileId`,`userId`,`restoreId`,`email`,`companyName`,`companyAddress`,`profileState`,`companyWebSite`,`dataRangeLimit`,`ixsafenApplicantIdentifier`,`lastIxsafenVerificationResult`,`ixsafenAvailable`,`ariadnextApplicantIdentifier`,`lastAriadNextVerificationResult`,`ariadnextAvailable`,`ondatoAvailable`,`lastOndatoVerificationResult`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Text fields are bound as SQL NULL when absent, because bindString is not given null.
        if (value.getFirstName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastName());
        }
        if (value.getProfileType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfileType());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        // profileId and userId are boxed Longs; checking for null first keeps bindLong's unboxing
        // from throwing a NullPointerException, and an absent id is stored as NULL.
        if (value.getProfileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getProfileId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUserId());
        }
        if (value.getRestoreId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRestoreId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCompanyName());
        }
        if (value.getCompanyAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCompanyAddress());
        }
        if (value.getProfileState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfileState());
        }
        if (value.getCompanyWebSite() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCompanyWebSite());
        }
        // The nested option is flattened into the single dataRangeLimit column: an option with a
        // limit of 30 binds 30 at position 13, and a missing option binds NULL, which the reader
        // turns back into a null option.
        final ConfigurationOption _tmpConfigurationOption = value.getConfigurationOption();
        if (_tmpConfigurationOption != null) {
          stmt.bindLong(13, _tmpConfigurationOption.getDataRangeLimit());
        } else {
          stmt.bindNull(13);
        }
        // When the Ixsafen result is absent all three of its columns are NULL; on reading, the
        // object is rebuilt if any of the three is not NULL.
        final IxsafenVerificationResult _tmpIxsafenVerificationResult = value.getIxsafenVerificationResult();
        if (_tmpIxsafenVerificationResult != null) {
          if (_tmpIxsafenVerificationResult.getIxsafenApplicantIdentifier() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpIxsafenVerificationResult.getIxsafenApplicantIdentifier());
          }
          final String _tmp;
          // The converter's text is checked for null before binding, so a status it cannot express
          // is stored as NULL rather than passed to bindString.
          _tmp = __verificationResult_LastVerificationResultConverter.fromStatus(_tmpIxsafenVerificationResult.getLastIxsafenVerificationResult());
          if (_tmp == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmp);
          }
          final int _tmp_1;
          // Booleans are stored as 1 or 0; the reader turns any non-zero value back into true.
          _tmp_1 = _tmpIxsafenVerificationResult.isIxsafenAvailable() ? 1 : 0;
          stmt.bindLong(16, _tmp_1);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The second verification result follows the same pattern at positions 17 to 19, with all
        // three columns NULL when the object is absent.
        final AriadNextVerificationResult _tmpAriadnextVerificationResult = value.getAriadnextVerificationResult();
        if (_tmpAriadnextVerificationResult != null) {
          if (_tmpAriadnextVerificationResult.getAriadnextApplicantIdentifier() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAriadnextVerificationResult.getAriadnextApplicantIdentifier());
          }
          final String _tmp_2;
          _tmp_2 = __verificationResult_LastVerificationResultConverter.fromStatus(_tmpAriadnextVerificationResult.getLastAriadNextVerificationResult());
          if (_tmp_2 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_2);
          }
          final int _tmp_3;
          _tmp_3 = _tmpAriadnextVerificationResult.isAriadnextAvailable() ? 1 : 0;
          stmt.bindLong(19, _tmp_3);
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // The third verification result has two columns and binds availability at 20 before the
        // status at 21, the order they take in the column list.
        final OndatoVerificationResult _tmpOndatoVerificationResult = value.getOndatoVerificationResult();
        if (_tmpOndatoVerificationResult != null) {
          final int _tmp_4;
          _tmp_4 = _tmpOndatoVerificationResult.isOndatoAvailable() ? 1 : 0;
          stmt.bindLong(20, _tmp_4);
          final String _tmp_5;
          _tmp_5 = __verificationResult_LastVerificationResultConverter.fromStatus(_tmpOndatoVerificationResult.getLastOndatoVerificationResult());
          if (_tmp_5 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_5);
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    this.__insertionAdapterOfNationality = new EntityInsertionAdapter<Nationality>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an idDB of 0 as NULL; if idDB is an INTEGER PRIMARY KEY, SQLite then
        // gives each such row a new rowid, so inserting two new nationalities with idDB 0 adds two
        // rows instead of one replacing the other.
        return "INSERT OR REPLACE INTO `Nationality` (`idDB`,`codeAlpha2`,`codeAlpha3`,`europeanUnion`,`id`,`name`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Nationality value) {
        // idDB is read straight from the public field, not through a getter.
        stmt.bindLong(1, value.idDB);
        if (value.getCodeAlpha2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCodeAlpha2());
        }
        if (value.getCodeAlpha3() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodeAlpha3());
        }
        final int _tmp;
        // europeanUnion is stored as 1 or 0.
        _tmp = value.getEuropeanUnion() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The float id is widened to double for binding and read back with getFloat, so 3.0f is
        // stored as 3.0 and returns as 3.0f.
        stmt.bindDouble(5, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
      }
    };
    this.__preparedStmtOfClearNationalities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every nationality row is removed.
        return "DELETE FROM Nationality";
      }
    };
    this.__preparedStmtOfClearProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every profile row is removed, after which getProfile has no row to
        // return.
        return "DELETE FROM profile";
      }
    };
  }

  @Override
  public void insertProfile(final Profile profile) {
    // Room's check that throws when this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNationalities(final List<Nationality> nationalities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every nationality is stored or, if
      // one insert throws, none is; an empty list commits nothing.
      __insertionAdapterOfNationality.insert(nationalities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearNationalities() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and handed back in finally after
    // it ends, so it returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNationalities.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearNationalities.release(_stmt);
    }
  }

  @Override
  public void clearProfile() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearProfile.acquire();
    __db.beginTransaction();
    try {
      // As in clearNationalities, the deleted-row count is discarded and the statement is returned
      // in finally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearProfile.release(_stmt);
    }
  }

  @Override
  public Flowable<Profile> getProfile() {
    // LIMIT 1 reads at most one row; with no ORDER BY, it is the first row SQLite returns.
    final String _sql = "SELECT * FROM profile LIMIT 1";
    final int _argCount = 0;
    // Acquired once from Room's pool and reused by every rerun of this query until finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Room watches the profile table, so each insertProfile or clearProfile reruns call and the
    // Flowable emits the result.
    return RxRoom.createFlowable(__db, false, new String[]{"profile"}, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        // false asks for the cursor as it is, without copying it, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found once by name, so the column order of SELECT * does not
          // matter; a missing column throws rather than reading the wrong field.
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profileType");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRestoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "restoreId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAddress");
          final int _cursorIndexOfProfileState = CursorUtil.getColumnIndexOrThrow(_cursor, "profileState");
          final int _cursorIndexOfCompanyWebSite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyWebSite");
          final int _cursorIndexOfDataRangeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "dataRangeLimit");
          final int _cursorIndexOfIxsafenApplicantIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "ixsafenApplicantIdentifier");
          final int _cursorIndexOfLastIxsafenVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastIxsafenVerificationResult");
          final int _cursorIndexOfIxsafenAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "ixsafenAvailable");
          final int _cursorIndexOfAriadnextApplicantIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "ariadnextApplicantIdentifier");
          final int _cursorIndexOfLastAriadNextVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAriadNextVerificationResult");
          final int _cursorIndexOfAriadnextAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "ariadnextAvailable");
          final int _cursorIndexOfOndatoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "ondatoAvailable");
          final int _cursorIndexOfLastOndatoVerificationResult = CursorUtil.getColumnIndexOrThrow(_cursor, "lastOndatoVerificationResult");
          final Profile _result;
          // An empty table makes moveToFirst false and the result null; Room builds this Flowable
          // on Maybe.fromCallable, which completes without a value on null, so subscribers get no
          // item until a profile is stored.
          if(_cursor.moveToFirst()) {
            final ConfigurationOption _tmpConfigurationOption;
            // The three checks all test the same column, so the condition is true exactly when
            // dataRangeLimit is not NULL; the option is then built and its limit read with getInt.
            if (!(_cursor.isNull(_cursorIndexOfDataRangeLimit) && _cursor.isNull(_cursorIndexOfDataRangeLimit) && _cursor.isNull(_cursorIndexOfDataRangeLimit))) {
              _tmpConfigurationOption = new ConfigurationOption();
              final int _tmpDataRangeLimit;
              _tmpDataRangeLimit = _cursor.getInt(_cursorIndexOfDataRangeLimit);
              _tmpConfigurationOption.setDataRangeLimit(_tmpDataRangeLimit);
            }  else  {
              _tmpConfigurationOption =null;
            }
            final IxsafenVerificationResult _tmpIxsafenVerificationResult;
            // A result is built when any of its columns holds a value, so a stored profile with a
            // non-null status but no identifier still gets an Ixsafen object.
            if (!(_cursor.isNull(_cursorIndexOfIxsafenApplicantIdentifier) && _cursor.isNull(_cursorIndexOfLastIxsafenVerificationResult) && _cursor.isNull(_cursorIndexOfIxsafenAvailable))) {
              _tmpIxsafenVerificationResult = new IxsafenVerificationResult();
              final String _tmpIxsafenApplicantIdentifier;
              if (_cursor.isNull(_cursorIndexOfIxsafenApplicantIdentifier)) {
                _tmpIxsafenApplicantIdentifier = null;
              } else {
                _tmpIxsafenApplicantIdentifier = _cursor.getString(_cursorIndexOfIxsafenApplicantIdentifier);
              }
              _tmpIxsafenVerificationResult.setIxsafenApplicantIdentifier(_tmpIxsafenApplicantIdentifier);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfLastIxsafenVerificationResult)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfLastIxsafenVerificationResult);
              }
              // The stored text goes back through the same converter that produced it when
              // binding, so a NULL column is handed to toStatus as null.
              _tmpIxsafenVerificationResult.setLastIxsafenVerificationResult(__verificationResult_LastVerificationResultConverter.toStatus(_tmp));
              final boolean _tmpIxsafenAvailable;
              final int _tmp_2;
              // If this column is NULL while another of the group is not, getInt returns 0 and
              // availability becomes false.
              _tmp_2 = _cursor.getInt(_cursorIndexOfIxsafenAvailable);
              _tmpIxsafenAvailable = _tmp_2 != 0;
              _tmpIxsafenVerificationResult.setIxsafenAvailable(_tmpIxsafenAvailable);
            }  else  {
              _tmpIxsafenVerificationResult =null;
            }
            final AriadNextVerificationResult _tmpAriadnextVerificationResult;
            // Same rule for the second verification result: a row holding identifier "abc", a NULL
            // status and available 1 yields an object with identifier "abc", toStatus(null) as its
            // status and availability true.
            if (!(_cursor.isNull(_cursorIndexOfAriadnextApplicantIdentifier) && _cursor.isNull(_cursorIndexOfLastAriadNextVerificationResult) && _cursor.isNull(_cursorIndexOfAriadnextAvailable))) {
              _tmpAriadnextVerificationResult = new AriadNextVerificationResult();
              final String _tmpAriadnextApplicantIdentifier;
              if (_cursor.isNull(_cursorIndexOfAriadnextApplicantIdentifier)) {
                _tmpAriadnextApplicantIdentifier = null;
              } else {
                _tmpAriadnextApplicantIdentifier = _cursor.getString(_cursorIndexOfAriadnextApplicantIdentifier);
              }
              _tmpAriadnextVerificationResult.setAriadnextApplicantIdentifier(_tmpAriadnextApplicantIdentifier);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLastAriadNextVerificationResult)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfLastAriadNextVerificationResult);
              }
              _tmpAriadnextVerificationResult.setLastAriadNextVerificationResult(__verificationResult_LastVerificationResultConverter.toStatus(_tmp_3));
              final boolean _tmpAriadnextAvailable;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfAriadnextAvailable);
              _tmpAriadnextAvailable = _tmp_5 != 0;
              _tmpAriadnextVerificationResult.setAriadnextAvailable(_tmpAriadnextAvailable);
            }  else  {
              _tmpAriadnextVerificationResult =null;
            }
            final OndatoVerificationResult _tmpOndatoVerificationResult;
            // The third verification result is built when either of its two columns holds a value;
            // if only the status is present, availability is read from a NULL column as 0 and
            // becomes false.
            if (!(_cursor.isNull(_cursorIndexOfOndatoAvailable) && _cursor.isNull(_cursorIndexOfLastOndatoVerificationResult))) {
              _tmpOndatoVerificationResult = new OndatoVerificationResult();
              final boolean _tmpOndatoAvailable;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfOndatoAvailable);
              _tmpOndatoAvailable = _tmp_6 != 0;
              _tmpOndatoVerificationResult.setOndatoAvailable(_tmpOndatoAvailable);
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfLastOndatoVerificationResult)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfLastOndatoVerificationResult);
              }
              _tmpOndatoVerificationResult.setLastOndatoVerificationResult(__verificationResult_LastVerificationResultConverter.toStatus(_tmp_7));
            }  else  {
              _tmpOndatoVerificationResult =null;
            }
            // The nested objects are assembled first; the Profile is created here, filled field by
            // field through setters, and gets the nested objects attached at the end.
            _result = new Profile();
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final String _tmpProfileType;
            if (_cursor.isNull(_cursorIndexOfProfileType)) {
              _tmpProfileType = null;
            } else {
              _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
            }
            _result.setProfileType(_tmpProfileType);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            // profileId and userId are read into boxed Longs so a NULL column stays null, unlike
            // the primitive reads used for the numeric columns of the nested objects.
            final Long _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
            }
            _result.setProfileId(_tmpProfileId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpRestoreId;
            if (_cursor.isNull(_cursorIndexOfRestoreId)) {
              _tmpRestoreId = null;
            } else {
              _tmpRestoreId = _cursor.getString(_cursorIndexOfRestoreId);
            }
            _result.setRestoreId(_tmpRestoreId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _result.setCompanyName(_tmpCompanyName);
            final String _tmpCompanyAddress;
            if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
              _tmpCompanyAddress = null;
            } else {
              _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
            }
            _result.setCompanyAddress(_tmpCompanyAddress);
            final String _tmpProfileState;
            if (_cursor.isNull(_cursorIndexOfProfileState)) {
              _tmpProfileState = null;
            } else {
              _tmpProfileState = _cursor.getString(_cursorIndexOfProfileState);
            }
            _result.setProfileState(_tmpProfileState);
            final String _tmpCompanyWebSite;
            if (_cursor.isNull(_cursorIndexOfCompanyWebSite)) {
              _tmpCompanyWebSite = null;
            } else {
              _tmpCompanyWebSite = _cursor.getString(_cursorIndexOfCompanyWebSite);
            }
            _result.setCompanyWebSite(_tmpCompanyWebSite);
            // Each nested object is null here when all of its columns were NULL in the row.
            _result.setConfigurationOption(_tmpConfigurationOption);
            _result.setIxsafenVerificationResult(_tmpIxsafenVerificationResult);
            _result.setAriadnextVerificationResult(_tmpAriadnextVerificationResult);
            _result.setOndatoVerificationResult(_tmpOndatoVerificationResult);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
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
  public Single<List<Nationality>> getNationalities() {
    // Reads every nationality row, in the order SQLite returns them, since no ORDER BY is given.
    final String _sql = "SELECT * FROM Nationality";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // createSingle runs the query once per subscription and watches no table, so a later insert or
    // clear shows up only when a caller subscribes again.
    return RxRoom.createSingle(new Callable<List<Nationality>>() {
      @Override
      public List<Nationality> call() throws Exception {
        // false asks for the cursor as it is, without copying it, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdDB = CursorUtil.getColumnIndexOrThrow(_cursor, "idDB");
          final int _cursorIndexOfCodeAlpha2 = CursorUtil.getColumnIndexOrThrow(_cursor, "codeAlpha2");
          final int _cursorIndexOfCodeAlpha3 = CursorUtil.getColumnIndexOrThrow(_cursor, "codeAlpha3");
          final int _cursorIndexOfEuropeanUnion = CursorUtil.getColumnIndexOrThrow(_cursor, "europeanUnion");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<Nationality> _result = new ArrayList<Nationality>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Nationality _item;
            _item = new Nationality();
            final long _tmpIdDB;
            // idDB is read with no isNull check and written straight into the public field.
            _tmpIdDB = _cursor.getLong(_cursorIndexOfIdDB);
            _item.idDB = _tmpIdDB;
            final String _tmpCodeAlpha2;
            if (_cursor.isNull(_cursorIndexOfCodeAlpha2)) {
              _tmpCodeAlpha2 = null;
            } else {
              _tmpCodeAlpha2 = _cursor.getString(_cursorIndexOfCodeAlpha2);
            }
            _item.setCodeAlpha2(_tmpCodeAlpha2);
            final String _tmpCodeAlpha3;
            if (_cursor.isNull(_cursorIndexOfCodeAlpha3)) {
              _tmpCodeAlpha3 = null;
            } else {
              _tmpCodeAlpha3 = _cursor.getString(_cursorIndexOfCodeAlpha3);
            }
            _item.setCodeAlpha3(_tmpCodeAlpha3);
            final boolean _tmpEuropeanUnion;
            final int _tmp;
            // Any non-zero value means true, matching the 1 or 0 written by the insert adapter.
            _tmp = _cursor.getInt(_cursorIndexOfEuropeanUnion);
            _tmpEuropeanUnion = _tmp != 0;
            _item.setEuropeanUnion(_tmpEuropeanUnion);
            final float _tmpId;
            // Read with getFloat to match the float id that was bound as a double.
            _tmpId = _cursor.getFloat(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports an empty, immutable list of converter classes to Room.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
