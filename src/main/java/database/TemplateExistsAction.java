package database;

import kotlin.io.CloseableKt;
import storage.ExistsResultCallback;

public final class TemplateExistsAction implements QueryAction {
    public final ExistsResultCallback callback;
    public final String templateHash;

    public TemplateExistsAction(String templateHash, ExistsResultCallback callback) {
        this.templateHash = templateHash;
        this.callback = callback;
    }

    // Doubles single quotes so the value cannot leave the SQL string literal.
    private static String escapeSqlLiteral(String value) {
        // Null is returned unchanged rather than escaped.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public final void execute(Transaction transaction) {
        // The escaped hash goes inside quotes. For example, x'y is sent as template_hash ==
        // 'x''y'.
        String sql = androidx.activity.b_2.m(new StringBuilder("SELECT 1 FROM templates WHERE template_hash == '"),
                escapeSqlLiteral(this.templateHash), "' ");
        QueryResult result = transaction.query(sql);
        try {
            // A non-empty cursor means the template exists. On failure, closeFinally gets the error,
            // which is then rethrown; on success, closeFinally gets null.
            this.callback.invoke(result.getCursor().getCount() > 0);
        } catch (Throwable e) {
            CloseableKt.closeFinally(result, e);
            throw e;
        }
        CloseableKt.closeFinally(result, null);
    }

    @Override
    public final String toString() {
        return androidx.activity.b_2.m(new StringBuilder("Check template '"), this.templateHash, "' exists in group");
    }
}
