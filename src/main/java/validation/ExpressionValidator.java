/*
 * String validator whose verdict comes from a lazily evaluated expression rather than from the
 * input text itself.
 */
package validation;

import app.mask.MaskLazyValue;
import kotlin.jvm.functions.Function0;

public final class ExpressionValidator extends StringValidator {
    public final MaskLazyValue expression;

    public ExpressionValidator(boolean allowEmpty, MaskLazyValue expression) {
        super(allowEmpty);
        this.expression = expression;
    }

    @Override
    public final boolean validate(String value) {
        // When empty input is allowed and the value is empty, it passes without evaluating;
        // otherwise the expression's Boolean result decides.
        return !getAllowEmpty() || value.length() != 0 ? (Boolean) this.expression.invoke() : true;
    }

    public final Function0<Object> getCalculateExpression() {
        return this.expression;
    }
}
