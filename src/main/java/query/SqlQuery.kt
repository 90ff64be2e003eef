package query

/**
 * A query over the cards table: [where] filters the rows (null reads all); [kind] 1 is the card load.
 */
class SqlQuery(val where: String?, val kind: Int)
