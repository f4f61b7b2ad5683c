package app.data.model;

/**
 * A small record of two numbers and a coordinate array handed between animation steps.
 */
public class IndexedData {
    public int count;
    public int index;
    public int[] values;
}
