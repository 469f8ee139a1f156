package com.bumptech.glide.load;

import java.io.IOException;

/**
 * An {@link IOException} indicating an error during a remote http request.
 */
public final class HttpException extends IOException {
    private static final long serialVersionUID = 1;

    public HttpException(int statusCode) {
        super("Http request failed with status code: " + statusCode, null);
    }

    public HttpException(final String message) {
        super(message, null);
    }

    public HttpException(final String message, final int statusCode) {
        super(message, null);
    }
}
