package app.service.connect;

/**
 * Hands each result unchanged to the delegate's k0.
 */
public final class ResultForwarder implements ServiceClient.ResultListener {

    public final l2.j_2 delegate;

    public ResultForwarder(l2.j_2 callback) {
        this.delegate = callback;
    }

    @Override
    public void onResult(j2.b_2 result) {
        this.delegate.k0(result);
    }
}
