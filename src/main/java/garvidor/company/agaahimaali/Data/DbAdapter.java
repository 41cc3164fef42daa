/*
 * Keeps the app's local SQLite data on course files, favourite bookmarks, the last played position
 * per course and per-file viewing statistics, and maps rows to and from the model objects. On
 * first use a prebuilt database is copied from the app assets into the app's databases directory.
 * After that, the standard open helper opens it and applies schema version 2 when the stored
 * version is older. Callers construct the adapter, call createDatabase, then open, then run the
 * query and update methods against the shared mDB connection, and finally call close. The
 * single-object reads return an empty model rather than null when nothing matches.
 */
package garvidor.company.agaahimaali.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import garvidor.company.agaahimaali.BaseModels.Obj_Data;
import garvidor.company.agaahimaali.Project.Course.Model.ObjViewFile;
import garvidor.company.agaahimaali.Project.Course.Model.Obj_File;
import garvidor.company.agaahimaali.Project.Fav_File.Model.Obj_FavFile;

/**
 * Single entry point for table access. Every data method works through mDB, which stays null until
 * open succeeds, so calling any of them before open throws a NullPointerException.
 */
public class DbAdapter {


    /**
     * Used both as the file name under DB_PATH and as the asset name copied from, so one name
     * serves both the device file and the asset.
     */
    private static final String DATABASE_NAME = "agahimali";

    /**
     * Version passed to the helper. When the file on disk stores a lower version, opening through
     * the helper calls onUpgrade, which acts only for the step to 2.
     */
    private static final int DATABASE_VERSION = 2;


    /**
     * The leading space lets these be appended directly to a column name, e.g. "sort" + SORT_ASC
     * gives "sort ASC".
     */
    public static final String SORT_ASC = " ASC";
    public static final String SORT_DESC = " DESC";


    /**
     * Schema step to version 2. It adds the view_file table read and written by the
     * viewing-statistics methods, and the final_time column on files used by UPDATE_Final_Time and
     * Select_Pos_By_Id. Both statements run in one try, so if the CREATE fails the ALTER is
     * skipped. Any exception is printed and swallowed, so onUpgrade still completes and the helper
     * records version 2.
     */
    public static void upgrade2(SQLiteDatabase db) {
        try {

            // IF NOT EXISTS makes this statement a no-op when the copied file already contains the
            // table.
            db.execSQL("CREATE TABLE IF NOT EXISTS view_file ( _id INTEGER PRIMARY KEY NOT NULL,id_file INTEGER,count_view INTEGER,time TEXT,id_user TEXT,type_file TEXT,start_date TEXT,is_send TEXT,count_complete TEXT,percent_watch TEXT,array_watch_time TEXT,end_date TEXT)");

            // SQLite has no ADD COLUMN IF NOT EXISTS, so on a file that already has final_time
            // this throws and lands in the catch below.
            db.execSQL("ALTER TABLE files ADD COLUMN final_time TEXT;");

            return;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Set by the HandlerCRUD constructor from the app's data directory and ends with a slash, so
     * DATABASE_NAME can be appended directly. It is static, so every adapter shares the same
     * value.
     */
    private static String DB_PATH = "";
    /**
     * Connection used by every query and update method. It is assigned only in open and comes from
     * the helper, so closing the helper ends it as well.
     */
    private SQLiteDatabase mDB;
    /**
     * Owns the asset copy and the helper-managed connection; one helper is created per adapter.
     */
    private HandlerCRUD mDbHelper;
    private Context mCtx = null;

    /**
     * Only stores the context and builds the helper. Nothing is copied or opened until
     * createDatabase and open are called.
     */
    public DbAdapter(Context ctx) {
        this.mCtx = ctx;
        mDbHelper = new HandlerCRUD(mCtx);
    }

    /**
     * Open helper that can also seed the database file from assets. Besides the helper's own
     * connection, it keeps a second, directly opened connection in DB.
     */
    private static class HandlerCRUD extends SQLiteOpenHelper {
        Context contInst;
        private SQLiteDatabase DB;

        public HandlerCRUD(Context contInstance) {
            super(contInstance, DATABASE_NAME, null, DATABASE_VERSION);
            this.contInst = contInstance;

            // Computed here because the path needs a Context. checkDataBase and copyDataBase
            // depend on it being set, and the constructor runs before either can be called.
            DB_PATH = contInst.getApplicationInfo().dataDir + "/databases/";


        }


        /**
         * Left empty because the tables come from the copied asset file, so a brand-new file
         * created by the helper gets no tables from here.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        /**
         * Copies the asset only when no file exists at the target path, so an existing database
         * and the rows written into it are never replaced. Before copying, it opens and closes the
         * helper once so an empty file and its directory exist.
         */
        public void createDataBase() throws IOException {
            boolean mDataBaseExist = checkDataBase();
            if (!mDataBaseExist) {
                // Makes the helper create the databases directory and an empty file in it.
                // FileOutputStream in copyDataBase cannot create a missing parent directory.
                this.getReadableDatabase();
                // Releases that connection before the file's contents are overwritten by the copy.
                this.close();
                copyDataBase();
                Log.e("database", "createDatabase database created");
            }
        }

        /**
         * Only existence is checked, so a present but empty or partial file counts as a database.
         * This is why copyDataBase deletes its output when the copy fails.
         */
        private boolean checkDataBase() {
            File dbFile = new File(DB_PATH + DATABASE_NAME);
            return dbFile.exists();
        }

        /**
         * Streams the asset named DATABASE_NAME to DB_PATH + DATABASE_NAME in 1024-byte chunks. On
         * an IOException the streams are closed and the partial file is removed, so that
         * checkDataBase does not count it as existing.
         */
        private void copyDataBase() {
            Log.i("Database", "New database is being copied to device!");
            byte[] buffer = new byte[1024];
            OutputStream myOutput = null;
            int length;
            InputStream myInput = null;
            try {
                // Opens the asset called DATABASE_NAME from the root of the app's assets folder.
                myInput = contInst.getAssets().open(DATABASE_NAME);
                myOutput = new FileOutputStream(DB_PATH + DATABASE_NAME);
                // read returns -1 at the end of the stream, which ends the loop. Only length bytes
                // of each chunk are written, e.g. a 2500-byte asset is written as 1024, 1024 and
                // 452 bytes.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.close();
                myOutput.flush();
                myInput.close();
                Log.i("Database", "New database has been copied to device!");
            } catch (IOException e) {
                e.printStackTrace();
                closeQuietly(myInput);
                closeQuietly(myOutput);
                new File(DB_PATH + DATABASE_NAME).delete();
            }
        }

        /**
         * Ignores a null stream and any IOException from close. This way cleanup inside the catch
         * block cannot throw again, and both streams get a close attempt.
         */
        private static void closeQuietly(Closeable stream) {
            if (stream == null) return;
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }

        /**
         * Opens the file directly with CREATE_IF_NECESSARY, bypassing the helper's version check,
         * and keeps the connection in DB until close. A failure to open surfaces as an
         * SQLException from openDatabase rather than as a false return.
         */
        public boolean openDataBase() throws SQLException {
            String mPath = DB_PATH + DATABASE_NAME;
            DB = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
            return DB != null;
        }

        /**
         * Closes the directly opened DB as well as the helper's own connection, and is
         * synchronized like the parent method it overrides.
         */
        @Override
        public synchronized void close() {
            if (DB != null)
                DB.close();
            super.close();
        }

        /**
         * Only the transition to version 2 is handled; any other transition leaves the schema as
         * it is.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // newVersion always equals DATABASE_VERSION here, so a stored version below 2, e.g. 1,
            // runs upgrade2 once. The helper then records 2 in the file, so later opens skip this
            // branch.
            if (newVersion > oldVersion && newVersion == 2) {
                upgrade2(db);
                return;
            }

        }
    }

    /**
     * First step of the createDatabase then open sequence; it makes sure the database file exists
     * by copying it from assets. An IOException is logged and turned into an Error, which catch
     * (Exception) blocks do not intercept. Returns this so open can be chained.
     */
    public DbAdapter createDatabase() throws SQLException {
        try {
            mDbHelper.createDataBase();
        } catch (IOException mIOException) {
            Log.e("database", mIOException.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }


    /**
     * Opens the file once directly, then closes it again, then takes mDB from the helper so that
     * the helper's version check and onUpgrade run against the copied file.
     * SQLiteOpenHelper.getReadableDatabase normally hands back a writable connection, which the
     * insert, update and delete methods here need. A failure is logged and rethrown unchanged.
     */
    public DbAdapter open() throws SQLException {
        try {
            mDbHelper.openDataBase();
            // Releases both the direct connection and any helper connection before the helper
            // opens a fresh one for mDB.
            mDbHelper.close();
            mDB = mDbHelper.getReadableDatabase();

            // The helper caches its open connection, so this returns the same connection mDB
            // already holds when that one is writable.
            mDbHelper.getWritableDatabase();

        } catch (SQLException mSQLException) {
            Log.e("dbOpen", "open >>" + mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }

    /**
     * Closes the helper's connection and DB. mDB refers to the helper's connection, so no data
     * method may run after this until open is called again.
     */
    public void close() {
        mDbHelper.close();
    }


    /**
     * Empties the named table, then removes its entry from sqlite_sequence so AUTOINCREMENT ids
     * start over. tbl is placed into the text of the first statement and bound as the NAME value
     * in the second.
     */
    public void DELETE_ALL_DATA_TABLE(String tbl) {
        mDB.execSQL("delete from " + tbl);
        // When the table has no entry in sqlite_sequence, this statement deletes nothing.
        mDB.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = ?", new Object[]{tbl});
    }


    /**
     * Returns course_id of the first files row with this id_file, or null when none matches. No
     * ORDER BY is given, so with several matches the row is whichever SQLite returns first.
     */
    public String Select_Id_Course(String id_file) {
        Cursor courseCursor = mDB.query("files", null, "id_file=?", new String[]{id_file}, null, null, null);
        courseCursor.moveToFirst();
        String id_course = null;
        if (!courseCursor.isAfterLast()) {
            id_course = courseCursor.getString(courseCursor
                    .getColumnIndex("course_id"));
            courseCursor.moveToNext();
        }

        courseCursor.close();


        return id_course;


    }


    /**
     * Builds the playlist of one course from rows with status 2 and type 2, ordered by sort; e.g.
     * sort values 3, 1, 2 come back as 1, 2, 3. String.valueOf leaves a String unchanged but turns
     * null into the text "null", which is then matched literally.
     */
    public List<Obj_File> Select_Player_List(String id, String id_course) {
        List<Obj_File> list = new ArrayList<>();
        String s = "SELECT * FROM files WHERE files.status = 2 AND files.type ==2 AND files.course_id = ? order by course_id ASC, sort ASC";

        Cursor c = mDB.rawQuery(s, new String[]{String.valueOf(id_course)});

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is returned.
        c.moveToFirst();
        while (!c.isAfterLast()) {

            Obj_File obg = new Obj_File();
            obg.setId(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setName(c.getString(c
                    .getColumnIndex("name")));
            obg.setType(c.getInt(c
                    .getColumnIndex("type")));
            obg.setTime(c.getString(c
                    .getColumnIndex("time")));
            obg.setLink(c.getString(c
                    .getColumnIndex("link")));
            obg.setIs_free(c.getInt(c
                    .getColumnIndex("is_free")));
            obg.setSort(c.getInt(c
                    .getColumnIndex("sort")));
            obg.setSize(c.getString(c
                    .getColumnIndex("size")));
            obg.setToken(c.getString(c
                    .getColumnIndex("token")));
            obg.setId_course(c.getString(c
                    .getColumnIndex("course_id")));
            obg.setId_train(c.getString(c
                    .getColumnIndex("training_id")));
            obg.setName_course(c.getString(c
                    .getColumnIndex("course_name")));
            obg.setName_train(c.getString(c
                    .getColumnIndex("training_name")));

            obg.setStatus(c.getInt(c
                    .getColumnIndex("status")));

            obg.setCourse_img(c.getString(c
                    .getColumnIndex("course_img")));

            obg.setImg(c.getString(c
                    .getColumnIndex("file_img")));
            obg.setDescription(c.getString(c
                    .getColumnIndex("description")));


            c.moveToNext();
            list.add(obg);
        }

        c.close();


        return list;

    }


    /**
     * Looks up a file by its token and returns that row's _id key, not its id_file. It returns 0
     * when no row matches; with several matches the first one returned wins.
     */
    public int getIdFileMediaByLink(String token) {

        Cursor c = mDB.query("files", null,
                "token=?",
                new String[]{token}, null,
                null, null);

        c.moveToFirst();
        int id_file = 0;
        // The count is checked before reading, because getInt on a cursor with no current row
        // would throw.
        if (c.getCount() > 0) {

            if (!c.isAfterLast()) {

                id_file = c.getInt(c
                        .getColumnIndex("_id"));
                c.moveToNext();


            }

        }
        c.close();

        return id_file;

    }

    /**
     * Copies the fields of obj into one new files row. The result is the new row id, or -1 when
     * SQLite rejects the row. No existing id_file is looked for here; getExistedfile can be called
     * first to avoid a second row for the same id_file.
     */
    public long INSERT_Files(Obj_File obj) {
        ContentValues values = new ContentValues();


        values.put("id_file", obj.getId());
        values.put("name", obj.getName());
        values.put("type", obj.getType());
        values.put("time", obj.getTime());
        values.put("link", obj.getLink());
        values.put("is_free", obj.getIs_free());
        values.put("sort", obj.getSort());
        values.put("size", obj.getSize());
        values.put("token", obj.getToken());
        values.put("course_id", obj.getId_course());
        values.put("course_name", obj.getName_course());
        values.put("training_id", obj.getId_train());
        values.put("training_name", obj.getName_train());
        values.put("status", obj.getStatus());
        values.put("course_description", obj.getDescription_course());
        values.put("training_img", obj.getImg_train());
        values.put("course_img", obj.getCourse_img());
        values.put("counter", obj.getCounter());
        values.put("file_img", obj.getImg());
        values.put("description", obj.getDescription());
        values.put("teacher_name", obj.getTeacher_name());
        values.put("teacher_img", obj.getTeacher_img());
        values.put("category", obj.getCategory());
        values.put("id_user", obj.getUser_id());

        return mDB.insert("files", null, values);
    }

    /**
     * The id_file argument is compared with the token column, so a token is what matches here, and
     * every row sharing that token gets the new status. Returns the number of rows changed, which
     * is 0 when the token is unknown.
     */
    public long UPDATE_STATUS_DOWNLOAD(String id_file, int status) {
        ContentValues values = new ContentValues();

        values.put("status", status);
        return mDB.update("files", values,
                "token =?",
                new String[]{String.valueOf(id_file)});
    }

    /**
     * Removes every files row with this id_file; String.valueOf turns a null argument into the
     * text "null".
     */
    public void DELETE_BYID_File(String id_file) {
        mDB.delete("files", "id_file =?",
                new String[]{String.valueOf(id_file)});
    }

    /**
     * Performs the same deletion as DELETE_BYID_File, but passes the argument straight to the
     * binding without String.valueOf, so a null argument makes SQLite's bind step throw an
     * IllegalArgumentException.
     */
    public void DELETE_BYID_DOWNLOAD(String id_file) {
        mDB.delete("files", "id_file =?",
                new String[]{id_file});
    }


    /**
     * Picks the first playable file of a course, meaning status 2, type 2 and the lowest sort. The
     * LIMIT is appended through the orderBy argument, so at most one row is read and the loop runs
     * zero or one time. With no match a blank Obj_File comes back instead of null, so callers have
     * to inspect its fields.
     */
    public Obj_File Select_Item_Play_File(String id_course) {

        Cursor c = mDB.query("files", null, "status=? AND type==2 AND course_id = ?",
                new String[]{String.valueOf(2), id_course}, null, null,
                "course_id ASC, sort ASC LIMIT 1");

        c.moveToFirst();

        Obj_File obg = new Obj_File();


        while (!c.isAfterLast()) {

            obg.setId(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setName(c.getString(c
                    .getColumnIndex("name")));
            obg.setType(c.getInt(c
                    .getColumnIndex("type")));
            obg.setTime(c.getString(c
                    .getColumnIndex("time")));
            obg.setLink(c.getString(c
                    .getColumnIndex("link")));
            obg.setIs_free(c.getInt(c
                    .getColumnIndex("is_free")));
            obg.setSort(c.getInt(c
                    .getColumnIndex("sort")));
            obg.setSize(c.getString(c
                    .getColumnIndex("size")));
            obg.setToken(c.getString(c
                    .getColumnIndex("token")));
            obg.setId_course(c.getString(c
                    .getColumnIndex("course_id")));
            obg.setId_train(c.getString(c
                    .getColumnIndex("training_id")));
            obg.setName_course(c.getString(c
                    .getColumnIndex("course_name")));
            obg.setName_train(c.getString(c
                    .getColumnIndex("training_name")));

            obg.setStatus(c.getInt(c
                    .getColumnIndex("status")));


            obg.setImg(c.getString(c
                    .getColumnIndex("file_img")));
            obg.setDescription(c.getString(c
                    .getColumnIndex("description")));
            obg.setTeacher_name(c.getString(c
                    .getColumnIndex("teacher_name")));
            obg.setTeacher_img(c.getString(c
                    .getColumnIndex("teacher_img")));
            obg.setCategory(c.getString(c
                    .getColumnIndex("category")));


            c.moveToNext();

        }
        c.close();


        return obg;

    }


    /**
     * Reads the files row with this id_file, filling the same fields as the player methods, with
     * no filter on status or type. When no row exists, the returned Obj_File is left blank.
     */
    public Obj_File SELECT_ITEM_DOWNLOAD(String id_file) {

        Cursor c = mDB.query("files", null, "id_file=?",
                new String[]{id_file}, null, null,
                "id_file ASC");

        c.moveToFirst();

        Obj_File obg = new Obj_File();


        if (!c.isAfterLast()) {

            obg.setId(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setName(c.getString(c
                    .getColumnIndex("name")));
            obg.setType(c.getInt(c
                    .getColumnIndex("type")));
            obg.setTime(c.getString(c
                    .getColumnIndex("time")));
            obg.setLink(c.getString(c
                    .getColumnIndex("link")));
            obg.setIs_free(c.getInt(c
                    .getColumnIndex("is_free")));
            obg.setSort(c.getInt(c
                    .getColumnIndex("sort")));
            obg.setSize(c.getString(c
                    .getColumnIndex("size")));
            obg.setToken(c.getString(c
                    .getColumnIndex("token")));
            obg.setId_course(c.getString(c
                    .getColumnIndex("course_id")));
            obg.setId_train(c.getString(c
                    .getColumnIndex("training_id")));
            obg.setName_course(c.getString(c
                    .getColumnIndex("course_name")));
            obg.setName_train(c.getString(c
                    .getColumnIndex("training_name")));

            obg.setStatus(c.getInt(c
                    .getColumnIndex("status")));


            obg.setImg(c.getString(c
                    .getColumnIndex("file_img")));
            obg.setDescription(c.getString(c
                    .getColumnIndex("description")));
            obg.setTeacher_name(c.getString(c
                    .getColumnIndex("teacher_name")));
            obg.setTeacher_img(c.getString(c
                    .getColumnIndex("teacher_img")));
            obg.setCategory(c.getString(c
                    .getColumnIndex("category")));


            c.moveToNext();

        }
        c.close();


        return obg;

    }


    /**
     * Returns id_file of the file that follows the given sort position, among status 2 and type 2
     * rows of the course. Example: with sorts 1, 3, 4 and sort 3, the row with sort 4 is returned,
     * and at sort 4 the result is null. The comparison is strict, so another file with exactly the
     * same sort value is never returned.
     */
    public String Player_NextFile(String id_user, int sort, String id_course) {

        // order by sort asc with limit 1 keeps only the nearest higher sort, so the loop below
        // reads at most one row.
        Cursor cursor = mDB.rawQuery("select id_file from files where sort > ? and status=2 and type==2 and course_id = ? order by sort asc limit 1", new String[]{String.valueOf(sort), id_course});

        cursor.moveToFirst();
        String id_file = null;
        while (!cursor.isAfterLast()) {
            id_file = cursor.getString(cursor
                    .getColumnIndex("id_file"));
            cursor.moveToNext();
        }

        cursor.close();


        return id_file;


    }


    /**
     * Mirror of Player_NextFile: the nearest lower sort wins through sort desc limit 1. Example:
     * with sorts 1, 3, 4 and sort 3 the row with sort 1 is returned, and at sort 1 the result is
     * null.
     */
    public String Player_BeforeFile(String id_user, int sort, String id_course) {

        Cursor cursor = mDB.rawQuery("select id_file from files where sort < ? and status=2 and type==2 and course_id = ? order by sort desc limit 1", new String[]{String.valueOf(sort), id_course});

        cursor.moveToFirst();
        String id_file = null;
        while (!cursor.isAfterLast()) {
            id_file = cursor.getString(cursor
                    .getColumnIndex("id_file"));
            cursor.moveToNext();
        }

        cursor.close();


        return id_file;


    }


    /**
     * Selects the same rows as Select_Item_Play_File but orders by sort DESC, so the single row
     * returned is the file with the highest sort in the course, e.g. sort 4 out of 1, 3, 4. When
     * the course has no matching rows, a blank Obj_File comes back.
     */
    public Obj_File Select_Item_Play_File_ASC(String id_course) {

        Cursor c = mDB.query("files", null, "status=? AND course_id=? AND type==2",
                new String[]{String.valueOf(2), id_course}, null, null,
                "course_id ASC, sort DESC LIMIT 1");

        c.moveToFirst();

        Obj_File obg = new Obj_File();


        while (!c.isAfterLast()) {

            obg.setId(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setName(c.getString(c
                    .getColumnIndex("name")));
            obg.setType(c.getInt(c
                    .getColumnIndex("type")));
            obg.setTime(c.getString(c
                    .getColumnIndex("time")));
            obg.setLink(c.getString(c
                    .getColumnIndex("link")));
            obg.setIs_free(c.getInt(c
                    .getColumnIndex("is_free")));
            obg.setSort(c.getInt(c
                    .getColumnIndex("sort")));
            obg.setSize(c.getString(c
                    .getColumnIndex("size")));
            obg.setToken(c.getString(c
                    .getColumnIndex("token")));
            obg.setId_course(c.getString(c
                    .getColumnIndex("course_id")));
            obg.setId_train(c.getString(c
                    .getColumnIndex("training_id")));
            obg.setName_course(c.getString(c
                    .getColumnIndex("course_name")));
            obg.setName_train(c.getString(c
                    .getColumnIndex("training_name")));

            obg.setStatus(c.getInt(c
                    .getColumnIndex("status")));


            obg.setImg(c.getString(c
                    .getColumnIndex("file_img")));
            obg.setDescription(c.getString(c
                    .getColumnIndex("description")));
            obg.setTeacher_name(c.getString(c
                    .getColumnIndex("teacher_name")));
            obg.setTeacher_img(c.getString(c
                    .getColumnIndex("teacher_img")));
            obg.setCategory(c.getString(c
                    .getColumnIndex("category")));


            c.moveToNext();

        }
        c.close();


        return obg;

    }


    /**
     * Reports whether at least one files row has status 0. The LIMIT caps the fetch at one row no
     * matter how many rows match, and the cursor is closed on both branches.
     */
    public boolean COUNT_ITEM_DOWNLOAD() {

        Cursor c = mDB.query("files", null, "status=?",
                new String[]{String.valueOf("0")}, null, null,
                "id_file ASC LIMIT 1");


        if (c.getCount() > 0) {

            c.close();
            return true;
        } else {
            c.close();
            return false;
        }


    }


    /**
     * Lists every files row whose status differs from checkstatus, ordered by id_file; e.g.
     * checkstatus 2 returns rows with status 0, 1 or any other value. A row whose status is NULL
     * is not returned, because status!=? is not true for NULL in SQL.
     */
    public List<Obj_File> SELECT_LISTDOWNLOAD_NOT_STATUS(int status, int checkstatus) {
        List<Obj_File> list = new ArrayList<>();

        Cursor c = mDB.query("files", null, "status!=? ",
                new String[]{String.valueOf(checkstatus)}, null, null,
                "id_file ASC");


        c.moveToFirst();
        while (!c.isAfterLast()) {

            Obj_File obg = new Obj_File();
            obg.setId(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setName(c.getString(c
                    .getColumnIndex("name")));
            obg.setType(c.getInt(c
                    .getColumnIndex("type")));
            obg.setTime(c.getString(c
                    .getColumnIndex("time")));
            obg.setLink(c.getString(c
                    .getColumnIndex("link")));
            obg.setIs_free(c.getInt(c
                    .getColumnIndex("is_free")));
            obg.setSort(c.getInt(c
                    .getColumnIndex("sort")));
            obg.setSize(c.getString(c
                    .getColumnIndex("size")));
            obg.setToken(c.getString(c
                    .getColumnIndex("token")));
            obg.setId_course(c.getString(c
                    .getColumnIndex("course_id")));
            obg.setId_train(c.getString(c
                    .getColumnIndex("training_id")));
            obg.setName_course(c.getString(c
                    .getColumnIndex("course_name")));
            obg.setName_train(c.getString(c
                    .getColumnIndex("training_name")));

            obg.setStatus(c.getInt(c
                    .getColumnIndex("status")));


            obg.setImg(c.getString(c
                    .getColumnIndex("file_img")));
            obg.setDescription(c.getString(c
                    .getColumnIndex("description")));
            obg.setTeacher_name(c.getString(c
                    .getColumnIndex("teacher_name")));
            obg.setTeacher_img(c.getString(c
                    .getColumnIndex("teacher_img")));
            obg.setCategory(c.getString(c
                    .getColumnIndex("category")));

            c.moveToNext();
            list.add(obg);
        }


        c.close();

        return list;

    }


    /**
     * Sets status on all rows with this id_file and returns how many rows changed.
     */
    public long UPDATE_STATUS_DOWNLOAD_BY_ID(String id_file, int status) {
        ContentValues values = new ContentValues();

        values.put("status", status);
        return mDB.update("files", values,
                "id_file =?",
                new String[]{id_file});
    }


    /**
     * Moves every row from one status to another in a single statement, e.g. (1, 0) sets all rows
     * now at status 1 to 0. Returns the number of rows changed.
     */
    public long UPDATE_STATUS_DOWNLOAD_BY_STATUS(int last_status, int new_status) {
        ContentValues values = new ContentValues();

        values.put("status", new_status);
        return mDB.update("files", values,
                "status =?",
                new String[]{String.valueOf(last_status)});
    }


    /**
     * Fetches the status 0 row with the lowest _id, or a blank Obj_File when no row has status 0.
     */
    public Obj_File SELECT_ITEM_DOWNLOAD_RANDOM() {

        Cursor c = mDB.query("files", null, "status=?",
                new String[]{String.valueOf("0")}, null, null,
                "_id ASC LIMIT 1");


        c.moveToFirst();

        Obj_File obg = new Obj_File();


        while (!c.isAfterLast()) {

            obg.setId(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setName(c.getString(c
                    .getColumnIndex("name")));
            obg.setType(c.getInt(c
                    .getColumnIndex("type")));
            obg.setTime(c.getString(c
                    .getColumnIndex("time")));
            obg.setLink(c.getString(c
                    .getColumnIndex("link")));
            obg.setIs_free(c.getInt(c
                    .getColumnIndex("is_free")));
            obg.setSort(c.getInt(c
                    .getColumnIndex("sort")));
            obg.setSize(c.getString(c
                    .getColumnIndex("size")));
            obg.setToken(c.getString(c
                    .getColumnIndex("token")));
            obg.setId_course(c.getString(c
                    .getColumnIndex("course_id")));
            obg.setId_train(c.getString(c
                    .getColumnIndex("training_id")));
            obg.setName_course(c.getString(c
                    .getColumnIndex("course_name")));
            obg.setName_train(c.getString(c
                    .getColumnIndex("training_name")));

            obg.setStatus(c.getInt(c
                    .getColumnIndex("status")));


            obg.setImg(c.getString(c
                    .getColumnIndex("file_img")));
            obg.setDescription(c.getString(c
                    .getColumnIndex("description")));
            obg.setTeacher_name(c.getString(c
                    .getColumnIndex("teacher_name")));
            obg.setTeacher_img(c.getString(c
                    .getColumnIndex("teacher_img")));
            obg.setCategory(c.getString(c
                    .getColumnIndex("category")));


            c.moveToNext();

        }
        c.close();


        return obg;

    }


    /**
     * Lists every file of one course whatever its status or type, ordered by id_file. Only token,
     * status, id_file, file_img, description, the teacher fields, category and sort are filled;
     * the remaining Obj_File fields keep their defaults.
     */
    public List<Obj_File> SELECT_LISTMEDIA(String id_course) {
        List<Obj_File> list = new ArrayList<>();

        Cursor c = mDB.query("files", null, "course_id=? ",
                new String[]{id_course}, null, null,
                "id_file ASC");


        c.moveToFirst();
        while (!c.isAfterLast()) {

            Obj_File obg = new Obj_File();
            obg.setToken(c.getString(c.getColumnIndex("token")));
            obg.setStatus(c.getInt(c.getColumnIndex("status")));

            obg.setId(c.getString(c.getColumnIndex("id_file")));
            obg.setImg(c.getString(c.getColumnIndex("file_img")));
            obg.setDescription(c.getString(c.getColumnIndex("description")));
            obg.setTeacher_name(c.getString(c.getColumnIndex("teacher_name")));
            obg.setTeacher_img(c.getString(c.getColumnIndex("teacher_img")));
            obg.setCategory(c.getString(c.getColumnIndex("category")));
            obg.setSort(c.getInt(c.getColumnIndex("sort")));
            c.moveToNext();
            list.add(obg);
        }


        c.close();

        return list;

    }


    /**
     * Returns one entry per training of this user, built from status 2 files rows. GROUP BY
     * training_id collapses the files of a training into one row. SQLite takes the other selected
     * columns, such as training_name and training_img, from one row of that group.
     */
    public List<Obj_Data> SELECT_LISTTrain(String id_user) {
        List<Obj_Data> list = new ArrayList<>();

        // groupBy is training_id and having is null, so every group is kept; the groups are
        // ordered by training_id.
        Cursor c = mDB.query("files",
                new String[]{"training_name", "training_id", "course_id", "training_img", "teacher_name", "category", "teacher_img"},
                "status=? AND id_user=?", new String[]{String.valueOf("2"), id_user},
                "training_id",
                null, "training_id ASC");


        c.moveToFirst();
        c.moveToFirst();
        while (!c.isAfterLast()) {

            Obj_Data obg = new Obj_Data();
            obg.setUuid(c.getString(c
                    .getColumnIndex("training_id")));
            obg.setTitle(c.getString(c
                    .getColumnIndex("training_name")));
            obg.setImagePath(c.getString(c
                    .getColumnIndex("training_img")));


            c.moveToNext();
            list.add(obg);
        }


        c.close();

        return list;

    }


    /**
     * Returns one entry per course inside a training for this user, taken from status 2 rows
     * grouped by course_id. The title, description and image come from one row of each group.
     */
    public List<Obj_Data> SELECT_LISTCourse(String id_train, String id_user) {
        List<Obj_Data> list = new ArrayList<>();

        Cursor c = mDB.query("files",
                new String[]{"course_name", "course_id", "course_img", "type", "size", "course_description"},
                "status=? AND training_id=?" + " AND " + "id_user=?",
                new String[]{String.valueOf("2"), id_train, id_user},
                "course_id",
                null, "course_id ASC");

        c.moveToFirst();
        while (!c.isAfterLast()) {

            Obj_Data obg = new Obj_Data();
            obg.setUuid(c.getString(c
                    .getColumnIndex("course_id")));
            obg.setTitle(c.getString(c
                    .getColumnIndex("course_name")));
            obg.setDescription(c.getString(c
                    .getColumnIndex("course_description")));
            obg.setImagePath(c.getString(c
                    .getColumnIndex("course_img")));
            c.moveToNext();
            list.add(obg);
        }


        c.close();

        return list;

    }


    /**
     * Builds the course list from fav_file rather than files, so only courses with at least one
     * favourite of this user appear, one entry per id_course.
     */
    public List<Obj_Data> SELECT_LIST_all_course(String id_user) {
        List<Obj_Data> list = new ArrayList<>();

        Cursor c = mDB.query("fav_file",
                new String[]{"name_course", "id_course", "course_img", "type"},
                "id_user=?", new String[]{id_user},
                "id_course",
                null, "id_course ASC");

        c.moveToFirst();
        while (!c.isAfterLast()) {

            Obj_Data obg = new Obj_Data();
            obg.setUuid(c.getString(c
                    .getColumnIndex("id_course")));
            obg.setTitle(c.getString(c
                    .getColumnIndex("name_course")));
            obg.setImagePath(c.getString(c
                    .getColumnIndex("course_img")));
            c.moveToNext();
            list.add(obg);
        }


        c.close();

        return list;

    }


    /**
     * Lists status 2 files of one course, type and user. GROUP BY id_file keeps a single row per
     * id_file even when the table holds several rows for it, and results are ordered by id_file.
     */
    public List<Obj_File> SELECT_LISTFile_Type(String id_course, int type, String id_user) {
        List<Obj_File> list = new ArrayList<>();

        Cursor c = mDB.query("files", new String[]{"name", "id_file", "type", "is_free", "size", "token", "time",
                        "course_id", "counter", "file_img", "description", "sort", "id_user"},
                "status=? AND type=? AND course_id=?"
                        + " AND id_user=?",
                new String[]{String.valueOf("2"), String.valueOf(type), id_course, id_user}, "id_file",
                null, "id_file ASC");

        c.moveToFirst();
        c.moveToFirst();
        while (!c.isAfterLast()) {

            Obj_File obg = new Obj_File();
            obg.setId(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setName(c.getString(c
                    .getColumnIndex("name")));

            obg.setCounter(c.getInt(c
                    .getColumnIndex("counter")));
            obg.setToken(c.getString(c
                    .getColumnIndex("token")));
            obg.setTime(c.getString(c
                    .getColumnIndex("time")));
            obg.setId_course(c.getString(c
                    .getColumnIndex("course_id")));

            obg.setType(c.getInt(c
                    .getColumnIndex("type")));

            obg.setSize(c.getString(c
                    .getColumnIndex("size")));

            obg.setImg(c.getString(c
                    .getColumnIndex("file_img")));
            obg.setDescription(c.getString(c
                    .getColumnIndex("description")));

            obg.setIs_free(c.getInt(c
                    .getColumnIndex("is_free")));
            obg.setSort(c.getInt(c.getColumnIndex("sort")));
            obg.setUser_id(c.getString(c.getColumnIndex("id_user")));


            c.moveToNext();
            list.add(obg);
        }


        c.close();

        return list;

    }


    /**
     * Works like SELECT_LISTFile_Type without the type filter, and it also fills status; it is
     * grouped by id_file in the same way.
     */
    public List<Obj_File> SELECT_LISTFile(String id_course, String id_user) {
        List<Obj_File> list = new ArrayList<>();

        Cursor c = mDB.query("files", new String[]{"name", "id_file", "token", "time",
                        "course_id", "type", "size", "counter", "file_img", "description", "is_free", "status", "sort",
                        "id_user"},
                "status=? AND course_id=?" + " AND " + "id_user=?",
                new String[]{String.valueOf("2"), id_course, id_user}, "id_file", null,
                "id_file ASC");

        c.moveToFirst();
        while (!c.isAfterLast()) {

            Obj_File obg = new Obj_File();
            obg.setId(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setName(c.getString(c
                    .getColumnIndex("name")));
            obg.setToken(c.getString(c
                    .getColumnIndex("token")));
            obg.setTime(c.getString(c
                    .getColumnIndex("time")));
            obg.setId_course(c.getString(c
                    .getColumnIndex("course_id")));
            obg.setCounter(c.getInt(c
                    .getColumnIndex("counter")));
            obg.setType(c.getInt(c
                    .getColumnIndex("type")));
            obg.setSize(c.getString(c
                    .getColumnIndex("size")));
            obg.setImg(c.getString(c
                    .getColumnIndex("file_img")));
            obg.setDescription(c.getString(c
                    .getColumnIndex("description")));
            obg.setStatus(c.getInt(c
                    .getColumnIndex("status")));
            obg.setIs_free(c.getInt(c
                    .getColumnIndex("is_free")));
            obg.setSort(c.getInt(c.getColumnIndex("sort")));
            obg.setUser_id(c.getString(c.getColumnIndex("id_user")));

            c.moveToNext();
            list.add(obg);
        }


        c.close();

        return list;

    }


    /**
     * Removes every files row whose type equals the argument, across all courses and users.
     */
    public void DELETE_BYTYPE_DOWNLOAD(String type) {
        mDB.delete("files",
                "type =?", new String[]{type});

    }


    /**
     * Performs the same type-based deletion as DELETE_BYTYPE_DOWNLOAD, but on fav_file.
     */
    public void DELETE_BYTYPE_Fav(String type) {
        mDB.delete("fav_file",
                "type =?", new String[]{type});

    }


    /**
     * Stores one favourite row and returns its row id, or -1 on failure. final_time is later
     * parsed as a millisecond count by Select_Player_Listfavfile and SELECT_FavFile, so it has to
     * be a number string for those reads to succeed.
     */
    public long INSERT_FavFile(Obj_FavFile obj) {
        ContentValues values = new ContentValues();

        values.put("id_file", obj.getId_file());
        values.put("title", obj.getTitle());
        values.put("name_file", obj.getName_file());
        values.put("content", obj.getContent());
        values.put("time", obj.getTime());
        values.put("final_time", obj.getFinal_time());
        values.put("type", obj.getType());
        values.put("id_train", obj.getId_train());
        values.put("name_train", obj.getName_train());
        values.put("id_course", obj.getId_course());
        values.put("name_course", obj.getName_course());
        values.put("token", obj.getToken());
        values.put("id_user", obj.getId_user());
        values.put("date", obj.getDate());
        values.put("status", obj.getStatus());
        values.put("train_img", obj.getTrain_img());
        values.put("course_img", obj.getCourse_img());
        values.put("file_img", obj.getFile_img());

        return mDB.insert("fav_file", null, values);
    }


    /**
     * Returns one favourite row per distinct name_train of the user, with the other columns taken
     * from one row of each group. Grouping is by name rather than by id_train, so two trainings
     * that share a name appear as one entry.
     */
    public List<Obj_FavFile> SELECT_LIst_FavFile_Train(String id_user) {
        List<Obj_FavFile> list = new ArrayList<>();

        Cursor cursor = mDB.query("fav_file", null, "id_user=?",
                new String[]{id_user}, "name_train", null,
                "_id ASC");

        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            Obj_FavFile ob = new Obj_FavFile();
            ob.setId_file(cursor.getString(cursor.getColumnIndex("id_file")));
            ob.setName_file(cursor.getString(cursor.getColumnIndex("name_file")));
            ob.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            ob.setContent(cursor.getString(cursor.getColumnIndex("content")));
            ob.setTime(cursor.getString(cursor.getColumnIndex("time")));
            ob.setFinal_time(cursor.getString(cursor.getColumnIndex("final_time")));
            ob.setType(cursor.getInt(cursor.getColumnIndex("type")));
            ob.setId_train(cursor.getString(cursor.getColumnIndex("id_train")));
            ob.setName_train(cursor.getString(cursor.getColumnIndex("name_train")));
            ob.setId_course(cursor.getString(cursor.getColumnIndex("id_course")));
            ob.setName_course(cursor.getString(cursor.getColumnIndex("name_course")));
            ob.setToken(cursor.getString(cursor.getColumnIndex("token")));
            ob.setId_user(cursor.getString(cursor.getColumnIndex("id_user")));
            ob.setDate(cursor.getString(cursor.getColumnIndex("date")));
            ob.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            ob.setTrain_img(cursor.getString(cursor.getColumnIndex("train_img")));
            ob.setCourse_img(cursor.getString(cursor.getColumnIndex("course_img")));
            ob.setFile_img(cursor.getString(cursor.getColumnIndex("file_img")));


            cursor.moveToNext();
            list.add(ob);
        }

        cursor.close();
        return list;

    }


    /**
     * Returns all favourites of one user in one course, lowest _id first, without grouping, so a
     * file bookmarked at several times appears once per row.
     */
    public List<Obj_FavFile> SELECT_LIst_FavFile_File(String id_user, String id_course) {
        List<Obj_FavFile> list = new ArrayList<>();

        Cursor cursor = mDB.query("fav_file", null, "id_user=?" + " AND " + "id_course=?",
                new String[]{id_user, String.valueOf(id_course)}, null, null,
                "_id ASC");

        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            Obj_FavFile ob = new Obj_FavFile();
            ob.setId_file(cursor.getString(cursor.getColumnIndex("id_file")));
            ob.setName_file(cursor.getString(cursor.getColumnIndex("name_file")));
            ob.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            ob.setContent(cursor.getString(cursor.getColumnIndex("content")));
            ob.setTime(cursor.getString(cursor.getColumnIndex("time")));
            ob.setFinal_time(cursor.getString(cursor.getColumnIndex("final_time")));
            ob.setType(cursor.getInt(cursor.getColumnIndex("type")));
            ob.setId_train(cursor.getString(cursor.getColumnIndex("id_train")));
            ob.setName_train(cursor.getString(cursor.getColumnIndex("name_train")));
            ob.setId_course(cursor.getString(cursor.getColumnIndex("id_course")));
            ob.setName_course(cursor.getString(cursor.getColumnIndex("name_course")));
            ob.setToken(cursor.getString(cursor.getColumnIndex("token")));
            ob.setId_user(cursor.getString(cursor.getColumnIndex("id_user")));
            ob.setDate(cursor.getString(cursor.getColumnIndex("date")));
            ob.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            ob.setTrain_img(cursor.getString(cursor.getColumnIndex("train_img")));
            ob.setCourse_img(cursor.getString(cursor.getColumnIndex("course_img")));
            ob.setFile_img(cursor.getString(cursor.getColumnIndex("file_img")));


            cursor.moveToNext();
            list.add(ob);
        }

        cursor.close();
        return list;

    }


    /**
     * Returns the favourites of a user within one training, one entry per distinct name_course,
     * with the other columns taken from one row of each group.
     */
    public List<Obj_FavFile> SELECT_LIst_FavFile_Course(String id_user, String id_train) {
        List<Obj_FavFile> list = new ArrayList<>();

        Cursor cursor = mDB.query("fav_file", null, "id_user=?" + " AND " + "id_train=?",
                new String[]{id_user, String.valueOf(id_train)},
                "name_course", null, "_id ASC");

        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            Obj_FavFile ob = new Obj_FavFile();
            ob.setId_file(cursor.getString(cursor.getColumnIndex("id_file")));
            ob.setName_file(cursor.getString(cursor.getColumnIndex("name_file")));
            ob.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            ob.setContent(cursor.getString(cursor.getColumnIndex("content")));
            ob.setTime(cursor.getString(cursor.getColumnIndex("time")));
            ob.setFinal_time(cursor.getString(cursor.getColumnIndex("final_time")));
            ob.setType(cursor.getInt(cursor.getColumnIndex("type")));
            ob.setId_train(cursor.getString(cursor.getColumnIndex("id_train")));
            ob.setName_train(cursor.getString(cursor.getColumnIndex("name_train")));
            ob.setId_course(cursor.getString(cursor.getColumnIndex("id_course")));
            ob.setName_course(cursor.getString(cursor.getColumnIndex("name_course")));
            ob.setToken(cursor.getString(cursor.getColumnIndex("token")));
            ob.setId_user(cursor.getString(cursor.getColumnIndex("id_user")));
            ob.setDate(cursor.getString(cursor.getColumnIndex("date")));
            ob.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            ob.setTrain_img(cursor.getString(cursor.getColumnIndex("train_img")));
            ob.setCourse_img(cursor.getString(cursor.getColumnIndex("course_img")));
            ob.setFile_img(cursor.getString(cursor.getColumnIndex("file_img")));


            cursor.moveToNext();
            list.add(ob);
        }

        cursor.close();
        return list;

    }


    /**
     * Deletes only the favourite rows that match both id_file and time, so rows of the same file
     * with other time values remain.
     */
    public void DELETE_BYIDFILE_FavFile(String id_file, String time) {
        mDB.delete("fav_file",
                "id_file=? AND time =? ", new String[]{id_file, String.valueOf(time)});

    }

    /**
     * Deletes every favourite row of the file, whatever its time or user.
     */
    public void DELETE_BYID_DOWNLOAD_FavFile(String id_file) {
        mDB.delete("fav_file",
                "id_file =?", new String[]{id_file});

    }


    /**
     * Returns training_id of the first files row of the course, or null when the course has no
     * rows.
     */
    public String Select_Id_Train(String id_course) {
        Cursor courseCursor = mDB.query("files", null, "course_id=?", new String[]{id_course}, null, null, null);
        courseCursor.moveToFirst();
        String id_train = null;
        if (!courseCursor.isAfterLast()) {
            id_train = courseCursor.getString(courseCursor
                    .getColumnIndex("training_id"));
            courseCursor.moveToNext();
        }

        courseCursor.close();


        return id_train;


    }


    /**
     * Turns the user's favourite rows for one file into Obj_File items for the player. Size "0",
     * status 2 and sort 0 are fixed values rather than read from the row. final_time is parsed as
     * milliseconds for both the date and the time text, so a NULL or non-numeric value throws
     * NumberFormatException.
     */
    public List<Obj_File> Select_Player_Listfavfile(String id_user, String id_file) {
        List<Obj_File> list = new ArrayList<>();

        Cursor c = mDB.query("fav_file", null,
                "id_user=? AND id_file=?",
                new String[]{id_user, String.valueOf(id_file)}, null, null,
                "_id ASC");


        c.moveToFirst();
        while (!c.isAfterLast()) {

            Obj_File obg = new Obj_File();
            obg.setName(c.getString(c
                    .getColumnIndex("name_file")));
            obg.setName_course(c.getString(c
                    .getColumnIndex("name_course")));
            obg.setName_train(c.getString(c
                    .getColumnIndex("name_train")));


            // Long.parseLong is called three times on this string, so it must hold a plain
            // millisecond count.
            String time = c.getString(c
                    .getColumnIndex("final_time"));

            // Seconds within the minute come first and whole minutes second. For example "125000"
            // gives 125 − 2 × 60 = 5 and 2 minutes, so "5 : 2". Numbers are not zero-padded, so
            // "3000" gives "3 : 0".
            String hms = String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(time)) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(time))),
                    TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(time)));

            obg.setDate(hms);

            obg.setToken(c.getString(c
                    .getColumnIndex("token")));
            obg.setSize("0");
            obg.setType(c.getInt(c
                    .getColumnIndex("type")));
            obg.setUser_id(c.getString(c
                    .getColumnIndex("id_user")));
            // Every item built here is marked with status 2, whatever the favourite row's own
            // status is.
            obg.setStatus(2);
            obg.setId_course(c.getString(c.getColumnIndex("id_course")));
            obg.setSort(0);

            obg.setId(c.getString(c
                    .getColumnIndex("_id")));
            obg.setId(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setImg(c.getString(c
                    .getColumnIndex("file_img")));

            // This reads the same final_time column again, so time ends up with the same text as
            // date.
            String timeFinal = c.getString(c
                    .getColumnIndex("final_time"));

            String hmsfinal = String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(timeFinal)) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(timeFinal))),
                    TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(timeFinal)));

            obg.setTime(hmsfinal);


            c.moveToNext();
            list.add(obg);
        }


        c.close();

        return list;

    }


    /**
     * Single-row form of Select_Player_Listfavfile: the first favourite by _id for this user and
     * file, with the same fixed fields and the same final_time formatting, though only date is set
     * from it. A blank Obj_File is returned when nothing matches.
     */
    public Obj_File SELECT_FavFile(String id_user, String id_file) {

        Cursor c = mDB.query("fav_file", null, "id_user=?" + " AND " + "id_file=?",
                new String[]{id_user, String.valueOf(id_file)}, null, null,
                "_id ASC");


        c.moveToFirst();
        Obj_File obg = new Obj_File();
        if (!c.isAfterLast()) {


            obg.setName(c.getString(c
                    .getColumnIndex("name_file")));
            obg.setName_course(c.getString(c
                    .getColumnIndex("name_course")));
            obg.setName_train(c.getString(c
                    .getColumnIndex("name_train")));


            String time = c.getString(c
                    .getColumnIndex("final_time"));

            String hms = String.format("%d : %d",
                    TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(time)) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(time))),
                    TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(time)));

            obg.setDate(hms);

            obg.setToken(c.getString(c
                    .getColumnIndex("token")));
            obg.setSize("0");
            obg.setType(c.getInt(c
                    .getColumnIndex("type")));
            obg.setUser_id(c.getString(c
                    .getColumnIndex("id_user")));
            obg.setStatus(2);
            obg.setId_course(c.getString(c.getColumnIndex("id_course")));
            obg.setSort(0);

            obg.setId(c.getString(c
                    .getColumnIndex("_id")));
            obg.setId(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setImg(c.getString(c
                    .getColumnIndex("file_img")));

            c.moveToNext();

        }
        c.close();

        return obg;

    }


    /**
     * Returns true when current_file already holds a resume row for this user and course. That
     * tells whether INSERT_Last_File or UPDATE_Last_File applies.
     */
    public boolean getExistedCourse(String id_user, String id_course) {


        // Only the row count matters here, so no column is read.
        Cursor c = mDB.query("current_file", null,
                "id_course=? AND id_user=?",
                new String[]{String.valueOf(id_course), id_user}, null,
                null, null);

        c.moveToFirst();
        boolean exist = true;
        if (c.getCount() > 0) {

            exist = true;
            c.close();

        } else {
            exist = false;
            c.close();

        }

        return exist;

    }


    /**
     * Returns true when any files row has this id_file. String.valueOf turns a null argument into
     * the text "null", which is matched literally.
     */
    public boolean getExistedfile(String id_file) {


        Cursor c = mDB.query("files", null,
                "id_file=?",
                new String[]{String.valueOf(id_file)}, null,
                null, null);

        c.moveToFirst();
        boolean exist = true;
        if (c.getCount() > 0) {

            exist = true;
            c.close();

        } else {
            exist = false;
            c.close();

        }

        return exist;

    }


    /**
     * Moves a course's resume point to another file and stop position, returning the number of
     * rows changed. The match is on id_course alone, so every current_file row of that course is
     * changed whatever its id_user, and file_token keeps its old value.
     */
    public long UPDATE_Last_File(String id_course, String id_file, String stopposition) {
        ContentValues values = new ContentValues();


        values.put("id_file", id_file);
        values.put("stop_pos", stopposition);

        return mDB.update("current_file", values,
                "id_course =?",
                new String[]{String.valueOf(id_course)});
    }

    /**
     * Adds a resume row for a user and course. Repeated calls add further rows instead of
     * replacing the earlier one, and Select_item_last_file reads whichever of them SQLite returns
     * first.
     */
    public long INSERT_Last_File(String id_user, String id_course, String id_file, String stopposition, String token) {
        ContentValues values = new ContentValues();


        values.put("id_course", id_course);
        values.put("file_token", token);
        values.put("id_file", id_file);
        values.put("stop_pos", stopposition);
        values.put("id_user", id_user);

        return mDB.insert("current_file", null, values);
    }

    /**
     * Removes the resume rows of a course for all users.
     */
    public void DELETE_course_BY_ID(String id_course) {
        mDB.delete("current_file",
                "id_course =?", new String[]{id_course});

    }


    /**
     * Reads the resume point of a course for a user, fetching only id_file, file_token and
     * stop_pos. When no row exists, the returned object has none of them set.
     */
    public Obj_Current_file Select_item_last_file(String id_course, String id_user) {
        Cursor c = mDB.query("current_file", new String[]{"id_file", "file_token", "stop_pos"},
                "id_course=?" + " AND " + "id_user=?",
                new String[]{id_course, id_user}, null, null,
                null);

        c.moveToFirst();

        Obj_Current_file obg = new Obj_Current_file();


        if (!c.isAfterLast()) {

            obg.setId_file(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setFile_token(c.getString(c
                    .getColumnIndex("file_token")));
            obg.setCol_stop_pos(c.getString(c
                    .getColumnIndex("stop_pos")));


            c.moveToNext();

        }
        c.close();


        return obg;

    }


    /**
     * Reads the view_file row for this file with the lowest _id. A blank ObjViewFile is returned
     * when the file has no statistics yet.
     */
    public ObjViewFile SELECT_ViewFile(String id_user, String id_file) {

        Cursor c = mDB.query("view_file", null, "id_file=?",
                new String[]{id_file}, null, null,
                "_id ASC");


        c.moveToFirst();
        ObjViewFile obg = new ObjViewFile();
        if (!c.isAfterLast()) {


            obg.setId_file(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setId_user(c.getString(c
                    .getColumnIndex("id_user")));
            obg.setTime(c.getString(c
                    .getColumnIndex("time")));
            obg.setCount_view(c.getInt(c
                    .getColumnIndex("count_view")));

            obg.setArrayWatchTime(c.getString(c
                    .getColumnIndex("array_watch_time")));
            obg.setPercent_watch(c.getString(c
                    .getColumnIndex("percent_watch")));
            obg.setCount_complete(c.getString(c
                    .getColumnIndex("count_complete")));
            obg.setIsSend(c.getString(c
                    .getColumnIndex("is_send")));


            c.moveToNext();

        }
        c.close();

        return obg;

    }


    /**
     * Lists statistics rows whose is_send text equals the argument. GROUP BY id_file yields one
     * entry per file, with its values taken from one row of each group. is_send is a TEXT column,
     * so the argument has to match the stored text exactly.
     */
    public List<ObjViewFile> SELECT_ViewFile_BySend(String isSend) {
        List<ObjViewFile> list = new ArrayList<>();

        Cursor c = mDB.query("view_file", null, "is_send=?",
                new String[]{isSend}, "id_file", null,
                "_id ASC");


        c.moveToFirst();
        while (!c.isAfterLast()) {

            ObjViewFile obg = new ObjViewFile();

            obg.setId_file(c.getString(c
                    .getColumnIndex("id_file")));
            obg.setId_user(c.getString(c
                    .getColumnIndex("id_user")));
            obg.setTime(c.getString(c
                    .getColumnIndex("time")));
            obg.setCount_view(c.getInt(c
                    .getColumnIndex("count_view")));

            obg.setPercent_watch(c.getString(c
                    .getColumnIndex("percent_watch")));
            obg.setCount_complete(c.getString(c
                    .getColumnIndex("count_complete")));
            obg.setArrayWatchTime(c.getString(c
                    .getColumnIndex("array_watch_time")));
            obg.setIsSend(c.getString(c
                    .getColumnIndex("is_send")));

            c.moveToNext();
            list.add(obg);
        }


        c.close();

        return list;

    }


    /**
     * Writes the final statistics of a user's file, with count_current going into
     * array_watch_time. The int time lands in the TEXT column time, and SQLite's type affinity
     * stores it as text, so it reads back as a string such as "42". Returns 0 when no row exists
     * for that user and file, because nothing is inserted here.
     */
    public long UPDATE_ViewFile_final(String id_user, String id_file, String percent_watch, String count_current, String count_complete, String isSend, int time, String endDate) {
        ContentValues values = new ContentValues();

        values.put("percent_watch", percent_watch);
        values.put("array_watch_time", count_current);
        values.put("count_complete", count_complete);
        values.put("is_send", isSend);
        values.put("time", time);

        // Matching on both user and file leaves another user's row for the same file unchanged.
        return mDB.update("view_file", values,
                "id_user =? AND id_file =?",
                new String[]{String.valueOf(id_user), String.valueOf(id_file)});
    }


    /**
     * Updates is_send, count_complete and percent_watch on the user's row for the file and returns
     * the number of rows changed. Nothing is inserted when no such row exists.
     */
    public long UPDATE_Count_ViewFile(String id_user, String id_file, String count_complete, String isSend, String array_watch_time) {
        ContentValues values = new ContentValues();

        values.put("is_send", isSend);
        values.put("count_complete", count_complete);
        values.put("percent_watch", array_watch_time);

        return mDB.update("view_file", values,
                "id_user =? AND id_file =?",
                new String[]{String.valueOf(id_user), String.valueOf(id_file)});
    }


    /**
     * Creates the statistics row of a file without looking for an existing one. Calling it twice
     * for the same file gives two rows, and SELECT_ViewFile then reads the one with the lower _id.
     */
    public long INSERT_ViewFile(ObjViewFile objViewFile) {
        ContentValues values = new ContentValues();

        values.put("id_file", objViewFile.getId_file());
        values.put("count_view", objViewFile.getCount_view());
        values.put("time", objViewFile.getTime());
        values.put("id_user", objViewFile.getId_user());
        values.put("type_file", objViewFile.getType_file());
        values.put("start_date", objViewFile.getStart_date());
        values.put("end_date", objViewFile.getEnd_date());
        values.put("count_complete", objViewFile.getCount_complete());
        values.put("array_watch_time", objViewFile.getArrayWatchTime());
        values.put("percent_watch", objViewFile.getPercent_watch());
        values.put("is_send", objViewFile.getIsSend());

        return mDB.insert("view_file", null, values);
    }


    /**
     * Stores final_time on every files row sharing the token and returns how many rows changed.
     * This column is the one added to files by upgrade2.
     */
    public long UPDATE_Final_Time(String id_token, String fin) {
        ContentValues values = new ContentValues();

        values.put("final_time", fin);

        return mDB.update("files", values,
                "token =?",
                new String[]{String.valueOf(id_token)});
    }

    /**
     * Reads final_time from the first files row with the token. It returns null both when no row
     * matches and when the column is NULL.
     */
    public String Select_Pos_By_Id(String id_token) {
        Cursor courseCursor = mDB.query("files", null, "token=?", new String[]{id_token}, null, null, null);
        courseCursor.moveToFirst();
        String stop_pos = null;
        if (!courseCursor.isAfterLast()) {
            stop_pos = courseCursor.getString(courseCursor
                    .getColumnIndex("final_time"));
            courseCursor.moveToNext();
        }
        courseCursor.close();
        return stop_pos;


    }


}
