// Stand-in for Brigadier's CommandContext (not served here).
package com.mojang.brigadier.context;

/**
 * Empty here, with no source or arguments, unlike Brigadier's CommandContext.
 */
public final class CommandContext<S> {
}
