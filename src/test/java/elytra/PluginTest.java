package elytra;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

// Starts the plugin from target/classes and its plugin.yml on the stand-in host, as a server would.
abstract class PluginTest {
    /**
     * A new folder for every test, so no saved config carries over.
     */
    @TempDir
    File plugins;
    Host host;

    @BeforeEach
    void start() throws Exception {
        host = new Host(plugins);
        // Reads plugin.yml and classes from target/classes, so the main code has to be built
        // first.
        host.load(new File("target/classes"));
    }

    void restart() throws Exception {
        host.stop();
        start();
    }

    // Types console lines and returns what they printed.
    String type(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines)
            out.append(host.run(line));
        return out.toString();
    }

    File configFile() {
        return new File(plugins, "BetterElytra/config.yml");
    }

    String config() throws IOException {
        return new String(Files.readAllBytes(configFile().toPath()));
    }
}
