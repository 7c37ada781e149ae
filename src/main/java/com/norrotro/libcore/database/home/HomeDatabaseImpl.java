/*
 * Keeps one JSON text of HomeInfo per doctor in a single-table Room database. getInstance gives
 * the one shared object. Each public call first goes through dao(), which opens the database for
 * the given context's application. It then reads every row and matches the doctor id inside the
 * parsed JSON. search and update run on the calling thread and call their callback before
 * returning, and the open helper creates the HOME table on first open.
 */
package com.norrotro.libcore.database.home;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.gson.Gson;
import com.norrotro.libcore.info.HomeInfo;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 首页功能 本地库: one HOME row per doctor, its HomeInfo kept as JSON.
 */
public class HomeDatabaseImpl extends RoomDatabase {

    private static final String DB_NAME = "home.db";
    /**
     * Passed as both the expected and the legacy identity hash to RoomOpenHelper, which checks it
     * against the hash stored in the database file.
     */
    private static final String IDENTITY_HASH = "home_user_v1";
    private static HomeDatabaseImpl instance;

    private final Gson gson = new Gson();
    private HomeUserDao homeUserDao;
    private Context app;

    public interface SearchCallback {
        void onResult(HomeInfo homeInfo);
    }

    public interface UpdateCallback {
        void onSuccess();
    }

    public static synchronized HomeDatabaseImpl getInstance() {
        if (instance == null) {
            instance = new HomeDatabaseImpl();
        }
        return instance;
    }

    /** The store of the running application (a new one, as under test, opens its own). */
    private synchronized HomeUserDao dao(Context context) {
        // Falls back to the given context when it has no application context; the check below
        // compares contexts by reference.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (homeUserDao == null || app != this.app) {
            this.app = app;
            // Re-runs Room's init whenever the application context differs from the last one. The
            // true lets queries run on the calling thread, which search and update need since they
            // query directly, and the false leaves migrations not required.
            init(new DatabaseConfiguration(app, DB_NAME, new FrameworkSQLiteOpenHelperFactory(),
                    new MigrationContainer(), null, true, JournalMode.TRUNCATE,
                    Executors.newSingleThreadExecutor(), false, new HashSet<>()));
            homeUserDao = new HomeUserDao_Impl(this);
        }
        return homeUserDao;
    }

    /**
     * The stored functions of this doctor, or null when none were saved.
     */
    public void search(Context context, String doctorId, SearchCallback callback) {
        HomeUser row = find(dao(context), doctorId);
        if (callback != null) {
            // The row's JSON is parsed once more here, as find returns the row and not the parsed
            // info.
            callback.onResult(row == null ? null : gson.fromJson(row.getHomeInfo(), HomeInfo.class));
        }
    }

    /**
     * Replaces the doctor's stored functions (adds the row the first time).
     */
    public void update(Context context, HomeInfo homeInfo, UpdateCallback callback) {
        HomeUserDao dao = dao(context);
        HomeUser row = find(dao, homeInfo.getDoctorId());
        String json = gson.toJson(homeInfo);
        // No match adds a new row, and a null doctor id never matches, so saving a HomeInfo
        // without a doctor id adds a row each time.
        if (row == null) {
            dao.insert(new HomeUser(json));
        } else {
            row.setHomeInfo(json);
            dao.update(row);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private HomeUser find(HomeUserDao dao, String doctorId) {
        // Reads all rows and parses each one's JSON. Rows whose HomeInfo is null are skipped, and
        // the first row whose doctor id equals the given one wins.
        List<HomeUser> all = dao.getHomeUserAll();
        for (HomeUser user : all) {
            HomeInfo info = user.getHomeInfo() == null ? null : gson.fromJson(user.getHomeInfo(), HomeInfo.class);
            if (info != null && doctorId != null && doctorId.equals(info.getDoctorId())) {
                return user;
            }
        }
        return null;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `HOME` (`UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `HomeInfo` TEXT)");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `HOME`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Hands the open database to Room and starts its invalidation tracker, which
                // observes the HOME table named in createInvalidationTracker.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Any existing schema is accepted as valid, so the table is never compared with
                // the entity.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "HOME");
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table, and AUTOINCREMENT does not reuse the old UIDs.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `HOME`");
    }
}
