package httputil;

/**
 * Posted on the EventBus when the session ends: the user logged out, logged off or changed the
 * password (no tip), or the server ended the session (type 3, the server's tip). HomeActivity
 * returns to the start and shows the tip as a forced-offline dialog when there is one.
 */
public class AgreementEvent {
    public String tipValue;
    public boolean forceOffline;
    public int type;

    public AgreementEvent(String tipValue) {
        this.tipValue = tipValue;
        this.forceOffline = tipValue != null && !tipValue.isEmpty();
    }
}
