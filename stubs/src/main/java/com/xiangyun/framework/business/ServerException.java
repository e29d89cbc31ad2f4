package com.xiangyun.framework.business;

/**
 * Stand-in for the outside networking framework's ServerException (not served by Maven Central):
 * a server-side result code and its message, thrown while unwrapping a response envelope.
 */
public class ServerException extends RuntimeException {
    public int code;
    public String message;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
