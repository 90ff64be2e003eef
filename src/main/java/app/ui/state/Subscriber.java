package app.ui.state;

/**
 * Подписчик на жизненный цикл владельца; освобождается, когда владелец уничтожен.
 */
public interface Subscriber extends Releasable {
}
