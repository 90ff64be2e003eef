package network

/** One route to try when connecting. */
class ConnectionRoute
