package app.util;

import android.os.Looper;

import app.handlers.DefaultAssertPerformer;

/**
 * Класс для конкретной проверки условий.
 *
 * */
public abstract class Assertions {

  /**
   * Включена ли проверка.
   */
  public static volatile boolean enabled;

  /**
   * Обработчик.
   */
  public static AssertPerformer performer = new DefaultAssertPerformer(29);

  /**
   * Проверить на равенство.
   *
   * @param message  сообщение.
   * @param expected     ожидаемое числ.
   * @param result      полученное число.
   */
  public static void assertEquals(final String message, final Number expected, final Number result) {
    // expected must not be null; result may be. Number equality also compares types, so Integer 1
    // and Long 1 fail.
    if (!expected.equals(result)) {
      fail(formatExpectedMessage(expected, message, result));
    }
  }

  /**
   * Сообщает, запущен ли код в главном потоке приложения.
   *
   * @throws AssertionError если код был выполнен не в главном потоке.
   */
  public static void assertMainThread() {
    Looper mainLooper = Looper.getMainLooper();
    Looper currentLooper = Looper.myLooper();
    // Compares looper identity. Threads without a looper give null here, so the message then reads
    // "was not:<null>".
    if (mainLooper != currentLooper) {
      fail("Code run not in main thread!" + " " + "expected same:<" + mainLooper + "> was not:<" + currentLooper + ">");
    }
  }

  /**
   * Проверить условие.
   *
   * @param message  сообщение.
   * @param condition     условие.
   */
  public static void assertTrue(final String message, final boolean condition) {
    if (!condition) {
      fail(message);
    }
  }

  /**
   * Фиксирует ошибку со стектрейсом.
   *
   * @param message сообщение об ошибке.
   * @param error   ошибка.
   */
  public static void failWithCause(final String message, final Exception error) {
    // enabled is read twice. If it is cleared between the reads, the error is built but not
    // thrown.
    if (enabled) {
      AssertionError assertionError = new AssertionError(message);
      assertionError.initCause(error);
      if (enabled) {
        throw assertionError;
      }
    }
  }

  /**
   * Выбросить ошибку.
   *
   * @param message  сообщение.
   */
  public static void fail(final String message) {
    if (enabled) {
      // A null message becomes empty text, so the error never carries a null message.
      AssertionError error = new AssertionError(message == null ? "" : message);
      if (enabled) {
        throw error;
      }
    }
  }

  /**
   * Форматирует сообщение о не совпадении значений.
   *
   * @param expected  ожидаемое значение.
   * @param message    сообщение.
   * @param actual      текущее значение.
   * @return отформатированный текст со значениями.
   */
  public static String formatExpectedMessage(final Object expected, String message, final Object actual) {
    String formatted = "";
    // A null or empty message adds no prefix and no leading space.
    if (message != null && !message.equals("")) {
      formatted = message + " ";
    }
    String expectedString = String.valueOf(expected);
    String actualString = String.valueOf(actual);
    // Equal text with unequal values means the types differ, so class names are shown: Integer 1
    // against Long 1 gives "expected: java.lang.Integer<1> but was: java.lang.Long<1>".
    if (expectedString.equals(actualString)) {
      return formatted +
          "expected: " +
          describeValue(expected, expectedString) +
          " but was: " +
          describeValue(actual, actualString);
    } else {
      return formatted +
          "expected:<" +
          expectedString +
          "> but was:<" +
          actualString +
          ">";
    }
  }

  /**
   * Описывает значение вместе с именем его класса.
   *
   * @param expected  значение.
   * @param string    текст.
   * @return имя класса и текст значения.
   */
  public static String describeValue(final Object expected, final String string) {
    // A null value is described as "null<null>".
    String type = "null";
    if (expected != null) {
      type = expected.getClass().getName();
    }
    return type + "<" + string + ">";
  }

  /**
   * Установить состояние работы.
   *
   * @param state состояние.
   */
  public static void setEnabled(final boolean state) {
    Assertions.enabled = state;
  }

  /**
   * Установить обработчик.
   *
   * @param assertPerformer обработчик проверки.
   */
  public static void setAssertPerformer(final AssertPerformer assertPerformer) {
    Assertions.performer = assertPerformer;
  }
}
