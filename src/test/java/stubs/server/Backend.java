package stubs.server;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Test-only access to the backend stand-in: fresh seeded state, and the payment gateway switched to paid. */
public final class Backend {
    private Backend() {
    }

    public static synchronized void reset(int httpPort) {
        try {
            Store.load("http://127.0.0.1:" + httpPort);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Payments.requests.clear();
        Payments.paid = false;
    }

    public static void setPaid(boolean paid) {
        Payments.paid = paid;
    }
}
