package app.util;

import android.util.Log;

import app.logging.LogLevel;

/**
 * Класс для логгирования сообщений приложения.
 *
 */
public abstract class Logger {
  /**
   * Включено ли использование логгирования.
   */
  public static volatile boolean enabled;

  /**
   * Уровень отображаемых сообщений.
   */
  public static volatile LogLevel severity;

  static {
    // Default level; logging stays off until enabled is set.
    severity = LogLevel.VERBOSE;
  }

  /**
   * Логировать отладочное сообщение.
   *
   * @param tag     тег сообщения.
   * @param message текст сообщения.
   */
  public static void debug(final String tag, final String message) {
    if (isLoggable(LogLevel.DEBUG)) {
      Log.d(tag, message);
    }
  }

  /**
   * Указывает, следует ли выводить сообщение данного уровня серьезности.
   *
   * @param level уровень серьезности отображаемого или не отображаемого сообщения.
   * @return true, если сообщения заданного уровня должны быть отображены.
   */
  public static boolean isLoggable(final LogLevel level) {
    // When disabled, severity is never read.
    if (!enabled) {
      return false;
    }
    // A level is shown when its ordinal does not exceed the configured one, so the default passes
    // every level up to VERBOSE's ordinal.
    return severity.ordinal() >= level.ordinal();
  }

  /**
   * Получить настройки уровня логирования.
   *
   * @return уровень.
   */
  public static LogLevel getSeverity() {
    return severity;
  }

  /**
   * Настройка включения логирования.
   *
   * @param state состояние.
   */
  public static void setEnabled(final Boolean state) {
    // Passing null throws NullPointerException on unboxing.
    Logger.enabled = state;
  }

  /**
   * Настройка уровня логирования.
   *
   * @param newSeverity уровень логирования.
   */
  public static void setSeverity(final LogLevel newSeverity) {
    // severity must not be null while logging is enabled, since isLoggable reads its ordinal.
    Logger.severity = newSeverity;
  }
}
