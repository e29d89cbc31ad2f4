package com.xiangyun.framework.business;

/**
 * Stand-in for the outside networking framework's ResponseException (not served by Maven Central):
 * any request failure mapped to a local code (see api.ErrorMapper) with a message to show.
 */
public class ResponseException extends Exception {
    public int code;
    public String message;

    public ResponseException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
