package httputil;

/**
 * Posted when the session must end: type 1 or 3 signs out to the login page, 2 clears all data
 * (the poster sets it; HttpClientUtil posts 3 with the server's remind message). The home screen
 * reads the message as tipValue.
 */
public class AgreementEvent {

    public int type;

    public int cmd;

    public int forceOffline;

    public String tipValue;

    public AgreementEvent(String tipValue) {
        this.tipValue = tipValue;
    }
}
