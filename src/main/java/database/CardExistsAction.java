package database;

import kotlin.io.CloseableKt;
import storage.ExistsResultCallback;

public final class CardExistsAction implements QueryAction {
    public final ExistsResultCallback callback;
    public final String groupId;
    public final String layoutId;

    public CardExistsAction(String layoutId, String groupId, ExistsResultCallback callback) {
        this.layoutId = layoutId;
        this.groupId = groupId;
        this.callback = callback;
    }

    // Doubles single quotes so the value cannot leave the SQL string literal.
    private static String escapeSqlLiteral(String value) {
        // Null is returned unchanged rather than escaped.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public final void execute(Transaction transaction) {
        // Both ids are escaped before going inside quoted literals. For example, a'b is sent as
        // 'a''b'.
        String sql = com.ironsource.adapters.applovin.e_2.k(new StringBuilder("SELECT 1 FROM cards WHERE layout_id == '")
                .append(escapeSqlLiteral(this.layoutId)).append("' AND group_id == '"), escapeSqlLiteral(this.groupId), '\'');
        QueryResult result = transaction.query(sql);
        try {
            // Any returned row means the card exists. The result goes to closeFinally in both the
            // failure and success paths, and a failure is rethrown.
            this.callback.invoke(result.getCursor().getCount() > 0);
        } catch (Throwable e) {
            CloseableKt.closeFinally(result, e);
            throw e;
        }
        CloseableKt.closeFinally(result, null);
    }

    @Override
    public final String toString() {
        // Uses the raw, unescaped ids; the text is for display only.
        return androidx.activity.b_2.m(new StringBuilder("Check card '").append(this.layoutId).append("' with group '"),
                this.groupId, "' exists");
    }
}
