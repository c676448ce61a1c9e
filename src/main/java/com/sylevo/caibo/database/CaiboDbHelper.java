/*
 * Creates and versions the app's local SQLite database of six tables, shared through one
 * process-wide helper instance. Callers get the helper from getInstance, and the framework runs
 * onCreate when the database file is first made and onUpgrade when the stored version is below
 * DB_VERSION. The table-name constants are also the URI paths CaiboProvider matches, so renaming
 * one changes both the schema and the content URI. An upgrade drops all six tables and rebuilds
 * them empty, so stored rows do not survive a version change.
 */
package com.sylevo.caibo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 处理数据库操作
 */
public final class CaiboDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "caibo.db";
    /**
     * Raising this number makes the next open run onUpgrade, which wipes every table; a stored
     * version above it makes SQLiteOpenHelper's default downgrade handling throw.
     */
    private static final int DB_VERSION = 5;

    public static final String TABLE_CAIBO = "caibo";
    public static final String TABLE_ACCOUNTS = "accounts";
    public static final String TABLE_FRIENDS = "friends";
    public static final String TABLE_PKBATTLE = "pkbattle";
    public static final String TABLE_CACHES = "caches";
    public static final String TABLE_SAISHI = "saishi";

    /**
     * Every table uses this name for its autoincrement integer key.
     */
    public static final String COLUMN_ID = "_id";

    /**
     * Created by the first getInstance call and then kept for the life of the process.
     */
    private static CaiboDbHelper instance;

    Context context;

    private CaiboDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Synchronized so two threads calling at once cannot build two helpers; only the first
     * caller's Context is kept, and later arguments are ignored once the instance exists.
     */
    public static synchronized CaiboDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CaiboDbHelper(context);
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // All six CREATE TABLE statements share one try, so if one throws, the rest are skipped,
        // the tables already made remain, and the error is only printed.
        try {
            // One builder is reused and emptied with setLength(0) before each next statement, so
            // each execSQL call receives exactly one CREATE TABLE.
            StringBuilder sb = new StringBuilder();
            // 微播圈
            sb.append("CREATE TABLE ").append(TABLE_CAIBO).append(" (").append(COLUMN_ID)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                    .append("belongto").append(" TEXT NOT NULL,")
                    .append("type").append(" INTEGER,")
                    .append("tag").append(" TEXT,")
                    .append("tweetid").append(" TEXT NOT NULL,")
                    .append("read").append(" INTEGER,")
                    .append("timeline").append(" TEXT")
                    .append(");");
            db.execSQL(sb.toString());

            // 多用户及密码
            sb.setLength(0);
            sb.append("CREATE TABLE ").append(TABLE_ACCOUNTS).append(" (").append(COLUMN_ID)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                    .append("accountid").append(" TEXT NOT NULL,")
                    .append("username").append(" TEXT NOT NULL,")
                    .append("password").append(" TEXT,")
                    .append("savepwd").append(" INTEGER,")
                    .append("headmenu").append(" TEXT")
                    .append(");");
            db.execSQL(sb.toString());

            // 好友
            sb.setLength(0);
            sb.append("CREATE TABLE ").append(TABLE_FRIENDS).append(" (").append(COLUMN_ID)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                    .append("belongto").append(" TEXT NOT NULL,")
                    .append("userid").append(" TEXT NOT NULL,")
                    .append("friendtype").append(" INTEGER,")
                    .append("nickname").append(" TEXT,")
                    .append("head").append(" TEXT,")
                    .append("newest").append(" TEXT,")
                    .append("usertype").append(" INTEGER,")
                    .append("sex").append(" INTEGER,")
                    .append("vip").append(" TEXT,")
                    .append("relation").append(" TEXT")
                    .append(");");
            db.execSQL(sb.toString());

            // 主题PK
            sb.setLength(0);
            sb.append("CREATE TABLE ").append(TABLE_PKBATTLE).append(" (").append(COLUMN_ID)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                    .append("belongto").append(" TEXT NOT NULL,")
                    .append("pktype").append(" INTEGER,")
                    .append("issue").append(" TEXT NOT NULL,")
                    .append("lotteryid").append(" INTEGER,")
                    .append("pkdata").append(" TEXT")
                    .append(");");
            db.execSQL(sb.toString());

            // 缓存表
            sb.setLength(0);
            // cachevalue is a BLOB so raw bytes can be stored, and cachetime is an INTEGER, while
            // the saishi table keeps its times as TEXT.
            sb.append("CREATE TABLE ").append(TABLE_CACHES).append(" (").append(COLUMN_ID)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                    .append("cachekey").append(" TEXT,")// key
                    .append("cachetype").append(" INTEGER,")
                    .append("cachevalue").append(" BLOB,")// 缓存数据
                    .append("iscache").append(" INTEGER,")
                    .append("cachetime").append(" INTEGER")// 缓存时间
                    .append(");");
            db.execSQL(sb.toString());

            // 赛事详细信息
            sb.setLength(0);
            sb.append("CREATE TABLE ").append(TABLE_SAISHI).append(" (").append(COLUMN_ID)
                    .append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                    .append("saishikey").append(" TEXT,")// key
                    .append("saishivalue").append(" BLOB,")// 缓存数据
                    .append("saishitime").append(" TEXT,")// 比赛更新时间
                    .append("inserttime").append(" TEXT")// 添加时间
                    .append(");");
            db.execSQL(sb.toString());

        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接调用drop table
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // remove old SQLite DB table
        db.execSQL("drop table if exists " + TABLE_ACCOUNTS);
        // IF EXISTS lets the drops succeed even when a table was never created, such as after an
        // onCreate that failed part way.
        db.execSQL("drop table if exists " + TABLE_CAIBO);
        db.execSQL("drop table if exists " + TABLE_FRIENDS);
        db.execSQL("drop table if exists " + TABLE_PKBATTLE);
        db.execSQL("drop table if exists " + TABLE_CACHES);
        db.execSQL("drop table if exists " + TABLE_SAISHI);

        // Rebuilds the schema on the same handle; oldVersion and newVersion are not consulted, so
        // every upgrade path behaves the same.
        onCreate(db);
    }

}
