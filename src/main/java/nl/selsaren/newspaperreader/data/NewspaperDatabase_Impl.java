/*
 * Supplies Room with the open helper, invalidation tracker and DAO for NewspaperDatabase.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, validates and opens the
 * single `newspapers` table, then hands that callback to the configured SQLite helper factory. The
 * identity hash stamped into room_master_table on creation is what RoomOpenHelper compares on
 * later opens. dao() builds one RowSource bound to this database on first call and returns that
 * same instance to every thread, while clearAllTables empties the table off the main thread.
 */
package nl.selsaren.newspaperreader.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.newspaperstore.RowSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written in the form Room's annotation processor gives NewspaperDatabase: the schema of the issue
 * table CursorRowsCallable reads, and its RowSource, created on first use.
 */
public final class NewspaperDatabase_Impl extends NewspaperDatabase {
	/**
	 * Cached DAO; volatile so the unsynchronized first read in dao() sees a RowSource fully
	 * published by another thread's synchronized write.
	 */
	private volatile RowSource _rowSource;

	@Override
	@NonNull
	protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
		// The delegate carries schema version 1, matching the @Database version; RoomOpenHelper
		// uses it with the two hashes to choose between creating, migrating or validating the
		// file.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
				// Column types and nullability here must match the TableInfo built in
				// onValidateSchema exactly, or a freshly created file would fail its own
				// validation; `id` is the sole primary key.
				db.execSQL("CREATE TABLE IF NOT EXISTS `newspapers` (`id` TEXT NOT NULL, `publicationId` TEXT, `thumbnailUrl` TEXT NOT NULL, `publicationDate` TEXT NOT NULL, `downloadedDate` TEXT, `isZipFileDownloaded` INTEGER NOT NULL, `unzipAttemptCount` INTEGER NOT NULL, `packageDirectory` TEXT, `lastPageSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Row id 42 is the fixed key RoomOpenHelper reads the hash back from; OR REPLACE
				// keeps a single row even if this runs again.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
			}

			@Override
			public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
				// Runs on destructive migration: the table is dropped first, then each registered
				// callback's onDestructiveMigration is told, on the same db.
				db.execSQL("DROP TABLE IF EXISTS `newspapers`");
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onDestructiveMigration(db);
					}
				}
			}

			@Override
			public void onCreate(@NonNull final SupportSQLiteDatabase db) {
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onCreate(db);
					}
				}
			}

			@Override
			public void onOpen(@NonNull final SupportSQLiteDatabase db) {
				// mDatabase is set before the tracker is initialised and before user callbacks
				// run, so both already see the open database.
				mDatabase = db;
				internalInitInvalidationTracker(db);
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onOpen(db);
					}
				}
			}

			@Override
			public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
				DBUtil.dropFtsSyncTriggers(db);
			}

			@Override
			public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
			}

			@Override
			@NonNull
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
				final HashMap<String, TableInfo.Column> _columnsNewspapers = new HashMap<String, TableInfo.Column>(9);
				// Arguments are name, SQLite type, not-null flag, position in the primary key (1
				// for id, 0 for every other column) and default value (none).
				_columnsNewspapers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNewspapers.put("publicationId", new TableInfo.Column("publicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNewspapers.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNewspapers.put("publicationDate", new TableInfo.Column("publicationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNewspapers.put("downloadedDate", new TableInfo.Column("downloadedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNewspapers.put("isZipFileDownloaded", new TableInfo.Column("isZipFileDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNewspapers.put("unzipAttemptCount", new TableInfo.Column("unzipAttemptCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNewspapers.put("packageDirectory", new TableInfo.Column("packageDirectory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsNewspapers.put("lastPageSeen", new TableInfo.Column("lastPageSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final TableInfo _infoNewspapers = new TableInfo("newspapers", _columnsNewspapers, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
				// Reads the live schema of the opened file; any difference in columns, keys or
				// indices makes equals false, e.g. a file whose lastPageSeen column allowed null
				// would fail here.
				final TableInfo _existingNewspapers = TableInfo.read(db, "newspapers");
				if (!_infoNewspapers.equals(_existingNewspapers)) {
					// A false result makes opening the database fail; the message carries the
					// expected and the found TableInfo side by side.
					return new RoomOpenHelper.ValidationResult(false, "newspapers(app.newspapermodel.NewspaperRow).\n"
							+ " Expected:\n" + _infoNewspapers + "\n"
							+ " Found:\n" + _existingNewspapers);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, IDENTITY_HASH, LEGACY_HASH);
		// The file name comes from config.name, and the helper factory comes from the Room
		// builder's configuration, so a custom factory set there applies here.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
		final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	/**
	 * Stands for the schema in room_master_table; a file written with another schema fails to open.
	 */
	private static final String IDENTITY_HASH = "9c4e2b7a1d8f3e6c5b0a7d2e4f1c8b39";

	/**
	 * Equal to IDENTITY_HASH, so a file stamped with either value passes the same check.
	 */
	private static final String LEGACY_HASH = "9c4e2b7a1d8f3e6c5b0a7d2e4f1c8b39";

	@Override
	@NonNull
	protected InvalidationTracker createInvalidationTracker() {
		// No shadow tables and no views, so both maps are empty and only `newspapers` is tracked
		// for change notifications.
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "newspapers");
	}

	@Override
	public void clearAllTables() {
		// Throws when called on the main thread, since the delete, checkpoint and VACUUM below
		// block.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			// DELETE empties the rows but keeps the table and room_master_table, so the identity
			// hash still matches on the next open.
			_db.execSQL("DELETE FROM `newspapers`");
			super.setTransactionSuccessful();
		} finally {
			// The finally block runs even if the delete throws: the transaction ends (rolled back
			// if not marked successful), the WAL is checkpointed, and VACUUM runs only when no
			// outer transaction is still open, because SQLite refuses VACUUM inside one.
			super.endTransaction();
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	@NonNull
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		// No auto-migrations exist, so both the spec set and the migration list are empty.
		return new HashSet<Class<? extends AutoMigrationSpec>>();
	}

	@Override
	@NonNull
	public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return new ArrayList<Migration>();
	}

	@Override
	public RowSource dao() {
		// Double-checked locking: the fast path skips the lock once the RowSource exists; the
		// second null check inside synchronized keeps two threads that both saw null from each
		// building one.
		if (_rowSource != null) {
			return _rowSource;
		} else {
			synchronized (this) {
				if (_rowSource == null) {
					_rowSource = new RowSource(this);
				}
				return _rowSource;
			}
		}
	}
}
