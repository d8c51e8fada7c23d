// Stand-in for Fabric API's FabricDataGenerator: hands out the packs a data generator fills.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
	/**
	 * Fabric's Pack has addProvider; this one has no members.
	 */
	public static class Pack {
	}

	public Pack createPack() {
		return new Pack();
	}
}
