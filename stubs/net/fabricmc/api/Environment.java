// Stand-in for Fabric Loader's environment marker; the stand-in host loads both sides in one process.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
