package app.bee;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubs.server.BackendServer;

/**
 * Robolectric runner for the app's tests: starts the backend stand-in once per JVM on 127.0.0.1,
 * points the app's address settings at it, and keeps the server outside the Android sandbox.
 */
public class BeeTestRunner extends RobolectricTestRunner {
    static final int HTTP_PORT = 28580;
    static final int SOCKET_PORT = 28581;

    public BeeTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty("bee.base_url", "http://127.0.0.1:" + HTTP_PORT + "/service/api/");
        System.setProperty("bee.socket_url", "http://127.0.0.1:" + SOCKET_PORT + "/");
        System.setProperty("bee.geocode_url", "http://127.0.0.1:" + HTTP_PORT + "/maps/api/geocode/json");
        BackendServer.start(HTTP_PORT, SOCKET_PORT);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .doNotAcquirePackage("com.corundumstudio")
                .doNotAcquirePackage("io.netty")
                .doNotAcquirePackage("com.fasterxml")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
