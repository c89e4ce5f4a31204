package com.ibm.power;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Lays a fresh copy of the console stand-in's sample data (stubs/hmc/data) in the directory that
 * the build hands the tests as HSC_STUB_DATA, so that a test that changes state starts clean.
 */
public final class StubData {

    private StubData() {
    }

    /**
     * Returns the HSC_STUB_DATA directory after replacing everything in it with the sample data.
     */
    public static File reset() throws IOException {
        Path live = Paths.get(System.getenv("HSC_STUB_DATA"));
        if (Files.exists(live)) {
            try (Stream<Path> s = Files.walk(live)) {
                // Reverse order visits children before their parents, so each directory is empty
                // when it is deleted.
                s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        Path sample = Paths.get("stubs", "hmc", "data");
        try (Stream<Path> s = Files.walk(sample)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                // The sample root relativizes to an empty path, which resolves to live itself, so
                // createDirectories also recreates live.
                Path to = live.resolve(sample.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return live.toFile();
    }
}
