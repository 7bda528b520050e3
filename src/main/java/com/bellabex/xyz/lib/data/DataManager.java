/*
 * Maps plain Java objects to SQLite rows by reflection, with no schema declared beforehand. Both
 * findAll and saveAll first pass the class to ensureTable, which creates or widens its table once
 * per process and records it in checkedTables. getFields lists the fields, and putValue and
 * readValue convert each value to and from a column; anything that is not a number, boolean,
 * string or enum is stored as Gson JSON text. The public methods synchronize on the one shared
 * instance, so the cache and the connection serve one thread at a time.
 */
package com.bellabex.xyz.lib.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bellabex.xyz.lib.db.annotation.PrimaryKey;
import com.bellabex.xyz.lib.db.exception.DbException;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps entities in SQLite: one table per class (its simple name), one column per non-static,
 * non-transient field. The key is the field marked with PrimaryKey, else a field named "id".
 */
public class DataManager {
    private static final String DB_NAME = "app_data.db";

    private static DataManager instance;

    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> checkedTables = new HashSet<>();
    private final Gson gson = new Gson();

    private DataManager(Context context) {
        // The application context is kept, so the first caller's activity is not held; with
        // version 1 and empty callbacks, every schema change is left to ensureTable.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created on first use of each class
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    /**
     * Every stored row of the class, in insertion order.
     */
    public synchronized <T> List<T> findAll(Class<T> clazz) throws DbException {
        List<T> result = new ArrayList<>();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ensureTable(db, clazz);
            List<Field> fields = getFields(clazz);
            // The entity class needs a no-argument constructor, which may be private because of
            // setAccessible; without one the lookup throws, and the catch below turns that into a
            // DbException.
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            // An int key is declared INTEGER PRIMARY KEY, which SQLite makes an alias of the
            // rowid, so tables keyed that way come back sorted by key.
            Cursor cursor = db.query(quote(clazz.getSimpleName()), null, null, null, null, null, "rowid");
            try {
                while (cursor.moveToNext()) {
                    T entity = constructor.newInstance();
                    for (Field field : fields) {
                        int column = cursor.getColumnIndex(field.getName());
                        // A column missing from the table or holding NULL leaves the field at the
                        // value the constructor gave it.
                        if (column >= 0 && !cursor.isNull(column)) {
                            field.set(entity, readValue(cursor, column, field));
                        }
                    }
                    result.add(entity);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /**
     * Inserts the entities in one transaction; a row with the same key is replaced.
     */
    public synchronized void saveAll(List<?> entities) throws DbException {
        // A null or empty list returns before the database is even opened.
        if (entities == null || entities.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // The list may mix classes, since each entity's own class picks its table. A null
            // element fails in getClass and, like any other failure, skips
            // setTransactionSuccessful, so endTransaction rolls back every row of the call.
            for (Object entity : entities) {
                Class<?> clazz = entity.getClass();
                ensureTable(db, clazz);
                ContentValues values = new ContentValues();
                for (Field field : getFields(clazz)) {
                    putValue(values, field.getName(), field.get(entity));
                }
                // REPLACE only acts when a key column exists; for a class with no key field each
                // save adds another row.
                db.insertWithOnConflict(quote(clazz.getSimpleName()), null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Creates the class's table, or adds the columns of fields that are new since it was made.
     */
    private void ensureTable(SQLiteDatabase db, Class<?> clazz) {
        if (checkedTables.contains(clazz)) {
            return;
        }
        String table = quote(clazz.getSimpleName());
        List<Field> fields = getFields(clazz);
        Field key = getKeyField(fields);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            sql.append(i == 0 ? "" : ", ").append(quote(field.getName())).append(' ').append(columnType(field));
            if (field == key) {
                sql.append(" PRIMARY KEY");
            }
        }
        db.execSQL(sql.append(')').toString());
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!columns.contains(field.getName())) {
                // ALTER TABLE cannot add a key, so a key field appears as a key only in a table
                // made after it existed; columns of removed fields are kept and simply not read.
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName()) + " " + columnType(field));
            }
        }
        // The class is recorded only after every statement has succeeded, so a failed check is
        // tried again on the next call.
        checkedTables.add(clazz);
    }

    private static List<Field> getFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Walks up to Object, so fields inherited from superclasses such as TopicItem become
        // columns too, with the subclass's fields listed first.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Synthetic fields, such as the outer reference of an inner class, would otherwise
                // become columns.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field getKeyField(List<Field> fields) {
        for (Field field : fields) {
            // An annotated field wins over one named "id"; among candidates of the same kind, the
            // first in getFields order is taken.
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        for (Field field : fields) {
            if (field.getName().equals("id") || field.getName().equals("_id")) {
                return field;
            }
        }
        // null means the table gets no primary key.
        return null;
    }

    private static String columnType(Field field) {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        // Strings, enums, chars and nested objects all end up as TEXT; putValue decides how they
        // are written.
        return "TEXT";
    }

    private void putValue(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            // true is stored as 1 and false as 0, which readValue turns back by testing for
            // non-zero.
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(name, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            values.put(name, (String) value);
        } else if (value instanceof Enum) {
            values.put(name, ((Enum<?>) value).name());
        } else {
            // For example, a Custom_fields object is written as its JSON text, and readValue
            // parses it back using the field's generic type.
            values.put(name, gson.toJson(value));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object readValue(Cursor cursor, int column, Field field) {
        Class<?> type = field.getType();
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(column);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(column);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        } else if (type == String.class) {
            return cursor.getString(column);
        } else if (type.isEnum()) {
            // The stored enum name must still exist: a renamed constant makes valueOf throw, which
            // findAll reports as a DbException.
            return Enum.valueOf((Class<Enum>) type, cursor.getString(column));
        }
        return gson.fromJson(cursor.getString(column), field.getGenericType());
    }

    private static String quote(String name) {
        // Double quotes make the names SQL identifiers, so a field called, say, "order" can still
        // be a column.
        return "\"" + name + "\"";
    }
}
