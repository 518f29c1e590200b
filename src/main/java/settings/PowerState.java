/*
 * Power state with two values, On and Off.
 */
package settings;

public enum PowerState { On, Off }
