/*
 * Test Application that starts BackendStub before the normal app start-up. It also offers a
 * polling wait that drives the Robolectric main looper while other threads finish.
 */
package com.lorvaria.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.backend.BackendStub;

/** The app as the start command and the module tests run it: the backend stand-in starts first. */
public class TestCommonApp extends CommonApp {
    public static final BackendStub BACKEND = new BackendStub();

    @Override
    public void onCreate() {
        try {
            // BACKEND starts before super.onCreate, so anything the app sends during start-up
            // finds the server listening; if it cannot start, app creation fails with
            // IllegalStateException.
            BACKEND.start();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't start", e);
        }
        System.out.println("started backend stand-in on http://127.0.0.1:" + BackendStub.PORT);
        super.onCreate();
    }

    /** Waits up to ten seconds, running the main looper, for what the app does on other threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Each round runs the main-thread tasks already due and then sleeps 10 ms so background
        // threads can progress. After 10000 ms the final assertion fails if done is still false.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
