/*
 * Contract for anything that can yield a PemObject, possibly failing with PemGenerationException.
 */
package com.example.tap2free.pem;

public interface PemObjectGenerator {
    PemObject generate() throws PemGenerationException;
}
