package app.measure;

import android.view.View;
import android.view.ViewGroup;

/**
 * Интерфейс для расчета размера.
 */
public interface SizeCalculator {

	/**
	 * Получить ширину.
	 *
	 * @return ширина.
	 */
	float getWidth(int i, View v1, ViewGroup v2);

	/**
	 * Получить высоту.
	 *
	 * @return высота.
	 */
	float getHeight(int i, View v1, ViewGroup v2);
}
