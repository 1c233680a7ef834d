package com.fongmi.quickjs.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class Module {
    /** Stores a module's code in the output file. */
    public static void load(File output, byte[] code) {
        try {
            // The file is created or truncated, then holds exactly the code.
            Files.write(output.toPath(), code);
        } catch (IOException e) {
            // The I/O failure is rethrown unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
