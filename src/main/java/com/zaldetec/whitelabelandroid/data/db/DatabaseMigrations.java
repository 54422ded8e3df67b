/*
 * Room schema migrations for the Profile table: 10 to 11 adds profileState, and 11 to 12 adds
 * ondatoAvailable and lastOndatoVerificationResult. Each ALTER has its own try block, so a failure
 * is printed instead of aborting the upgrade, and the schema check after migrating decides whether
 * the result is usable.
 */
package com.zaldetec.whitelabelandroid.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigrations {
    public static Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // If this throws, for instance because the column is already there, the stack
                // trace is printed and the step from 10 to 11 still counts as done.
                database.execSQL("ALTER TABLE Profile ADD COLUMN profileState TEXT");
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };
    public static Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // Both columns must exist afterwards, or validation of Profile fails on open. If the
            // first ALTER throws, the second still runs.
            try {
                database.execSQL("ALTER TABLE Profile ADD COLUMN ondatoAvailable INTEGER");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                database.execSQL("ALTER TABLE Profile ADD COLUMN lastOndatoVerificationResult TEXT");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
