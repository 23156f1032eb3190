package com.b.a.a;

import java.util.EventListener;

public abstract interface LoadListener
        extends EventListener {
    public abstract void onError();
}
