/*
 * Base for string validators; subclasses implement validate and consult allowEmpty to let empty
 * input pass unchecked.
 */
package validation;

public abstract class StringValidator {
    public final boolean allowEmpty;

    public StringValidator(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public final boolean getAllowEmpty() {
        return this.allowEmpty;
    }

    public abstract boolean validate(String value);
}
