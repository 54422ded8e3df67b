/*
 * Builds the Room database and exposes its DAOs through package-private methods. DatabaseFactory
 * calls provideDatabase, and DaoFactory calls provideAccountDao.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zaldetec.whitelabelandroid.data.db.DatabaseMigrations;
import com.zaldetec.whitelabelandroid.data.db.FinanceDatabase;
import com.zaldetec.whitelabelandroid.data.db.dao.BeneficiaryDao;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;

public class DatabaseModule {

  FinanceDatabase provideDatabase(Context context) {
    // Using the application context keeps the database from holding a shorter-lived context, such
    // as an Activity.
    RoomDatabase.Builder<FinanceDatabase> buildDb = Room.databaseBuilder(context.getApplicationContext(), FinanceDatabase.class, "finance-database");

    // For version steps without a registered migration, Room drops and recreates the tables, which
    // loses stored data. The steps from 10 to 11 and from 11 to 12 run their migrations instead.
    buildDb.fallbackToDestructiveMigration();
    buildDb.addMigrations(DatabaseMigrations.MIGRATION_10_11, DatabaseMigrations.MIGRATION_11_12);

    return buildDb.build();
  }

  ProfileDao provideTransactionDao(FinanceDatabase financeDatabase) {
    return financeDatabase.profileDao();
  }

  BeneficiaryDao provideAccountDao(FinanceDatabase financeDatabase) {
    // The BeneficiaryDao handed to DaoFactory is whatever nationalityDao() on the database
    // returns.
    return financeDatabase.nationalityDao();
  }

}
