/*
 * Constant order sets severity for compareTo filtering and the Error switch index, so reordering
 * changes both.
 */
package app.logging;

public enum LogLevel {
  Info,
  Debug,
  Warning,
  Error;
}
