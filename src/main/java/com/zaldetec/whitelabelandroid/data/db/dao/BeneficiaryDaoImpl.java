/*
 * Implements BeneficiaryDao on a Room database by mapping each Beneficiary field to one column of
 * the Beneficiary table and back. The constructor builds two reusable adapters, one that writes a
 * whole row with INSERT OR REPLACE and one that deletes by id. insert and delete each run their
 * adapter inside one transaction per call. getBeneficiaries returns a Flowable that reruns a
 * SELECT of the whole table and rebuilds the list whenever Room reports that table changed. The
 * database passed to the constructor is shared by both adapters, every transaction and the query.
 */
package com.zaldetec.whitelabelandroid.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BeneficiaryDaoImpl implements BeneficiaryDao {
  /**
   * Used by both adapters, by every transaction below and by the query's Flowable; all reads and
   * writes go through this one instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binds it once per item passed to insert; the bind positions in
   * bind must follow the column list in createQuery exactly.
   */
  private final EntityInsertionAdapter<Beneficiary> __insertionAdapterOfBeneficiary;

  /**
   * Runs the delete-by-id statement once per entity, so only the id of each Beneficiary passed to
   * delete matters.
   */
  private final EntityDeletionOrUpdateAdapter<Beneficiary> __deletionAdapterOfBeneficiary;

  public BeneficiaryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeneficiary = new EntityInsertionAdapter<Beneficiary>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL; for an INTEGER PRIMARY KEY column SQLite then
        // picks a new rowid, so a Beneficiary with id 0 is added as a new row. Any other id that
        // already exists is replaced in full by OR REPLACE. The 17 placeholders follow the column
        // order listed here.
        return "INSERT OR REPLACE INTO `Beneficiary` (`id`,`type`,`firstName`,`lastName`,`company`,`addressLine`,`city`,`postalCode`,`countryId`,`bankCountryId`,`bankName`,`bankAddress`,`accountType`,`accountNumber`,`accountIban`,`accountAba`,`swiftBic`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beneficiary value) {
        // The id is bound even when it is 0; the nullif in the query, not this code, turns 0 into
        // NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        // Each text field is checked first because bindString is not given null; an absent value
        // is bound as SQL NULL and comes back as null when the query reads it.
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompany());
        }
        if (value.getAddressLine() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddressLine());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostalCode());
        }
        // Positions 9 and 10 are countryId and bankCountryId, bound as numbers with no null check.
        stmt.bindLong(9, value.getCountryId());
        stmt.bindLong(10, value.getBankCountryId());
        if (value.getBankName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBankName());
        }
        if (value.getBankAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBankAddress());
        }
        // accountType is widened to long for bindLong; position 13 matches the accountType column.
        stmt.bindLong(13, value.getAccountType());
        if (value.getAccountNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAccountNumber());
        }
        if (value.getAccountIban() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAccountIban());
        }
        if (value.getAccountAba() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAccountAba());
        }
        if (value.getSwiftBic() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSwiftBic());
        }
      }
    };
    this.__deletionAdapterOfBeneficiary = new EntityDeletionOrUpdateAdapter<Beneficiary>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes; a Beneficiary whose id matches no row deletes
        // nothing and raises no error.
        return "DELETE FROM `Beneficiary` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beneficiary value) {
        // The id is the only placeholder, so every other field of the passed object is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final Beneficiary... beneficiary) {
    // Room's check that throws when this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // All items of one call share this transaction: if the third of three inserts throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well. An
    // empty call commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeneficiary.insert(beneficiary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Beneficiary... beneficiary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and returns the total count of rows
      // removed, which is discarded here.
      __deletionAdapterOfBeneficiary.handleMultiple(beneficiary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Beneficiary>> getBeneficiaries() {
    // The lowercase table name still matches `Beneficiary`, since SQLite table names are not
    // case-sensitive.
    final String _sql = "SELECT * FROM beneficiary";
    final int _argCount = 0;
    // Acquired once from Room's statement pool and reused by every rerun of the query; it goes
    // back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // false means each query is not wrapped in a transaction; the table array is what Room
    // watches, so any insert or delete on beneficiary reruns call and the Flowable emits a fresh
    // list.
    return RxRoom.createFlowable(__db, false, new String[]{"beneficiary"}, new Callable<List<Beneficiary>>() {
      @Override
      public List<Beneficiary> call() throws Exception {
        // false asks for the cursor as it is, without copying it, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found once by name before the loop, so the column order of SELECT *
          // does not matter; a missing column makes getColumnIndexOrThrow throw instead of reading
          // the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfBankCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCountryId");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
          final int _cursorIndexOfBankAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAddress");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNumber");
          final int _cursorIndexOfAccountIban = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIban");
          final int _cursorIndexOfAccountAba = CursorUtil.getColumnIndexOrThrow(_cursor, "accountAba");
          final int _cursorIndexOfSwiftBic = CursorUtil.getColumnIndexOrThrow(_cursor, "swiftBic");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<Beneficiary> _result = new ArrayList<Beneficiary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Beneficiary _item;
            final long _tmpId;
            // Numeric columns are read with no isNull check; the Android cursor returns 0 for a
            // NULL there.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpFirstName;
            // Text columns go through isNull so an absent value stays null instead of being read
            // as a string.
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            final String _tmpAddressLine;
            if (_cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final long _tmpCountryId;
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final long _tmpBankCountryId;
            _tmpBankCountryId = _cursor.getLong(_cursorIndexOfBankCountryId);
            final String _tmpBankName;
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _tmpBankName = null;
            } else {
              _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
            }
            final String _tmpBankAddress;
            if (_cursor.isNull(_cursorIndexOfBankAddress)) {
              _tmpBankAddress = null;
            } else {
              _tmpBankAddress = _cursor.getString(_cursorIndexOfBankAddress);
            }
            final int _tmpAccountType;
            _tmpAccountType = _cursor.getInt(_cursorIndexOfAccountType);
            final String _tmpAccountNumber;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccountNumber = null;
            } else {
              _tmpAccountNumber = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            final String _tmpAccountIban;
            if (_cursor.isNull(_cursorIndexOfAccountIban)) {
              _tmpAccountIban = null;
            } else {
              _tmpAccountIban = _cursor.getString(_cursorIndexOfAccountIban);
            }
            final String _tmpAccountAba;
            if (_cursor.isNull(_cursorIndexOfAccountAba)) {
              _tmpAccountAba = null;
            } else {
              _tmpAccountAba = _cursor.getString(_cursorIndexOfAccountAba);
            }
            final String _tmpSwiftBic;
            if (_cursor.isNull(_cursorIndexOfSwiftBic)) {
              _tmpSwiftBic = null;
            } else {
              _tmpSwiftBic = _cursor.getString(_cursorIndexOfSwiftBic);
            }
            // The arguments must follow the Beneficiary constructor's parameter order; swapping
            // two of the same type, such as firstName and lastName, would still compile and mix
            // the data up.
            _item = new Beneficiary(_tmpId,_tmpType,_tmpFirstName,_tmpLastName,_tmpCompany,_tmpAddressLine,_tmpCity,_tmpPostalCode,_tmpCountryId,_tmpBankCountryId,_tmpBankName,_tmpBankAddress,_tmpAccountType,_tmpAccountNumber,_tmpAccountIban,_tmpAccountAba,_tmpSwiftBic);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a row read throws.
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
   * Reports an empty, immutable list: this DAO uses no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
