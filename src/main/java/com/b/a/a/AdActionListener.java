/*
 * Callback contract with one success and one failure notification; WeakAdListener implements it
 * for AdView.
 */
package com.b.a.a;

import java.util.EventListener;

interface AdActionListener
        extends EventListener
{
    void onSuccess();

    void onFailure();
}
