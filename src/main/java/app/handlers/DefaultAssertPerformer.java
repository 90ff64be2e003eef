package app.handlers;

import app.util.AssertPerformer;

/**
 * Обработчик проверок по умолчанию: Assertions сам выбрасывает ошибки.
 */
public final class DefaultAssertPerformer implements AssertPerformer {
  public final int kind;

  public DefaultAssertPerformer(int kind) {
    this.kind = kind;
  }
}
