package com.b.a.a;

import java.util.EventListener;

abstract interface AdActionListener
        extends EventListener
{
    public abstract void onSuccess();

    public abstract void onFailure();
}
