package com.fenlezo.androidapp.utils.base64;

/**
 * Thrown when a Encoder has encountered a failure condition during a encode.
 */
public class EncoderException extends Exception {

    /**
     * Declares the Serial Version Uid.
     */
    private static final long serialVersionUID = 1L;
}
