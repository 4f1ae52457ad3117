package profile;

/**
 * Receives the result codes of a profile installation and when it is finished.
 */
public interface ResultCallback {
    void onResult(int code, Object data);

    void onFinish();
}
