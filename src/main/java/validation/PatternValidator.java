/*
 * String validator that checks input against a mask filter pattern.
 */
package validation;

import matching.MaskFilter;

public final class PatternValidator extends StringValidator {
    public final MaskFilter pattern;

    public PatternValidator(MaskFilter pattern, boolean allowEmpty) {
        super(allowEmpty);
        this.pattern = pattern;
    }

    @Override
    public final boolean validate(String value) {
        // Empty input passes only if allowEmpty is set; all other input goes to the pattern.
        return !getAllowEmpty() || value.length() != 0 ? this.pattern.matches(value) : true;
    }

}
