/*
 * Host framework kinds stored by AdView.setMiddleware; an AdView starts with NONE.
 */
package com.b.a.a;

public enum Middleware {
    NONE,
    OTHER,
    UNITY,
    TITANIUM,
    COCOS2DX
}
