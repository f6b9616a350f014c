// Stand-in for Minecraft's text component: a translatable key that resolves through the en_us.json
// of each mod on the classpath, or shows the bare key when none has it.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class Component {
	private static Map<String, String> language;
	private final String key;

	private Component(String key) {
		this.key = key;
	}

	public static Component translatable(String key) {
		return new Component(key);
	}

	public String getString() {
		return language().getOrDefault(key, key);
	}

	private static synchronized Map<String, String> language() {
		if (language == null) {
			Map<String, String> loaded = new HashMap<>();
			ClassLoader loader = Component.class.getClassLoader();
			try {
				// Unlike the game, which uses the chosen language and its own strings, this loads
				// only each mod's en_us.json; a later file overwrites a key an earlier one set.
				for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
					String id = read(mod.openStream()).getAsJsonObject().get("id").getAsString();
					InputStream lang = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json");
					if (lang != null)
						read(lang).getAsJsonObject().entrySet().forEach(e -> loaded.put(e.getKey(), e.getValue().getAsString()));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			language = loaded;
		}
		return language;
	}

	private static JsonElement read(InputStream in) throws IOException {
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader);
		}
	}
}
