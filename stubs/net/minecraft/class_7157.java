// Stand-in for Minecraft's CommandRegistryAccess, which the mod does not read.
package net.minecraft;

public class class_7157 {
}
