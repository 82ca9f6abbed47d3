// Stand-in (stubs/) for Minecraft 26.1's Language: the en_us table from every assets/<namespace>/lang/en_us.json
// on the classpath, loaded once as the game loads its resources.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;

    private final Map<String, String> table = new HashMap<>();

    public static Language getInstance() {
        // Loaded lazily on the first call here; the game sets its instance when the class loads
        // and can swap it through inject, which this stub lacks.
        if (instance == null) {
            instance = new Language();
            instance.load();
        }
        return instance;
    }

    public boolean has(String key) {
        return this.table.containsKey(key);
    }

    public String getOrDefault(String key) {
        return this.table.getOrDefault(key, key);
    }

    private void load() {
        try {
            Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URI root = roots.nextElement().toURI();
                if (root.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(root, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        // Opened by an earlier root of the same jar.
                    }
                }
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(root))) {
                    for (Path namespace : namespaces) {
                        Path file = namespace.resolve("lang/en_us.json");
                        if (Files.isRegularFile(file)) {
                            try (Reader reader = Files.newBufferedReader(file)) {
                                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                                    // Values are kept as written, while the game's loader rewrites
                                    // %d and %f style specifiers to %s.
                                    this.table.put(entry.getKey(), entry.getValue().getAsString());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
