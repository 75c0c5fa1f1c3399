/*
 * Stand-in for org.litepal (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package org.litepal.crud;

import java.util.List;

/**
 * A query built by DataSupport.select: the chosen columns, then a where clause.
 */
public class ClusterQuery {

    private final String[] columns;
    private String[] conditions;

    ClusterQuery(String[] columns) {
        this.columns = columns;
    }

    /**
     * The first value is a where clause with ? marks, the rest are its arguments.
     */
    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, columns, conditions, null);
    }
}
