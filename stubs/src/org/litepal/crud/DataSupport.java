/*
 * Stand-in for org.litepal (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base class of the stored rows. One table per class (named after the class), one column per
 * non-static String, int, long, double, float or boolean field. A field named id is the primary
 * key.
 */
public class DataSupport {

    private static final String ID = "id";

    /**
     * Inserts this object, or updates its row when it has an id. After an insert the id field
     * holds the new row id.
     */
    public boolean save() {
        Class<?> type = getClass();
        SQLiteDatabase db = table(type);
        Field idField = idField(type);
        long id = idField == null ? 0 : idValue(idField);
        ContentValues values = values(false);
        if (id > 0 && db.update(type.getSimpleName(), values, ID + " = ?",
                new String[]{String.valueOf(id)}) > 0) {
            return true;
        }
        if (id > 0) {
            values.put(ID, id);
        }
        long rowId = db.insert(type.getSimpleName(), null, values);
        if (rowId == -1) {
            return false;
        }
        if (idField != null) {
            setId(idField, rowId);
        }
        return true;
    }

    /**
     * Writes the fields of this object that differ from their defaults into the row with this id.
     */
    public int update(long id) {
        ContentValues values = values(true);
        if (values.size() == 0) {
            return 0;
        }
        return table(getClass()).update(getClass().getSimpleName(), values, ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Writes the fields of this object that differ from their defaults into every row matching the
     * conditions (a where clause with ? marks, then its arguments); no conditions means all rows.
     */
    public int updateAll(String... conditions) {
        ContentValues values = values(true);
        if (values.size() == 0) {
            return 0;
        }
        return table(getClass()).update(getClass().getSimpleName(), values, clause(conditions),
                args(conditions));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return table(modelClass).delete(modelClass.getSimpleName(), clause(conditions),
                args(conditions));
    }

    /**
     * The stored row with the lowest id, or null when the table is empty.
     */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static ClusterQuery select(String... columns) {
        return new ClusterQuery(columns);
    }

    static <T> List<T> query(Class<T> modelClass, String[] columns, String[] conditions,
                             String limit) {
        String[] selected = null;
        if (columns != null && columns.length > 0) {
            List<String> names = new ArrayList<>(Arrays.asList(columns));
            names.add(ID);
            selected = names.toArray(new String[0]);
        }
        List<T> result = new ArrayList<>();
        Cursor cursor = table(modelClass).query(modelClass.getSimpleName(), selected,
                clause(conditions), args(conditions), null, null, ID, limit);
        try {
            while (cursor.moveToNext()) {
                result.add(read(modelClass, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T row = constructor.newInstance();
            for (Field field : fields(modelClass, true)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index == -1 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = field.getType();
                if (t == String.class) {
                    field.set(row, cursor.getString(index));
                } else if (t == int.class || t == Integer.class) {
                    field.set(row, cursor.getInt(index));
                } else if (t == long.class || t == Long.class) {
                    field.set(row, cursor.getLong(index));
                } else if (t == double.class || t == Double.class) {
                    field.set(row, cursor.getDouble(index));
                } else if (t == float.class || t == Float.class) {
                    field.set(row, cursor.getFloat(index));
                } else {
                    field.set(row, cursor.getInt(index) != 0);
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
    }

    /**
     * The column values of this object, id excepted. With skipDefaults, null, 0 and false are
     * left out so that only the fields set on this object are written.
     */
    private ContentValues values(boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass(), false)) {
                Object value = field.get(this);
                if (skipDefaults && (value == null || Boolean.FALSE.equals(value)
                        || (value instanceof Number && ((Number) value).doubleValue() == 0))) {
                    continue;
                }
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * The mapped fields of the class and its superclasses below DataSupport, made accessible.
     */
    private static List<Field> fields(Class<?> type, boolean withId) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null
                        || (!withId && ID.equalsIgnoreCase(field.getName()))) {
                    continue;
                }
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    private static Field idField(Class<?> type) {
        for (Field field : fields(type, true)) {
            if (ID.equalsIgnoreCase(field.getName())) {
                return field;
            }
        }
        return null;
    }

    private long idValue(Field idField) {
        try {
            Object value = idField.get(this);
            return value instanceof Number ? ((Number) value).longValue() : 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setId(Field idField, long rowId) {
        try {
            Class<?> t = idField.getType();
            if (t == int.class || t == Integer.class) {
                idField.set(this, (int) rowId);
            } else if (t == long.class || t == Long.class) {
                idField.set(this, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    /**
     * The database, with the table of this class created if it does not exist yet.
     */
    private static SQLiteDatabase table(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(type.getSimpleName())
                .append(" (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type, false)) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
