// Stand-in for the Vosk speech model org.vosk.Model. Like the real one it fails with an IOException when the
// model folder can't be opened; it loads nothing (the stand-in engine needs no model data).
package org.vosk;

import java.io.File;
import java.io.IOException;

public class Model implements AutoCloseable {
    private final String path;

    public Model(String path) throws IOException {
        if (path == null || !new File(path).isDirectory()) {
            throw new IOException("Failed to create a model");
        }
        this.path = path;
    }

    /**
     * Empty here; Vosk frees the native model.
     */
    @Override
    public void close() {
    }
}
