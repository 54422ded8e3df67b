/*
 * Abstract Room database with two DAO accessors; a concrete subclass creates and caches each
 * implementation.
 */
package com.zaldetec.whitelabelandroid.data.db;

import androidx.room.RoomDatabase;

import com.zaldetec.whitelabelandroid.data.db.dao.BeneficiaryDao;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;

public abstract class FinanceDatabase extends RoomDatabase {
    public abstract ProfileDao profileDao();
    public abstract BeneficiaryDao nationalityDao();
}
