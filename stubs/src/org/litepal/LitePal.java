/*
 * Stand-in for org.litepal (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Holds the application context and the open database. The name and version come from
 * assets/litepal.xml when it can be read.
 */
public class LitePal {

    private static Context context;
    private static SQLiteOpenHelper helper;

    /**
     * Opens the database for this context. A different application context (a new process, or a
     * new test) closes the old helper and opens a new one.
     */
    public static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app == context && helper != null) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        context = app;
        String name = "gooddynamicmall";
        int version = 1;
        try (InputStream in = app.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT;
                 e = parser.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                String value = parser.getAttributeValue(null, "value");
                if ("dbname".equals(parser.getName()) && value != null) {
                    name = value.trim();
                } else if ("version".equals(parser.getName()) && value != null) {
                    version = Integer.parseInt(value.trim());
                }
            }
        } catch (Exception e) {
            // No readable litepal.xml: the defaults above stay.
        }
        if (!name.endsWith(".db")) {
            name = name + ".db";
        }
        helper = new SQLiteOpenHelper(app, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are made when a class is first used.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The writable database; initialize must have been called.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return helper.getWritableDatabase();
    }
}
