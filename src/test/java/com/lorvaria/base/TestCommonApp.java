package com.lorvaria.base;

import java.io.IOException;

import stub.backend.BackendStub;

/** The app as the start command and the module tests run it: the backend stand-in starts first. */
public class TestCommonApp extends CommonApp {
    public static final BackendStub BACKEND = new BackendStub();

    @Override
    public void onCreate() {
        try {
            BACKEND.start();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't start", e);
        }
        System.out.println("started backend stand-in on http://127.0.0.1:" + BackendStub.PORT);
        super.onCreate();
    }
}
