// Stand-in for Minecraft's feature flag set; the stand-in host has no optional features.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
