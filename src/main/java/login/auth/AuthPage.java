package login.auth;

/** A page of the one-key login: shown over the current screen while the carrier's number is asked for. */
public interface AuthPage {
    void show();
}
