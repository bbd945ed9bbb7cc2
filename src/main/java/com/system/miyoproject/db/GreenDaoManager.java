package com.system.miyoproject.db;

import com.system.miyoproject.MainApp;

/**
 * Opens the app's greenDAO database once, with the application context, and hands out sessions.
 */
public class GreenDaoManager {

    private static final String DB_NAME = "miyoproject.db";

    private static volatile GreenDaoManager mInstance;

    private final DaoMaster mDaoMaster;

    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        // Needs MainApp.onCreate to have run. On a schema version change, DevOpenHelper drops and
        // recreates every table, losing the stored rows.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(MainApp.getContext(), DB_NAME, null);
        mDaoMaster = new DaoMaster(devOpenHelper.getWritableDb());
        mDaoSession = mDaoMaster.newSession();
    }

    public static GreenDaoManager getInstance() {
        // Double-checked locking, which relies on the field being volatile so the database is
        // opened only once.
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager();
                }
            }
        }
        return mInstance;
    }

    /** The shared session; its identity scope keeps entities read through it. */
    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    /** A fresh session over the same database, with an empty identity scope. */
    public DaoSession getNewSession() {
        return mDaoMaster.newSession();
    }
}
