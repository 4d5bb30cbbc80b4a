/*
 * Defines the SQLite schema for newspapers, RSS items and tags, front-page images, headlines,
 * favorites and premium status, and rebuilds part of it when the version changes. The framework
 * calls onCreate when the database file is first created and onUpgrade when the stored version is
 * below SURUM. onUpgrade drops the feed, tag, front-page image and headline tables, then calls
 * onCreate again to recreate them. The favorites, active list and premium tables are left in place
 * across upgrades.
 */
package com.tornelio.allausnews.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {

	private static String VERITABANI_ADI = "projectData";
	/**
	 * This is passed to SQLiteOpenHelper as the schema version. Raising it makes the next open run
	 * onUpgrade, and lowering it reaches the default onDowngrade, which throws.
	 */
	private static final int SURUM = 145; 

	public DBOpenHelper(Context context) {
		super(context, VERITABANI_ADI, null, SURUM);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

        // newspaperlist declares no primary key, so SQLite itself allows rows with the same id.
        String CREATE_NEWSPAPER_TABLE = "create TABLE newspaperlist (" +
                "id INTEGER, " +
                "name TEXT," +
                "url TEXT," +
                "category TEXT," +
                "active INTEGER, " +
                "favorite INTEGER," +
                "writers_url TEXT, " +
                "clicked INTEGER, " +
                "rss_url TEXT," +
                "manset_active INTEGER," +
                "manset_url TEXT," +
                "keyword TEXT," +
                "icon_image TEXT," +
                "miniMansetUrl TEXT," +
                "frontpage_active INTEGER," +
                "hasMansetSource INTEGER" +
                ");";

        db.execSQL(CREATE_NEWSPAPER_TABLE);


        // When an insert leaves out date, SQLite fills it from CURRENT_TIMESTAMP as UTC text in
        // YYYY-MM-DD HH:MM:SS form.
        db.execSQL("create TABLE if not exists favoritenews " +
                "(id INTEGER PRIMARY KEY   AUTOINCREMENT," +
                " newspaperID INTEGER," +
                "newspaperName TEXT," +
                " header TEXT," +
                "url TEXT," +
                "image BLOB," +
                " date DATETIME DEFAULT CURRENT_TIMESTAMP);");

        // RSS haber tablosu
        db.execSQL("create TABLE rssnewslist " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " newspaperID INTEGER," +
                "title TEXT," +
                " pubDate TEXT," +
                "url TEXT," +
                "image BLOB," +
                " summary TEXT," +
                " category TEXT," +
                "lastUpdate TEXT," +
                "pubDateFormatted TEXT);");

        // Rss tag listesi.
        db.execSQL("create TABLE rsstaglist " +
                "(id INTEGER PRIMARY KEY," +
                " newspaperID INTEGER," +
                " mainTag TEXT," +
                " title TEXT," +
                "pubDate TEXT," +
                "url TEXT," +
                " image TEXT," +
                " summary TEXT," +
                " category TEXT"
                + ");");


        db.execSQL("create TABLE frontpageimages " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " newspaperID INTEGER, " +
                " hour INTEGER, " +
                "day INTEGER,"  +
                "imageUrl TEXT," +
                "image BLOB," +
                "smallImage BLOB" +
                ");");

        // This table and the next two are created with if not exists and are not dropped in
        // onUpgrade. Their rows survive a version change, and running onCreate again does not fail
        // on them.
        db.execSQL("create TABLE if not exists favoriNewspapers " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "newspaperID INTEGER" +
                ");");

        db.execSQL("create TABLE if not exists activeRssList " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "newspaperID INTEGER" +
                ");");

        // premiumDate is an INTEGER column, which holds the epoch-millisecond value written when a
        // rewarded ad is granted.
        db.execSQL("create TABLE if not exists isPremium " +
                "(id INTEGER , " +
                "isPremium INTEGER, " +
                "premiumType INTEGER, " +
                "premiumDate INTEGER" +
                ");");

        // mansetTagList
        db.execSQL("create TABLE if not exists mansetTagList(" +
                "id INTEGER ," +
                "newspaperID INTEGER, " +
                "sourceUrl TEXT, " +
                "containerElement TEXT, " +
                "imageUrlElement TEXT, imageUrlAttribute TEXT, " +
                "newsUrlElement TEXT, newsUrlAttribute TEXT, " +
                "title TEXT," +
                "titleElement TEXT," +
                "isTitleActive INTEGER, " +
                "firstAnnex TEXT, " +
                "lastAnnex TEXT, " +
                "transformHost TEXT" +
                ");");

        // manset List.
        db.execSQL("create TABLE if not exists mansetList(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "newspaperID INTEGER ," +
                "title TEXT, " +
                "url TEXT, " +
                "imageUrl TEXT," +
                "isTitleActive INTEGER" +
                ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The drops must come before onCreate, because newspaperlist, rssnewslist, rsstaglist and
		// frontpageimages are created without if not exists and would throw if they still existed.
		// Every upgrade therefore discards their cached rows and images.
		db.execSQL("DROP TABLE if exists newspaperlist;");
		db.execSQL("DROP TABLE if exists rssnewslist;");
        db.execSQL("DROP TABLE if exists rsstaglist;");
		db.execSQL("DROP TABLE if exists frontpageimages;");

        db.execSQL("DROP TABLE if exists mansetTagList;");
        db.execSQL("DROP TABLE if exists mansetList;");

		onCreate(db);
	}
}
