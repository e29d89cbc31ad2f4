package com.fenlezo.androidapp.utils.base64;

/**
 * Thrown when a Decoder has encountered a failure condition during a decode.
 */
public class DecoderException extends Exception {

    /**
     * Declares the Serial Version Uid.
     */
    private static final long serialVersionUID = 1L;
}
