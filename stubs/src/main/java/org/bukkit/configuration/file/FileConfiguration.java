// Part of the stand-in for the Bukkit server API: a plugin's config.yml, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();

    public void load(File file) throws IOException {
        try (Reader in = new FileReader(file)) {
            values = new Yaml().load(in);
        }
    }

    public void save(File file) throws IOException {
        try (Writer out = new FileWriter(file)) {
            new Yaml().dump(values, out);
        }
    }

    public List<Integer> getIntegerList(String path) {
        List<Integer> list = new ArrayList<>();
        // Bukkit's version also parses numeric strings and skips entries it cannot convert; here
        // any non-number entry throws ClassCastException.
        for (Object value : (List<?>) values.getOrDefault(path, Collections.emptyList()))
            list.add(((Number) value).intValue());
        return list;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }
}
