package stubs.server;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Test-only access to the backend stand-in: fresh seeded state, and the payment gateway switched to paid. */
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
    }

    public static void setPaid(boolean paid) {
        Payments.paid = paid;
    }
}
