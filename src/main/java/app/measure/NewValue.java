/*
 * Immutable holder whose public final field and getter expose one int set once by the constructor.
 */
package app.measure;

/**
 * Хранит целое значение.
 */
public final class NewValue {
	public final int New;

	public NewValue(int New) {
		this.New = New;
	}

	public final int getNew() {
		return New;
	}

}
