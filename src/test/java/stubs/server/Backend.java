package stubs.server;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Test-only access to the backend stand-in: fresh seeded state, the payment gateway switched to paid, a failing path. */
public final class Backend {
    private Backend() {
    }

    public static void reset(int httpPort) {
        try {
            BackendServer.seed(httpPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Payments.paid = false;
        BackendServer.broken = null;
    }

    /** Makes the path that ends with this one answer HTTP 500 until the next reset (null: none). */
    public static void breakPath(String path) {
        BackendServer.broken = path;
    }

    public static void setPaid(boolean paid) {
        Payments.paid = paid;
    }
}
