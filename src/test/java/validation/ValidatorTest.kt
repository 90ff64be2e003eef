/*
 * PatternValidator accepts text only when all of it matches the mask pattern, and accepts empty
 * text only when its flag is true. ExpressionValidator returns its allowEmpty flag for empty text
 * and the rule's result for any other text.
 */
package validation

import app.mask.MaskLazyValue
import matching.MaskFilter
import org.junit.Assert.*
import org.junit.Test

class ValidatorTest {
    @Test fun patternValidator() {
        val allowing = PatternValidator(MaskFilter("\\d+"), true)
        assertTrue(allowing.validate("") && allowing.validate("12"))
        assertFalse(allowing.validate("1a"))
        assertFalse(PatternValidator(MaskFilter("\\d+"), false).validate(""))
    }

    @Test fun expressionValidator() {
        var result = false
        fun validator(allowEmpty: Boolean) =
            ExpressionValidator(allowEmpty, MaskLazyValue(5, rules.Rule { result }, variables.Scope(emptyMap())))
        assertTrue(validator(true).validate(""))
        assertFalse(validator(false).validate("") || validator(true).validate("x"))
        result = true
        assertTrue(validator(false).validate("x"))
    }
}
