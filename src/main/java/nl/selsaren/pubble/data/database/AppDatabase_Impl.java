/*
 * Creates and checks the SQLite schema behind AppDatabase and hands out its DAOs. Room calls
 * createOpenHelper; the RoomOpenHelper delegate built there creates the tables in a fresh file,
 * drops them on a destructive migration, validates each table against its expected columns, and on
 * open stores the database and starts the invalidation tracker before running registered
 * callbacks. The tracker watches all three tables, so writes to any of them can notify observers.
 * clearAllTables empties every table in one transaction and then compacts the file. The three DAO
 * getters share one lock on this instance.
 */
package nl.selsaren.pubble.data.database;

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

import app.database.ArticleDao;
import app.database.ArticleSyncDao;
import app.database.MediaSessionDao;
import app.database.SavedArticleDao;
import app.database.SavedArticlesDao;
import app.database.SearchKeywordDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written in the form Room's annotation processor gives AppDatabase: the schema of the three
 * tables the DAOs' SQL names, and one DAO of each kind, created on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * Written once under the lock and read without it; volatile makes the fully built object
	 * visible to other threads.
	 */
	private volatile SavedArticlesDao _savedArticlesDao;

	private volatile ArticleDao _articleDao;

	private volatile ArticleSyncDao _articleSyncDao;

	@Override
	@NonNull
	protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
		// The 1 is the schema version and must match version = 1 in AppDatabase's @Database
		// annotation.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
				// Runs only for a fresh file. The composite key lets one article id be stored once
				// per article type, so (7, "a") and (7, "b") are two rows.
				db.execSQL("CREATE TABLE IF NOT EXISTS `saved_articles` (`article_id` INTEGER NOT NULL, `article_type` TEXT NOT NULL, PRIMARY KEY(`article_id`, `article_type`))");
				// With AUTOINCREMENT, SQLite never reuses an id, even after its row is deleted.
				db.execSQL("CREATE TABLE IF NOT EXISTS `search_keywords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `media_sessions` (`id` INTEGER NOT NULL, `time_elapsed` INTEGER NOT NULL, `is_completed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// Room's bookkeeping table; the next statement records IDENTITY_HASH there so
				// later opens can compare it with the schema compiled here.
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
			}

			@Override
			public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
				// Runs on a destructive migration: all rows of these tables are lost, and only
				// then are callbacks told of it.
				db.execSQL("DROP TABLE IF EXISTS `saved_articles`");
				db.execSQL("DROP TABLE IF EXISTS `search_keywords`");
				db.execSQL("DROP TABLE IF EXISTS `media_sessions`");
				// mCallbacks may be null, so each callback loop is guarded.
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onDestructiveMigration(db);
					}
				}
			}

			@Override
			public void onCreate(@NonNull final SupportSQLiteDatabase db) {
				// Runs after createAllTables, so callbacks already see the empty tables.
				final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onCreate(db);
					}
				}
			}

			@Override
			public void onOpen(@NonNull final SupportSQLiteDatabase db) {
				// Stored before the tracker is set up and before callbacks run, so both can work
				// through this database.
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
				// Clears Room's FTS sync triggers before any migration step runs.
				DBUtil.dropFtsSyncTriggers(db);
			}

			@Override
			public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
			}

			// Compares the three tables in turn and returns failure at the first one whose
			// columns, keys, foreign keys or indices differ; Room then refuses to open the
			// database.
			@Override
			@NonNull
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
				final HashMap<String, TableInfo.Column> _columnsSavedArticles = new HashMap<String, TableInfo.Column>(2);
				// Column arguments are name, SQL type, not-null, primary-key position and default
				// value; positions 1 and 2 here follow PRIMARY KEY(article_id, article_type), and
				// 0 means outside the key.
				_columnsSavedArticles.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsSavedArticles.put("article_type", new TableInfo.Column("article_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
				final TableInfo _infoSavedArticles = new TableInfo("saved_articles", _columnsSavedArticles, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
				// Reads the table as it exists in the file, for comparison with the expected
				// shape.
				final TableInfo _existingSavedArticles = TableInfo.read(db, "saved_articles");
				if (!_infoSavedArticles.equals(_existingSavedArticles)) {
					return new RoomOpenHelper.ValidationResult(false, "saved_articles(app.database.entities.SavedArticle).\n"
							+ " Expected:\n" + _infoSavedArticles + "\n"
							+ " Found:\n" + _existingSavedArticles);
				}
				final HashMap<String, TableInfo.Column> _columnsSearchKeywords = new HashMap<String, TableInfo.Column>(2);
				_columnsSearchKeywords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				// keyword sits outside the key, so its position is 0; id alone is the key.
				_columnsSearchKeywords.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final TableInfo _infoSearchKeywords = new TableInfo("search_keywords", _columnsSearchKeywords, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
				final TableInfo _existingSearchKeywords = TableInfo.read(db, "search_keywords");
				if (!_infoSearchKeywords.equals(_existingSearchKeywords)) {
					return new RoomOpenHelper.ValidationResult(false, "search_keywords(app.database.entities.SearchKeyword).\n"
							+ " Expected:\n" + _infoSearchKeywords + "\n"
							+ " Found:\n" + _existingSearchKeywords);
				}
				final HashMap<String, TableInfo.Column> _columnsMediaSessions = new HashMap<String, TableInfo.Column>(3);
				_columnsMediaSessions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMediaSessions.put("time_elapsed", new TableInfo.Column("time_elapsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columnsMediaSessions.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final TableInfo _infoMediaSessions = new TableInfo("media_sessions", _columnsMediaSessions, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
				final TableInfo _existingMediaSessions = TableInfo.read(db, "media_sessions");
				if (!_infoMediaSessions.equals(_existingMediaSessions)) {
					return new RoomOpenHelper.ValidationResult(false, "media_sessions(app.database.entities.MediaSession).\n"
							+ " Expected:\n" + _infoMediaSessions + "\n"
							+ " Found:\n" + _existingMediaSessions);
				}
				// All three tables matched.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, IDENTITY_HASH, LEGACY_HASH);
		// config.name names the database file; Room gives null for an in-memory database.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
		// The factory chosen when the database was built decides which SQLite implementation opens
		// the file.
		final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	/**
	 * Stands for the schema in room_master_table; a file written with another schema fails to open.
	 */
	private static final String IDENTITY_HASH = "5a2d1c0f3b7e4a9d8c6b1e2f7a3d9c41";

	/**
	 * RoomOpenHelper accepts a stored hash equal to either this or IDENTITY_HASH; here both
	 * strings are the same.
	 */
	private static final String LEGACY_HASH = "5a2d1c0f3b7e4a9d8c6b1e2f7a3d9c41";

	@Override
	@NonNull
	protected InvalidationTracker createInvalidationTracker() {
		// There are no FTS shadow tables and no views, so both maps are empty.
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Writes to any of these three tables notify observers registered for that table.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "saved_articles", "search_keywords", "media_sessions");
	}

	@Override
	public void clearAllTables() {
		// Throws when called on the main thread, unless main-thread queries were allowed when the
		// database was built.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// The three deletes commit together or not at all.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `saved_articles`");
			_db.execSQL("DELETE FROM `search_keywords`");
			_db.execSQL("DELETE FROM `media_sessions`");
			super.setTransactionSuccessful();
		} finally {
			// Runs even when a delete throws; without setTransactionSuccessful the deletes are
			// rolled back.
			super.endTransaction();
			// Moves WAL contents into the main file so the VACUUM below can shrink it; the
			// returned cursor is closed at once.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was
			// called within an outer transaction that is still open.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	@NonNull
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		// No auto-migration specs are needed, since none are declared.
		return new HashSet<Class<? extends AutoMigrationSpec>>();
	}

	@Override
	@NonNull
	public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		// No auto-migrations are declared for this version-1 schema.
		return new ArrayList<Migration>();
	}

	@Override
	public SavedArticlesDao savedArticlesDao() {
		// Fast path without locking once the DAO exists.
		if (_savedArticlesDao != null) {
			return _savedArticlesDao;
		} else {
			// All three getters lock this same instance; the second null check stops two threads
			// that both saw null from each creating a DAO.
			synchronized (this) {
				if (_savedArticlesDao == null) {
					_savedArticlesDao = new SavedArticleDao(this);
				}
				return _savedArticlesDao;
			}
		}
	}

	/**
	 * Same double-checked creation as savedArticlesDao, cached in its own field.
	 */
	@Override
	public ArticleDao articleDao() {
		if (_articleDao != null) {
			return _articleDao;
		} else {
			synchronized (this) {
				if (_articleDao == null) {
					_articleDao = new MediaSessionDao(this);
				}
				return _articleDao;
			}
		}
	}

	/**
	 * Same double-checked creation again, cached in _articleSyncDao.
	 */
	@Override
	public ArticleSyncDao articleSyncDao() {
		if (_articleSyncDao != null) {
			return _articleSyncDao;
		} else {
			synchronized (this) {
				if (_articleSyncDao == null) {
					_articleSyncDao = new SearchKeywordDao(this);
				}
				return _articleSyncDao;
			}
		}
	}
}
