package model;

/**
 * Marks the data classes that JsonResult binds.
 */
public interface ApiModel {
}
