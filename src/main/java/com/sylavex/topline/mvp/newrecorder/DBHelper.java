/*
 * Keeps one SQLite table of local recordings and offers three operations: counting rows, inserting
 * a recording stamped with the current time, and reading every row newest first as string triples.
 * Each call opens the database through SQLiteOpenHelper's readable or writable getter. The table
 * is created the first time the database file is opened.
 */
package com.sylavex.topline.mvp.newrecorder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机录音记录（saved_recordings）：录音名、文件路径、时长（毫秒）、录制时间。
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "saved_recordings.db";
    /**
     * Stays at 1 while onUpgrade is empty; raising it would run that empty method and leave the
     * old table unchanged.
     */
    private static final int DATABASE_VERSION = 1;
    static final String TABLE_NAME = "saved_recordings";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements; length holds milliseconds and time_added holds epoch milliseconds,
        // which the ordering in getRecordings relies on.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, recording_name TEXT,"
                + " file_path TEXT, length INTEGER, time_added INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getCount() {
        // queryNumEntries returns a long; the cast narrows it to int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
    }

    public long addRecording(String recordingName, String filePath, long length) {
        ContentValues cv = new ContentValues();
        cv.put("recording_name", recordingName);
        cv.put("file_path", filePath);
        cv.put("length", length);
        cv.put("time_added", System.currentTimeMillis());
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
        return getWritableDatabase().insert(TABLE_NAME, null, cv);
    }

    /** 全部录音，新的在前；每项为 {名称, 路径, 时长毫秒} */
    public List<String[]> getRecordings() {
        List<String[]> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading throws; an empty table gives an
        // empty list.
        try (Cursor c = getReadableDatabase().query(TABLE_NAME, new String[]{"recording_name", "file_path", "length"},
                null, null, null, null, "time_added DESC")) {
            while (c.moveToNext()) {
                // The length is turned into text, so 65000 ms becomes "65000"; OtherActivity
                // parses it back with Long.parseLong.
                list.add(new String[]{c.getString(0), c.getString(1), String.valueOf(c.getLong(2))});
            }
        }
        return list;
    }
}
