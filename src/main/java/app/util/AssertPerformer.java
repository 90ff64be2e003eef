package app.util;

/**
 * Обработчик проваленных проверок.
 */
public interface AssertPerformer {
}
