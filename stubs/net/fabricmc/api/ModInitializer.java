// Stand-in for Fabric Loader's main entrypoint type; the launcher in this folder runs it.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
