// Stand-in for Minecraft's IntegratedServer, class_1132 (not served here).
package net.minecraft;

/**
 * Empty in this stub, unlike Minecraft's IntegratedServer.
 */
public class class_1132 {
}
