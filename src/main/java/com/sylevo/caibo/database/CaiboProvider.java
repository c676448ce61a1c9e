/*
 * Exposes the six CaiboDbHelper tables to other components as a ContentProvider, one content URI
 * per table under a single authority. Each call maps its URI through the static UriMatcher to a
 * table name with getTableName, then runs the matching SQLite operation on the shared helper's
 * database. Insert, update and delete each run inside their own transaction, while query returns a
 * live Cursor that the caller must close. Only whole-table paths are registered, with no per-row
 * path carrying an id.
 */
package com.sylevo.caibo.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class CaiboProvider extends ContentProvider {
    /**
     * Match codes returned by uriMatcher and switched on in getTableName; each must differ from
     * the others and from UriMatcher.NO_MATCH.
     */
    public static final int uri_caibo = 1;
    public static final int uri_accounts = 2;
    public static final int uri_friends = 3;
    public static final int uri_pkbattle = 5;
    public static final int uri_caches = 6;
    public static final int uri_saishi = 7;

    /**
     * Built from the same authority and table-name paths registered in the static block, so each
     * of these resolves through getTableName.
     */
    public static final Uri uriCaibo = Uri.parse("content://com.sylevo.zgzcw.sqlite.provider/"
            + CaiboDbHelper.TABLE_CAIBO);
    public static final Uri uriAccounts = Uri.parse("content://com.sylevo.zgzcw.sqlite.provider/"
            + CaiboDbHelper.TABLE_ACCOUNTS);
    public static final Uri uriFriends = Uri.parse("content://com.sylevo.zgzcw.sqlite.provider/"
            + CaiboDbHelper.TABLE_FRIENDS);
    public static final Uri uriPkbattle = Uri.parse("content://com.sylevo.zgzcw.sqlite.provider/"
            + CaiboDbHelper.TABLE_PKBATTLE);
    public static final Uri uriCaches = Uri.parse("content://com.sylevo.zgzcw.sqlite.provider/"
            + CaiboDbHelper.TABLE_CACHES);
    public static final Uri uriSaishi = Uri.parse("content://com.sylevo.zgzcw.sqlite.provider/"
            + CaiboDbHelper.TABLE_SAISHI);

    /**
     * Set in onCreate from the process-wide singleton, so the provider and any direct user of
     * CaiboDbHelper share one helper and its open database.
     */
    CaiboDbHelper dbHelper;

    /**
     * Returns null for any URI whose authority or path is not registered, for example caibo/5,
     * since only the bare table path is added.
     */
    private static String getTableName(Uri uri) {
        String tableName = null;
        switch (uriMatcher.match(uri)) {
        case uri_caibo:
            tableName = CaiboDbHelper.TABLE_CAIBO;
            break;
        case uri_accounts:
            tableName = CaiboDbHelper.TABLE_ACCOUNTS;
            break;
        case uri_friends:
            tableName = CaiboDbHelper.TABLE_FRIENDS;
            break;
        case uri_pkbattle:
            tableName = CaiboDbHelper.TABLE_PKBATTLE;
            break;
        case uri_caches:
            tableName = CaiboDbHelper.TABLE_CACHES;
            break;
        case uri_saishi:
            tableName = CaiboDbHelper.TABLE_SAISHI;
            break;
        }
        return tableName;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        // The transaction is marked successful only after delete returns, so if it throws,
        // endTransaction in finally rolls the change back and the exception reaches the caller.
        int ret = -1;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            ret = db.delete(getTableName(uri), where, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ret;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            // The row id returned by insert is discarded and the request URI itself is returned,
            // so callers cannot learn the new row's _id from this method.
            db.insert(getTableName(uri), null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        Context ctx = getContext();
        try {
            // Opening the writable database here creates or upgrades the file when the provider
            // starts rather than on the first query; on SQLiteException the helper is closed and
            // cleared, yet true is still returned.
            dbHelper = CaiboDbHelper.getInstance(ctx);
            dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            e.printStackTrace();
            dbHelper.close();
            dbHelper = null;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // The builder gets only the table name; projection, selection and sort order come from the
        // caller unchanged, and no grouping or having clause is used.
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(getTableName(uri));
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null,
                sortOrder);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        // Same transaction pattern as delete; the returned count is the number of rows SQLite
        // reports as changed.
        int ret = -1;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();
            ret = db.update(getTableName(uri), values, where, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ret;
    }

    /**
     * Filled in the static initializer below, which runs when the class loads, so getTableName can
     * use it even though it is declared after the methods.
     */
    private static final UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.sylevo.zgzcw.sqlite.provider", CaiboDbHelper.TABLE_CAIBO, uri_caibo);
        uriMatcher.addURI("com.sylevo.zgzcw.sqlite.provider", CaiboDbHelper.TABLE_ACCOUNTS,
                uri_accounts);
        uriMatcher.addURI("com.sylevo.zgzcw.sqlite.provider", CaiboDbHelper.TABLE_FRIENDS,
                uri_friends);
        uriMatcher.addURI("com.sylevo.zgzcw.sqlite.provider", CaiboDbHelper.TABLE_PKBATTLE,
                uri_pkbattle);
        uriMatcher.addURI("com.sylevo.zgzcw.sqlite.provider", CaiboDbHelper.TABLE_CACHES,
                uri_caches);
        uriMatcher.addURI("com.sylevo.zgzcw.sqlite.provider", CaiboDbHelper.TABLE_SAISHI,
                uri_saishi);
    }
}
