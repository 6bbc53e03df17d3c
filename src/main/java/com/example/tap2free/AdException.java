/*
 * Unchecked exception that only carries a message, so callers need not declare it in throws
 * clauses.
 */
package com.example.tap2free;

public class AdException extends RuntimeException {

    public AdException(String message) {
        super(message);
    }
}
