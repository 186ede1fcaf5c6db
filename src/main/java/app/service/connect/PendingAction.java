package app.service.connect;

/** An action kept for later, such as starting a resolution intent. */
public abstract class PendingAction {
    public abstract void launch();
}
