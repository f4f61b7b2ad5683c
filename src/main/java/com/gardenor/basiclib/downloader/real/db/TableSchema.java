/*
 * The name and the ordered column list of a table, both fixed at construction.
 */
package com.gardenor.basiclib.downloader.real.db;

import java.util.Arrays;
import java.util.List;

/**
 * A table's name and the columns it is created with.
 */
public class TableSchema {
    public final String name;
    private final List<String> columns;

    public TableSchema(String name, String... columns) {
        this.name = name;
        this.columns = Arrays.asList(columns);
    }

    public int columnCount() {
        return columns.size();
    }

    /**
     * The column's zero-based position in constructor order, or -1 when it is absent.
     */
    public int indexOfColumn(String column) {
        return columns.indexOf(column);
    }
}
