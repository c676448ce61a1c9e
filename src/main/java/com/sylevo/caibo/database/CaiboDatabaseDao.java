/*
 * Persists the app's cached data in SQLite: serialized Java objects keyed by string in the saishi
 * and caches tables, JSON-encoded posts, timeline groups and private messages in the caibo table,
 * login accounts, and friend profiles. Writes go either through the content resolver with
 * CaiboProvider URIs or straight to the writable database from CaiboDbHelper. Most reads return
 * provider cursors, which the read* helpers turn back into model objects by parsing the stored
 * timeline JSON. Batch inserts open one transaction and pass it to a private row inserter, so a
 * null element or a failed row ends the transaction unmarked and none of the batch is kept.
 * Callers own and must close the cursors that the query methods return.
 */
package com.sylevo.caibo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.caibo.model.TopicPost;
import com.sylevo.caibo.model.TopicTag;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.model.UserProfile;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public final class CaiboDatabaseDao {
	
	/**
	 * Created lazily by getInstance; every other member of the class is static, so this object
	 * carries no state of its own.
	 */
	static CaiboDatabaseDao instance;
	
	private final static String[] caiboProjection = { "", "", "" };
	
	/**
	 * 获取CaiboDatabaseDAO的唯一实例
	 * 
	 * @return 数据存取对象
	 */
	public static CaiboDatabaseDao getInstance() {
		// The first call creates the instance; later calls return the same object.
		if (instance == null) {
			instance = new CaiboDatabaseDao();
		}
		return instance;
	}
	
	/**
	 * 保存赛事记录
	 * */
	public static void saveSaishiRecord(String key, Object value,String saishitime, Context context) {
		StringBuilder builder;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String selection = "" + key + "'";
		// This lookup decides between insert and update: an empty result means the key has no
		// saishi row yet.
		cursor = context.getContentResolver().query(
				CaiboProvider.uriSaishi, null, selection,
				null, "");
		cursor.moveToFirst();	
		try {			
			if (cursor.getCount() == 0) {
				db = CaiboDbHelper.getInstance(context).getWritableDatabase();
				builder = new StringBuilder();
				// Inserts the key, the serialized value, the caller's match time and the current
				// formatted time as the insert time, all as bound arguments.
				builder.append("INSERT INTO saishi (").append("saishikey, ")
						.append("saishivalue, ")
						.append("saishitime, ")
						.append("inserttime").append(") values (")
						.append("?,").append("?,")
						.append("?,")
						.append("?")
						.append(")");
				try {
					// serialize throws IOException when the value, or anything it references, is
					// not Serializable; the exception is caught and printed, so nothing is stored
					// and the caller gets no signal.
					byte[] value2 = serialize(value);
					db.execSQL(builder.toString(), new Object[] { key, value2,
							saishitime, LotteryUtils.formatNow() });
				} catch(SQLException sqle){
					sqle.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// The database handle is closed after the insert whether or not it succeeded.
					if (db != null && db.isOpen()) {
						db.close();
					}
				}
			} else {
				db = CaiboDbHelper.getInstance(context).getWritableDatabase();
				StringBuilder sql = new StringBuilder();
				
				// An existing row keeps its key; its value, match time and insert time are
				// replaced.
				sql.append("update saishi set ")
						.append("saishivalue=?,")
						.append("saishitime=?,")
						.append("inserttime=?")
						.append(" where saishikey=?");
				byte[] value2 = serialize(value);
				db.execSQL(sql.toString(), new Object[] { value2, saishitime,
						LotteryUtils.formatNow(), key });
			}
		}catch(SQLException sqle){
			sqle.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		finally {
			// Only the cursor is closed here; each branch above handles the database handle
			// itself.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		
	}
	/**
	 * 保存缓存记录
	 * 
	 * @param key
	 *            缓存键
	 * @param value
	 *            缓存值对象
	 * @param isCache
	 *            缓存到期策略
	 * @param context
	 *            上下文
	 */
	public static void saveCache(String key, Object value, boolean isCache,
			Context context) {
		StringBuilder builder;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String selection = "" + key + "'";
		cursor = context.getContentResolver().query(
				CaiboProvider.uriCaches, null, selection,
				null, "");
		cursor.moveToFirst();
		// The expiry policy is stored as an integer flag, 1 for true and 0 for false;
		// deleteExpiredCaches reads it to choose a one-hour or a 24-hour lifetime.
		int nIsCache = isCache ? 1 : 0;
		try {
			if (cursor.getCount() == 0) {
				// Cache time is stored as epoch milliseconds so that deleteExpiredCaches can
				// subtract it from the current clock.
				long dtnow = System.currentTimeMillis();
				String sDtNow = dtnow + "";
				db = CaiboDbHelper.getInstance(context).getWritableDatabase();
				builder = new StringBuilder();
				// cachetype is always written as 1, the only type deleteExpiredCaches removes; the
				// flag and the timestamp are inlined as numbers, while the key and the value are
				// bound.
				builder.append("INSERT INTO caches (").append("cachekey, ")
						.append("cachevalue, ")
						.append("cachetype, ")
						.append("iscache, ")
						.append("cachetime").append(") values (")
						.append("?,").append("?,")
						.append("1,")
						.append(nIsCache + ",").append(sDtNow).append(")");
				try {
					byte[] value2 = serialize(value);
					db.execSQL(builder.toString(), new Object[] { key, value2 });
				} catch(SQLException sqle){
					sqle.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (db != null && db.isOpen()) {
						db.close();
					}
				}
			} else {
				db = CaiboDbHelper.getInstance(context).getWritableDatabase();
				StringBuilder sql = new StringBuilder();
				long dtnow = System.currentTimeMillis();
				String sDtNow = dtnow + "";
				// Rewrites the serialized value and the expiry flag of the existing row for this
				// key.
				sql.append("update caches set ")
						.append("cachevalue=?,")
						.append("" + sDtNow + ",")
						.append("iscache=" + nIsCache)
						.append(" where cachekey=?");
				byte[] value2 = serialize(value);
				db.execSQL(sql.toString(), new Object[] { value2, key });
			}
		}catch(SQLException sqle){
			sqle.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}
	
	/**
	 * 将对象序列化为字节数组
	 * 
	 * @param obj
	 *            待存储对象
	 * @return 序列化后的数据
	 * @throws IOException
	 */
	private static byte[] serialize(Object obj) throws IOException {

		// Uses standard Java serialization; deserialize reverses it, so a stored class must still
		// be loadable and compatible when it is read back.
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		ObjectOutputStream objStream = new ObjectOutputStream(byteStream);
		objStream.writeObject(obj);
		// Flushing pushes any buffered object data into the byte stream before its bytes are
		// copied out.
		objStream.flush();
		return byteStream.toByteArray();
	}

	/**
	 * 加载赛事记录
	 * 
	 * 
	 * @param key
	 *            赛事键
	 * @param context
	 *            上下文
	 */

	public static Object loadSaishi(String key, Context context) {
		Object value = null;
		Cursor cursor = null;
		String selection = "" + key + "'";
		cursor = context.getContentResolver().query(CaiboProvider.uriSaishi,
				null, selection, null, null);
		try {
			// When several rows match, each one is deserialized in turn and the last one wins;
			// with no rows the result stays null.
			cursor.moveToFirst();
			int count = cursor.getCount();
			do {
				if (count > 0) {
					value = deserialize(cursor.getBlob(cursor
							.getColumnIndex("saishivalue")));
				} else {
					value = null;
				}
			} while (cursor.moveToNext());
		}

		catch (Exception e) {
			// Any failure, including a deserialization error, is printed, and the value read so
			// far is returned, or null if there is none.
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return value;
	}
	
	/**
	 * 加载赛事记录时间
	 * 
	 * 
	 * @param key
	 *            赛事键
	 * @param context
	 *            上下文
	 */

	public static String loadSaishiTime(String key, Context context) {
		String value;
		Cursor cursor = null;
		String selection = "" + key + "'";
		cursor = context.getContentResolver().query(CaiboProvider.uriSaishi,
				null, selection, null, null);
		
		try {
			cursor.moveToFirst();
			// A key with no matching row yields an empty string rather than null.
			if (cursor.getCount() <= 0) {
				return "";
			}
			// With several matching rows the last row's time is returned; exceptions are not
			// caught here and reach the caller after the cursor is closed.
			do {
				value = cursor.getString(cursor
						.getColumnIndex("saishitime"));
			} while (cursor.moveToNext());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return value;
	}	
	
	
	
	/**
	 * 加载缓存记录
	 * 
	 * 
	 * @param key
	 *            缓存键
	 * @param context
	 *            上下文
	 */
	public static Object loadCache(String key, Context context) {
		Object value = null;
		Cursor cursor = null;
		String selection = "" + key + "'";
		cursor = context.getContentResolver().query(CaiboProvider.uriCaches,
				null, selection, null, null);
		
		try {
			
			cursor.moveToFirst();
			// Returns null when no row matches the key.
			if (cursor.getCount() <= 0) {
				return value;
			}
			do {
				byte[] blob = cursor.getBlob(cursor
						.getColumnIndex("cachevalue"));
				// A row that fails to deserialize is skipped with a printed trace, which leaves
				// the value from an earlier row, or null.
				try {
					value = deserialize(blob);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return value;
	}

	/**
	 * 删除指定缓存键的记录
	 * 
	 * @param key
	 *            缓存键
	 * @param context
	 *            上下文
	 */
	public static void deleteCacheEntry(String key, Context context) {
		// Executes at once without a transaction; an SQLException from execSQL propagates to the
		// caller.
		SQLiteDatabase db = CaiboDbHelper.getInstance(context)
				.getWritableDatabase();
		String selection = "" + key + "'";
		StringBuilder builder = new StringBuilder();
		builder.append("delete from caches").append(
				selection);
		db.execSQL(builder.toString());
	}

	/**
	 * 刷新缓存
	 * 
	 * 将已经过期的缓存进行删除
	 * 
	 * @param context
	 *            上下文
	 */
	public static void deleteExpiredCaches(Context context) {
		SQLiteDatabase db = CaiboDbHelper.getInstance(context)
				.getWritableDatabase();
		StringBuilder builder = new StringBuilder();
		long dtnow = System.currentTimeMillis();
		// Lifetimes in milliseconds: 3,600,000 for one hour and 86,400,000 for 24 hours, both
		// small enough for int arithmetic before widening to long.
		long dt24Hours = 1000 * 60 * 60 * 24;
		long dtHour = 1000 * 60 * 60;
		// Each fragment compares a row's age, now minus cachetime, against one lifetime; the
		// parentheses they close are opened by the builder below.
		String sDtHour = dtnow + "-" + "cachetime" + ">=" + dtHour + ")";
		String sDt24 = dtnow + "-" + "cachetime" + ">=" + dt24Hours
				+ "))";
		// Deletes type-1 rows whose age reaches one hour when iscache is 1, or 24 hours when
		// iscache is 0. Example: a row written two hours ago has an age of 7,200,000, so it is
		// removed if its flag is 1 but kept until its age reaches 86,400,000 if its flag is 0.
		builder.append("delete from caches").append(
				" where ").append("cachetype=1"
				+ " and ((").append("iscache=1 and " + sDtHour).append(
				" or (iscache=0 and " + sDt24);
		db.execSQL(builder.toString());
	}

	/**
	 * 从缓存中恢复序列化对象
	 * 
	 * @param value
	 *            数据流
	 * @return
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private static Object deserialize(byte[] value) throws IOException,
			ClassNotFoundException {
		// readObject returns whatever class was written, and callers cast it; it throws
		// ClassNotFoundException when that class can no longer be found.
		ByteArrayInputStream byteStream = new ByteArrayInputStream(value);
		ObjectInputStream objStream = new ObjectInputStream(byteStream);
		return objStream.readObject();
	}

	/**
	 * 插入彩博文本记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            所属用户
	 * @param caibo
	 *            待插入的数据
	 * @return 如果插入成功，则返回真；否则返回假
	 */
	public static boolean insertCaiboText(Context context, String belongToUser,
			String caibo) {
		// A caibo equal to a single space is refused; any other text becomes one row of type 23
		// owned by belongToUser, with no tag.
		boolean success = true;
		final SQLiteDatabase db = CaiboDbHelper.getInstance(context)
				.getWritableDatabase();

		// 将插入层层包装在事务的开始和结束之间
		db.beginTransaction();
		// 插入彩博列表记录
		if (caibo.equals(" ")) {
			success = false;
		} else if (insertCaiboRow(db, belongToUser, 23,
				"", null, caibo) ==false) {
			success = false;
		}
		// Ending a transaction without setTransactionSuccessful rolls it back; the success path
		// marks it first so that the row is committed.
		if (success == false) {
			db.endTransaction();
		} else {
			db.setTransactionSuccessful();
			db.endTransaction();
		}
		return success;
	}

	/**
	 * 插入微博组记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            所属用户
	 * @param type
	 *            类型
	 * @param tag
	 *            标签
	 * @param caibos
	 *            微博组
	 * @return true 代表全部插入成功
	 */
	public static boolean insertTimelineGroups(Context context,
			String belongToUser, int type, String tag, Tweet[] caibos) {
		final SQLiteDatabase db = CaiboDbHelper.getInstance(context)
				.getWritableDatabase();
		db.beginTransaction();
		// All-or-nothing: the first null element or failed row ends the transaction unmarked,
		// which rolls back rows already inserted in this call. Example: with three tweets where
		// the second is null, the first insert is undone and false is returned.
		for (int i = 0; i < caibos.length; i++) {
			if (caibos[i] == null) {
				db.endTransaction();
				return false;
			}
			// Each tweet is stored as its JSON text under its topicId, with the given type and
			// tag.
			String timeline = caibos[i].toJsonString();
			if (insertCaiboRow(db, belongToUser, type, caibos[i].topicId, tag, timeline) == false) {
				db.endTransaction();
				return false;
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}
	/**
	 * 插入帖子列表记录（从第二个元素开始）
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            所属用户
	 * @param tag
	 *            标签
	 * @param caibos
	 *            帖子列表
	 * @return true 代表全部插入成功
	 */
	public static boolean insertTweetList(Context context,String belongToUser, String tag, ArrayList<Object> caibos) {
		final SQLiteDatabase db = CaiboDbHelper.getInstance(context)
		.getWritableDatabase();
		db.beginTransaction();
		
		// The loop starts at index 1, so element 0 is never stored. A list of size 3 inserts the
		// elements at indexes 1 and 2, and a list of size 0 or 1 inserts nothing and returns true.
		int length = caibos.size();
			for (int i = 1; i < length; i++) {
				if (caibos.get(i) == null) {
					db.endTransaction();
					return false;
				} else {
					// Each element is cast to TopicPost. A non-null tag first overwrites the
					// post's topicId in the caller's object, so the stored tweetid and the JSON
					// both carry the tag. Rows are stored with type 6 and a null tag column.
					if(tag!=null){
						((TopicPost) caibos.get(i)).topicId = tag;
					String timeline = ((TopicPost) caibos.get(i)).toJson();
					if (insertCaiboRow(db, belongToUser,
							6, ((TopicPost) caibos.get(i)).topicId,
							null, timeline) == false) {
						db.endTransaction();
						return false;
						}
					}
					else{
						String timeline = ((TopicPost) caibos.get(i)).toJson();
						if (insertCaiboRow(db, belongToUser,
								6, ((TopicPost) caibos.get(i)).topicId,
								null, timeline) == false) {
							db.endTransaction();
							return false;
						}					
					}		
				}
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			return true;
	}

	/**
	 * 插入帖子组记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            所属用户
	 * @param type
	 *            类型
	 * @param tag
	 *            标签
	 * @param caibos
	 *            帖子组
	 * @return true 代表全部插入成功
	 */
	public static boolean insertTweets(Context context, String belongToUser,
			int type, String tag, TopicPost[] caibos) {
		final SQLiteDatabase db = CaiboDbHelper.getInstance(context)
				.getWritableDatabase();
		db.beginTransaction();
		// Uses the same all-or-nothing transaction as insertTimelineGroups. A non-null tag
		// replaces each post's topicId in the caller's array before the post is serialized and its
		// topicId used as tweetid; the tag column itself is left null.
		for (int i = 0; i < caibos.length; i++) {
			if (caibos[i] == null) {
				db.endTransaction();
				return false;
			} else if (tag != null) {
				caibos[i].topicId = tag;
				String timeline = caibos[i].toJson();
				if (insertCaiboRow(db, belongToUser, type, caibos[i].topicId,
						null, timeline) == false) {
					db.endTransaction();
					return false;
				}
			} else {
				String timeline = caibos[i].toJson();
				if (insertCaiboRow(db, belongToUser, type, caibos[i].topicId,
						null, timeline) == false) {
					db.endTransaction();
					return false;
				}
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}

	/**
	 * 私信记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            所属用户
	 * @param type
	 *            类型
	 * @param mailMessages
	 *            私信组
	 * @return true 代表全部插入成功
	 */
	public static boolean insertTimelineRecords(Context context,
			String belongToUser, byte type, MailMessage[] mailMessages) {
		final SQLiteDatabase db = CaiboDbHelper.getInstance(context)
				.getWritableDatabase();
		db.beginTransaction();
		// Each message is stored as JSON under its mailId, and the byte type is widened to the int
		// type column; any null message or failed insert rolls back the whole batch.
		for (int i = 0; i < mailMessages.length; i++) {
			if (mailMessages[i] == null) {
				db.endTransaction();
				return false;
			}
			String timeline = mailMessages[i].toJson();
			if (insertCaiboRow(db, belongToUser, type, mailMessages[i].mailId,
					null, timeline) == false) {
				db.endTransaction();
				return false;
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}

	/**
	 * 向caibo表插入一行记录，事务由调用方开启
	 * 
	 * @param db
	 *            数据库写入对象
	 * @param belongToUser
	 *            所属用户
	 * @param type
	 *            微博类型
	 * @param caiboId
	 *            帖子编号
	 * @param tag
	 *            标签
	 * @param timeline
	 *            帖子JSON数据
	 * @return 插入成功返回真；否则返回假
	 */
	private static boolean insertCaiboRow(SQLiteDatabase db,
			String belongToUser, int type, String caiboId, String tag,
			String timeline) {
		String insertCaiboSql = null;
		long rowId = -1;
		// A null database returns false without touching anything.
		if (db != null) {
			// 编写SQL语句
			StringBuilder builder = new StringBuilder(0);
			// OR ROLLBACK makes a constraint conflict abort and roll back the caller's whole
			// transaction, not just this row.
			builder.append(" INSERT OR ROLLBACK INTO ").append(
					"caibo").append("(").append(
					"belongto").append(",").append(
					"tweetid").append(",").append("type")
					.append(",").append("tag").append(",").append(
							"timeline").append(")").append(" VALUES(")
					.append("?,?,?,?,?").append(");");
			insertCaiboSql = builder.toString();
			SQLiteStatement insertCaibo = null;
			try {
				// Bind indexes follow the column order above: belongto, tweetid, type, tag,
				// timeline.
				insertCaibo = db.compileStatement(insertCaiboSql);
				if (belongToUser != null) {
					insertCaibo.bindString(1, belongToUser);
				} else {
					insertCaibo.bindNull(1);
				}
				// 插入彩博列表记录
				if (caiboId != null) {
					insertCaibo.bindString(2, caiboId);
				} else {
					insertCaibo.bindNull(2);
				}
				insertCaibo.bindLong(3, type);
				if (tag != null) {
					insertCaibo.bindString(4, tag);
				} else {
					insertCaibo.bindNull(4);
				}
				// timeline has no null branch; bindString rejects null with
				// IllegalArgumentException, which the catch turns into a false result.
				insertCaibo.bindString(5, timeline);
				// executeInsert returns the new row id, or -1 when the insert fails; an exception
				// also leaves rowId at -1.
				rowId = insertCaibo.executeInsert();
			} catch (Exception ie) {
				ie.printStackTrace();
			} finally {
				if (insertCaibo != null) {
					insertCaibo.close();
				}
			}
			if (rowId == -1) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 删除符合条件的微博记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            所属用户
	 * @param type
	 *            微博类型（取值可以为-1，表示不限定类型）
	 * @param caiboId
	 *            微博ID（为null时不限定）
	 * @param tag
	 *            微博组TAG（为null时不限定）
	 * @return 返回删除的行数
	 */
	public static int deleteCaiboRecords(Context context, String belongToUser,
			int type, String caiboId, String tag) {
		// Placeholders and args are appended together, so each ? lines up with its value; type is
		// inlined as a number.
		ArrayList<String> args = new ArrayList<String>();
		String selection = "belongto = ?";
		// String.valueOf turns a null user into the text "null", so such a call matches rows whose
		// belongto holds that text, not SQL NULL.
		args.add(String.valueOf(belongToUser));
		// A negative type such as -1 drops the type filter. Example: user "u", type 6, caiboId
		// "42" and tag null give "belongto = ? AND type = 6 AND tweetid = ?" with args ["u",
		// "42"].
		if (type >= 0) {
			selection += " AND type = " + type;
		}
		if (tag != null) {
			selection += " AND tag = ?";
			args.add(tag);
		}
		if (caiboId != null) {
			selection += " AND tweetid = ?";
			args.add(caiboId);
		}
		return context.getContentResolver().delete(CaiboProvider.uriCaibo,
				selection, args.toArray(new String[args.size()]));
	}

	/**
	 * 删除指定TAG的微博记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            微博所属用户
	 * @param type
	 *            微博组类型
	 * @param tag
	 *            微博组TAG
	 * @return 返回删除的行数
	 */
	public static int deleteRecordsByTag(Context context, String belongToUser,
			int type, String tag) {
		return deleteCaiboRecords(context, belongToUser, type, null, tag);
	}

	/**
	 * 删除帖子记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            所属用户
	 * @param caiboId
	 *            帖子ID
	 * @return 返回删除的行数；出错时返回-1
	 */
	public static int deleteTweetRecords(Context context, String belongToUser,
			String caiboId) {
		try {
			// Type 6 is the type insertTweetList writes, so this removes those post rows for the
			// user, limited to one tweetid when caiboId is given; any exception becomes -1.
			return deleteCaiboRecords(context, belongToUser,
					6,
					caiboId, null);
		} catch (Exception nie) {
			nie.printStackTrace();
			return -1;
		}
	}

	/**
	 * 查询指定TAG的微博记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            所属用户
	 * @param type
	 *            微博类型（取值可以为-1，表示不限定类型）
	 * @param tag
	 *            微博组TAG
	 * @return 查询结果游标
	 */
	public static Cursor queryTimelineByTag(Context context,
			String belongToUser, int type, String tag) {
		return queryTimeline(context, belongToUser, type, null, tag);
	}

	/**
	 * 查询符合条件的微博记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            所属用户
	 * @param type
	 *            微博类型（取值可以为-1，表示不限定类型）
	 * @param caiboId
	 *            微博ID（为null时不限定）
	 * @param tag
	 *            微博组TAG（为null时不限定）
	 * @return 查询结果游标
	 */
	public static Cursor queryTimeline(Context context, String belongToUser,
			int type, String caiboId, String tag) {
		// Built like deleteCaiboRecords but with the filters in tweetid, tag, type order; the args
		// still follow the placeholders.
		ArrayList<String> args = new ArrayList<String>();
		String selection = "belongto = ?";
		args.add(String.valueOf(belongToUser));
		if (caiboId != null) {
			selection += " AND tweetid = ?";
			args.add(caiboId);
		}
		if (tag != null) {
			selection += " AND tag = ?";
			args.add(tag);
		}
		if (type >= 0) {
			selection += " AND type = " + type;
		}
		Cursor cursor = context.getContentResolver().query(
				CaiboProvider.uriCaibo, caiboProjection, selection,
				args.toArray(new String[args.size()]), "");
		// The cursor comes back already moved to its first row, and the caller must close it.
		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * 更新指定微博对象
	 * 
	 * @param context
	 *            上下文
	 * @param belongToUser
	 *            所属用户（不可为空）
	 * @param type
	 *            微博列表类型（取值可以为-1，表示不限定微博类型）
	 * @param caibo
	 *            微博对象
	 * @return 如果更新成功，返回真；否则返回假
	 */
	public static boolean updateTimelineGroup(Context context,
			String belongToUser, int type, Tweet caibo) {
		String selection = "" + belongToUser + "'";
		// Only the timeline JSON column is rewritten; the caibo's own id is not part of the
		// filter.
		if (type >= 0) {
			selection += " AND type = " + type;
		}
		ContentValues values = new ContentValues();
		values.clear();
		values.put("timeline", caibo.toJsonString());
		int count = context.getContentResolver().update(CaiboProvider.uriCaibo,
				values, selection, null);
		// Success needs exactly one affected row; zero rows, or several rows that were all
		// rewritten, both return false.
		return count == 1;
	}
	
	/**
	 * 保存账户信息
	 * 
	 * @param context
	 *            上下文
	 * @param accInfo
	 *            帐户信息
	 * @return 如果插入成功，返回真；否则返回假
	 */
	public static boolean insertAccount(Context context, LotteryInfo accInfo) {
		String insertSql = null;
		boolean bOk = true;
		final SQLiteDatabase db = CaiboDbHelper.getInstance(context)
				.getWritableDatabase();
		// 将插入层层包装在事务的开始和结束之间
		db.beginTransaction();
		// rowId stays -1 unless executeInsert succeeds.
		long rowId = -1;
		StringBuilder builder = new StringBuilder(0);
		builder.append("INSERT OR ROLLBACK INTO ").append(
				"accounts").append("(").append(
				"accountid").append(",").append(
				"password").append(",").append(
				"username").append(",").append(
				"savepwd").append(",").append(
				"headmenu").append(")").append(" VALUES(").append(
				"?,?,?,?,?").append(");");
		insertSql = builder.toString();
		SQLiteStatement insertStatement = null;
		try {
			insertStatement = db.compileStatement(insertSql);
			// userId and nickName are bound without null checks; a null in either throws inside
			// the try, and the method returns false.
			insertStatement.bindString(1, accInfo.userId);
			if (accInfo.password == null) {
				insertStatement.bindNull(2);
			} else {
				insertStatement.bindString(2, accInfo.password);
			}
			insertStatement.bindString(3, accInfo.nickName);
			// savepwd is inverted: 0 means the password is saved and 1 means it is not;
			// loadAccounts and updateAccount use the same mapping.
			insertStatement.bindLong(4, accInfo.savePassword ? 0 : 1);
			if (accInfo.headMenu == null) {
				// A missing head menu is stored as an empty string rather than NULL.
				insertStatement.bindString(5, "");
			} else {
				insertStatement.bindString(5, accInfo.headMenu);
			}
			rowId = insertStatement.executeInsert();
		} catch (Exception nie) {
			nie.printStackTrace();
		} finally {
			if (insertStatement != null) {
				insertStatement.close();
			}
		}
		if (rowId == -1) {
			bOk = false;
		}
		// The transaction is marked successful even when the insert failed; the result depends on
		// rowId alone.
		db.setTransactionSuccessful();
		db.endTransaction();
		if (bOk) {
			return true;
		}
		return false;
	}

	/**
	 * 更新指定账户
	 * 
	 * @param context
	 *            上下文
	 * @param userId
	 *            用户ID
	 * @param info
	 *            用户帐户信息
	 * @return 如果更新成功，返回真；否则返回假
	 */
	public static boolean updateAccount(Context context, String userId,
			LotteryInfo info) {
		String selection = "" + userId + "'";
		ContentValues values = new ContentValues();
		values.clear();
		// A null password clears the stored one, whereas a null headMenu leaves the stored value
		// unchanged because that column is not put at all.
		if (info.password == null) {
			values.putNull("password");
		} else {
			values.put("password", info.password);
		}
		values.put("savepwd", info.savePassword ? 0 : 1);
		if(info.headMenu!=null){
			values.put("headmenu", info.headMenu);
		}
		int count = context.getContentResolver().update(
				CaiboProvider.uriAccounts, values, selection, null);
		// True only when exactly one account row changed.
		return count == 1;
	}

	/**
	 * 删除指定名称的用户帐号记录
	 * 
	 * @param context
	 *            视图上下文
	 * @param username
	 *            用户名
	 * @return 若删除了1条或1条以上的记录，则返回大于0的值；否则返回0或负值
	 */
	public static int deleteAccount(Context context, String username) {
		String selection = "" + username + "'";
		// Returns the provider's count of deleted rows.
		return context.getContentResolver().delete(CaiboProvider.uriAccounts,
				selection, null);
	}

	/**
	 * 加载所有帐户
	 * 
	 * @param context
	 *            上下文
	 * @return 帐户对象数组
	 */
	public static LotteryInfo[] loadAccounts(Context context) {

		Cursor c = context.getContentResolver().query(CaiboProvider.uriAccounts,
				null, null, null, "");
		c.moveToFirst();
		int count = c.getCount();
		// One array slot is made per row, and the slots stay aligned with cursor order.
		LotteryInfo[] accounts = new LotteryInfo[count];
		for (int i = 0; i < count; i++) {
			LotteryInfo account;
			if (c.getPosition() < 0) {
				account = null;
			} else {
				account = new LotteryInfo();
				account.userId = c.getString(c
						.getColumnIndex("accountid"));
				account.nickName = c
						.getString(c.getColumnIndex("username"));
				account.password = c.getString(c
						.getColumnIndex("password"));
				// savePassword is true when savepwd is 0, the reverse of the stored number;
				// headmenu is not read back.
				account.savePassword = c.getInt(c
						.getColumnIndex("savepwd")) == 0;
			}
			accounts[i] = account;
			c.moveToNext();
		}
		// The cursor is closed here, unlike in the query methods, which hand their cursors to the
		// caller.
		c.close();
		return accounts;
	}

	/**
	 * 插入一条好友数据
	 * 
	 * 事务由调用方开启
	 * 
	 * @param db
	 *            SQLite数据库
	 * @param belongto
	 *            数据所属帐号
	 * @param friendtype
	 *            好友类型
	 * @param profile
	 *            待插入的联系人数据
	 * @return 插入成功返回真；否则返回假
	 */
	private static boolean insertFriendRow(SQLiteDatabase db, String belongto,
			int friendtype, UserProfile profile) {
		// A null database or profile fails fast, before any SQL is compiled.
		if (db == null || profile == null)
			return false;
		long rowId = -1;
		// 编写SQL语句
		StringBuilder builder = new StringBuilder(0);
		builder.append(" INSERT OR ROLLBACK INTO ").append(
				"friends").append("(").append(
				"belongto").append(",").append("userid")
				.append(",").append("friendtype").append(",").append(
						"head").append(",").append(
						"nickname").append(",").append(
						"newest").append(",").append(
						"").append(",").append(
						"usertype").append(",").append(
						"vip").append(",").append(
						"relation").append(")").append(" VALUES(")
				.append("").append(");");

		SQLiteStatement insertFriendRow = null;
		try {
			// Ten values are bound by index: owner, user id, friend type, head image, nickname,
			// newest topic, sex, user type, vip and relation.
			insertFriendRow = db.compileStatement(builder.toString());
			// 执行插入语句
			if (belongto != null) {
				insertFriendRow.bindString(1, belongto);
			} else {
				insertFriendRow.bindNull(1);
			}
			// userId, vip and relation have no null branch; bindString throws on null, which the
			// catch below turns into a failed row.
			insertFriendRow.bindString(2, profile.userId);
			insertFriendRow.bindLong(3, friendtype);
			if (profile.midImage != null) {
				insertFriendRow.bindString(4, profile.midImage);
			} else {
				insertFriendRow.bindNull(4);
			}
			if (profile.nickName != null) {
				insertFriendRow.bindString(5, profile.nickName);
			} else {
				insertFriendRow.bindNull(5);
			}
			if (profile.newTopic != null) {
				insertFriendRow.bindString(6, profile.newTopic);
			} else {
				insertFriendRow.bindNull(6);
			}
			insertFriendRow.bindLong(7, profile.sex);
			insertFriendRow.bindLong(8, profile.userType);
			insertFriendRow.bindString(9, profile.vip);
			insertFriendRow.bindString(10, profile.relation);
			rowId = insertFriendRow.executeInsert();
		} catch (Exception nie) {
			nie.printStackTrace();
		} finally {
			if (insertFriendRow != null) {
				insertFriendRow.close();
			}
		}
		if (rowId == -1) {
			return false;
		}
		return true;
	}

	/**
	 * 更新指定联系人的关系
	 * 
	 * @param context
	 *            上下文
	 * @param belongto
	 *            所属用户（为null时不限定）
	 * @param type
	 *            联系人类型（取值可以为-1，表示不限定联系人类型）
	 * @param profile
	 *            联系人对象
	 * @return 如果更新成功，返回真；否则返回假
	 */
	public static boolean updateFriendRelation(Context context,
			String belongto, int type, UserProfile profile) {
		SQLiteDatabase db = CaiboDbHelper.getInstance(context)
				.getWritableDatabase();
		// The transaction starts before the null check, so the early return must end it too.
		db.beginTransaction();
		if (profile == null) {
			db.endTransaction();
			return false;
		}
		String selection = "" + profile.userId + "'";
		if (type >= 0) {
			selection += " AND friendtype = " + type;
		}
		String[] selectionArgs = null;
		// The owner filter is optional and bound as an argument; the friend type filter is inlined
		// only when it is non-negative.
		if (belongto != null) {
			selection += " AND belongto = ?";
			selectionArgs = new String[] { belongto };
		}
		
		ContentValues values = new ContentValues();
		values.clear();
		if (profile.relation == null) {
			values.putNull("relation");
		} else {
			values.put("relation", profile.relation);
		}

		// Runs directly on the database rather than through the provider. Exactly one updated row
		// commits; any other count ends the transaction unmarked, so if two rows matched, both
		// relation changes are rolled back and false is returned.
		boolean bflag = (db.update("friends", values, selection,
				selectionArgs)==1); 
		if(!bflag){
			db.endTransaction();
			return false;
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}

	/**
	 * 插入多条好友数据
	 * 
	 * 所有插入在同一事务中执行
	 * 
	 * @param context
	 *            上下文
	 * @param belongto
	 *            数据所属帐号
	 * @param friendtype
	 *            好友类型
	 * @param profiles
	 *            待插入的联系人数据
	 * @return 如果操作成功，则返回真；否则返回假
	 */
	public static boolean insertFriends(Context context, String belongto,
			int friendtype, UserProfile[] profiles) {
		// 开启事务
		SQLiteDatabase db = CaiboDbHelper.getInstance(context)
				.getWritableDatabase();
		db.beginTransaction();
		// All-or-nothing like the other batch inserts: a null profile or a failed row rolls back
		// every friend inserted so far in this call.
		for (int i = 0; i < profiles.length; i++) {
			if (profiles[i] == null) {
				db.endTransaction();
				return false;
			}
			if (insertFriendRow(db, belongto, friendtype, profiles[i]) == false) {
				db.endTransaction();
				return false;
			}
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		return true;
	}

	/**
	 * Deletes an owner's friend rows through the provider and returns the count; a negative type
	 * removes rows of every friend type.
	 */
	public static int deleteFriends(Context context, String belongto, int type) {
		String selection = "" + belongto + "'";
		if (type >= 0) {
			selection += " AND friendtype = " + type;
		}

		return context.getContentResolver().delete(CaiboProvider.uriFriends,
				selection, null);
	}

	/**
	 * 用户查询联系人表记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongto
	 *            数据所属用户
	 * @param friendtype
	 *            联系人类型（取值可以为-1，表示不限定类型）
	 * @return 用户查询实例
	 */
	public static Cursor queryFriends(Context context, String belongto,
			int friendtype) {
		// A non-negative friendtype narrows the owner's rows, and -1 returns every type; the
		// cursor is returned moved to its first row, and the caller closes it.
		String selection = "" + belongto + "'";
		if (friendtype >= 0) {
			selection += " AND friendtype = " + friendtype;
		}
		Cursor cursor = null;
		cursor = context.getContentResolver().query(CaiboProvider.uriFriends,
				null, selection, null, "");
		cursor.moveToFirst();
		return cursor;
	}
	
	

	/**
	 * 用户查询联系人表记录
	 * 
	 * @param context
	 *            上下文
	 * @param belongto
	 *            数据所属用户
	 * @param nickname
	 *            用户昵称（关键字如果为null，则匹配所有昵称）
	 * @return 用户查询实例
	 */
	public static Cursor queryFriendsByNickname(Context context,
			String belongto, String nickname) {
		// Nickname search always limits rows to friend type 7.
		String selection = "" + belongto + "'" + " AND "
				+ "friendtype = 7";
		if (nickname != null) {
			// Single quotes are doubled so the nickname stays inside the SQL literal, and the
			// trailing % makes it a prefix match. Example: o'k becomes LIKE 'o''k%'. A % or _ in
			// the nickname still acts as a wildcard.
			selection += " AND nickname LIKE '" + nickname.replace("'", "''")
					+ "%'";
		}
		Cursor cursor = null;
		cursor = context.getContentResolver().query(CaiboProvider.uriFriends,
				null, selection, null, "");
		cursor.moveToFirst();
		return cursor;

	}

	/**
	 * 从游标读取私信记录
	 * 
	 * @param c
	 *            游标
	 * @param message
	 *            待填充的对象（为null时新建）
	 */
	public static MailMessage readTimelineRecord(Cursor c, MailMessage message) {
		// A negative cursor position returns null; otherwise the passed message is reused, or a
		// new one is made, and it is filled from the row's timeline JSON.
		if (c.getPosition() < 0) {
			return null;
		} else if (message == null) {
			message = new MailMessage();
		}
		// 从Cursor游标中读取内容
		String timeline = c.getString(c
				.getColumnIndex("timeline"));
		// 为Caibo对象设定TIMELINE JSON值
		try {
			// Malformed JSON is printed, and the message is returned as it stands, not as null.
			MailMessage.fillFrom(new JsonObject(timeline), message);
		} catch (JsonException e) {
			e.printStackTrace();
		}
		return message;
	}


	/**
	 * 从游标读取标签记录
	 * 
	 * @param c
	 *            游标
	 * @param status
	 *            待填充的对象（为null时新建）
	 */
	public static TopicTag readTimelineStatus(Cursor c, TopicTag status) {
		if (c.getPosition() < 0) {
			return null;
		} else if (status == null) {
			status = new TopicTag();
		}
		// 从Cursor游标中读取内容
		String timeline = c.getString(c
				.getColumnIndex("timeline"));
		// 为Caibo对象设定TIMELINE JSON值
		try {
			// Follows readTimelineRecord: parse errors are printed, and the object is still
			// returned.
			TopicTag.fillFrom(new JsonObject(timeline), status);
		} catch (JsonException e) {
			e.printStackTrace();
		}
		return status;
	}


	/**
	 * 从游标读取微博记录
	 * 
	 * @param c
	 *            游标
	 * @param caibo
	 *            待填充的对象（为null时新建）
	 */
	public static Tweet readTimelineGroup(Cursor c, Tweet caibo) {
		// Unlike the other readers, this one also treats an empty cursor as having no row.
		if (c.getPosition() < 0 || c.getCount() <= 0) {
			caibo = null;
		} else {
			if (caibo == null) {
				caibo = new Tweet();
			}
			// 从Cursor游标中读取内容
			String timeline = c.getString(c
					.getColumnIndex("timeline"));
			// 为Caibo对象设定TIMELINE JSON值
			try {
				Tweet.fillFrom(new JsonObject(timeline), caibo);
			} catch (JsonException e) {
				e.printStackTrace();
			}
		}
		return caibo;
	}


	/**
	 * 从游标读取联系人记录
	 * 
	 * @param c
	 *            游标
	 * @param profile
	 *            待填充的对象（为null时新建）
	 */
	public static UserProfile readFriendRecord(Cursor c, UserProfile profile) {
		// Reads plain columns, with no JSON, as the counterpart of insertFriendRow; sex is
		// narrowed to a byte.
		if (c.getPosition() < 0) {
			profile = null;
		} else {
			if (profile == null) {
				profile = new UserProfile();
			}
			profile.nickName = c.getString(c
					.getColumnIndex("nickname"));
			profile.midImage = c.getString(c
					.getColumnIndex("head"));
			profile.userId = c.getString(c
					.getColumnIndex("userid"));
			profile.userType = c.getInt(c
					.getColumnIndex("usertype"));
			profile.sex = (byte) c.getInt(c.getColumnIndex(""));
			profile.newTopic = c.getString(c
					.getColumnIndex("newest"));
			profile.vip = c.getString(c.getColumnIndex("vip"));
			profile.relation = c.getString(c
					.getColumnIndex("relation"));
		}
		return profile;
	}


	/**
	 * 读取游标中指定位置的帖子
	 * 
	 * @param cursor
	 *            游标
	 * @param position
	 *            查询的位置
	 * @return 查询到的Bean实体
	 */
	public static TopicPost readTweetAt(Cursor cursor, final int position) {
		// Returns null when the cursor's current position is negative; this check is made before
		// the cursor is moved.
		TopicPost caibo = null;
		// 如果游标为空，则返回空
		if (cursor.getPosition() < 0) {

		} else {
			// Moves the caller's cursor to position as a side effect, so later reads from the same
			// cursor start there.
			cursor.moveToPosition(position);
			caibo = new TopicPost();
			// 从Cursor游标中读取内容
			String timeline = cursor.getString(cursor
					.getColumnIndex("timeline"));
			// 为Caibo对象设定TIMELINE JSON值
			try {
				TopicPost.fillFromJson(new JsonObject(timeline), caibo);
			} catch (JsonException e) {
				e.printStackTrace();
			}

		}
		return caibo;
	}

	
	/**
	 * 从游标读取帖子记录
	 * 
	 * @param c
	 *            游标
	 * @param caibo
	 *            待填充的对象（为null时新建）
	 */
	public static TopicPost readTweet(Cursor c, TopicPost caibo) {
		// Reads the row the cursor is on now, reusing caibo when one is given.
		if (c.getPosition() < 0) {
			caibo = null;
		} else {
			if (caibo == null) {
				caibo = new TopicPost();
			}
			// 从Cursor游标中读取内容
			String timeline = c.getString(c
					.getColumnIndex("timeline"));
			// 为Caibo对象设定TIMELINE JSON值
			try {
				// Parse errors are printed, and the post is still returned.
				TopicPost.fillFromJson(new JsonObject(timeline), caibo);
			} catch (JsonException e) {
				e.printStackTrace();
			}

			
		}
		return caibo;
	}
}
