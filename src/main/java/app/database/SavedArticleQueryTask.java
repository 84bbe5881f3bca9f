/*
 * Runs the bound single-article query and maps the first row, if any, to a SavedArticle. The query
 * stays bound between runs, so a Flow can rerun this call on each table change.
 */
package app.database;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.database.entities.SavedArticle;

import java.util.concurrent.Callable;

public final class SavedArticleQueryTask implements Callable {
	public final SavedArticleDao dao;
	public final RoomSQLiteQuery statement;

	public SavedArticleQueryTask(SavedArticleDao _dao, RoomSQLiteQuery _statement) {
		this.dao = _dao;
		this.statement = _statement;
	}

	@Override
	public final Object call() {
		final Cursor cur = DBUtil.query(this.dao.database, this.statement, false);
		try {
			final int articleIdIdx = CursorUtil.getColumnIndexOrThrow(cur, "article_id");
			final int articleTypeIdx = CursorUtil.getColumnIndexOrThrow(cur, "article_type");
			SavedArticle result = null;
			// Only the first row is read; an empty result leaves result null, and that null is
			// returned.
			if (cur.moveToFirst()) {
				var articleId = cur.getInt(articleIdIdx);
				var articleType = cur.getString(articleTypeIdx);
				result = new SavedArticle(articleId, articleType);
			}
			return result;
		} finally {
			cur.close();
		}
	}

	@Override
	public final void finalize() {
		// The query goes back to Room's pool only when this task is collected, so it is reused for
		// every call until then.
		statement.release();
	}
}
