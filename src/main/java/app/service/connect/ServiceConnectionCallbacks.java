package app.service.connect;

/** Marks a connection that a ConnectionManager keeps for one ConnectionRequest. */
public interface ServiceConnectionCallbacks {
}
