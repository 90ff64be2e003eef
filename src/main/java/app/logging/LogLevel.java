package app.logging;

/**
 * Уровни логирования, от наименее к наиболее подробному.
 */
public enum LogLevel {
  ERROR,
  WARNING,
  INFO,
  DEBUG,
  VERBOSE
}
