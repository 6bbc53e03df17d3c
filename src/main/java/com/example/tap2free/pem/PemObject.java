package com.example.tap2free.pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PemObject implements PemObjectGenerator {
    /**
     * The PEM object type ie. RSA PRIVATE KEY, RSA PUBLIC KEY....
     */
    private String type;
    /**
     * The optional headers
     */
    private List headers;
    /**
     * The binary content of the PEM object
     */
    private byte[] content;

    private static final List EMPTY_LIST = Collections.unmodifiableList(new ArrayList());

    public PemObject(String type, List headers, byte[] content) {
        this.type = type;
        // Wraps the caller's list in a read-only view. A null list throws NullPointerException,
        // and later changes to the caller's list still show through.
        this.headers = Collections.unmodifiableList(headers);
        // The array is stored as given, not copied.
        this.content = content;
    }

    public PemObject(String type, byte[] content) {
        this(type, EMPTY_LIST, content);
    }

    /**
     * Already a PEM object, so this returns the same instance.
     */
    public PemObject generate() throws PemGenerationException {
        return this;
    }

    public byte[] getContent() {
        return content;
    }

    public List getHeaders() {
        return headers;
    }

    public String getType() {
        return type;
    }

}
