// Stand-in for Fabric API's FabricClientCommandSource (not served here).
package net.fabricmc.fabric.api.client.command.v2;

/**
 * Has no methods here, unlike Fabric API's, which has sendFeedback and getClient among others.
 */
public interface FabricClientCommandSource {
}
